/*
 * Adds vertical spacing above each RecyclerView item in a grid of three per row. The constructor
 * fixes the gap, and the framework calls getItemOffsets for every child during layout.
 */
package com.example.generalstore.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ImageItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ImageItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 子view所在的列（每行3个）
        int position = parent.getChildAdapterPosition(view) % 3;
        // 每一列都设置相同的top偏移
        if (position == 1) {
            outRect.top = space;
        }
        else if (position == 2) {
            outRect.top = space;
        }
        // 默认的top偏移
        else {
            outRect.top = space;
        }
    }
}
