package com.example.generalstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;

import java.util.List;

/**
 * One picked picture (a local file path) with its delete button. The caller removes the path when
 * tv_delete is tapped.
 */
public class PicturnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicturnAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into(helper.<ImageView>getView(R.id.iv_pic));
        helper.addOnClickListener(R.id.tv_delete);
    }
}
