/*
 * Shows one store's goods in a two-column staggered grid, paging them from the server through
 * RemoteService.querygoodsbystoreid. initWidget reads the store id and title from the launching
 * Intent and builds the grid. initData loads the first page through data(), which replaces the
 * list's contents. Pull-to-refresh resets pageNo and reloads through data(), while load-more
 * advances pageNo and appends. mList, pageNo and mAdapter are therefore one piece of state that
 * every network callback updates. Tapping an item opens its details and closes this screen, and
 * the search bar passes the store id to StoreSearchActivity.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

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
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {
    //标题栏
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Read from the "name" extra and used only as the title text, so it must be set before
     * initTitle runs.
     */
    private String storeName;
    //商品列表
    private List<GoodsDetailsModel> mList = new ArrayList<>();
    //网络请求
    private RemoteService remoteService;
    //adapter
    private StoreGoodsAdapter mAdapter;
    //商店id
    private Integer storeId;
    //当前页数
    private Integer pageNo = 0;
    //每页的条数
    private Integer pageSize = 10;
    /**
     * Shows mList through mAdapter; its items are laid out in two staggered vertical columns.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Hosts both pull-to-refresh and load-more. Each request path calls finishRefresh or
     * finishLoadMore in both its success and error callbacks, so the indicator always stops.
     */
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // data() uses remoteService directly, and its callback uses mAdapter, so both are created
        // here before any request is made.
        remoteService = NetWork.remote(RemoteService.class);
        storeName = getIntent().getStringExtra("name");
        // When the "store" extra is absent the id is -1, and that value is sent to the server
        // unchanged.
        storeId = getIntent().getIntExtra("store",-1);
        initTitle();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        data();
    }

    private void data(){
        // Asks for page pageNo of storeId with pageSize 10 items. pageNo is 0 on the first load
        // and again after a refresh.
        remoteService.querygoodsbystoreid(pageNo,pageSize,storeId)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsDetailsModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsDetailsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsDetailsModel>> response) {
                        List<GoodsDetailsModel> list = response.getData();
                        // The list is cleared before adding so that a refresh replaces earlier
                        // pages instead of appending to them. A null or empty result leaves the
                        // grid empty.
                        mList.clear();
                        if (list != null && list.size() > 0){
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(StoreActivity.this,"出错了"+e);
                        // On failure the items already shown stay in place; only the refresh
                        // indicator is stopped.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void initRecycler(){
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(mLayoutManager);
        // The adapter holds mList itself, so the callbacks change the grid by editing mList and
        // then notifying. They never assign a new list object.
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
                // position indexes mList directly, which is valid because the adapter displays
                // that same list.
                Intent intent = new Intent(StoreActivity.this,ConvertsionDetailsActivity.class);
                intent.putExtra("type",mList.get(position).getGoods_consum_type());
                intent.putExtra("id",mList.get(position).getId());
                startActivity(intent);
                // Closes the store screen once the details screen has been started.
                finish();
            }
        });
    }

    //加载更多
    private void load(){
        // pageNo is incremented before the request so the call asks for the next page; for
        // example, after the first load it goes from 0 to 1.
        pageNo++;
        // Records which page this call asked for, so the error handler can tell whether another
        // call has changed pageNo since.
        final Integer requestedPage = pageNo;
        remoteService.querygoodsbystoreid(pageNo,pageSize,storeId)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsDetailsModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsDetailsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsDetailsModel>> response) {
                        List<GoodsDetailsModel> list = response.getData();
                        // An empty page appends nothing and keeps the incremented pageNo, so the
                        // following load asks for the page after it.
                        if (list != null && list.size() > 0){
                            for (GoodsDetailsModel goodsDetailsModel:list ){
                                mList.add(goodsDetailsModel);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(StoreActivity.this,"出错了"+e);
                        // The increment is rolled back only if nothing has changed pageNo in the
                        // meantime. For example, a load sets it to 1, then a refresh resets it to
                        // 0 before the failure arrives; 0 does not equal 1, so 0 is kept. equals
                        // compares the Integer values, not the references.
                        if (pageNo.equals(requestedPage)) {
                            pageNo--;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void refresh(){
        // Starting again at page 0 means the later load calls count up from the first page; data()
        // then clears the old items.
        pageNo = 0;
        data();
    }

    //标题栏
    private void initTitle(){
        // The status bar and the title bar use the same home_title_color.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.home_title_color));
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle(storeName);
        titleBar.setBackgroundColor(getResources().getColor(R.color.home_title_color));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //搜索
    @OnClick(R.id.ll_sear)
    public void clik(){
        Intent intent = new Intent(StoreActivity.this,StoreSearchActivity.class);
        // "storeId" is the key StoreSearchActivity reads in its initWidget.
        intent.putExtra("storeId",storeId);
        startActivity(intent);
    }
}
