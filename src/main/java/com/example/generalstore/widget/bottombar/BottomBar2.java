/*
 * Holds BottomBarTab views in a list whose index is each tab's position, and keeps the selected
 * index in currentPosition. Taps and calls from code both go through setCurrentItem, which swaps
 * the selected state between the old and new tab and then notifies the listener. Selecting the
 * first tab at add time sets its state directly and does not notify the listener.
 */
package com.example.generalstore.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs. Positions follow add order; the first tab added starts selected.
 */
public class BottomBar2 extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentPosition = -1;
    private OnTabSelectedListener listener;

    public BottomBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar2 addItem(final BottomBarTab tab) {
        // The tab's position is the list size before it is added, so positions run 0, 1, 2… in add
        // order.
        tab.setTabPosition(tabs.size());
        tabs.add(tab);
        // A width of 0 with a weight of 1 splits the width equally among all tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(tab.getTabPosition());
            }
        });
        // Only the first add sees -1, so only tab 0 starts selected, and the listener is not
        // called.
        if (currentPosition < 0) {
            currentPosition = 0;
            tab.setSelected(true);
        }
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab at position and tells the listener, also when called from code.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored. With no tabs every position is out of range, so the
        // -1 index is never used.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int prePosition = currentPosition;
        if (position == prePosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        // prePosition is a valid index here because at least one tab exists, and the first add set
        // currentPosition to 0.
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        // onTabSelected gets both the new and old positions before onTabUnselected is called for
        // the old one.
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
