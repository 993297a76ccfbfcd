/*
 * Shows a two-level list in a RecyclerView. Level-1 rows are headers that expand or collapse their
 * children when clicked, and level-2 rows are entries with a check icon that toggles on click.
 * Each item's type picks its layout through the mapping registered in the constructor. convert
 * casts the item by that same type, so every type-1 item must be an OtherModel and every type-2
 * item an OtherModel2. The checked state lives in OtherModel2, which binding reads and clicking
 * writes.
 */
package com.example.generalstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.generalstore.R;
import com.example.generalstore.model.OtherModel;
import com.example.generalstore.model.OtherModel2;

import java.util.List;

public class ExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values that key both the layout mapping in the constructor and the switch in
     * convert.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public ExpandAdapter(List<MultiItemEntity> data) {
        super(data);


        // 数据类型为 TYPE_LEVEL_1 的 item 对应的布局为 layoutResId 1
        addItemType(TYPE_LEVEL_1, R.layout.item_1);
        // 数据类型为 TYPE_LEVEL_2 的 item 对应的布局为 layoutResId 2
        addItemType(TYPE_LEVEL_2, R.layout.item_2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                final OtherModel model = (OtherModel) item;
                final TextView title = helper.getView(R.id.tv_title);
                final RelativeLayout rl_root = helper.getView(R.id.rl_root1);
                title.setText(model.getTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // because expanding or collapsing an earlier header shifts the rows below
                        // it.
                        int position = helper.getAdapterPosition();
                        // The header's own expanded flag picks the action, so repeated clicks
                        // alternate between expand and collapse.
                        if (model.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_2:
                final OtherModel2 secondModel = (OtherModel2) item;
                final ImageView iv_check = helper.getView(R.id.iv_check);
                TextView tv_content = helper.getView(R.id.tv_content);
                tv_content.setText(secondModel.getTitle());
                iv_check.setSelected(secondModel.isSelected());
                // The icon is set on every bind so a recycled row never keeps the icon of the item
                // it showed before.
                iv_check.setBackground(mContext.getResources().getDrawable(secondModel.isSelected() ? R.drawable.shopping_car_check : R.drawable.shopping_car_no_check));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The check state is written to secondModel so that it survives view
                        // recycling.
                        if (iv_check.isSelected()) {
                            iv_check.setBackground(mContext.getResources().getDrawable(R.drawable.shopping_car_no_check));
                        } else {
                            iv_check.setBackground(mContext.getResources().getDrawable(R.drawable.shopping_car_check));
                        }
                        iv_check.setSelected(!iv_check.isSelected());
                        secondModel.setSelected(iv_check.isSelected());
                    }
                });
                break;

        }
    }
}
