/*
 * Shows one goods item and lets the user redeem it, buy it, add it to the cart or claim its
 * coupons. data() reads the id, type and source from the launching intent and fetches the details.
 * When a non-empty list arrives, initView() fills the page from its first record and starts the
 * async store, comment and reply requests. click() opens a ConvertDialog built from the same
 * mList. onClick() then reads the dialog's selection and either opens ConfirmOrderActivity or
 * calls addCar. onDismiss() clears every selection flag and restores the window's alpha.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.adapter.ChooseYHQAdapter;
import com.example.generalstore.adapter.ExpandableAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.BalancePayDialog;
import com.example.generalstore.dialog.ConvertDialog;
import com.example.generalstore.model.ExpandableChildModel;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.model.RspCommentModel;
import com.example.generalstore.model.RspStoreInfo;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.DateUtils;
import com.example.generalstore.utils.GlideImageLoader;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.LoadingDialog;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is handed to ConvertDialog three times in click(), once for each of its listener
 * roles, so the dialog's buttons and its dismissal both come back here.
 */
public class ConvertsionDetailsActivity extends BaseActivity implements DialogInterface.OnDismissListener, View.OnClickListener {
    CircleImageView head;
    RelativeLayout rlStore;
    ImageView ivStore;
    TextView tvStoreName;
    Banner banner;
    LinearLayout llHuifu;
    TextView tvInStore;
    /**
     * Replaced wholesale by the response list in data(). Index 0 is read everywhere after that.
     * The same objects go to ConvertDialog, which is why onDismiss resets their selected flags.
     */
    private List<GoodsDetailsModel> mList = new ArrayList<>();
    RelativeLayout rlPl;
    TextView tvPjTime, tvPjContent, tvName, tvHfName, tvHfContent;
    TextView tvYdh, tvMoney, tv_money2, tvziying;
    RelativeLayout rl_yhq;
    TextView tvMoneyType;
    ImageView iv_q, iv_q2, iv_q3;
    TextView tvPeiSong, tvConvert, tvDesc;
    RecyclerView rvPic;
    TextView tvXiaoShouNo;
    TextView tvKuCun, tvDoodsDesc, tvNeedMoney;
    RecyclerView expandableListView;
    /**
     * Created in initData(). It is null until then, so no request method may run earlier.
     */
    private RemoteService remoteService;

    /**
     * Non-null only from click() until onDismiss(). onClick(), buyNow() and conversion()
     * dereference it directly, so they must only be reached while the dialog is open.
     */
    private ConvertDialog convertDialog;
    /**
     * Both type and id fall back to -1 when the intent lacks the extra. They are sent to the
     * server as strings.
     */
    private Integer type;
    private Integer id;

