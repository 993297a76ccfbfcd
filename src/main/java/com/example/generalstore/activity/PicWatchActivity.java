/*
 * Shows a list of image URLs full screen in a swipeable pager, opening on a chosen page. initData
 * takes the URL list from the intent extra "pic" and the start index from "position", then
 * attaches the inner adapter, which reads that same list for its page count and each page's image.
 * Tapping the image or the title bar's back icon closes the screen.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.widget.TitleBar;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PicWatchActivity extends BaseActivity {

    ViewPager viewPager;
    TitleBar titleBar;
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pic_watch;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initTitle();
    }

    private void initTitle() {
        titleBar.setLeftIcon(R.drawable.icon_back_white);
        titleBar.setLeftIconVisibility(true);
        titleBar.setBackgroundColor(getResources().getColor(R.color.black));
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Replaces the empty starting list, so the adapter attached below sees the passed URLs;
        // the page count follows this list's size.
        mList = intent.getStringArrayListExtra("pic");
        Integer position = intent.getIntExtra("position", 0);
        viewPager.setAdapter(new SamplePagerAdapter());
        // Set after the adapter so the index refers to real pages; for example position 2 with
        // three URLs opens on the last image, and a missing extra opens the first.
        viewPager.setCurrentItem(position);
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand below, as a
            // PagerAdapter page must be.
            View view = LayoutInflater.from(PicWatchActivity.this).inflate(R.layout.viewpage_pic, null);
            PhotoView photoView = (PhotoView)view.findViewById(R.id.pv_image);
            // Disk cache mode ALL keeps both the downloaded source and the resized result, so
            // swiping back to a page can reload it from disk; the placeholder shows until loading
            // ends.
            Glide.with(PicWatchActivity.this).load(mList.get(position)).placeholder(R.drawable.loading_banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(view);
            // The page view itself serves as the page key, which is why isViewFromObject is an
            // identity test and destroyItem casts the key back to a View.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
