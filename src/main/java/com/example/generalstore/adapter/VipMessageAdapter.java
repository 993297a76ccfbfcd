/*
 * Binds one new-member message from a RspVipModel.DataBean: the avatar, a sentence built from the
 * login name, and the creation time.
 */
package com.example.generalstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspVipModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

/**
 * A "new member" message: the member's avatar, "name 已成为您的新会员" and the time.
 */
public class VipMessageAdapter extends BaseQuickAdapter<RspVipModel.DataBean, BaseViewHolder> {

    public VipMessageAdapter(int layoutResId, List<RspVipModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspVipModel.DataBean item) {
        if (item.getLogin_picture() != null) {
            Glide.with(mContext).load(item.getLogin_picture()).into(helper.<ImageView>getView(R.id.iv_head));
        } else {
            // Loading null through Glide for this view makes a recycled row drop the avatar of its
            // previous member.
            Glide.with(mContext).load((String) null).into(helper.<ImageView>getView(R.id.iv_head));
        }
        // When StringUtils.isEmpty reports the name as empty, the row shows the fixed suffix
        // alone.
        helper.setText(R.id.tv_content, (StringUtils.isEmpty(item.getLogin_name()) ? "" : item.getLogin_name()) + "已成为您的新会员");
        // A null time shows as empty text.
        helper.setText(R.id.tv_time, item.getCreate_time() == null ? "" : item.getCreate_time());
    }
}
