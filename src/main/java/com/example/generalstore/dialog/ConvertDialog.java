/*
 * Builds a bottom-sheet purchase dialog from the first entry of the goods list. It shows that
 * entry's picture, price and sold count, a quantity picker capped at its stock, and two
 * three-column grids: spec types and the sizes under the chosen type. Picking a type refills the
 * size grid and clears any earlier size choice. Picking a size records its id, name and prices and
 * rewrites the shown price. The choices live in public fields that the caller reads from its own
 * click listener, which is attached to the action buttons.
 */
package com.example.generalstore.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

public class ConvertDialog extends DialogFragment {
    private TextView tvDuihuan;
    private TextView tvMoneyType;
    private RecyclerView rvType;
    private RecyclerView rvSize;
    private TextView tvNeedMoney;
    private TextView tvYDH;
    private ImageView ivIcon;
    public AmountView amountView;
    private TextView tv_duihuan1;
    private TextView tv_duihuan2;
    private ImageView icDismiss;
    /**
     * Index in typeList of the highlighted type row, or -1 when none is highlighted; it is used to
     * clear the previous highlight on the next pick.
     */
    public Integer adapterTypePosition = -1;
    /**
     * Index in sizeList of the highlighted size row, or -1. It is reset to -1 whenever a type is
     * picked, because the size rows may then be replaced.
     */
    public Integer adapterSizePosition = -1;
    /**
     * Id of the chosen type; the size handler treats any value of 0 or below as "no type chosen
     * yet".
     */
    public Integer selectedParentId = -1;
    /**
     * Id of the chosen size, or -1. Together with selectedChiName it tells the type handler that a
     * size choice must be cleared.
     */
    public Integer selectedChild = -1;
    private Integer selectedChildOfParent = -1;
    public String selectedParentName;
    public String selectedChiName;
    /**
     * Replaced in onViewCreated by the goods' own spec list, which may be null.
     */
    public List<GoodsDetailsModel.GoodsSpecsListBean> typeList = new ArrayList<>();
    /**
     * The same list instance is handed to sizeAdapter, so its contents are swapped in place with
     * clear and add; assigning a new list here would leave the adapter showing the old rows.
     */
    public List<GoodsDetailsModel.SizeModel> sizeList = new ArrayList<>();
    List<GoodsDetailsModel> mList;
    private Context context;
    private DialogInterface.OnDismissListener mOnClickListener;
    private View.OnClickListener onClickListener;
    /**
     * Size price parsed to an int on each size pick; it holds points or cents depending on the
     * goods type, and stays null until a size is picked.
     */
    public Integer realPrice;
    /**
     * The picked size's price string, set only once both a type and a size have been chosen.
     */
    public String oneNumPrice;
    public Integer realOriginalPrice;
    /**
     * Created in onViewCreated after the type click handler is registered; that handler only reads
     * it when a click arrives, by which time it exists.
     */
    SpecificationSizeAdapter sizeAdapter;

    /**
     * Only index 0 of the list is ever read. The context feeds Glide and the grid layouts, and the
     * click listener is shared by all three action buttons.
     */
    public ConvertDialog(List<GoodsDetailsModel> mList, Context context, DialogInterface.OnDismissListener mOnClickListener, View.OnClickListener onClickListener) {
        this.mList = mList;
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        this.onClickListener = onClickListener;
    }

    /**
     * The framework restores the dialog through this after a recreation. The restored copy has no
     * goods and closes itself in onCreate.
     */
    public ConvertDialog() {
    }

