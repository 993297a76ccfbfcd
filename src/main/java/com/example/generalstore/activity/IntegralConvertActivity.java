/*
 * Shows a two-column grid of goods for the category passed in the launching intent's "data" extra,
 * with tabs that sort by sales or price and a drop-down filter popup. The three listed type names
 * are loaded through queryThressGoods, which filters only by price bounds. Every other type goes
 * through otherData, which takes brand, channel, price bounds and sort order. Refresh and
 * load-more share pageNo, the filter fields and goodsInfoModelList: a refresh resets pageNo to 0
 * and replaces the list, while a load-more raises pageNo and appends to it. Tab clicks and the
 * popup's confirm buttons first rewrite the sort or filter fields, then call whichever refresh
 * matches the type name.
 */
package com.example.generalstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.IntegralConvertAdapter;
import com.example.generalstore.adapter.IntegralConvertOtherAdapter;
import com.example.generalstore.adapter.ShaiXuanPopAdapter;
import com.example.generalstore.adapter.ShaiXuanPopAdapter2;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.GoodsInfoModel;
import com.example.generalstore.model.HomeModel;
import com.example.generalstore.model.OtherGoodsModel;
import com.example.generalstore.model.RspShaiXuanModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class IntegralConvertActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_index1)
    ImageView ivIndex1;
    @BindView(R.id.iv_index2)
    ImageView ivIndex2;
    @BindView(R.id.iv_index3)
    ImageView ivIndex3;
    @BindView(R.id.iv_index4)
    ImageView ivIndex4;
    @BindView(R.id.rv)
    RecyclerView rvCommodity;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.rl_xiaoliang)
    RelativeLayout rl_xiaoliang;
    @BindView(R.id.iv_up_xl)
    ImageView ivUpXl;
    @BindView(R.id.iv_down_xl)
    ImageView ivDownXl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_saixuan)
    TextView tvSaixuan;
    @BindView(R.id.iv_saixuan)
    ImageView ivSaixuan;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Created in initWidget through NetWork.remote; every goods, filter-option and paging request
     * in this class goes through it.
     */
    private RemoteService remoteService;
    private IntegralConvertAdapter integralConvertAdapter;
    /**
     * The filter panel currently open. initPopuWindow replaces it on each filter-tab click, and
     * both confirm buttons dismiss the panel through this field.
     */
    private ShaixuanPopu popushaixuan;

    /**
     * Goods shown in the grid. Refreshes clear and refill it and load-mores append to it, in
     * place. Item clicks index it by adapter position, and the filter popup reads the consumption
     * type of its first entry.
     */
    private List<GoodsInfoModel> goodsInfoModelList = new ArrayList<GoodsInfoModel>();
    /**
     * Backing list for the alternative adapter that initRecyclerOther builds.
     */
    private List<OtherGoodsModel> goodsInfoModelOtherList = new ArrayList<OtherGoodsModel>();


    /**
     * Category read from the launching intent. Its type name picks the request path in every
     * method, and its id or parent id is sent as the query id.
     */
    private HomeModel.GoodsTypeCenterListBean centerBean;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.rl_saixuan)
    RelativeLayout rl_saixuan;

    /**
     * Channel and brand options from the last successful shaixuan response; initRv builds the
     * popup lists from them.
     */
    private List<RspShaiXuanModel.GoodsChennelListBean> goodsChennelList;
    private List<RspShaiXuanModel.BrandListBean> brandList;


    /**
     * Created only in initRv, so they stay null until filter options have arrived at least once.
     */
    private ShaiXuanPopAdapter shaiXuanPopAdapter;
    private ShaiXuanPopAdapter2 shaiXuanPopAdapter2;
    //  加载第几页
    private Integer pageNo = 0;
    //  每页数据条数
    private Integer pageSize = 10;
    /**
     * Set to this in initWidget before initTitle runs, because initTitle and the tab helpers read
     * resources through it.
     */
    private Context mContext;
    //自营渠道id
    private String ziyingSelect = null;
    //品牌名称
    private String brandSelected = null;
    //    最小价格
    private String selectedMinPrice = null;
    //    最大价格
    private String selectedMaxPrice = null;

    /**
     * Index of the marked entry in brandList, or -1 when none has been tapped.
     */
    private Integer adapter1Position = -1;
    /**
     * Index of the marked entry in goodsChennelList, or -1 when none has been tapped.
     */
    private Integer adapter2Position = -1;

    /**
     * Price sort state: 0 none, 1 ascending, 2 descending. refresh and loadMore send it as
     * upDownPrice "1" with the matching order.
     */
    private Integer priceSx = 0;
    /**
     * Sales sort state with the same 0, 1, 2 values, sent as upDownPrice "2".
     */
    private Integer xlSx = 0;
    private IntegralConvertOtherAdapter integralConvertOtherAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_integral_convert;
    }

    /**
     * Binds the service, reads the category, sets up the title bar and the grid, and hides the
     * tabs that do not apply to the three listed type names.
     */
    @Override
    protected void initWidget() {
        super.initWidget();


        mContext = this;
        remoteService = NetWork.remote(RemoteService.class);

        // getExtras() must hold a HomeModel.GoodsTypeCenterListBean under "data"; centerBean is
        // dereferenced on every later path.
        centerBean = ((HomeModel.GoodsTypeCenterListBean) this.getIntent().getExtras().getSerializable("data"));
        initTitle();

        tvAll.setTextSize(14);
        tvXiaoliang.setTextSize(14);
        tvPrice.setTextSize(14);
        tvSaixuan.setTextSize(14);
        // Every response handler notifies the adapter created here, so this has to run before any
        // request can return.
        initRecycler();

        // queryThressGoods takes no sort arguments, so for these type names the sales and price
        // tabs are hidden.
        if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {
            rl_xiaoliang.setVisibility(View.GONE);
            rl_price.setVisibility(View.GONE);

        }

    }

    /**
     * First load of page 0, routed by type name in the same way as every pull-to-refresh.
     */
    @Override
    protected void initData() {
        super.initData();

        if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {
            refreshOther();
        } else {
            refresh();
        }
    }


    /**
     * Appends the next page for the three listed type names. pageNo is raised before the request
     * and lowered again on an empty page or an error, so the next pull asks for the same page
     * again. For example, pageNo 2 becomes 3, and an empty answer sets it back to 2.
     */
    private void loadMoreOther() {
        pageNo++;
        // Maps the type name to the code sent as goods consumption type. Any name other than the
        // first two gets 7, so callers route only the three listed names here.
        Integer goodsConsumType = 0;
        if (centerBean.getType_name().equals("京东")) {
            goodsConsumType = 2;

        } else if (centerBean.getType_name().equals("淘宝")) {
            goodsConsumType = 6;
        } else {
            goodsConsumType = 7;
        }

        Integer maxprice = null;
        Integer minprice = null;
        // A bound is sent only when its text is not empty. Text that is not a whole number, such
        // as "12.5", makes parseInt throw NumberFormatException.
        if (!StringUtils.isEmpty(selectedMaxPrice)) {
            maxprice = Integer.parseInt(selectedMaxPrice);
        }

        if (!StringUtils.isEmpty(selectedMinPrice)) {
            minprice = Integer.parseInt(selectedMinPrice);
        }

        // The first argument is an empty string and no sort fields are passed, so this path
        // narrows results only by price bounds and consumption type.
        remoteService.queryThressGoods("", maxprice, minprice, pageNo, pageSize, goodsConsumType)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> response) {

                        if (response.getData() != null && response.getData().size() > 0) {
                            List<GoodsInfoModel> list = response.getData();
                            for (GoodsInfoModel otherGoodsModel : list
                            ) {
                                goodsInfoModelList.add(otherGoodsModel);
                            }
                        } else {
                            // nothing more to load: stay on the previous page
                            pageNo--;
                        }
                        integralConvertAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    // The spinner is stopped and the counter rolled back, so pageNo stays on the
                    // last page that loaded.
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(mContext, "出错了" + msg);
                        smartRefreshLayout.finishLoadMore();
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reloads page 0 for the three listed type names with the current price bounds and replaces
     * the grid contents. The old page number is restored only on error, so after a failed pull,
     * load-more continues from where it was.
     */
    private void refreshOther() {

        // Same type-to-code mapping as loadMoreOther. Page 0 and the pages that follow must use
        // the same code, or the grid would mix results from two queries.
        Integer goodsConsumType = 0;
        if (centerBean.getType_name().equals("京东")) {
            goodsConsumType = 2;

        } else if (centerBean.getType_name().equals("淘宝")) {
            goodsConsumType = 6;
        } else {
            goodsConsumType = 7;
        }


        Integer maxprice = null;
        Integer minprice = null;
        if (!StringUtils.isEmpty(selectedMaxPrice)) {
            maxprice = Integer.parseInt(selectedMaxPrice);
        }

        if (!StringUtils.isEmpty(selectedMinPrice)) {
            minprice = Integer.parseInt(selectedMinPrice);
        }
        final Integer previousPageNo = pageNo;
        // Reset before the call so the request below asks for page 0.
        pageNo = 0;
        remoteService.queryThressGoods("", maxprice, minprice, pageNo, pageSize, goodsConsumType)
                .compose(SchedulerHelper.compose())

                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> response) {
                        // The list is cleared before the empty check. An empty answer therefore
                        // leaves the grid blank and shows the toast.
                        goodsInfoModelList.clear();
                        if (response.getData() != null && response.getData().size() > 0) {
                            List<GoodsInfoModel> list = response.getData();
                            for (GoodsInfoModel otherGoodsModel : list
                            ) {
                                goodsInfoModelList.add(otherGoodsModel);
                            }

                        } else {
                            ToastUtil.showToast(IntegralConvertActivity.this, "暂无数据");
                        }
                        integralConvertAdapter.notifyDataSetChanged();


                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(mContext, "出错了" + msg);
                        pageNo = previousPageNo;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reloads page 0 for every other type through otherData with brand, channel, price bounds and
     * the active sort, and replaces the grid contents. layoutClick leaves at most one of priceSx
     * and xlSx non-zero; if both were set, the sales checks run later and win. Example: priceSx 2
     * gives upDownPrice "1" and priceOrder "desc", while both at 0 leave both null, so no sort is
     * sent.
     */
    private void refresh() {
//        小到大  大到小
        String priceOrder = null;
        String upDownPrice = null;

        if (priceSx.equals(0) && xlSx.equals(0)) {
        }


        if (priceSx.equals(1)) {
            upDownPrice = "1";
            priceOrder = "asc";
        }

        if (priceSx.equals(2)) {
            upDownPrice = "1";
            priceOrder = "desc";
        }
        if (xlSx.equals(1)) {
            upDownPrice = "2";
            priceOrder = "asc";
        }
        if (xlSx.equals(2)) {
            upDownPrice = "2";
            priceOrder = "desc";
        }

        // Saved so that an error can put the counter back.
        final Integer previousPageNo = pageNo;
        pageNo = 0;
        // pageSize is set back to 10 on every refresh, so later load-more pages have the same size
        // as the first one.
        pageSize = 10;
        String idIndex = "";
        // The three listed type names query by the parent id with ziyingSelect set to "2". Every
        // other type queries by its own id with the chosen channel, or "1" when none is chosen.
        if (centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫") || centerBean.getType_name().equals("京东")) {
            idIndex = String.valueOf(centerBean.getParent_id());
            ziyingSelect = "2";
        } else {
            idIndex = String.valueOf(centerBean.getId());
            if (StringUtils.isEmpty(ziyingSelect)) {
                ziyingSelect = "1";
            }
        }

        // Prices go out as the raw strings from the popup, not parsed as in the other path. The
        // third argument is "2" here and in loadMore.
        remoteService
                .otherData(brandSelected, ziyingSelect, "2", idIndex, selectedMaxPrice, selectedMinPrice, String.valueOf(pageNo), String.valueOf(pageSize), upDownPrice, priceOrder)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> response) {
                        // Cleared even when the answer is empty, so an empty result empties the
                        // grid, unlike loadMore, which keeps what it has.
                        goodsInfoModelList.clear();
                        List<GoodsInfoModel> list = response.getData();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                goodsInfoModelList.add(list.get(i));
                            }
                        } else {
                            ToastUtil.showToast(IntegralConvertActivity.this, "暂无数据");
                        }
                        integralConvertAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(mContext, "出错了" + msg);
                        smartRefreshLayout.finishRefresh();
                        pageNo = previousPageNo;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Marks the all tab as active and sets the title to the category's type name; the back icon
     * finishes the activity. It reads mContext, so it must run after mContext is assigned.
     */
    private void initTitle() {
        ivIndex1.setVisibility(View.VISIBLE);
        tvAll.setTextColor(mContext.getResources().getColor(R.color.red));
        tvAll.setTextSize(18);

        titleBar.setTitle(centerBean.getType_name());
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
     * Builds the same two-column grid over goodsInfoModelOtherList with its own adapter and binds
     * refresh and load-more straight to the three-type requests. Item taps also send "from" = "1"
     * to the detail screen. Calling it replaces whatever adapter and listeners the grid and
     * refresh layout held.
     */
    private void initRecyclerOther() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvCommodity.setLayoutManager(gridLayoutManager);

        integralConvertOtherAdapter = new IntegralConvertOtherAdapter(R.layout.item_integral_convert, goodsInfoModelOtherList);
        integralConvertOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, ConvertsionDetailsActivity.class);
                intent.putExtra("from", "1");
                intent.putExtra("id", goodsInfoModelOtherList.get(position).getId());
                intent.putExtra("type", goodsInfoModelOtherList.get(position).getGoods_consum_type());
                startActivity(intent);
            }
        });
        rvCommodity.setAdapter(integralConvertOtherAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOther();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreOther();
            }
        });
    }

    /**
     * Builds the two-column grid over goodsInfoModelList and routes pull-to-refresh and load-more
     * by type name. Item taps open ConvertsionDetailsActivity with the goods id and consumption
     * type of the tapped position.
     */
    private void initRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvCommodity.setLayoutManager(gridLayoutManager);

        integralConvertAdapter = new IntegralConvertAdapter(R.layout.item_integral_convert, goodsInfoModelList);
        integralConvertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, ConvertsionDetailsActivity.class);
                intent.putExtra("id", goodsInfoModelList.get(position).getId());
                intent.putExtra("type", goodsInfoModelList.get(position).getGoods_consum_type());
                startActivity(intent);
            }
        });
        rvCommodity.setAdapter(integralConvertAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {
                    refreshOther();
                } else {
                    refresh();
                }


            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {
                    loadMoreOther();
                } else {
                    loadMore();
                }
            }
        });


    }

    /**
     * Appends the next page for every other type, with the same sort, filters and id as refresh,
     * so the pages continue one query. pageNo goes up before the request and comes back down on an
     * empty page or an error. For example, from 0 a successful load leaves 1, and an empty one
     * leaves 0.
     */
    private void loadMore() {
        pageNo++;
        String upDownPrice = null;
        String priceOrder = null;
        if (priceSx.equals(0) && xlSx.equals(0)) {
        }


        if (priceSx.equals(1)) {
            upDownPrice = "1";
            priceOrder = "asc";
        }

        if (priceSx.equals(2)) {
            upDownPrice = "1";
            priceOrder = "desc";
        }
        if (xlSx.equals(1)) {
            upDownPrice = "2";
            priceOrder = "asc";
        }
        if (xlSx.equals(2)) {
            upDownPrice = "2";
            priceOrder = "desc";
        }


        // Same id and channel choice as refresh. A ziyingSelect defaulted to "1" stays in the
        // field until the all tab, the filter tab or the popup's reset clears it.
        String idIndex = "";

        if (centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫") || centerBean.getType_name().equals("京东")) {
            idIndex = String.valueOf(centerBean.getParent_id());
            ziyingSelect = "2";
        } else {
            idIndex = String.valueOf(centerBean.getId());
            if (StringUtils.isEmpty(ziyingSelect)) {
                ziyingSelect = "1";
            }
        }
        remoteService
                .otherData(brandSelected, ziyingSelect, "2", idIndex, selectedMaxPrice, selectedMinPrice, String.valueOf(pageNo), String.valueOf(pageSize), upDownPrice, priceOrder)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> response) {
                        List<GoodsInfoModel> list = response.getData();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                goodsInfoModelList.add(list.get(i));
                            }
                        } else {
                            pageNo--;
                        }
                        integralConvertAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(mContext, "出错了" + msg);
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Click handler for the four tabs. It is public and takes a single View, the shape that an XML
     * onClick attribute needs. It first resets every underline and label, then highlights the
     * clicked tab and updates the sort or filter state.
     */
    public void layoutClick(View view) {
        clearIndex();
        clearText();
        switch (view.getId()) {
            // All tab: drops every filter and both sorts, then reloads page 0 for the current
            // type.
            case R.id.rl_all:
                clearPrice();
                clearXl();
                ivIndex1.setVisibility(View.VISIBLE);
                tvAll.setTextColor(mContext.getResources().getColor(R.color.red));
                tvAll.setTextSize(18);

                ziyingSelect = null;
                brandSelected = null;
                selectedMaxPrice = null;
                selectedMinPrice = null;

                priceSx = 0;
                xlSx = 0;

                if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {
                    refreshOther();
                } else {
                    refresh();
                }


                break;
            // Sales tab: clears the price sort and cycles xlSx 0 → 1 → 2 → 0. Both arrows are
            // reset first, so on the third click neither arrow is highlighted while the label
            // stays red. Only other types reload here, since initWidget hides this tab for the
            // three listed names.
            case R.id.rl_xiaoliang:
                priceSx = 0;
                clearPrice();
                clearXl();
                if (xlSx.equals(0)) {
                    xlSx = 1;
                    ivUpXl.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_up_selec));
                } else if (xlSx.equals(1)) {
                    xlSx = 2;
                    ivDownXl.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_down_selec));

                } else {
                    xlSx = 0;
                }
                ivIndex2.setVisibility(View.VISIBLE);
                tvXiaoliang.setTextColor(mContext.getResources().getColor(R.color.red));
                tvXiaoliang.setTextSize(18);
                if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {

                } else {
                    refresh();
                }

                break;
            // Price tab: the same cycle on priceSx with xlSx cleared. For example, two clicks from
            // none leave priceSx 2, which gives a descending price query.
            case R.id.rl_price:
                xlSx = 0;
                clearPrice();
                clearXl();
