/*
 * Builds a dialog with a spinning progress bar and a fixed loading message. The single static
 * factory inflates the layout and attaches an endlessly repeating rotation. It returns the
 * configured Dialog unshown, so the caller decides when to show and dismiss it.
 */
package com.example.generalstore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.generalstore.R;

public class LoadingDialog {
    /**
     *
     * @param context 上下文对象 
     * @return Dialog
     *
     */
    public static Dialog createLoadingDialog(Context context) {
        //获取布局填充器
        LayoutInflater inflater = LayoutInflater.from(context);
        //获取布局
        View view = inflater.inflate(R.layout.loaddialog, null);
        //获取布局层
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);
        //获取内容框
        TextView textView = (TextView) view.findViewById(R.id.tv);
        //获取进度条
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);

        //创建并设置无限循环的旋转动画
        Animation animation = new RotateAnimation(0.0F,360.0F,1,0.5F,1,0.5F);
        // The pivot type 1 is RELATIVE_TO_SELF at 0.5/0.5, so the bar spins about its own centre.
        // With a linear interpolator, a 2000 ms cycle and a repeat count of -1 (INFINITE), it
        // turns at a steady 180 degrees per second until stopped.
        animation.setFillAfter(false);
        animation.setDuration(2000L);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);

        //设置动画
        progressBar.setAnimation(animation);
        //设置加载信息
        textView.setText("加载中...");

        Dialog loadingdialog = new Dialog(context, R.style.loading_dialog);//创建自定义样式dialog
        // The back key cannot close this dialog, so the caller has to dismiss it explicitly once
        // loading ends.
        loadingdialog.setCancelable(false);//是否可以按“返回键”消失
        //设置布局
        loadingdialog.setContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        return  loadingdialog;
    }


}
