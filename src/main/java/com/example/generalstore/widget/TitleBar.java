/*
 * Inflates a fixed title-bar layout and keeps four of its children, then exposes setters that
 * change their text, colour, image, visibility or click listener. Each setter acts on a single
 * child and holds no state of its own, so calls can come in any order once the constructor has
 * run. The bar itself only inflates and looks up its children; any behaviour on a tap comes from
 * the listeners the caller sets.
 */
package com.example.generalstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.generalstore.R;

/**
 * A bar with a left icon, a centred title and two right buttons. The title and left icon show by
 * default; both right buttons stay hidden until made visible.
 */
public class TitleBar extends RelativeLayout {
    private ImageView ivLeft, ivRight;
    private TextView tvTitle, tvRight2;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookups below depend on this layout having these four ids; every setter writes to
        // the child found here.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        ivLeft = findViewById(R.id.title_bar_left);
        tvTitle = findViewById(R.id.title_bar_title);
        ivRight = findViewById(R.id.title_bar_right);
        tvRight2 = findViewById(R.id.title_bar_right2);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleTextVisibility(boolean visible) {
        // GONE also frees the title's space in the layout, unlike INVISIBLE.
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftIcon(int drawableRes) {
        ivLeft.setImageResource(drawableRes);
    }

    /**
     * Does the same as setLeftIcon.
     */
    public void setback(int drawableRes) {
        setLeftIcon(drawableRes);
    }

    public void setLeftIconVisibility(boolean visible) {
        ivLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftIconClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightIcon(int drawableRes) {
        ivRight.setImageResource(drawableRes);
    }

    /**
     * Controls ivRight only; the second right-hand view has its own setter.
     */
    public void setRightIconVisibility(boolean visible) {
        ivRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    /**
     * Acts on tvRight2, not on the right icon.
     */
    public void setRightVisible(boolean visible) {
        tvRight2.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the listener on tvRight2, the same view that setRightVisible shows or hides.
     */
    public void setRightIcon2ClickListener(View.OnClickListener listener) {
        tvRight2.setOnClickListener(listener);
    }
}
