/*
 * Binds lecturer rows in a BaseQuickAdapter list, writing a RspBusinessModel's name, description
 * and picture into tv_name, tv_desc and iv_icon.
 */
package com.example.generalstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspBusinessModel;

import java.util.List;

/**
 * Binds a lecturer row. Each field is set when it is non-null and cleared otherwise.
 */
public class JiangshiAdapter extends BaseQuickAdapter<RspBusinessModel, BaseViewHolder> {
    public JiangshiAdapter(int layoutResId, List<RspBusinessModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspBusinessModel item) {
        // Null text is replaced by "" rather than skipped, because the view holder is reused for
        // other lecturers.
        if (item.getLecturer_name() != null) {
            helper.setText(R.id.tv_name, item.getLecturer_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (item.getLecturer_describe() != null) {
            helper.setText(R.id.tv_desc, item.getLecturer_describe());
        } else {
            helper.setText(R.id.tv_desc, "");
        }
        // Glide loads the picture asynchronously with mContext; a null picture still issues a
        // load, so the reused view drops the previous lecturer's image.
        if (item.getLecturer_pricture() != null) {
            Glide.with(mContext).load(item.getLecturer_pricture()).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