    private GoodsDetailsModel model;
    private Dialog loadingDialog;
    private BalancePayDialog balancePayDialog;
    private ExpandableAdapter expandableAdapter;
    /**
     * Starts empty and stays so unless the intent carries "from". It is forwarded as an addCar
     * argument in both cart paths.
     */
    private String fromWhere = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_convertsion_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        // The service and the loading dialog must exist before data() runs, because data() uses
        // both at once.
        remoteService = NetWork.remote(RemoteService.class);
        loadingDialog = LoadingDialog.createLoadingDialog(ConvertsionDetailsActivity.this);
        data();
    }

    private void data() {
        Intent intent = getIntent();
        // A missing "from" extra leaves the empty-string default in place rather than storing
        // null.
        if (intent.getStringExtra("from") != null) {
            fromWhere = intent.getStringExtra("from");
        }
        id = intent.getIntExtra("id", -1);
        type = intent.getIntExtra("type", -1);
        // The dialog is dismissed at the end of initView() on success, or in the empty or error
        // branches below.
        loadingDialog.show();
        remoteService.getByGoodsId(String.valueOf(type), String.valueOf(id))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsDetailsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsDetailsModel>> mList2Rsp) {
                        List<GoodsDetailsModel> mList2 = mList2Rsp.getData();
                        // Only a non-empty list replaces mList. initView() reads index 0
                        // unconditionally, so an empty list must never reach it.
                        if (mList2 != null && mList2.size() > 0) {
                            mList = mList2;
                            initView();
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // With no record the page cannot render, so it closes and tells the
                            // user there is no data.
                            finish();
                            ToastUtil.showToast(ConvertsionDetailsActivity.this,
                                    "暂无数据");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed detail request dismisses the loading dialog, shows the message
                        // and closes the page.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(ConvertsionDetailsActivity.this,
                                "出错了" + msg);
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    void back() {
        finish();
    }

    /**
     * Opens the comment list for the same goods id that was used to fetch the details.
     */
    void goPj() {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * storeName is set only by a successful initStore() response with a non-empty name. Before
     * that, this click does nothing.
     */
    void inStoreClick() {
        if (!StringUtils.isEmpty(storeName)) {
            Intent intent = new Intent(this, StoreActivity.class);
            intent.putExtra("store", storeId);
            intent.putExtra("name", storeName);
            startActivity(intent);
        }
    }

    /**
     * Renders the first record in a fixed order: banner, store, price block, channel badge, title,
     * counts and fee, description, pictures, comments. The loading dialog is closed last. The
     * store and comment requests finish later and fill their views on their own.
     */
    private void initView() {
        initBanner();
        // A null store id hides the store row entirely and skips the store request.
        storeId = mList.get(0).getStore_id();
        if (storeId != null) {
            initStore();
        } else {
            rlStore.setVisibility(View.GONE);
        }
        if (mList.get(0).getGoods_consum_type() != null) {
            // Consume type 1 prices the goods in points and shows the raw price, so 500 becomes
            // "500积分". The coupon icons and the struck-through original price are hidden. A null
            // type or any other value takes the cash layout.
            if (mList.get(0).getGoods_consum_type() == 1) {
                //积分
                tvMoney.setText(mList.get(0).getGoods_price() + "积分");
                tvYdh.setText("已兑换" + mList.get(0).getSalle_out_count() + "件");
                tvMoneyType.setText("积分");
                tvConvert.setText("立即兑换");
                tvNeedMoney.setText(mList.get(0).getGoods_price() + "");
                iv_q.setVisibility(View.GONE);
                iv_q3.setVisibility(View.GONE);
                iv_q2.setVisibility(View.GONE);
                tv_money2.setVisibility(View.GONE);
            } else {
                // Cash prices are stored as integers divided by 100 in double arithmetic. For
                // example, 1999 shows as "19.99元" and 2000 as "20.0元".
                tvMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "元");
                tvYdh.setText("已售" + mList.get(0).getSalle_out_count() + "件");
                tvMoneyType.setText("元");
                tvConvert.setText("立即购买");
                tvNeedMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "");
                tv_money2.setText(Double.parseDouble(String.valueOf(mList.get(0).getOriginal_price())) / 100 + "");
                // setFlags replaces all existing paint flags with strike-through plus
                // anti-aliasing, so the original price is shown crossed out.
                tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            tvMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "元");
            tvYdh.setText("已售" + mList.get(0).getSalle_out_count() + "件");
            tvMoneyType.setText("元");
            tvConvert.setText("立即购买");
            tvNeedMoney.setText(Double.parseDouble(String.valueOf(mList.get(0).getGoods_price())) / 100 + "");
            tv_money2.setText(Double.parseDouble(String.valueOf(mList.get(0).getOriginal_price())) / 100 + "");
            tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Only channel value 1 shows the tvziying badge. Null or any other value hides it.
        if (mList.get(0).getGoods_chennel() != null) {
            if (mList.get(0).getGoods_chennel() == 1) {
                tvziying.setVisibility(View.VISIBLE);
            } else {
                tvziying.setVisibility(View.GONE);
            }
        } else {
            tvziying.setVisibility(View.GONE);
        }

        // With an empty name, tvDesc keeps its layout text. The brand, when present, is joined to
        // the name with no separator.
        if (!StringUtils.isEmpty(mList.get(0).getGoods_name())) {
            if (!StringUtils.isEmpty(mList.get(0).getGoods_name())) {
                if (!StringUtils.isEmpty(mList.get(0).getGoods_brand())) {
                    tvDesc.setText(mList.get(0).getGoods_brand() + mList.get(0).getGoods_name());
                } else {
                    tvDesc.setText(mList.get(0).getGoods_name());
                }
            }
        }

        // Shows the same sale count that tvYdh uses.
        tvXiaoShouNo.setText("月销售量" + mList.get(0).getSalle_out_count() + "件");
        if (mList.get(0).getGoods_logistics() != null) {
            // The delivery fee uses the same divide-by-100 scaling as the prices, so 800 shows as
            // a fee of 8.0.
            tvPeiSong.setText("配送费" + Double.parseDouble(String.valueOf(mList.get(0).getGoods_logistics())) / 100 + "元");
        } else {
            tvPeiSong.setText("配送费:暂无");
        }
        tvKuCun.setText("库存" + mList.get(0).getGoods_stock() + "件");
        // Only null hides the description. An empty string still shows the view, with no text.
        if (mList.get(0).getGoods_describe() == null) {
            tvDoodsDesc.setVisibility(View.GONE);
        } else {
            tvDoodsDesc.setVisibility(View.VISIBLE);
            tvDoodsDesc.setText(mList.get(0).getGoods_describe());
        }

        // initPic() fills its list synchronously. initComment() only starts a request, so the
        // loading dialog closes before comments arrive.
        initPic();
        initComment();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Filled in initView(). initStore() and gwcClick() both read it.
     */
    private Integer storeId = null;
    private String storeName;

    /**
     * Fetches the store by storeId and uses only the first record. It shows the row and keeps the
     * name for later store clicks. On an error it only toasts, leaving rlStore as the layout set
     * it.
     */
    private void initStore() {
        remoteService.querystorebyid(storeId).compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspStoreInfo>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspStoreInfo>> rspStoreInfoBaseRsp) {
                        List<RspStoreInfo> data = rspStoreInfoBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            rlStore.setVisibility(View.VISIBLE);
                            RspStoreInfo rspStoreInfo = data.get(0);
                            if (!StringUtils.isEmpty(rspStoreInfo.getStore_name())) {
                                tvStoreName.setText(rspStoreInfo.getStore_name());
                                storeName = rspStoreInfo.getStore_name();
                            }
                            if (!StringUtils.isEmpty(rspStoreInfo.getStore_head_photo())) {
                                Glide.with(ConvertsionDetailsActivity.this).load(rspStoreInfo.getStore_head_photo()).into(ivStore);
                            }
                        } else {
                            rlStore.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ConvertsionDetailsActivity.this,
                                "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches comments for this goods id with fixed arguments and shows only the first one. That
     * comment's id is then passed to initHf() to load its reply. An empty result hides the whole
     * comment block.
     */
    private void initComment() {
        remoteService.queryComment("0", String.valueOf(id), "0", String.valueOf(1)).compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspCommentModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspCommentModel>> listBaseRsp) {
                        List<RspCommentModel> data = listBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            RspCommentModel rspCommentModel = data.get(0);
                            if (data.get(0).getLogin_picture() != null) {
                                Glide.with(ConvertsionDetailsActivity.this).load(data.get(0).getLogin_picture()).into(head);
                            }
                            if (rspCommentModel.getGoods_comment_user_name() != null) {
                                tvName.setText(rspCommentModel.getGoods_comment_user_name());
                            } else {
                                tvName.setText("暂无");
                            }
                            if (rspCommentModel.getGoods_comment_date() != null) {
                                String gmtCreate = rspCommentModel.getGoods_comment_date();
                                // The comment date must match the year-month-day
                                // hour:minute:second pattern. A mismatch only prints the stack
                                // trace and leaves date null when it is passed to
                                // DateUtils.getTimeRange.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(gmtCreate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String timeRange = DateUtils.getTimeRange(date);
                                tvPjTime.setText(timeRange);
                            } else {
                                tvPjTime.setText("暂无");
                            }
                            if (rspCommentModel.getGoods_comment_desc() != null) {
                                tvPjContent.setText(rspCommentModel.getGoods_comment_desc());
                            } else {
                                tvPjContent.setText("暂无");
                            }

                            // The reply request is chained here because it needs the id of the
                            // comment just shown.
                            initHf(rspCommentModel.getId());
                        } else {
                            rlPl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ConvertsionDetailsActivity.this,
                                "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches replies for comment gid and shows only the first one in llHuifu. A null reply author
     * leaves tvHfName with its previous text. An empty result hides the reply area.
     */
    private void initHf(int gid) {
        remoteService.queryHf(String.valueOf(gid), String.valueOf(0), String.valueOf(1)).compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspCommentModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspCommentModel>> listBaseRsp) {
                        List<RspCommentModel> data = listBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            llHuifu.setVisibility(View.VISIBLE);
                            RspCommentModel rspCommentModel = data.get(0);
                            if (rspCommentModel.getGoods_comment_user_name() != null) {
                                tvHfName.setText(rspCommentModel.getGoods_comment_user_name());
                            }
                            if (rspCommentModel.getGoods_comment_desc() != null) {
                                tvHfContent.setText(rspCommentModel.getGoods_comment_desc());
                            } else {
                                tvHfContent.setText("暂无");
                            }
                        } else {
                            llHuifu.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ConvertsionDetailsActivity.this,
                                "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Nested scrolling is disabled so the picture list moves with the page rather than scrolling
     * on its own.
     */
    private void initPic() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvPic.setLayoutManager(linearLayoutManager1);
        rvPic.setNestedScrollingEnabled(false);
        List<String> list8 = new ArrayList<>();
        // The comma-separated field is split and empty pieces are dropped. For example,
        // "a.jpg,,b.jpg" becomes [a.jpg, b.jpg].
        String[] split = mList.get(0).getGoods_picture().split(",");
        for (String s : split) {
            if (s != null && s.length() > 0) {
                list8.add(s);
            }
        }
        GoodsPic goodsPic = new GoodsPic(R.layout.item_pic, list8);
        rvPic.setAdapter(goodsPic);
    }

    /**
     * Builds title and content rows for the production date and the address. Each row is added
     * only when its value is non-empty, so the list may have zero, one or two rows.
     */
    private void initGoodsInfoExpands() {
        List<ExpandableChildModel> list = new ArrayList<>();
        ExpandableChildModel expandableChildModel = new ExpandableChildModel();
        expandableChildModel.setTitle("生产日期");
        String goods_production_date = mList.get(0).getGoods_production_date();
        if (!StringUtils.isEmpty(goods_production_date)) {
            expandableChildModel.setContent(goods_production_date);
            list.add(expandableChildModel);
        }
        if (!StringUtils.isEmpty(mList.get(0).getGoods_production_addres())) {
            ExpandableChildModel expandableChildModel1 = new ExpandableChildModel();
            expandableChildModel1.setTitle("生产地址");
            expandableChildModel1.setContent(mList.get(0).getGoods_production_addres());
            list.add(expandableChildModel1);
        }
        expandableListView.setLayoutManager(new LinearLayoutManager(this));
        GoodsInfoAdapter goodsInfoAdapter = new GoodsInfoAdapter(R.layout.item_expandable_listview, list);
        expandableListView.setAdapter(goodsInfoAdapter);


    }


    /**
     * Dispatches on the clicked view's trimmed text, so every view that uses this listener must be
     * a TextView. The redeem label goes to conversion() and the buy label to buyNow(). Any other
     * text adds the item to the cart.
     */
    @Override
    public void onClick(View view) {
        TextView tv = (TextView) view;
        if (tv.getText().toString().trim().equals("立即兑换")) {
            conversion();
        } else if (tv.getText().toString().trim().equals("立即购买")) {
            buyNow();
        } else {
            // The type is checked before the size, and each failure returns before any request is
            // made.
            if (convertDialog.selectedParentId < 0) {
                ToastUtil.showToast(ConvertsionDetailsActivity.this,
                        "请选择类型");
                return;
            }
            if (convertDialog.selectedChild < 0) {
                ToastUtil.showToast(ConvertsionDetailsActivity.this,
                        "请选择尺寸");
                return;
            }

            Integer currentAmount = convertDialog.amountView.getCurrentAmount();

            // The final argument 1 marks this as a cart addition, while buyNow() sends 0. Both
            // prices come from the dialog's computed realPrice and realOriginalPrice, not from
            // mList.
            remoteService.addCar(String.valueOf(currentAmount), String.valueOf(mList.get(0).getId()), mList.get(0).getGoods_name(), mList.get(0).getGoods_head_picture(),
                    String.valueOf(convertDialog.realPrice), String.valueOf(convertDialog.realOriginalPrice), String.valueOf(convertDialog.selectedParentId),
                    convertDialog.selectedParentName, String.valueOf(convertDialog.selectedChild), convertDialog.selectedChiName, fromWhere, String.valueOf(1))
                    .compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp>() {
                        @Override
                        public void onResponse(BaseRsp stringBaseRsp) {
                            ToastUtil.showToast(ConvertsionDetailsActivity.this, "加入购物车成功");
                            // The dialog is dismissed on both success and failure, so the user
                            // returns to the detail page either way.
                            convertDialog.dismiss();
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showToast(ConvertsionDetailsActivity.this, "加入购物车失败" + msg);
                            convertDialog.dismiss();
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    /**
     * Uses the same validation and addCar call as the cart path, but with a final argument of 0.
     * Only a successful response dismisses the dialog and opens order confirmation with the
     * returned cart rows.
     */
    private void buyNow() {
        if (convertDialog.selectedParentId < 0) {
            ToastUtil.showToast(ConvertsionDetailsActivity.this,
                    "请选择类型");
            return;
        }
        if (convertDialog.selectedChild < 0) {
            ToastUtil.showToast(ConvertsionDetailsActivity.this,
                    "请选择尺寸");
            return;
        }

        Integer currentAmount = convertDialog.amountView.getCurrentAmount();

        remoteService.addCar(String.valueOf(currentAmount), String.valueOf(mList.get(0).getId()), mList.get(0).getGoods_name(), mList.get(0).getGoods_head_picture(),
                String.valueOf(convertDialog.realPrice), String.valueOf(convertDialog.realOriginalPrice), String.valueOf(convertDialog.selectedParentId),
                convertDialog.selectedParentName, String.valueOf(convertDialog.selectedChild), convertDialog.selectedChiName, fromWhere, String.valueOf(0))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<ShoppingCarModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<ShoppingCarModel>> listBaseRsp) {
                        if (listBaseRsp.getSuccess()) {
                            convertDialog.dismiss();
                            Intent intent = new Intent(ConvertsionDetailsActivity.this, ConfirmOrderActivity.class);
                            List<ShoppingCarModel> data = listBaseRsp.getData();
                            // The cast needs the returned list object to be Serializable at
                            // runtime, and putExtra then needs each ShoppingCarModel to be
                            // serializable too.
                            intent.putExtra("car", (Serializable) data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ConvertsionDetailsActivity.this, "加入购物车失败" + msg);
                        convertDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Unlike inStoreClick(), this needs only storeId. The store page can therefore open with a
     * null name if the store request has not succeeded.
     */
    public void gwcClick() {
        if (storeId != null) {
            Intent intent = new Intent(this, StoreActivity.class);
            intent.putExtra("name", storeName);
            intent.putExtra("store", storeId);
            startActivity(intent);
        }
    }

    /**
     * Checks the size before the type, the reverse of the buy and cart paths. Redemption makes no
     * request here; the selection, count and price are passed to ConfirmOrderActivity.
     */
    private void conversion() {
        if (convertDialog.selectedChild < 0) {
            ToastUtil.showToast(ConvertsionDetailsActivity.this,
                    "请选择尺寸");
            return;
        }
        if (convertDialog.selectedParentId < 0) {
            ToastUtil.showToast(ConvertsionDetailsActivity.this,
                    "请选择类型");
            return;
        }

        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("from", "ConvertsionDetailsActivity");
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("child", convertDialog.selectedChild);
        intent.putExtra("parent", convertDialog.selectedParentId);
        intent.putExtra("count", convertDialog.amountView.getCurrentAmount());
        intent.putExtra("price", String.valueOf(convertDialog.realPrice));
        // Request code 1000 is matched in onActivityResult(), which closes this page when the
        // order screen returns.
        startActivityForResult(intent, 1000);
    }

    /**
     * Sets up the Glide-backed banner with autoplay and a 3000 ms interval.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        // 是否自动播放
        banner.isAutoPlay(true);
        // 间隔
        banner.setDelayTime(3000);
        // 位置
        banner.setIndicatorGravity(6);
        ArrayList<String> urlList = new ArrayList<>();
        // Rotation pictures are split and filtered the same way as in initPic(). When the field is
        // empty, the head picture becomes the only slide.
        if (!StringUtils.isEmpty(mList.get(0).getGoods_rotation_picture())) {
            String[] split = mList.get(0).getGoods_rotation_picture().split(",");
            for (String s : split) {
                if (s != null && s.length() > 0) {
                    urlList.add(s);
                }
            }
        } else {
            urlList.add(mList.get(0).getGoods_head_picture());
        }
        banner.setImages(urlList);
        banner.start();
    }


    /**
     * Reacts only to the tv_convert view. It dims the window to alpha 0.5 and builds a fresh
     * ConvertDialog on each click. onDismiss() puts the alpha back to 1.0.
     */
    public void click(View view) {
        if (view.getId() == R.id.tv_convert) {
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.alpha = 0.5f;
            getWindow().setAttributes(p);
            convertDialog = new ConvertDialog(mList, this, this, this);
            convertDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Binds each ExpandableChildModel's title and content to the two text views of
     * item_expandable_listview.
     */
    class GoodsInfoAdapter extends BaseQuickAdapter<ExpandableChildModel, BaseViewHolder> {

        public GoodsInfoAdapter(int layoutResId, @Nullable List<ExpandableChildModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpandableChildModel item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
        }
    }

    /**
     * Shows the goods' coupons in a full-width bottom dialog. The local mList shadows the field
     * and starts empty. The adapter is attached first, and the list is filled when getgoodscoupon
     * responds and notifyDataSetChanged runs.
     */
    public void yhClick() {
        View view = getLayoutInflater().inflate(R.layout.pop_yhq, null);
        final Dialog dialog = new Dialog(ConvertsionDetailsActivity.this, R.style.addDevWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.add_dev_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is set to the display height, which places the dialog window at the bottom.
        final int cxScreen = getWindowManager().getDefaultDisplay().getHeight();
        wl.y = cxScreen;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Applies the edited position and size attributes to the dialog's window before it is
        // shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView iv_dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView rv_yhq = (RecyclerView) view.findViewById(R.id.rv_yhq);
        rv_yhq.setLayoutManager(new LinearLayoutManager(ConvertsionDetailsActivity.this));
        List<YHQModel> mList = new ArrayList<>();
        ChooseYHQAdapter chooseYHQAdapter = new ChooseYHQAdapter(R.layout.item_yhq_choose, mList);
        rv_yhq.setAdapter(chooseYHQAdapter);
        chooseYHQAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A coupon whose is_flow is 1 is refused locally with a toast, and no request is
                // sent.
                if (mList.get(position).getIs_flow().equals(1)) {
                    ToastUtil.showToast(ConvertsionDetailsActivity.this, "该优惠券已经领取过了");
                    return;
                }
                remoteService.getcoupon(String.valueOf(mList.get(position).getCoupon_id())).compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp stringBaseRsp) {
                                if (stringBaseRsp.getSuccess()) {
                                    ToastUtil.showToast(ConvertsionDetailsActivity.this, "领取成功");
                                    // Marking the item locally means a second tap is stopped by
                                    // the check above without another request.
                                    mList.get(position).setIs_flow(1);
                                    chooseYHQAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast(ConvertsionDetailsActivity.this, "领取失败");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(ConvertsionDetailsActivity.this, "领取优惠券失败" + msg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
            }
        });
        // Coupons are requested by goods id. An empty response shows a toast and leaves the list
        // empty. The adapter is refreshed in both cases.
        remoteService.getgoodscoupon(String.valueOf(id)).compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> yhqModelBaseRsp) {
                        List<YHQModel> data = yhqModelBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            for (YHQModel datum : data) {
                                mList.add(datum);
                            }
                        } else {
                            ToastUtil.showToast(ConvertsionDetailsActivity.this, "没有优惠券了");
                        }
                        chooseYHQAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ConvertsionDetailsActivity.this,
                                "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Destroys and drops the dialog, then clears the selected flag on every spec and child spec of
     * every record. The next ConvertDialog is built from these same objects and must start
     * unselected. The alpha is restored even when convertDialog was already null.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (convertDialog != null) {
            convertDialog.onDestroy();
            convertDialog = null;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getGoodsSpecsList() != null && mList.get(i).getGoodsSpecsList().size() > 0) {
                    for (int j = 0; j < mList.get(i).getGoodsSpecsList().size(); j++) {
                        mList.get(i).getGoodsSpecsList().get(j).setSelected(false);
                        if (mList.get(i).getGoodsSpecsList().get(j).getGoodsSpecsSonList() != null) {
                            for (int k = 0; k < mList.get(i).getGoodsSpecsList().get(j).getGoodsSpecsSonList().size(); k++) {
                                mList.get(i).getGoodsSpecsList().get(j).getGoodsSpecsSonList().get(k).setSelected(false);
                            }
                        }
                    }
                }
            }
        }
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.alpha = 1.0f;
        getWindow().setAttributes(p);
    }

    /**
     * Binds a spec name and shows the selected or plain circle background according to the item's
     * selected flag.
     */
    class SpecificationAdapter extends BaseQuickAdapter<GoodsDetailsModel.GoodsSpecsListBean, BaseViewHolder> {

        public SpecificationAdapter(int layoutResId, @Nullable List<GoodsDetailsModel.GoodsSpecsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailsModel.GoodsSpecsListBean item) {
            if (item.getGoods_specifications_name() != null) {
                helper.setText(R.id.tv, item.getGoods_specifications_name());
            }
            if (item.isSelected()) {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected);
            } else {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected_natural);
            }
        }
    }

    /**
     * Works like SpecificationAdapter but for child size entries, using the same view id and
     * backgrounds.
     */
    class SpecificationSizeAdapter extends BaseQuickAdapter<GoodsDetailsModel.SizeModel, BaseViewHolder> {

        public SpecificationSizeAdapter(int layoutResId, @Nullable List<GoodsDetailsModel.SizeModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailsModel.SizeModel item) {
            if (item.getGoods_specifications_name() != null) {
                helper.setText(R.id.tv, item.getGoods_specifications_name());
            }
            if (item.isSelected()) {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected);
            } else {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected_natural);
            }
        }
    }

    /**
     * Loads each picture URL into the ban image view with Glide, using the adapter's own context.
     */
    class GoodsPic extends BaseQuickAdapter<String, BaseViewHolder> {

        public GoodsPic(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.ban);
            Glide.with(mContext).load(item).into(imageView);
        }
    }

    /**
     * Any return from the request-1000 order screen closes this page, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            finish();
        }
    }
}
