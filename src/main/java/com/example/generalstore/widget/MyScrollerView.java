/*
 * A ScrollView that asks its parent to stop intercepting touch events on every intercept check.
 * This keeps scroll gestures inside it from being taken by an enclosing container. Both shorter
 * constructors chain to the three-argument one.
 */
package com.example.generalstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 禁止父布局拦截触摸事件的ScrollView
 */
public class MyScrollerView extends ScrollView {

    public MyScrollerView(Context context) {

        this(context, null);

    }

    public MyScrollerView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public MyScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        getParent().requestDisallowInterceptTouchEvent(true);

        return super.onInterceptTouchEvent(ev);

    }
}
