/*
 * Binds items in a points-based order confirmation list. The constructor stores one quantity and
 * one chosen spec pair, a parent spec id and a child size id. convert uses the pair to find the
 * matching size's price and shows the stored quantity. Prices are shown in points without scaling,
 * while the delivery fee is divided by 100.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class ConfirmOrderJfAdapter extends BaseQuickAdapter<GoodsDetailsModel, BaseViewHolder> {
    private Integer count;
    private Integer parent;
    private Integer child;

    /**
     * count, parent and child are fixed for the adapter's lifetime, so every row shows the same
     * quantity and looks up the same spec pair.
     */
    public ConfirmOrderJfAdapter(int layoutResId, List<GoodsDetailsModel> data, Integer count, Integer parent, Integer child) {
        super(layoutResId, data);
        this.count=count;
        this.parent=parent;
        this.child=child;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsModel item) {
        if(item.getGoods_head_picture()!=null){
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.icon));
        }else{
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.icon));
        }
        if(!StringUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tv_desc,item.getGoods_name());
        }else{
            helper.setText(R.id.tv_desc,"暂无");
        }

        if(item.getOriginal_price()!=null){
            TextView tv=helper.getView(R.id.tv_price);
            // For example, an original_price of 200 shows as 200.0积分.
            helper.setText(R.id.tv_price,Double.parseDouble(String.valueOf(item.getOriginal_price()))+"积分");
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Finds the spec group whose id equals parent, then searches its sizes for one with that
        // parent and an id equal to child. If none matches, tv_price2 is not written. goods_price
        // only gates the search, and goodsSpecsList must be non-null whenever goods_price is set.
        if(item.getGoods_price()!=null){
            for (GoodsDetailsModel.GoodsSpecsListBean bean : item.getGoodsSpecsList()) {
                if(bean.getId().equals(parent)){
                    for (GoodsDetailsModel.SizeModel sizeModel : bean.getGoodsSpecsSonList()) {
                        if(sizeModel.getGoods_specifications_parent().equals(parent)&&sizeModel.getId().equals(child)){
                            helper.setText(R.id.tv_price2,Double.parseDouble(String.valueOf(sizeModel.getGoods_price()))+"积分");
                        }
                    }
                }
            }
        }

        if(!StringUtils.isEmpty(item.getGoods_logistics())) {
            helper.setText(R.id.tv_peisongfei,""+Double.parseDouble(item.getGoods_logistics())/100.0);

        }else{
            helper.setText(R.id.tv_peisongfei,"暂无");

        }

        helper.setText(R.id.tv_num,"x"+count);
    }
}
