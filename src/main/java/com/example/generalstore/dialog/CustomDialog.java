/*
 * Builds a Dialog whose content view, size, offset, gravity, animation, theme and outside-touch
 * behaviour are gathered by the nested Builder. build() picks either the given theme or a default
 * one and copies the settings into the dialog. onCreate then applies them to the window, resolving
 * the size in a fixed order: an unset width gives 80% of the screen, the full-size flags override
 * that, and self-adaption skips sizing altogether. The content view must be set on the Builder
 * before addViewOnclick is called, because that call looks the clicked view up inside it.
 */
package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.generalstore.R;
import com.example.generalstore.utils.DensityUtils;

/**
 * 自定义弹窗类
 */

public class CustomDialog extends Dialog {
    /**
     * Becomes the dialog content in onCreate; getDialogView and findView also read it.
     */
    private View view;
    private Context context;
    private int width;
    private int height;
    /**
     * -1 means no animation was chosen, and onCreate swaps in the default shake animation.
     */
    private int resAnim;
    /**
     * 0 keeps the window's own gravity; the Builder's default is CENTER.
     */
    private int showPosition = 0;
    private int X = 0;
    private int Y = 0;
    private boolean cancelTouchout;
    /**
     * When true, the window keeps its own size and all the width and height values are ignored.
     */
    private Boolean selfAdaption = false;
    private Boolean FullWidth;
    private Boolean FullHeight;

    private CustomDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        resAnim = builder.resAnim;
        showPosition = builder.position;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
        X = builder.X;
        Y = builder.Y;
        FullWidth = builder.FullWidth;
        FullHeight = builder.FullHeight;
        selfAdaption = builder.selfAdaption;
    }

    /**
     * Every Builder setting is copied, and the theme comes from build().
     */
    private CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        resAnim = builder.resAnim;
        showPosition = builder.position;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
        FullWidth = builder.FullWidth;
        FullHeight = builder.FullHeight;
        selfAdaption = builder.selfAdaption;
        X = builder.X;
        Y = builder.Y;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        //点击外边是否消失
        setCanceledOnTouchOutside(cancelTouchout);
        Window window = getWindow();
        // The default is resolved here rather than in the Builder, so -1 from setDialogAnim also
        // falls back to it.
        if (resAnim == -1) {
            resAnim = R.style.shake_dialog_adim_style;
        }
        window.setWindowAnimations(resAnim);// 添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        if (showPosition != 0) params.gravity = showPosition;
        params.x = X;
        params.y = Y;
        // With no width set, the width becomes 80% of the screen and the height is forced to wrap
        // content, overriding any height given. For example, 1080 px wide gives 864.
        if (width == -1) {
            // 设置窗口宽度为屏幕的0.8  
            width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            // 设置窗口高度为包裹内容  
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The full-size flags are applied after the defaults, so they override both the 80% width
        // and explicit sizes. They are Boolean values unboxed here, so a null passed to
        // setWidthFull or setHeightFull fails at this point.
        if (FullHeight) {
            height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (FullWidth) {
            width = ScreenUtils.getScreenWidth();
        }
        // If a width was set but no height, the height stays at the Builder's default of 0.
        if (!selfAdaption) {
            params.height = height;
            params.width = width;

        }

        window.setAttributes(params);
    }

    public View getDialogView() {
        return view;
    }

    /**
     * The return type is inferred from the caller, so a wrong view type surfaces as a
     * ClassCastException at the call site; with no content view the result is null.
     */
    public <E extends View> E findView(int id) {
        if (null != view) {
            return view.findViewById(id);
        }
        return null;
    }

    public static class Builder {
        public Boolean selfAdaption = false;
        private Context context;
        private int height;
        private int X;
        private int Y;
        private Boolean FullWidth = false;
        private Boolean FullHeight = false;
        /**
         * -1 is the marker for "not set" that triggers the 80% default in onCreate.
         */
        private int width = -1;
        private boolean cancelTouchout = true;
        private View view;
        /**
         * -1 makes build() fall back to the MyDialogUpdate theme.
         */
        private int resStyle = -1;
        private int position = Gravity.CENTER;
        private int resAnim = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int resView) {
            // The layout is inflated without a parent, so its root layout_ attributes are not
            // applied; the window size comes from the width and height settings instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setSelfAdaption(Boolean selfAdaption) {
            this.selfAdaption = selfAdaption;
            return this;
        }

        public Builder setHeightPX(int val) {
            height = val;
            return this;
        }


        public Builder setWidthPX(int val) {
            width = val;
            return this;
        }

        public Builder setX(int val) {
            X = val;
            return this;
        }

        public Builder setY(int val) {
            Y = val;
            return this;
        }

        public Builder setWidthFull(Boolean FullWidth) {
            this.FullWidth = FullWidth;
            return this;
        }

        public Builder setHeightFull(Boolean FullHeight) {
            this.FullHeight = FullHeight;
            return this;
        }

        /**
         * Converted to pixels at call time using the Builder's context.
         */
        public Builder setHeightDP(int val) {
            height = DensityUtils.dp2px(context, val);
            return this;
        }

        public Builder setWidthDP(int val) {
            width = DensityUtils.dp2px(context, val);
            return this;
        }


        /**
         * getDimensionPixelOffset truncates the dimension to a whole pixel count.
         */
        public Builder setHeightDimenRes(int resDimenId) {
            height = context.getResources().getDimensionPixelOffset(resDimenId);
            return this;
        }


        public Builder setWidthDimenRes(int resDimenId) {
            width = context.getResources().getDimensionPixelOffset(resDimenId);
            return this;
        }


        public Builder setDialogStyle(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }


        public Builder setDialogAnim(int resAnim) {
            this.resAnim = resAnim;
            return this;
        }


        public Builder setDialogPosition(int position) {
            this.position = position;
            return this;
        }


        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }


        /**
         * Needs setView to have run first, and the id must exist in that view; the listener is
         * attached to the view before the dialog is built.
         */
        public Builder addViewOnclick(int viewRedId, View.OnClickListener listener) {
            view.findViewById(viewRedId).setOnClickListener(listener);
            return this;
        }


        /**
         * Both branches use the themed constructor, so a theme is always supplied.
         */
        public CustomDialog build() {
            if (resStyle != -1) {
                return new CustomDialog(this, resStyle);
            } else {
                return new CustomDialog(this, R.style.MyDialogUpdate);
            }
        }
    }
}
