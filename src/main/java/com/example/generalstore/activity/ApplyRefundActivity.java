/*
 * Lets the user file a return request for one order, with a written reason and up to six pictures.
 * initWidget reads orderId from the launching Intent and sets up the picture strip and title bar,
 * then initData loads the order so its goods can be listed and its other order id kept. Pictures
 * come back through onActivityResult under request code 21 and are stored as file paths in mList,
 * the same list the picture adapter draws from. okClick uploads any pictures first, joins the
 * returned URLs with commas and only then sends the return request; with no pictures it sends the
 * request directly.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.OrderDetailsAdapter;
import com.example.generalstore.adapter.PicturnAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.utils.ViewsClickUtils;
import com.example.generalstore.widget.LoadingDialog;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyRefundActivity extends BaseActivity {
    TitleBar titleBar;
    private PicturnAdapter picturnAdapter;
    EditText et_content;
    RecyclerView rvPic;
    RecyclerView rv_item;
    private String orderId;
    private RemoteService remoteService;
    /**
     * Local file paths of the chosen pictures; this exact list instance is handed to
     * PicturnAdapter, so changes followed by notifyDataSetChanged are what refresh the strip, and
     * reassigning the field would detach it from the adapter.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Starts empty and is replaced only when the loaded order carries a non-empty other order id,
     * so a submit made before the order has loaded sends an empty string.
     */
    private String otherOrderId = "";
    /**
     * Shown once a submit passes its checks and dismissed on every response or error path of the
     * network calls.
     */
    private Dialog loadDialog;

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Created here so it exists before okClick can show it.
        loadDialog = LoadingDialog.createLoadingDialog(this);
        remoteService = NetWork.remote(RemoteService.class);
        // May be null if the extra is missing; data() checks for that before making any request.
        orderId = getIntent().getStringExtra("orderId");
        initRv();
        initTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        data();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picturnAdapter = new PicturnAdapter(R.layout.item_pick, mList);
        rvPic.setLayoutManager(linearLayoutManager);
        rvPic.setAdapter(picturnAdapter);

        picturnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions match mList indexes because both use the same list; entries
                // that are empty strings are left in place.
                if (!StringUtils.isEmpty(mList.get(position))) {
                    mList.remove(position);
                    picturnAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void data() {
        if (StringUtils.isEmpty(orderId)) {
            ToastUtil.showToast(this, "订单号是空");
            return;
        }
        // Only the first order in the response is used; any further orders are ignored.
        remoteService.getMyOrder(orderId, "", "0", "999")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {
                        List<MyOrderModel> data = rsp.getData();
                        // A null or empty list leaves the goods list blank and shows no message.
                        if (data != null && data.size() > 0) {
                            MyOrderModel myOrderModel = data.get(0);
                            initView(myOrderModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ApplyRefundActivity.this, "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initView(MyOrderModel myOrderModel) {
        if (!StringUtils.isEmpty(myOrderModel.getOther_order_id())) {
            otherOrderId = myOrderModel.getOther_order_id();
        }

        Integer money = 0;


        for (int j = 0; j < myOrderModel.getGoods().size(); j++) {
            MyOrderModel.GoodsBean goodsBean = myOrderModel.getGoods().get(j);
            if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null) {
                money += goodsBean.getOriginal_price() * goodsBean.getGoods_num();
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The order type is passed on so the adapter can render each goods row according to it.
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details, myOrderModel.getGoods(), myOrderModel.getOrder_type());
        rv_item.setLayoutManager(linearLayoutManager);
        rv_item.setAdapter(orderDetailsAdapter);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_refund;
    }

    public void picClick() {
        // The request code 21 must match the check in onActivityResult, or the picked picture is
        // never added.
        PictureSelector.create(this, 21).selectPicture(false, 200, 200, 1, 1);
    }

    public void okClick() {
        final String content = et_content.getText().toString();
        // An empty reason stops here, before the duplicate-tap check and before the dialog is
        // shown.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请先填写评价内容");
            return;
        }

        // When preMoreClick returns false the tap is dropped without showing the dialog.
        if (!ViewsClickUtils.preMoreClick()) {
            return;
        }
        loadDialog.show();
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                File file = new File(mList.get(i));
                // Every picture is sent as an image/png part under the form name "file", with the
                // file's own name.
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                parts.add(part);
            }
        }
        if (parts.size() > 0) {
            remoteService.uploadfile(parts)
                    .compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp<List<String>>>() {
                        @Override
                        public void onResponse(BaseRsp<List<String>> rsp) {
                            // The URLs are joined in response order, for example ["a.png",
                            // "b.png", "c.png"] becomes "a.png,b.png,c.png".
                            if (rsp.getSuccess()) {
                                String urlPic = "";
                                for (int j = 0; j < rsp.getData().size(); j++) {
                                    if (StringUtils.isEmpty(urlPic)) {
                                        urlPic = rsp.getData().get(j);
                                    } else {
                                        urlPic = urlPic + "," + rsp.getData().get(j);
                                    }
                                }

                                // The return request is nested inside the upload callback, so it
                                // starts only once the joined URL string exists.
                                remoteService.returngoods(otherOrderId, orderId, urlPic, content)
                                        .compose(SchedulerHelper.compose())
                                        .subscribe(new BaseObserver<BaseRsp>() {
                                            @Override
                                            public void onResponse(BaseRsp rsp) {
                                                // The dialog closes on either outcome, but the
                                                // screen closes only when the server reports
                                                // success; an unsuccessful response shows no
                                                // message.
                                                if (loadDialog != null) {
                                                    loadDialog.dismiss();
                                                }
                                                if (rsp.getSuccess()){
                                                    ToastUtil.showToast(ApplyRefundActivity.this,"提交成功,请耐心等待");
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                if (loadDialog != null) {
                                                    loadDialog.dismiss();
                                                }
                                                ToastUtil.showToast(ApplyRefundActivity.this, "提交失败了"+msg);
                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });
                            } else if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                            ToastUtil.showToast(ApplyRefundActivity.this, "出错了" + msg);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            // With no pictures, an empty string is sent in place of the URL list.
            remoteService.returngoods(otherOrderId, orderId, "", content)
                    .compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp>() {
                        @Override
                        public void onResponse(BaseRsp rsp) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                            if (rsp.getSuccess()){
                                ToastUtil.showToast(ApplyRefundActivity.this,"提交成功,请耐心等待");
                                finish();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                            ToastUtil.showToast(ApplyRefundActivity.this, "提交失败了"+msg);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }


    }

    private void initTitle() {
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("申请退货");

        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            // A cancelled selection returns null data and adds nothing.
            if (data != null) {
                // The limit is checked before adding, so with six paths already stored a seventh
                // is refused with a toast.
                if (mList.size() >= 6) {
                    ToastUtil.showToast(this, "最多只能上传6张图片");
                    return;
                }
                // Reads the result stored under the key "picture_result" and appends its path.
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                String path = pictureBean.getPath();
                mList.add(path);
                picturnAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cached images when the screen is destroyed.
        FileUtils.deleteAllCacheImage(this);
    }
}