//                1小到大
                if (priceSx.equals(0)) {
                    ivUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_up_selec));
                    priceSx = 1;
                } else if (priceSx.equals(1)) {
                    ivDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_down_selec));
                    priceSx = 2;
                } else {
                    priceSx = 0;
                }


                ivIndex3.setVisibility(View.VISIBLE);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.red));
                tvPrice.setTextSize(18);
                if (centerBean.getType_name().equals("京东") || centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫")) {

                } else {
                    refresh();
                }
                break;
            // Filter tab: clears every filter and sort before opening the popup, so each opening
            // starts with no brand, channel or price bounds. The grid is not reloaded until a
            // confirm button in the popup is tapped.
            case R.id.rl_saixuan:
                clearPrice();
                clearXl();

                ziyingSelect = null;
                brandSelected = null;
                selectedMaxPrice = null;
                selectedMinPrice = null;

                priceSx = 0;
                xlSx = 0;
                ivIndex4.setVisibility(View.VISIBLE);
                tvSaixuan.setTextColor(mContext.getResources().getColor(R.color.red));
                tvSaixuan.setTextSize(18);
                ivSaixuan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_saixuan_select));
                initPopuWindow();


                break;
        }
    }

    /**
     * A new panel is built on each open and anchored under the tab row ll.
     */
    private void initPopuWindow() {
        popushaixuan = new ShaixuanPopu(IntegralConvertActivity.this);
        popushaixuan.showAsDropDown(ll, 0, 0);
    }

    /**
     * Hides all four tab underlines; layoutClick then shows the one for the clicked tab.
     */
    private void clearIndex() {

        ivIndex1.setVisibility(View.GONE);
        ivIndex2.setVisibility(View.GONE);
        ivIndex3.setVisibility(View.GONE);
        ivIndex4.setVisibility(View.GONE);
    }

    /**
     * Puts both sales arrows back to their plain icons before a new state is drawn.
     */
    private void clearXl() {
        ivUpXl.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_up));
        ivDownXl.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_down));
    }

    /**
     * Puts both price arrows back to their plain icons before a new state is drawn.
     */
    private void clearPrice() {
        ivUp.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_up));
        ivDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_down));

    }

    /**
     * Returns every tab label to black at size 14 and the filter icon to its plain image; the
     * active tab is raised to red at size 18 afterwards.
     */
    private void clearText() {

        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvAll.setTextSize(14);
        tvXiaoliang.setTextColor(getResources().getColor(R.color.black));
        tvXiaoliang.setTextSize(14);
        tvPrice.setTextColor(getResources().getColor(R.color.black));
        tvPrice.setTextSize(14);
        tvSaixuan.setTextColor(getResources().getColor(R.color.black));
        tvSaixuan.setTextSize(14);
        ivSaixuan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_saixuan));
    }

    /**
     * Full-width drop-down filter panel over a translucent background. For the three listed type
     * names it shows only the price inputs and confirms with refreshOther. For other types it
     * fetches brand and channel options and wires them in initRv once they arrive.
     */
    class ShaixuanPopu extends PopupWindow {
        /**
         * The constructor's context; the activity's own fields and methods are reached through the
         * enclosing instance.
         */
        private Context mContext;

        public ShaixuanPopu(Context context) {
            super();
            this.mContext = context;
            final View view = LayoutInflater.from(context).inflate(R.layout.popu_saixuan, null);
            // Outside touches together with focusability let a tap outside the panel close it; a
            // background drawable is set as well.
            setOutsideTouchable(true);
            setContentView(view);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);

            // ARGB literal for a translucent black behind the panel content.
            setBackgroundDrawable(new ColorDrawable(0xB0000000));

            setAnimationStyle(R.style.take_photo_anim);

            // Only price bounds apply on this path, so the channel and brand lists and their
            // labels tv1 and tv4 are hidden.
            if (centerBean.getType_name().equals("淘宝") || centerBean.getType_name().equals("天猫") || centerBean.getType_name().equals("京东")) {
                final RecyclerView rvZiying = (RecyclerView) view.findViewById(R.id.rv_ziying);
                final RecyclerView rvBrand = (RecyclerView) view.findViewById(R.id.rv_brand);
                TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                TextView tv4 = (TextView) view.findViewById(R.id.tv4);
                final EditText etMinPrice = (EditText) view.findViewById(R.id.et_min_price);
                final EditText etMaxPrice = (EditText) view.findViewById(R.id.et_max_price);

                rvZiying.setVisibility(View.GONE);
                rvBrand.setVisibility(View.GONE);

                tv1.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                TextView tv_review = (TextView) view.findViewById(R.id.tv_review);
                TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                // Reset clears the fields and both price boxes without reloading. The adapters are
                // null-checked because only initRv creates them.
                tv_review.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ziyingSelect = null;
                        brandSelected = null;
                        selectedMaxPrice = null;
                        selectedMinPrice = null;
                        etMinPrice.setText("");
                        etMaxPrice.setText("");

                        if (shaiXuanPopAdapter != null) {
                            shaiXuanPopAdapter.notifyDataSetChanged();
                        }
                        if (shaiXuanPopAdapter2 != null) {
                            shaiXuanPopAdapter2.notifyDataSetChanged();
                        }
                    }
                });

                // Confirm stores the trimmed price text and reloads page 0. Empty boxes give empty
                // strings, which refreshOther checks with StringUtils.isEmpty before parsing.
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedMaxPrice = etMaxPrice.getText().toString().trim();
                        selectedMinPrice = etMinPrice.getText().toString().trim();
                        // popushaixuan already points at this panel here, because initPopuWindow
                        // assigns it before the panel is shown and tapped.
                        popushaixuan.dismiss();

                        refreshOther();
                    }
                });
            } else if (goodsInfoModelList != null && goodsInfoModelList.size() > 0) {

                remoteService.shaixuan(String.valueOf(goodsInfoModelList.get(0).getGoods_consum_type()))
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp<RspShaiXuanModel>>() {
                            @Override
                            public void onResponse(BaseRsp<RspShaiXuanModel> response) {
                                RspShaiXuanModel data = response.getData();
                                if (data != null) {

                                    goodsChennelList = data.getGoodsChennelList();
                                    brandList = data.getBrandList();
                                    // Uses the view captured in the constructor; the lists and
                                    // buttons are wired only after the options arrive.
                                    initRv(view);
                                }
                            }

                            @Override
                            public void onError(String msg) {

                                ToastUtil.showToast(IntegralConvertActivity.this, "出错了" + msg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
            }
            init();

            // Whatever the type name, the toast appears whenever the grid is empty when the panel
            // is built.
            if (goodsInfoModelList != null && goodsInfoModelList.size() > 0) {
                return;
            }
            ToastUtil.showToast(context, "暂无数据");
        }

        /**
         * Fills the brand and channel grids, three columns each, from the fetched lists and wires
         * reset, confirm and selection. Selection marks live on the list entries themselves, and
         * the adapters redraw from them.
         */
        private void initRv(final View view) {
            final RecyclerView rvZiying = (RecyclerView) view.findViewById(R.id.rv_ziying);
            final RecyclerView rvBrand = (RecyclerView) view.findViewById(R.id.rv_brand);
            final EditText etMinPrice = (EditText) view.findViewById(R.id.et_min_price);
            final EditText etMaxPrice = (EditText) view.findViewById(R.id.et_max_price);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(IntegralConvertActivity.this, 3);
            final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(IntegralConvertActivity.this, 3);

            rvBrand.setLayoutManager(gridLayoutManager);
            rvZiying.setLayoutManager(gridLayoutManager2);
            shaiXuanPopAdapter = new ShaiXuanPopAdapter(R.layout.item_shai_xuan, brandList);
            shaiXuanPopAdapter2 = new ShaiXuanPopAdapter2(R.layout.item_shai_xuan, goodsChennelList);
            rvBrand.setAdapter(shaiXuanPopAdapter);
            rvZiying.setAdapter(shaiXuanPopAdapter2);

            TextView tv_review = (TextView) view.findViewById(R.id.tv_review);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            tv_review.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unmarks the remembered brand and channel entries so the redrawn lists show
                    // no choice, then clears every filter and both price boxes. The grid is not
                    // reloaded until confirm.
                    if (adapter2Position >= 0) {
                        goodsChennelList.get(adapter2Position).setSelected(false);
                    }
                    if (adapter1Position >= 0) {
                        brandList.get(adapter1Position).setSelected(false);
                    }


                    ziyingSelect = null;
                    brandSelected = null;
                    selectedMaxPrice = null;
                    selectedMinPrice = null;
                    etMinPrice.setText("");
                    etMaxPrice.setText("");

                    shaiXuanPopAdapter.notifyDataSetChanged();
                    shaiXuanPopAdapter2.notifyDataSetChanged();
                }
            });

            // Confirm keeps the brand and channel picked by taps, takes the trimmed price text,
            // and reloads page 0 through refresh.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedMaxPrice = etMaxPrice.getText().toString().trim();
                    selectedMinPrice = etMinPrice.getText().toString().trim();
                    popushaixuan.dismiss();
                    refresh();
                }
            });
            shaiXuanPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Brands are a single choice: the previously marked brand is unmarked before
                    // this entry is toggled. brandSelected takes this entry's name, or null when
                    // it is unmarked.
                    boolean wasSelected = brandList.get(position).isSelected();
                    brandSelected = brandList.get(position).getGoodsBrandName();
                    if (adapter1Position > -1) { //选择状态
                        brandList.get(adapter1Position).setSelected(false);
                    }
                    if (!wasSelected) { //是否选择状态
                        brandList.get(position).setSelected(true);
                    } else {
                        brandList.get(position).setSelected(false);
                        brandSelected = null;
                    }

                    adapter1Position = position;
                    shaiXuanPopAdapter.notifyDataSetChanged();
                }
            });

            // ziyingSelect takes the tapped channel's id. The entry at adapter2Position is
            // unmarked before the tapped one is toggled, so at most one channel is marked at a
            // time.
            shaiXuanPopAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ziyingSelect = goodsChennelList.get(position).getId();
                    if (adapter2Position > -1) { //选择状态
                        goodsChennelList.get(adapter2Position).setSelected(false);
                    }
                    if (goodsChennelList.get(position).isSelected()) { //是否选择状态
                        goodsChennelList.get(position).setSelected(false);
                    } else {
                        goodsChennelList.get(position).setSelected(true);
                    }

                    adapter2Position = position;
                    shaiXuanPopAdapter2.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void showAsDropDown(View parent, int xoff, int yoff) {
            // on API 24 the popup is placed below the anchor by hand
            if (Build.VERSION.SDK_INT == 24) {
                // For example, an anchor at window y 300 with height 120 and yoff 0 places the
                // panel at y 420, with x equal to xoff.
                int[] location = new int[2];
                parent.getLocationInWindow(location);

                showAtLocation(parent, Gravity.NO_GRAVITY, xoff, location[1] + parent.getHeight() + yoff);
            } else {
                super.showAsDropDown(parent, xoff, yoff);
            }

        }

        @Override
        public void showAsDropDown(View parent) {
            // Same manual placement as the three-argument overload, with both offsets zero.
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                parent.getLocationInWindow(location);

                showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight() + 0);
            } else {
                super.showAsDropDown(parent);
            }

        }

        private void init() {


        }
    }


}