    /**
     * Runs once the dialog exists, so the window can be pinned to the bottom at full width and
     * content height; a null background drops the default window frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        setStyle(
                DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Uses the class name as the fragment tag. show commits its transaction asynchronously, so
     * this style is set before the dialog window is created.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, this.getClass().getName());
        setStyle(
                DialogFragment.STYLE_NORMAL, R.style.take_photo_anim_up);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A restored instance built by the no-argument constructor has no listener, so the forward
        // is skipped.
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No goods list means nothing to show; returning no view lets onCreate's dismiss close the
        // empty dialog.
        if (mList == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.popuwindow_duihuan, container, false);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvNeedMoney = view.findViewById(R.id.tv_need_jifen);
        tvYDH = view.findViewById(R.id.tv_diuhuan_num);
        rvType = view.findViewById(R.id.rv_type);
        rvSize = view.findViewById(R.id.rv_size);
        tvMoneyType = view.findViewById(R.id.tv_money_type);
        amountView = view.findViewById(R.id.amount_view);
        // Stock arrives as a string; parseInt throws if it is null or not a whole number.
        amountView.setMaxValue(Integer.parseInt(mList.get(0).getGoods_stock()));
        tvDuihuan = view.findViewById(R.id.tv_duihuan);
        icDismiss = view.findViewById(R.id.iv_dismiss);
        tv_duihuan1 = view.findViewById(R.id.tv_duihuan1);
        tv_duihuan2 = view.findViewById(R.id.tv_duihuan2);
        // The caller's one listener serves all three buttons and must tell them apart by view id.
        tvDuihuan.setOnClickListener(onClickListener);
        tv_duihuan1.setOnClickListener(onClickListener);
        tv_duihuan2.setOnClickListener(onClickListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        icDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (mList.get(0).getGoods_head_picture() != null)
            Glide.with(context).load(mList.get(0).getGoods_head_picture()).into(ivIcon);
        // A null type and any type other than 1 get the same cash layout: the price is in cents,
        // and there are two buttons with the single redeem button hidden. Type 1 shows the raw
        // points price with only the redeem button.
        if (mList.get(0).getGoods_consum_type() == null) {
            // Double division keeps the cents, so 1999 becomes "19.99" and 2000 becomes "20.0".
            tvNeedMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "");//实物价格
            tvYDH.setText("已兑换" + mList.get(0).getSalle_out_count() + "件");
            tvMoneyType.setText("元");
            tvDuihuan.setText("加入购物车");
            tv_duihuan2.setVisibility(View.VISIBLE);
            tv_duihuan1.setVisibility(View.VISIBLE);
            tvDuihuan.setVisibility(View.GONE);
        } else if (mList.get(0).getGoods_consum_type() == 1) {
            tvNeedMoney.setText(mList.get(0).getGoods_price() + "");//积分产品详情
            tvYDH.setText("已兑换" + mList.get(0).getSalle_out_count() + "件");
            tvMoneyType.setText("积分");
            tvDuihuan.setText("立即兑换");
            tv_duihuan2.setVisibility(View.GONE);
            tv_duihuan1.setVisibility(View.GONE);
            tvDuihuan.setVisibility(View.VISIBLE);
        } else {
            tvNeedMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "");//实物价格
            tvYDH.setText("已兑换" + mList.get(0).getSalle_out_count() + "件");
            tvMoneyType.setText("元");
            tvDuihuan.setText("加入购物车");
            tv_duihuan2.setVisibility(View.VISIBLE);
            tv_duihuan1.setVisibility(View.VISIBLE);
            tvDuihuan.setVisibility(View.GONE);
        }
        rvType.setLayoutManager(new GridLayoutManager(context, 3));
        typeList = mList.get(0).getGoodsSpecsList();
        // Preloads the first type's sizes so the size grid is not empty before any type is tapped,
        // even though no type row is highlighted yet.
        if (typeList != null && typeList.size() > 0) {
            if (typeList.get(0).getGoodsSpecsSonList() != null && typeList.get(0).getGoodsSpecsSonList().size() > 0) {
                for (int k = 0; k < typeList.get(0).getGoodsSpecsSonList().size(); k++) {
                    sizeList.add(typeList.get(0).getGoodsSpecsSonList().get(k));
                }
            }
        }
        SpecificationAdapter typeAdapter = new SpecificationAdapter(R.layout.item_specification_item, typeList);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A size picked under the previous type is cleared, so a stale size id is never
                // paired with the new type. realPrice and oneNumPrice keep their last values.
                if (selectedChild > -1 && !StringUtils.isEmpty(selectedChiName)) {
                    if (adapterSizePosition > -1) {
                        sizeList.get(adapterSizePosition).setSelected(false);
                    }
                    sizeAdapter.notifyDataSetChanged();
                    adapterSizePosition = -1;
                    selectedChild = -1;
                    selectedChiName = null;
                }

                selectedParentId = typeList.get(position).getId();
                selectedParentName = typeList.get(position).getGoods_specifications_name();
                // A type without children leaves the previous type's sizes in the grid.
                if (typeList.get(position).getGoodsSpecsSonList() != null && typeList.get(position).getGoodsSpecsSonList().size() > 0) {
                    sizeList.clear();
                    for (int j = 0; j < typeList.get(position).getGoodsSpecsSonList().size(); j++) {
                        sizeList.add(typeList.get(position).getGoodsSpecsSonList().get(j));
                        sizeAdapter.notifyDataSetChanged();
                    }
                }
                // Tapping the already highlighted row keeps it selected; otherwise the old row is
                // unhighlighted first.
                if (adapterTypePosition > -1 && !adapterTypePosition.equals(position)) {
                    typeList.get(adapterTypePosition).setSelected(false);
                    typeList.get(position).setSelected(true);
                } else {
                    typeList.get(position).setSelected(true);
                }
                adapterTypePosition = position;
                typeAdapter.notifyDataSetChanged();
            }
        });
        rvSize.setLayoutManager(new GridLayoutManager(context, 3));
        sizeAdapter = new SpecificationSizeAdapter(R.layout.item_specification_item, sizeList);
        rvSize.setAdapter(sizeAdapter);
        sizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and name are recorded before the highlight changes so the type handler
                // can see that a size is chosen.
                selectedChild = sizeList.get(position).getId();
                selectedChiName = sizeList.get(position).getGoods_specifications_name();
                if (adapterSizePosition > -1 && !adapterSizePosition.equals(position)) {
                    sizeList.get(adapterSizePosition).setSelected(false);
                    sizeList.get(position).setSelected(true);
                } else {
                    sizeList.get(position).setSelected(true);
                }
                adapterSizePosition = position;
                // The size price is a string; a value such as "19.99" makes parseInt throw here.
                realPrice = Integer.parseInt(sizeList.get(position).getGoods_price());
                realOriginalPrice = sizeList.get(position).getOriginal_price();
                // Points goods show the price unscaled and cash goods the cents/100 form; it may be
                // replaced below.
                if (mList.get(0).getGoods_consum_type() != null && mList.get(0).getGoods_consum_type() == 1)
                    tvNeedMoney.setText(sizeList.get(position).getGoods_price() + "");
                else
                    tvNeedMoney.setText(Double.parseDouble(sizeList.get(position).getGoods_price()) / 100 + "");
                sizeAdapter.notifyDataSetChanged();
                // Until a type has been picked (id > 0 and a non-empty name), processing stops
                // here. The price stays in the form shown above and oneNumPrice is not set.
                if (selectedParentId <= 0 || StringUtils.isEmpty(selectedParentName))
                    return;
                if ((realPrice == null)) {
                    if (mList.get(0).getGoods_consum_type() != null) {
                        if (mList.get(0).getGoods_consum_type().equals(1)) {//积分产品详情
                            oneNumPrice = sizeList.get(position).getGoods_price() + "";
                            tvNeedMoney.setText(sizeList.get(position).getGoods_price() + "");
                            tvMoneyType.setText("积分");
                        } else {//实物价格
                            oneNumPrice = sizeList.get(position).getGoods_price() + "";
                            tvNeedMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "");//实物价格
                            tvMoneyType.setText("元");
                        }
                    } else {
                        oneNumPrice = sizeList.get(position).getGoods_price() + "";
                        tvNeedMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "");//实物价格
                        tvMoneyType.setText("元");
                    }
                } else {
                    // realPrice was just set from this size, so points goods show it as is and
                    // cash goods divide it by 100; for example 4550 becomes "45.5" with the
                    // currency unit.
                    if (mList.get(0).getGoods_consum_type() != null) {
                        if (mList.get(0).getGoods_consum_type().equals(1)) {//积分产品详情
                            oneNumPrice = sizeList.get(position).getGoods_price() + "";
                            tvNeedMoney.setText(realPrice + "");
                            tvMoneyType.setText("积分");
                        } else {//实物价格详情
                            oneNumPrice = sizeList.get(position).getGoods_price() + "";

                            tvNeedMoney.setText(Double.parseDouble(String.valueOf(realPrice)) / 100 + "");//实物价格
                            tvMoneyType.setText("元");
                        }
                    } else {
                        oneNumPrice = sizeList.get(position).getGoods_price() + "";
                        tvNeedMoney.setText(Double.parseDouble(String.valueOf(realPrice)) / 100 + "");//实物价格
                        tvMoneyType.setText("元");

                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mList == null) {
            dismiss();
        }
    }
}
