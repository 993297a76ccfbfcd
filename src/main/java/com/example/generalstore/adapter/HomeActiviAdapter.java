/*
 * Binds each home-page category entry to a label and an icon. The type name is shown as text and
 * also picks the icon. Eleven fixed names each map to a drawable bundled in the app and loaded
 * through Glide, and any other name falls back to the entry's picture. Names are compared exactly
 * with equals in a fixed order, so a name that differs in case or spacing gets the fallback
 * picture.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.HomeModel;

import java.util.List;

/**
 * Items are the category entries of HomeModel; each row needs a tv_string text view and an image
 * view with id image in the layout passed to the constructor.
 */
public class HomeActiviAdapter extends BaseQuickAdapter<HomeModel.GoodsTypeCenterListBean, BaseViewHolder> {
    private Context context;

    public HomeActiviAdapter(int layoutResId, List<HomeModel.GoodsTypeCenterListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeModel.GoodsTypeCenterListBean listBean) {
        // The name is set before the icon branch, so it shows even when no name matches.
        holder.setText(R.id.tv_string, listBean.getType_name());
        // getType_name must be non-null here, since equals is called on it; the first matching
        // name decides the icon and the rest are skipped.
        if (listBean.getType_name().equals("乐选自营")) {
            // The drawable is fetched from resources and handed to Glide, which draws it into this
            // row's image view.
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon1))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("新品上市")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon11))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("活动专区")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon2))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("积分兑换")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon3))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("商学院")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon4))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("京东")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_jd))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("淘宝")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_ali))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("天猫")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_tianmao))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("分享赚钱")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_home_share))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("会员特权")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_home_vip))
                    .into(holder.<ImageView>getView(R.id.image));
        } else if (listBean.getType_name().equals("积分签到")) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_sign_home))
                    .into(holder.<ImageView>getView(R.id.image));
        }
        else {
            // When no name matches, the picture is loaded; a null picture clears the image view.
            Glide.with(mContext).load((listBean.getPicture())).into(holder.<ImageView>getView(R.id.image));

        }
    }
}
