/*
 * Searches one store's goods by name and shows the results in the same two-column grid and adapter
 * type that StoreActivity uses. The store id arrives under the "storeId" extra. Nothing is
 * requested at start, because initData only calls the base method. The first query runs when the
 * search button or pull-to-refresh calls refresh(). refresh stores the trimmed query in keyword
 * and replaces mList with page 0, and load appends later pages for that stored keyword.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.StoreGoodsAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends BaseActivity {
    //搜索框
    @BindView(R.id.rc_et_search)
    EditText rc_et_search;
    //网络请求
    private RemoteService remoteService;
    //商品列表
    private List<GoodsDetailsModel> mList = new ArrayList<>();
    //adapter
    private StoreGoodsAdapter mAdapter;
    //商店id
    private Integer storeId;
    //当前页数
    private Integer pageNo = 0;
    //每页的条数
    private Integer pageSize = 10;
    //当前搜索关键字
    private String keyword = "";
    /**
     * Shows mList through mAdapter in two staggered vertical columns.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Both its listeners lead to a request, and each callback stops the matching indicator.
     */
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        // When the extra is absent the id is -1, and that value is sent with every query.
        storeId = getIntent().getIntExtra("storeId",-1);
        initRecycler();
    }

    private void initRecycler(){
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(mLayoutManager);
        // The adapter holds mList itself, so results reach the grid by editing that list and then
        // notifying.
        mAdapter = new StoreGoodsAdapter(R.layout.item_store_goods,mList);
        rvGoods.setAdapter(mAdapter);
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, the list the adapter displays.
                Intent intent = new Intent(StoreSearchActivity.this,ConvertsionDetailsActivity.class);
                intent.putExtra("type",mList.get(position).getGoods_consum_type());
                intent.putExtra("id",mList.get(position).getId());
                startActivity(intent);
                finish();
            }
        });
    }

    private void refresh(){
        // Each new search starts again from the first page.
        pageNo = 0;
        // The query is kept in a field so that the load calls for this search send the same text.
        // Leading and trailing spaces are removed before sending.
        keyword = rc_et_search.getText().toString().trim();
        remoteService.querygoodsbyname(pageNo,pageSize,storeId,keyword)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsDetailsModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsDetailsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsDetailsModel>> response) {
                        List<GoodsDetailsModel> list = response.getData();
                        // Clearing first makes a new search replace the previous results instead
                        // of adding to them.
                        mList.clear();
                        if (list != null && list.size() > 0){
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(StoreSearchActivity.this,"出错了"+e);
                        // On failure the previous results stay on screen.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void load(){
        // pageNo is advanced before the request; for example, the first load after a search asks
        // for page 1.
        pageNo++;
        // The query of the last search is reused here, so text edited since then is not used for this page.
        remoteService.querygoodsbyname(pageNo,pageSize,storeId,keyword)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsDetailsModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsDetailsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsDetailsModel>> response) {
                        List<GoodsDetailsModel> list = response.getData();
                        if (list != null && list.size() > 0){
                            for (GoodsDetailsModel goodsDetailsModel:list ){
                                mList.add(goodsDetailsModel);
                            }
                        }else {
                            // An empty page rolls pageNo back so the next load asks for the same
                            // page again. For example, if page 1 comes back empty, pageNo returns
                            // to 0 and the next load requests 1 once more.
                            pageNo--;
                            ToastUtil.showToast(StoreSearchActivity.this,"没有更多数据了");
                        }
                        mAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(StoreSearchActivity.this,"出错了"+e);
                        // The increment is undone so the failed page is requested again on the
                        // next load.
                        pageNo--;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    protected void initData() {
        // No request is made here, so the grid stays empty until the first search.
        super.initData();
    }

    @OnClick(R.id.tv_sear)
    void viewClick(){
        // The search button and pull-to-refresh share refresh(), so both run a new search on the
        // current text.
        refresh();
    }

    @OnClick(R.id.ivBack_titlebar_layout)
    void finishClick(){
        finish();
    }
}
