/*
 * Binds one order in an order list. order_state chooses a state label and two action buttons. The
 * row also shows the paid price, the struck original total, the first good's name and picture, and
 * the item count. An order_type of 1 prints amounts unscaled and hides the currency icons; any
 * other type divides amounts by 100 and shows the icons. tv_no, tv_go and tv_refund are registered
 * as child click targets, so the same view id stands for different actions depending on
 * order_state.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class ItemOrderAdapter extends BaseQuickAdapter<MyOrderModel, BaseViewHolder> {
    public ItemOrderAdapter(int layoutResId, List<MyOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderModel item) {
        // A blank creation time leaves tv_time untouched, so a recycled row keeps the previous
        // order's time.
        if (!StringUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_time, item.getCreate_time());
        }

        // The four views are fetched once and reused across the state branches below.
        TextView no = (TextView) helper.getView(R.id.tv_no);
        TextView go = (TextView) helper.getView(R.id.tv_go);
        TextView top = (TextView) helper.getView(R.id.tv_pay_state);
        TextView refund = (TextView) helper.getView(R.id.tv_refund);

        // order_state must be non-null. States 1 to 8 each set the label, both button texts and
        // the visibility of tv_go and tv_no; any other value changes none of them, leaving
        // whatever a recycled row showed.
        if (item.getOrder_state().equals(1)) {//待付款
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_state, "待付款");
            helper.setText(R.id.tv_go, "去付款");
            helper.setText(R.id.tv_no, "取消订单");
            refund.setVisibility(View.GONE);
        } else if (item.getOrder_state().equals(2)) {//待收货
            // State 2 swaps the button roles: tv_go leads to logistics and tv_no confirms receipt.
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_state, "待收货");
            helper.setText(R.id.tv_go, "查看物流");
            helper.setText(R.id.tv_no, "确认收货");
            refund.setVisibility(View.GONE);
        } else if (item.getOrder_state().equals(3)) {//待评价
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE); refund.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_state, "待评价");
            helper.setText(R.id.tv_go, "去评价");
            helper.setText(R.id.tv_no, "删除订单");

        }else if(item.getOrder_state().equals(4)){//已完成
            // In state 4, tv_go carries the delete text and tv_no the buy-again text, the reverse
            // of state 3's use of tv_no for delete.
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_state, "已完成");
            helper.setText(R.id.tv_go, "删除订单");
            helper.setText(R.id.tv_no, "再次购买");
            refund.setVisibility(View.GONE);
        }
        else if (item.getOrder_state().equals(5)) {//退货中
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            helper.setText(R.id.tv_pay_state, "退货中");
            helper.setText(R.id.tv_go, "退货中");
            helper.setText(R.id.tv_no, "再次购买");
            refund.setVisibility(View.GONE);
        }
        else if(item.getOrder_state().equals(6)){
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            helper.setText(R.id.tv_pay_state, "退货成功");
            helper.setText(R.id.tv_go, "退货成功");
            helper.setText(R.id.tv_no, "删除订单");

            refund.setVisibility(View.GONE);
        }
        else if(item.getOrder_state().equals(7)){
            go.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            helper.setText(R.id.tv_pay_state, "退货失败");
            helper.setText(R.id.tv_go, "退货失败");
            helper.setText(R.id.tv_no, "再次申请");

            refund.setVisibility(View.GONE);
        }
        else if(item.getOrder_state().equals(8)){
            // State 8 is the one state that hides tv_go, leaving tv_no as the only action.
            go.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_state, "无效订单");
            helper.setText(R.id.tv_go, "退货失败");
            helper.setText(R.id.tv_no, "删除订单");

            refund.setVisibility(View.GONE);
        }

        // order_type 1 keeps amounts as stored: an actual_price of 2580 prints "2580.0", with no
        // currency icons.
        if (item.getOrder_type().equals(1)) {
            helper.setText(R.id.tv_zhekou, "" + Double.parseDouble(String.valueOf(item.getActual_price())));
            ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.GONE);
            ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);

            if (item.getGoods() != null) {
                // The original total is the sum of original_price × goods_num over all goods. A
                // good with a null original_price or a null goods_num is skipped. Example:
                // 2×150 + 1×300 = 600.
                Integer original_price = 0;//原价
                Integer goods_num = 0;
                for (int i = 0; i < item.getGoods().size(); i++) {
                    MyOrderModel.GoodsBean goodsBean = item.getGoods().get(i);
                    if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null) {
                        // The running total is an Integer, so a sum past Integer.MAX_VALUE wraps
                        // to a negative value.
                        original_price = original_price + goodsBean.getOriginal_price() * goodsBean.getGoods_num();
                    }
                    if (goodsBean.getGoods_num() != null) {
                        goods_num = goods_num + goodsBean.getGoods_num();
                    }
                }
                TextView tv_yuanjia = (TextView) helper.getView(R.id.tv_yuanjia);
                // setFlags replaces the paint's flags with strike-through and anti-aliasing; the
                // example total of 600 prints "600.0" on this branch.
                tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_yuanjia.setText("" + Double.parseDouble(String.valueOf(original_price)));

                // Only the first good represents the order, so a non-null goods list must hold at
                // least one entry; an empty one throws IndexOutOfBoundsException at get(0).
                if (!StringUtils.isEmpty(item.getGoods().get(0).getGoods_name())) {
                    helper.setText(R.id.tv_commodity_des, item.getGoods().get(0).getGoods_name());
                } else {
                    helper.setText(R.id.tv_commodity_des, "");
                }

                if (!StringUtils.isEmpty(item.getGoods().get(0).getGoods_head_picture())) {
                    // A blank picture still loads null through Glide, so the reused icon view
                    // drops the earlier order's image.
                    Glide.with(mContext).load(item.getGoods().get(0).getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_icon));
                } else {
                    Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_icon));
                }

                // The x-count sums every non-null goods_num. Quantities 2 and 1 show "x3".
                Integer num = 0;
                for (MyOrderModel.GoodsBean goodsBean : item.getGoods()) {
                    if (goodsBean.getGoods_num() != null) {
                        num += goodsBean.getGoods_num();
                    }
                }
                helper.setText(R.id.tv_num, "x" + num);
            }
        } else {
            // Other order types store amounts in hundredths: 2580 prints 25.8, and both currency
            // icons are shown.
            helper.setText(R.id.tv_zhekou, "" + Double.parseDouble(String.valueOf(item.getActual_price())) / 100);
            ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.VISIBLE);

            // Same totals and first-good lookup as the type 1 branch; only the scaling differs.
            if (item.getGoods() != null) {
                Integer original_price = 0;//原价
                Integer goods_num = 0;
                for (int i = 0; i < item.getGoods().size(); i++) {
                    MyOrderModel.GoodsBean goodsBean = item.getGoods().get(i);
                    if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null) {
                        original_price = original_price + goodsBean.getOriginal_price() * goodsBean.getGoods_num();
                    }
                    if (goodsBean.getGoods_num() != null) {
                        goods_num = goods_num + goodsBean.getGoods_num();
                    }
                }

                TextView tv_yuanjia = (TextView) helper.getView(R.id.tv_yuanjia);
                tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The original total is scaled like the paid price, so 600 prints 6.0.
                tv_yuanjia.setText("" + (Double.parseDouble(String.valueOf(original_price)) / 100));

                if (!StringUtils.isEmpty(item.getGoods().get(0).getGoods_name())) {
                    helper.setText(R.id.tv_commodity_des, item.getGoods().get(0).getGoods_name());
                } else {
                    helper.setText(R.id.tv_commodity_des, "");
                }

                if (!StringUtils.isEmpty(item.getGoods().get(0).getGoods_head_picture())) {
                    Glide.with(mContext).load(item.getGoods().get(0).getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_icon));
                } else {
                    Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_icon));
                }

                Integer num = 0;
                for (MyOrderModel.GoodsBean goodsBean : item.getGoods()) {
                    if (goodsBean.getGoods_num() != null) {
                        num += goodsBean.getGoods_num();
                    }
                }
                helper.setText(R.id.tv_num, "x" + num);
            }
        }

        // Child click listeners are added on every bind; BaseQuickAdapter passes taps on these ids
        // to its item-child click listener along with the row position.
        helper.addOnClickListener(R.id.tv_no);
        helper.addOnClickListener(R.id.tv_go);
        helper.addOnClickListener(R.id.tv_refund);
    }
}
