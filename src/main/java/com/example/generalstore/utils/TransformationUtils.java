/*
 * A Glide target that shows the loaded bitmap and then sets the ImageView's height so the bitmap
 * keeps its aspect ratio at the view's current width.
 */
package com.example.generalstore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/***
 * 使用glide加载图片后可以根据图片的大小，图片的比例来调整ImageView的高度
 */

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;
    private Context context;

    public TransformationUtils(ImageView target,Context context) {
        super(target);
        this.target=target;//获取到当前的ImageView
        this.context=context;//获取到当前context

    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            return ;
        }
        view.setImageBitmap(resource);
        int w=resource.getWidth();//获取图片的宽和高
        int h=resource.getHeight();
        // If the view has not been laid out yet, its width is 0, and the computed height becomes
        // 0.
        double cw=target.getWidth();//获取到当前ImageView的宽
        cw=0.35*cw;//取ImageView宽度的0.35作为缩放基准
        double sw=0.35*w;//定义图片要缩放的尺寸
        // The two 0.35 factors cancel, so scale is the view width divided by the bitmap width. For
        // a 700-pixel view and a 350×500 bitmap, scale is 2 and the height becomes 1000.
        float scale=(float)cw/(float) sw;//获取到当前图片缩放比例
        ViewGroup.LayoutParams params=target.getLayoutParams();
        params.height=(int)(h*scale);//将图片以相同的比例缩放，要不会拉升
        target.setLayoutParams(params);//设置高度
    }
}
