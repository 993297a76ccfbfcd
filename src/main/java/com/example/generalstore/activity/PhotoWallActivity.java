/*
 * Shows the file path of every image in the external media store in a grid, with the most recently
 * modified images first. initWidget creates the adapter over mList. initData then appends the
 * paths to that same list and calls notifyDataSetChanged. initData uses mAdapter, so initWidget
 * must already have run.
 */
package com.example.generalstore.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.widget.GridView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.PhotoWallAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.widget.TitleBar;

import java.util.ArrayList;

/**
 * A grid of the pictures on the device, newest first, loaded from the media store. Without the
 * storage permission the grid stays empty.
 */
public class PhotoWallActivity extends BaseActivity {

    TitleBar mTitleBar;

    /**
     * This is the list object the adapter receives, so rows appear only after it is filled and the
     * adapter is notified.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private PhotoWallAdapter mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleBar.setLeftIcon(R.drawable.icon_back);
        mTitleBar.setLeftIconVisibility(true);
        mTitleBar.setTitle("相册");
        mTitleBar.setLeftIconClickListener(view -> finish());
        GridView gridView = findViewById(R.id.photo_wall_grid);
        mAdapter = new PhotoWallAdapter(this, mList);
        gridView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without READ_EXTERNAL_STORAGE the method returns before the query and the notify, and it
        // never asks for the permission itself.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the DATA column is requested, so column 0 in the loop is always the path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // When query returns null, nothing is added, but the adapter is still notified.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mList.add(cursor.getString(0));
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }
}
