/*
 * Feeds the banner library in two ways. It loads each image path into its view through Glide, and
 * it supplies RoundImageView instances as the page views the banner creates.
 */
package com.example.generalstore.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);

    }
    //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建
    @Override
    public ImageView createImageView(Context context) {
        // Every banner page the library creates through this method is a RoundImageView.
        RoundImageView roundImageView = new RoundImageView(context);
        return roundImageView;
    }
}
