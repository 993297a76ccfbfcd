/*
 * Lets the user enter a delivery address, either a new one or an edit of an existing one. The edit
 * mode starts when the intent extra "edit" is "1". The form fields, the province, city and county
 * chosen in the region picker, and the default flag are checked in click and then sent in one
 * add-or-update request. On success the screen returns the entered address to its caller as the
 * "address" extra with RESULT_OK and closes.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.AddressPickTask;
import com.example.generalstore.model.AddressModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.LoadingDialog;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

/**
 * description :添加收货地址
 */
public class AddReceiveAdressActivity extends BaseActivity {

    TitleBar titleBar;
    TextView tvAdress;
    TextView etName;
    TextView etPhone;
    TextView etDetails;
    TextView tv_add;
    CheckBox checkBox;

    /**
     * Region parts used in the request; they are set by the picker or by initView when editing,
     * and validation requires all three.
     */
    private String province1;
    private String city1;
    private String county1;

    //是否选中，1选中，0未选中
    private int isSelected = -1;

    //修改地址需要用
    private String addressId = "";

    /**
     * Created in initTitle; it is shown while the request runs and dismissed on success or error.
     */
    private Dialog loadDialog;

    private RemoteService remoteService;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_receive_adress;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));

        remoteService = NetWork.remote(RemoteService.class);

        Intent intent = getIntent();


        // Runs before the edit check, so in edit mode the title set here is replaced by the edit
        // title.
        initTitle();

        String edit = intent.getStringExtra("edit");

        // Any value other than "1", or no extra at all, keeps add mode with an empty addressId.
        if(!StringUtils.isEmpty(edit)){
            if(edit.equals("1")){
                AddressModel address = (AddressModel) intent.getExtras().getSerializable("address");
                tv_add.setText("确认修改");
                titleBar.setTitle("修改收货地址");
                initView(address);
            }
        }


        // Registered after initView, so setChecked there does not call this listener; that is why
        // initView also sets isSelected itself. If the box is never touched in add mode,
        // isSelected stays -1 and is sent as "-1".
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                isSelected = 1;
            }else {
                isSelected = 0;
            }
        });

    }

    /**
     * Fills the form from an existing address and copies its region parts into province1, city1
     * and county1. Without that copy, an edit submitted without opening the picker again would
     * fail validation.
     */
    private void initView(AddressModel address) {
        addressId =  String.valueOf(address.getId());

        etName.setText(address.getPerson());
        etPhone.setText(address.getPhone());
        tvAdress.setText(address.getProvince() + address.getCity() + address.getCounty());
        etDetails.setText(address.getAddres());

        province1 = address.getProvince();
        city1 = address.getCity();
        county1 = address.getCounty();

        // Only is_default == 1 counts as default; any other value clears the box and sets 0.
        if(address.getIs_default() == 1){
            checkBox.setChecked(true);
            isSelected = 1;
        }else {
            checkBox.setChecked(false);
            isSelected = 0;
        }

    }


    /**
     * Also creates loadDialog, so click must not submit before initTitle has run.
     */
    private void initTitle() {
        loadDialog = LoadingDialog.createLoadingDialog(this);
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("添加收货地址");
        titleBar.setLeftIconClickListener(view -> finish());

    }

    /**
     * Called by the binding for clicks on rl3, which opens the region picker, and on tv_add, which
     * validates and submits.
     */
    public void click(View view) {

        switch (view.getId()) {

            /**
             * 地区选择
             */
            case R.id.rl3:

                AddressPickTask addressPickTask = new AddressPickTask(this);

                addressPickTask.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.showToast(AddReceiveAdressActivity.this, "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {

                        String provinceNameStr;


                        // Without a county, province and city are replaced and county1 is cleared,
                        // so an earlier county is not submitted with them.
                        if (county == null) {
                            provinceNameStr = province.getAreaName() + city.getAreaName();
                            province1 = province.getAreaName();
                            city1 = city.getAreaName();
                            county1 = null;


                        } else {
                            provinceNameStr = province.getAreaName() + city.getAreaName() + county.getAreaName();
                            city1 = city.getAreaName();
                            county1 = county.getAreaName();
                            province1 = province.getAreaName();
                        }
                        tvAdress.setText(provinceNameStr);
                    }
                });

                // Passes three preset strings to the picker task; the callback above receives the
                // result.
                addressPickTask.execute("广", "深", "龙");

                break;

            /**
             * 完成
             */
            case R.id.tv_add:

                // Checks run in this order, and the first one that fails shows a toast and returns
                // before anything is sent. A picked region without a county therefore stops at the
                // county check.
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast(this, "姓名不能为空");
                    return;
                }

                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "电话不能为空");
                    return;
                }

                // Only too-short input is rejected, after trimming: "1380013800" (10 characters)
                // fails, while 11 or more characters pass.
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtil.showToast(this, "电话号码有误");
                    return;
                }

                if (StringUtils.isEmpty(etDetails.getText().toString().trim())) {
                    ToastUtil.showToast(this, "详情地址不能为空");
                    return;
                }

                if (StringUtils.isEmpty(province1)) {
                    ToastUtil.showToast(this, "省不能为空");
                    return;
                }

                if (StringUtils.isEmpty(city1)) {
                    ToastUtil.showToast(this, "市不能为空");
                    return;
                }

                if (StringUtils.isEmpty(county1)) {
                    ToastUtil.showToast(this, "区不能为空");
                    return;
                }


                loadDialog.show();

                // Arguments go in this order: detail, addressId ("" when adding), province, city,
                // county, default flag as a string, name, phone.
                remoteService.addOrUpdateAddress(etDetails.getText().toString().trim(), addressId, province1, city1,
                        county1, String.valueOf(isSelected), etName.getText().toString().trim()
                        , etPhone.getText().toString().trim())
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp o) {

                                // Built from the form, not from the reply, and it has no id or
                                // county, so the caller gets only these fields.
                                AddressModel address = new AddressModel();

                                address.setPerson(etName.getText().toString().trim());
                                address.setPhone(etPhone.getText().toString().trim());
                                address.setAddres(etDetails.getText().toString().trim());
                                address.setProvince(province1);
                                address.setCity(city1);
                                address.setIs_default(isSelected);


                                Intent intent = new Intent();
                                Bundle bundle =  new Bundle();

                                bundle.putSerializable("address",address);

                                intent.putExtras(bundle);
                                // The result must be set before finish so that the caller receives
                                // RESULT_OK with the "address" extra.
                                setResult(RESULT_OK, intent);

                                ToastUtil.showToast(AddReceiveAdressActivity.this, "添加成功");
                                loadDialog.dismiss();

                                finish();

                            }

                            @Override
                            public void onError(String msg) {
                                // The screen stays open with its input kept, so the user can
                                // submit again.
                                loadDialog.dismiss();
                                ToastUtil.showToast(AddReceiveAdressActivity.this, "出错了"+msg);

                            }

                            @Override
                            public void onFinish() {

                            }
                        });


                break;

            default:
                break;

        }


    }


}
