/*
 * Feeds a list of local image paths to an ImageLoader, one ImageView per path. Rows reuse inflated
 * views through a ViewHolder kept in the view's tag. Every bind hands the path and the ImageView
 * to the loader held by this adapter.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.generalstore.R;
import com.example.generalstore.utils.ImageLoader;

import java.util.ArrayList;

public class PhotoWallAdapter extends BaseAdapter {

	private ArrayList<String> imagePathList = null;
	
	private Context mContext;

	private ImageLoader mImageLoader;
	
	public PhotoWallAdapter(Context context, ArrayList<String> imagePathList) {
		mContext = context;
		this.imagePathList = imagePathList;
		mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
	}
	
	@Override
	public int getCount() {
		// A null list reports zero items, so the view shows nothing instead of failing.
		return imagePathList == null ? 0 : imagePathList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return imagePathList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = (String)getItem(position);
		
		ViewHolder holder;
		if (convertView == null) {
			// Only a fresh view is inflated and searched for its ImageView; a recycled view takes
			// its holder from the tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.photo_wall_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView)convertView.findViewById(R.id.photo_wall_item_photo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// The path tag is set before loadImage, so the ImageView already carries this row's
		// current path when the loader receives it.
		holder.imageView.setTag(path);
		mImageLoader.loadImage(path, holder.imageView, false);

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}
	
	
	private class ViewHolder {
		ImageView imageView;
	}
	
}
