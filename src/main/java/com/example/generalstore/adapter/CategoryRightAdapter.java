/*
 * Binds category entries with a name and a picture, and shows a title bar only on the first row.
 */
package com.example.generalstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.GoodsCategoryModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class CategoryRightAdapter extends BaseQuickAdapter<GoodsCategoryModel, BaseViewHolder> {

    public CategoryRightAdapter(int layoutResId, List<GoodsCategoryModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryModel item) {
        // Layout position 0 is the only row whose ll_title is visible, and it takes its text from
        // that item's getT(). Every other row hides ll_title, so a recycled first-row holder does
        // not carry the title elsewhere.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.ll_title, true);
            helper.setText(R.id.tv_title,item.getT());
        } else {
            helper.setVisible(R.id.ll_title, false);
        }
        // Empty names or pictures clear the corresponding view so recycled holders drop old content.
        if (!StringUtils.isEmpty(item.getType_name())) {
            helper.setText(R.id.tv_item, item.getType_name());
        } else {
            helper.setText(R.id.tv_item, "");
        }

        if (!StringUtils.isEmpty(item.getPicture())) {
            // The cast requires iv_item in the item layout to be an ImageView.
            Glide.with(mContext).load(item.getPicture()).into((ImageView) helper.getView(R.id.iv_item));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_item));
        }
    }
}
