/*
 * Builds a vertical tab from code: a 24dp icon above an 11sp title, both centred. setSelected is
 * overridden so that every change of selected state also recolours the icon and the title. The
 * tab's position is stored but not used here; BottomBar2 sets it and reads it back.
 */
package com.example.generalstore.widget.bottombar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.generalstore.R;

/**
 * An icon over a title. Icon and title are tinted red when selected and grey otherwise.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private int tabPosition;

    public BottomBarTab(Context context, int iconRes, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels, e.g. 24 × 3.0 = 72px on a density-3 screen.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ivIcon = new ImageView(context);
        ivIcon.setImageResource(iconRes);
        addView(ivIcon, new LayoutParams(size, size));
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle);
        // Applies the grey unselected colours at creation. It must run after both child views are
        // assigned, because the override uses them.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = ContextCompat.getColor(getContext(), selected ? R.color.red : R.color.no_choose);
        // SRC_IN paints the icon's visible pixels in a single colour while keeping its shape.
        ivIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tvTitle.setTextColor(color);
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
