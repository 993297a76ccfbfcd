/*
 * Binds activity message rows. For each RspActivModel.DataBean, convert writes the header into
 * tv_title, uses Glide to load pic_url into the circular image, and puts the description into
 * tv_content. Every branch writes each of the three views, so a reused row never keeps another
 * item's content.
 */
package com.example.generalstore.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspActivModel;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.widget.CircleImageView;

import java.util.List;

public class ActiviMessageAdapter extends BaseQuickAdapter<RspActivModel.DataBean, BaseViewHolder> {
    /**
     * The layout must contain tv_title, tv_content and a pic view that is a CircleImageView,
     * because convert casts it to that type.
     */
    public ActiviMessageAdapter(int layoutResId, List<RspActivModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspActivModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getHeader());
        CircleImageView pic = (CircleImageView) helper.getView(R.id.pic);
        // A null URL clears the image view so a recycled row shows no earlier picture.
        if (item.getPic_url() != null) {
            Glide.with(mContext).load(item.getPic_url()).into(pic);
        } else {
            Glide.with(mContext).load((String) null).into(pic);
        }

        // An empty description clears tv_content.
        if (!StringUtils.isEmpty(item.getDesc())) {
            helper.setText(R.id.tv_content, item.getDesc());
        } else {
            helper.setText(R.id.tv_content, "");
        }
    }
}
