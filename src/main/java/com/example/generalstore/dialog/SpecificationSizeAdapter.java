/*
 * Binds size options to rows. It shows each option's specification name and switches the row
 * background between selected and unselected from the option's flag.
 */
package com.example.generalstore.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.GoodsDetailsModel;

import java.util.List;

class SpecificationSizeAdapter extends BaseQuickAdapter<GoodsDetailsModel.SizeModel, BaseViewHolder> {

    public SpecificationSizeAdapter(int layoutResId, List<GoodsDetailsModel.SizeModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsModel.SizeModel item) {
        // When the name is null, the text view is left as it was.
        if(item.getGoods_specifications_name()!=null){
            helper.setText(R.id.tv_content,item.getGoods_specifications_name());
        }
        // Setting the background in both branches resets recycled rows to match the current item's
        // state.
        if(item.isSelected()){
            helper.setBackgroundRes(R.id.tv_content,R.drawable.bg_circle_selected);
        }else{
            helper.setBackgroundRes(R.id.tv_content,R.drawable.bg_circle_selected_natural);
        }


    }
}
