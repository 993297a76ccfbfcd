/*
 * Shows a list of strings, writing each one into the tv_content text view of a row built from the
 * layout given to the constructor.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;

import java.util.List;

public class HomeNavigationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeNavigationAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String title) {
        holder.setText(R.id.tv_content, title);

    }
}
