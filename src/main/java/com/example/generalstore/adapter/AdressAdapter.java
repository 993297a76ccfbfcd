/*
 * Binds saved addresses. convert shows the contact name, a masked phone number, the joined
 * province, city and address, and a selected or unselected icon for the default flag. Taps on
 * iv_set and tv_deleted are registered as child clicks for the host screen to handle.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.AddressModel;

import java.util.List;

public class AdressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AdressAdapter(int layoutResId, List<AddressModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        helper.addOnClickListener(R.id.iv_set);
        helper.addOnClickListener(R.id.tv_deleted);
        if (item.getPerson() != null) {
            helper.setText(R.id.tv_name, item.getPerson());
        }

        if (item.getPhone() != null) {
            String phone = item.getPhone();
            // A number of 11 or more characters keeps its first three characters and the last four
            // of its first eleven, so 13812345678 becomes 138****5678. A shorter number is shown
            // whole.
            if (phone.length() >= 11) {
                String mobile = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                helper.setText(R.id.tv_number, mobile);
            } else {
                helper.setText(R.id.tv_number, phone);
            }
        }
        helper.setText(R.id.tv_default_address, item.getProvince() + item.getCity() + item.getAddres());
        // An is_default of 1 shows icon_selected, and any other value shows icon_no_selected.
        if (item.getIs_default().equals(1)) {
            helper.setImageResource(R.id.iv_set, R.drawable.icon_selected);
        } else {
            helper.setImageResource(R.id.iv_set, R.drawable.icon_no_selected);
        }
    }
}
