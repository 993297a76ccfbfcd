/*
 * Lists special-offer goods in a paged, pull-to-refresh list and opens a detail screen for a
 * tapped item. goodsList is shared by the adapter and both loaders: refresh replaces it with page
 * 0, loadMore appends the next page, and each ends its matching SmartRefreshLayout animation.
 * pageNo tracks the last page shown and is rolled back when a request fails or a further page
 * comes back empty. onResume reloads from page 0 every time, so returning from the detail screen
 * shows fresh data.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.TejiaAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.TJGoodsModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SpecialOfferActivity2 extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_tejia)
    RecyclerView rv;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private List<String> list =new ArrayList<>();
    private TejiaAdapter tejiaAdapter;
    /**
     * Zero-based index of the last page loaded. pageSize is the item count asked for in each
     * request.
     */
    private Integer pageNo=0;
    private Integer pageSize=10;
    /**
     * The adapter holds this same list, so the loaders change it in place and then call
     * notifyDataSetChanged.
     */
    private List<TJGoodsModel> goodsList=new ArrayList<>();
    private RemoteService remoteService;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_special_offer2;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService= NetWork.remote(RemoteService.class);

        initTitle();
        initRv();
    }

    private void initTitle() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("每日特价");
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        tejiaAdapter = new TejiaAdapter(R.layout.item_te_jia,goodsList);
        rv.setAdapter(tejiaAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        tejiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SpecialOfferActivity2.this,ConvertsionDetailsActivity.class);
                // Passes the tapped item's consumption type and id as the "type" and "id" extras.
                intent.putExtra("type",goodsList.get(position).getGoods_consum_type());
                intent.putExtra("id",goodsList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void refresh(){
        // The old page number is kept so that a failed refresh can restore it. For example, with
        // pages 0 to 2 shown, a failing refresh sets pageNo back to 2 and leaves the list
        // unchanged.
        final Integer previousPageNo=pageNo;
        pageNo=0;
        remoteService.queryTJgoods(String.valueOf(pageNo),String.valueOf(pageSize),"")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TJGoodsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TJGoodsModel>> listBaseRsp) {
                        // Clearing before adding means a successful refresh replaces the list. An
                        // empty or null response therefore empties the screen.
                        goodsList.clear();
                        List<TJGoodsModel> data=listBaseRsp.getData();
                        if (data !=null&&data.size()>0){
                            for (TJGoodsModel it:data) {
                                goodsList.add(it);
                            }
                        }
                        tejiaAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(SpecialOfferActivity2.this, "出错了" + error);
                        smartRefreshLayout.finishRefresh();
                        pageNo=previousPageNo;

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    private void loadMore(){
        // Advances before the request, so from pageNo 2 this asks for page 3.
        pageNo=pageNo+1;
        remoteService.queryTJgoods(String.valueOf(pageNo),String.valueOf(pageSize),"")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TJGoodsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TJGoodsModel>> listBaseRsp) {
                        List<TJGoodsModel> data=listBaseRsp.getData();
                        if (data !=null&&data.size()>0){
                            for (TJGoodsModel it:data) {
                                goodsList.add(it);
                            }
                        }else {
                            // An empty page undoes the advance, so the next load-more asks for the
                            // same page again: if page 3 is empty, pageNo goes back to 2.
                            pageNo=pageNo-1;
                        }
                        tejiaAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String error) {
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(SpecialOfferActivity2.this, "出错了" + error);
                        // Undoes the advance on failure, so the same page is requested on the next
                        // attempt.
                        pageNo=pageNo-1;
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as on every return. This is where the initial load
        // happens, since initWidget starts no request.
        refresh();
    }
}
