/*
 * Shows an order's first item (picture, name, prices and total quantity) and lets the user write a
 * review, pick one of three ratings and attach up to six pictures before posting it. The framework
 * hooks getContentLayoutId, initWidget and initData set up the network service, loading dialog,
 * title bar and picture strip, then data() loads the order named by the "orderId" intent extra
 * into myOrderModel. click() is the one handler for the rating buttons, the picture area and the
 * submit button. Picked picture paths come back through onActivityResult into mList, which the
 * adapter displays. Submitting with pictures first uploads them and then posts the review with the
 * returned addresses; without pictures it posts at once, and success returns result code 1000 and
 * closes the screen.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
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
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleaseAppraiseActivity extends BaseActivity {

    /**
     * These view fields are filled by ReleaseAppraiseActivity_ViewBinding and stay null until it
     * has run.
     */
    TitleBar titleBar;
    RecyclerView rvPic;
    EditText etAppraise;
    TextView tvGood;
    TextView tvMiddle;
    TextView tvBad;
    ImageView iv_commodity;
    TextView tv_commodity_des;
    TextView tv_yuanjia;
    TextView tv_zhekou;
    ImageView iv_qian2;
    ImageView iv_qian;
    TextView tv_goods_count;
    /**
     * Local file paths of the chosen pictures, one list object shared by the adapter and by the
     * submit step that uploads each path; every change must be followed by notifyDataSetChanged so
     * the strip matches it.
     */
    private List<String> mList = new ArrayList<>();
    private PicturnAdapter picturnAdapter;
    private RemoteService remoteService;

    /**
     * 0 means no rating chosen yet, and submit refuses to post while it stays 0; the number is
     * sent to addOrReply as a string.
     */
    private Integer select = 0;//1好评，2中评，3差评

    /**
     * Set only when data() receives a non-empty order list; submit is blocked while it is null, so
     * posting has to wait for the order load.
     */
    private MyOrderModel myOrderModel;

    /**
     * Shown when a submit starts and dismissed by the network callbacks that follow.
     */
    private Dialog loadDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_appraise;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        loadDialog = LoadingDialog.createLoadingDialog(this);

        initTitle();
    }


    @Override
    protected void initData() {
        super.initData();
        initRv();
        data();
    }

    /**
     * Loads the order and fills the product card; only the first goods entry supplies the picture
     * and name, while prices and quantity are summed across all entries.
     */
    private void data() {
        remoteService.getMyOrder(getIntent().getStringExtra("orderId"), "", "0", "1").compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> response) {
                List<MyOrderModel> myOrderModels = response.getData();
                // A null or empty list leaves myOrderModel null and the card untouched, which
                // later makes submit show the order-failure toast.
                if (myOrderModels != null && myOrderModels.size() > 0) {
                    myOrderModel = myOrderModels.get(0);
                    // Reads the first goods entry, so the order must hold at least one; the
                    // picture and name are set only when non-empty, otherwise the layout's
                    // defaults stay.
                    if (!StringUtils.isEmpty(myOrderModel.getGoods().get(0).getGoods_head_picture())) {
                        Glide.with(ReleaseAppraiseActivity.this)
                                .load(myOrderModel.getGoods().get(0).getGoods_head_picture())
                                .into(iv_commodity);
                    }

                    if (!StringUtils.isEmpty(myOrderModel.getGoods().get(0).getGoods_name())) {
                        tv_commodity_des.setText(myOrderModel.getGoods().get(0).getGoods_name());
                    }

                    // Sum of the original prices of all goods, shown struck through as the
                    // pre-discount amount; e.g. entries of 1000 and 500 give 1500.
                    Integer total = 0;
                    for (int i = 0; i < myOrderModel.getGoods().size(); i++) {
                        MyOrderModel.GoodsBean goodsBean = myOrderModel.getGoods().get(i);
                        total += goodsBean.getOriginal_price();
                    }
                    // Order type 1 hides both price icons and shows the raw numbers with the
                    // points suffix, e.g. 1500.0 followed by it; any other type divides by 100, so
                    // a total of 1500 shows as 15.0 and an actual price of 1299 as 12.99.
                    if (myOrderModels.get(0).getOrder_type().equals(1)) {
                        iv_qian.setVisibility(View.GONE);
                        iv_qian2.setVisibility(View.GONE);
                        tv_yuanjia.setText((Double.parseDouble(String.valueOf(total))) + "积分");
                        //设置删除线
                        tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv_zhekou.setText((Double.parseDouble(String.valueOf(myOrderModel.getActual_price()))) + "积分");
                    } else {
                        tv_yuanjia.setText((Double.parseDouble(String.valueOf(total))) / 100 + "");
//                    设置删除线
                        tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv_zhekou.setText((Double.parseDouble(String.valueOf(myOrderModel.getActual_price()))) / 100 + "");
                    }
                    // Total quantity across all goods; entries with a null count are skipped, so
                    // counts of 2, null and 3 display as x5.
                    int count = 0;
                    for (int i = 0; i < myOrderModel.getGoods().size(); i++) {
                        if (myOrderModel.getGoods().get(i).getGoods_num() != null) {
                            count += myOrderModel.getGoods().get(i).getGoods_num();
                        }
                    }
                    tv_goods_count.setText("x" + count);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed load only shows a toast, and myOrderModel stays null, so submit will
                // refuse to post.
                ToastUtil.showToast(ReleaseAppraiseActivity.this, "出错了" + errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sets up the horizontal picture strip over mList; tapping a child view inside an item removes
     * that picture.
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picturnAdapter = new PicturnAdapter(R.layout.item_pick, mList);
        rvPic.setLayoutManager(manager);
        rvPic.setAdapter(picturnAdapter);
        picturnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes only when the path at that position is non-empty; notifyDataSetChanged
                // redraws the whole strip so adapter positions stay in step with mList.
                if (!StringUtils.isEmpty(mList.get(position))) {
                    mList.remove(position);
                    picturnAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initTitle() {
        titleBar.setTitle("发布评价");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Single click handler wired by the view binding to the three rating buttons, the picture area
     * and the submit button; it branches on the view id.
     */
    public void click(View view) {
        switch (view.getId()) {
            // Opens the picture selector under request code 21, the code onActivityResult checks
            // before adding the chosen picture.
            case R.id.ll_pic:
                //默认参数
                PictureSelector
                        .create(this, 21)
                        .selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.tv_good://好评
                // clear() resets all three buttons first so only the tapped rating stays
                // highlighted, and select records which one it is.
                clear();
                select = 1;
                tvGood.setBackground(getResources().getDrawable(R.drawable.bg_pj_selected));
                tvGood.setTextColor(getResources().getColor(R.color.cicle_red));
                break;
            case R.id.tv_middle://中评
                clear();
                select = 2;
                tvMiddle.setBackground(getResources().getDrawable(R.drawable.bg_pj_selected));
                tvMiddle.setTextColor(getResources().getColor(R.color.cicle_red));
                break;
            case R.id.tv_bad://差评
                clear();
                select = 3;
                tvBad.setBackground(getResources().getDrawable(R.drawable.bg_pj_selected));
                tvBad.setTextColor(getResources().getColor(R.color.cicle_red));
                break;
            case R.id.tv_ok://提交

                // Checks run in order: picture count, non-empty text, a chosen rating, a loaded
                // order, then the repeated-click guard; the first failing check shows a toast
                // (except the last) and stops the submit.
                if (mList != null && mList.size() > 6) {
                    ToastUtil.showToast(ReleaseAppraiseActivity.this, "最多只能上传6张图片");
                    return;
                }

                final String des = etAppraise.getText().toString().trim();
                if (StringUtils.isEmpty(des)) {
                    ToastUtil.showToast(ReleaseAppraiseActivity.this, "请输入评价内容");
                    return;
                }
                if (select.intValue() == 0) {
                    ToastUtil.showToast(ReleaseAppraiseActivity.this, "请选择一种评价类型");
                    return;
                }
                // The goods id and order id sent with the review come from this model, so posting
                // cannot go ahead without it.
                if (myOrderModel == null) {
                    ToastUtil.showToast(ReleaseAppraiseActivity.this, "订单信息获取失败");
                    return;
                }
                // When ViewsClickUtils.preMoreClick returns false the submit is dropped silently,
                // before the dialog is shown.
                if (!ViewsClickUtils.preMoreClick()) {
                    return;
                }

                // The dialog stays up until one of the network callbacks dismisses it.
                loadDialog.show();
                List<MultipartBody.Part> parts = new ArrayList<>();
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Each path becomes a multipart part under the form field name "file",
                        // sent as image/png with the file's own name.
                        File file = new File(mList.get(i));
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        parts.add(MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody));
                    }
                }
                // With pictures, the review is posted only after the upload responds with success;
                // without them, it is posted straight away with an empty picture string.
                if (parts.size() > 0) {//上传图片
                    remoteService.uploadfile(parts)
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp<List<String>>>() {
                                @Override
                                public void onResponse(BaseRsp<List<String>> response) {
                                    if (response.getSuccess()) {
                                        String img = "";
                                        // Joins the returned picture addresses with commas, e.g.
                                        // a, b and c give a,b,c; the empty check keeps a comma off
                                        // the front of the first entry.
                                        for (int i = 0; i < response.getData().size(); i++) {
                                            if (StringUtils.isEmpty(img)) {
                                                img = response.getData().get(i);
                                            } else {
                                                img = img + "," + response.getData().get(i);
                                            }
                                        }
                                        // Arguments are the review text, the fixed "0", the joined
                                        // addresses, the rating number, the first goods entry's id
                                        // and the order id.
                                        remoteService.addOrReply(des,
                                                "0",
                                                img,
                                                String.valueOf(select),
                                                String.valueOf(myOrderModel.getGoods().get(0).getGoods_id()),
                                                String.valueOf(myOrderModel.getOrder_id()))
                                                .compose(SchedulerHelper.compose())
                                                .subscribe(new BaseObserver<BaseRsp>() {
                                                    @Override
                                                    public void onResponse(BaseRsp response) {
                                                        if (loadDialog != null) {
                                                            loadDialog.dismiss();
                                                        }
                                                        if (response.getSuccess()) {
                                                            ToastUtil.showToast(ReleaseAppraiseActivity.this, "发布评论成功");
                                                            // Result code 1000 tells the screen that opened this
                                                            // one that the review was posted.
                                                            setResult(1000);
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String errorMsg) {

                                                        if (loadDialog != null) {
                                                            loadDialog.dismiss();
                                                        }
                                                        ToastUtil.showToast(ReleaseAppraiseActivity.this, "出错了" + errorMsg);
                                                    }

                                                    @Override
                                                    public void onFinish() {

                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    if (loadDialog != null) {
                                        loadDialog.dismiss();
                                    }
                                    ToastUtil.showToast(ReleaseAppraiseActivity.this, "上传图片失败,请重试" + errorMsg);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                } else {
                    // Same call as in the upload branch, but with an empty picture string since
                    // nothing was uploaded.
                    remoteService.addOrReply(des,
                            "0",
                            "",
                            String.valueOf(select),
                            String.valueOf(myOrderModel.getGoods().get(0).getGoods_id()),
                            String.valueOf(myOrderModel.getOrder_id())).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                        @Override
                        public void onResponse(BaseRsp response) {
                            if (response.getSuccess()) {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                ToastUtil.showToast(ReleaseAppraiseActivity.this, "发布评论成功");
                                setResult(1000);
                                finish();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {

                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                            ToastUtil.showToast(ReleaseAppraiseActivity.this, "出错了" + errorMsg);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns all three rating buttons to the unselected background and black text, so click() can
     * then highlight just one.
     */
    private void clear() {
        tvGood.setBackground(getResources().getDrawable(R.drawable.bg_pj_no_selected));
        tvMiddle.setBackground(getResources().getDrawable(R.drawable.bg_pj_no_selected));
        tvBad.setBackground(getResources().getDrawable(R.drawable.bg_pj_no_selected));
        tvGood.setTextColor(getResources().getColor(R.color.black));
        tvMiddle.setTextColor(getResources().getColor(R.color.black));
        tvBad.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 21 that carry data are handled; a list already holding six
        // paths rejects the new picture with a toast.
        if (requestCode == 21 && data != null) {
            if (mList.size() >= 6) {
                ToastUtil.showToast(ReleaseAppraiseActivity.this, "最多只能上传6张图片");
                return;
            }
            //结果回调
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            String path = pictureBean.getPath();
            mList.add(path);
            picturnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after finish() from a successful post.
        FileUtils.deleteAllCacheImage(this);//清除选图时缓存的图片
    }
}
