/*
 * Lists the goods of one category in a two-column grid, with pull-to-refresh, paging and a search
 * dialog. The category arrives as the serializable "data" extra, and its type name picks a
 * consumption type of 2, 6 or 7 that every request sends. refreshOther() loads page 0 and replaces
 * the list, while loadMoreOther() fetches the next page and appends it; both share pageNo and the
 * filter fields. onActivityResult fills those filters from the search dialog and then refreshes.
 * Tapping an item opens ConvertsionDetailsActivity with that item's id and consumption type.
 */
package com.example.generalstore.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.IntegralConvertAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.GoodsInfoModel;
import com.example.generalstore.model.HomeModel;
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

public class OthersGoodsActivity extends BaseActivity {
    RecyclerView rvCommodity;
    TitleBar titleBar;
    SmartRefreshLayout smartRefreshLayout;
    private Context mContext;
    private RemoteService remoteService;
    private IntegralConvertAdapter integralConvertAdapter;
    /**
     * The adapter is built on this list, and the code only clears it and adds to it, then calls
     * notifyDataSetChanged.
     */
    private List<GoodsInfoModel> goodsInfoModelList = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 0. A refresh resets it, and load-more raises
     * it before the request and lowers it again when the page comes back empty or fails.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;
    /**
     * Filters from the search dialog, where null means no filter. The prices stay strings and are
     * parsed to Integer on each request.
     */
    private String selectedMaxPrice = null;
    private String selectedMinPrice = null;
    /**
     * Holds "-1" when the dialog returned no id, and each request turns that value into null
     * before sending.
     */
    private String categoryId = null;
    private String name = null;
    private HomeModel.GoodsTypeCenterListBean centerBean;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_others_goods;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;
        remoteService = NetWork.remote(RemoteService.class);
        // getExtras() and the "data" extra must be present, since initTitle reads the type name
        // from centerBean straight away.
        centerBean = (HomeModel.GoodsTypeCenterListBean) this.getIntent().getExtras().getSerializable("data");
        initTitle();
        initRecycler();
    }

    private void initRecycler() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(OthersGoodsActivity.this, 2);
        rvCommodity.setLayoutManager(linearLayoutManager);
        integralConvertAdapter = new IntegralConvertAdapter(R.layout.item_integral_convert, goodsInfoModelList);
        integralConvertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ConvertsionDetailsActivity.class);
                // position indexes goodsInfoModelList directly, which matches the rows because the
                // adapter was built on this list.
                intent.putExtra("id", goodsInfoModelList.get(position).getId());
                intent.putExtra("type", goodsInfoModelList.get(position).getGoods_consum_type());
                startActivity(intent);
            }
        });
        rvCommodity.setAdapter(integralConvertAdapter);
        // A pull-down reloads from page 0, and a pull-up appends the next page.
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

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through refreshOther, so the screen opens on page 0 with no filters.
        refreshOther();
    }

    private void initTitle() {
        titleBar.setTitle(centerBean.getType_name());
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setRightVisible(true);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The second right icon opens DialogSearchActivity with the same consumption-type mapping;
        // its result for request code 1000 arrives in onActivityResult.
        titleBar.setRightIcon2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OthersGoodsActivity.this, DialogSearchActivity.class);
                Integer type = 0;
                intent.putExtra("type", centerBean.getType_name().equals("京东") ? 2 : (centerBean.getType_name().equals("淘宝") ? 6 : 7));
                startActivityForResult(intent, 1000);
            }
        });
    }

    private void loadMoreOther() {
        // Raised before the request so the new page number is sent; for example, after a refresh
        // pageNo goes from 0 to 1.
        pageNo++;
        Integer goods_consum_type = 0;
        // A type name equal to the first label gives 2, one equal to the second gives 6, and any
        // other name gives 7.
        goods_consum_type = centerBean.getType_name().equals("京东") ? 2 : (centerBean.getType_name().equals("淘宝") ? 6 : 7);
        // An empty filter sends null. A non-numeric price string makes Integer.parseInt throw
        // NumberFormatException before any request is sent.
        Integer maxPrice = !StringUtils.isEmpty(selectedMaxPrice) ? Integer.parseInt(selectedMaxPrice) : null;
        Integer minPrice = !StringUtils.isEmpty(selectedMinPrice) ? Integer.parseInt(selectedMinPrice) : null;
        if (categoryId != null && categoryId.equals("-1")) categoryId = null;
        remoteService.getorthergoods(categoryId, name, maxPrice, minPrice, pageNo, pageSize, goods_consum_type)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsInfoModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> goodsInfoModelRespWrapper) {
                        if (goodsInfoModelRespWrapper.getData() != null && goodsInfoModelRespWrapper.getData().size() > 0) {
                            for (GoodsInfoModel goodsInfoModel : goodsInfoModelRespWrapper.getData()) {
                                goodsInfoModelList.add(goodsInfoModel);
                            }
                        } else {
                            // An empty page lowers pageNo again, so the next load-more asks for
                            // the same page.
                            pageNo--;
                        }
                        integralConvertAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(mContext, "出错了" + errorMsg);
                        smartRefreshLayout.finishLoadMore();
                        // A failure also lowers the page number, so no page is skipped on the next
                        // try.
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void refreshOther() {
        Integer goods_consum_type = 0;
        goods_consum_type = centerBean.getType_name().equals("京东") ? 2 : (centerBean.getType_name().equals("淘宝") ? 6 : 7);
        Integer maxPrice = !StringUtils.isEmpty(selectedMaxPrice) ? Integer.parseInt(selectedMaxPrice) : null;
        Integer minPrice = !StringUtils.isEmpty(selectedMinPrice) ? Integer.parseInt(selectedMinPrice) : null;
        if (categoryId != null && categoryId.equals("-1")) categoryId = null;
        // Keeps the old page number so a failed refresh can restore it and a later load-more
        // continues from where the shown list ends.
        final Integer previousPageNo = pageNo;
        pageNo = 0;
        remoteService.getorthergoods(categoryId, name, maxPrice, minPrice, pageNo, pageSize, goods_consum_type)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsInfoModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> goodsInfoModelBaseRsp) {
                        // The list is cleared only once a response arrives, so after an error the
                        // old items stay visible.
                        goodsInfoModelList.clear();
                        if (goodsInfoModelBaseRsp.getData() != null && goodsInfoModelBaseRsp.getData().size() > 0) {
                            for (GoodsInfoModel goodsInfoModel : goodsInfoModelBaseRsp.getData()) {
                                goodsInfoModelList.add(goodsInfoModel);
                            }
                            integralConvertAdapter.notifyDataSetChanged();
                        } else {
                            integralConvertAdapter.notifyDataSetChanged();
                            // An empty result still notifies the adapter, which empties the grid,
                            // and then shows a "no data" toast.
                            ToastUtil.showToast(OthersGoodsActivity.this, "暂无数据");
                        }
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(mContext, "出错了" + errorMsg);
                        pageNo = previousPageNo;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with non-null data is applied; the request code is not checked. A
        // missing "id" extra gives "-1", which the next request sends as null.
        if (resultCode == 100 && data != null) {
            selectedMaxPrice = data.getStringExtra("max");
            selectedMinPrice = data.getStringExtra("min");
            categoryId = data.getIntExtra("id", -1) + "";
            name = data.getStringExtra("name");
            refreshOther();
        }
    }
}
