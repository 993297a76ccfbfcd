/*
 * Binds one member of the team list to a row: circular avatar, name, phone and a level label. An
 * empty text field is blanked and a missing avatar loads null. Every field is written on each
 * bind, so a reused row shows no data from another member.
 */
package com.example.generalstore.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.TeamCountModel;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.widget.CircleImageView;

import java.util.List;

public class ShareHistoryAdapter extends BaseQuickAdapter<TeamCountModel, BaseViewHolder> {
    public ShareHistoryAdapter(int layoutResId, @Nullable List<TeamCountModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCountModel item) {
        // An empty avatar, name or phone clears the row's previous content.
        if (!StringUtils.isEmpty(item.getHead_picture()))
            Glide.with(mContext).load(item.getHead_picture()).into((CircleImageView) helper.getView(R.id.head));
        else
            Glide.with(mContext).load((String) null).into((CircleImageView) helper.getView(R.id.head));
        if (!StringUtils.isEmpty(item.getUserName()))
            helper.setText(R.id.tv_name, item.getUserName());
        else
            helper.setText(R.id.tv_name, "");
        if (!StringUtils.isEmpty(item.getPhone()))
            helper.setText(R.id.tv_num, item.getPhone());
        else
            helper.setText(R.id.tv_num, "");
        // Levels 1 to 5 map in order to the labels below. Any other number, including 0, gives
        // 普通用户, and so does null. For example, level 3 shows 超级店长一星.
        Integer level = item.getLevel();

        TextView view = helper.getView(R.id.tv_level);
        if (level != null){
            if (level.equals(1)) {
                view.setText("合伙人");
            } else if (level.equals(2)) {
                view.setText("店长");
            } else if (level.equals(3)) {
                view.setText("超级店长一星");
            } else if (level.equals(4)) {
                view.setText("超级店长二星");
            } else if (level.equals(5)) {
                view.setText("超级店长三星");
            } else {
                view.setText("普通用户");
            }
        }else {
            view.setText("普通用户");
        }
    }
}
