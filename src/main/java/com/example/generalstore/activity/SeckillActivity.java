/*
 * Lists flash-sale goods ten at a time with pull-to-refresh and load-more, and opens the detail
 * screen for items that still have stock. initWidget creates the service and sets up the title bar
 * and list. initData then loads page 0 through refresh, which needs that service. refresh replaces
 * mList's contents and loadMore appends to it, both in place because the adapter holds the same
 * list. pageNo tracks the last page requested and is stepped back when a load-more brings nothing
 * or fails.
 */
package com.example.generalstore.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.SeckillListAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspSeckillModel;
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

public class SeckillActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * The same instance the adapter displays, so it is changed only with clear and add.
     */
    private List<RspSeckillModel> mList = new ArrayList<>();
    private SeckillListAdapter seckillListAdapter;
    private RemoteService remoteService;
    /**
     * Last page requested; refresh sets it back to 0.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_seckill;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        initRv();
    }

    private void initRv() {
         seckillListAdapter = new SeckillListAdapter(R.layout.item_seckill_list, mList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rv_goods.setLayoutManager(layoutManager1);
        rv_goods.setAdapter(seckillListAdapter);
        seckillListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Details open only when stock parses to a number above zero. Empty or zero stock
                // shows the same out-of-stock toast, and a non-numeric stock throws
                // NumberFormatException.
                if(!StringUtils.isEmpty(mList.get(position).getGoods_stock())){
                    Integer goods_stock = Integer.valueOf(Integer.parseInt(mList.get(position).getGoods_stock()));
                    if(goods_stock>0){
                        Intent intent = new Intent(SeckillActivity.this, ConvertsionDetailsActivity.class);
                        // Unlike search results, id and type are passed exactly as the model
                        // returns them, without parsing.
                        intent.putExtra("id",mList.get(position).getId());
                        intent.putExtra("type",mList.get(position).getGoods_consum_type());
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast(SeckillActivity.this,"库存不够了");
                    }
                }else{
                    ToastUtil.showToast(SeckillActivity.this,"库存不够了");
                }

            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        // A refresh always restarts from the first page.
        pageNo = 0;
        remoteService.queryseckillbystatus(pageNo, pageSize)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspSeckillModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspSeckillModel>> listBaseRsp) {
                        List<RspSeckillModel> data = listBaseRsp.getData();
                        // Cleared before the response is checked, so an empty response leaves an
                        // empty list.
                        mList.clear();
                        if(data!=null && data.size()>0){
                            for(RspSeckillModel rspSeckillModel : data){
                                mList.add(rspSeckillModel);
                            }
                            seckillListAdapter.notifyDataSetChanged();
                        }else{
                            seckillListAdapter.notifyDataSetChanged();
                            ToastUtil.showToast(SeckillActivity.this,"暂无数据");
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(SeckillActivity.this,"出错了"+msg);
                    }

                    @Override
                    public void onFinish() {
                        // The refresh indicator is stopped here rather than in onResponse or
                        // onError.
                        smartRefreshLayout.finishRefresh();
                    }
                });

    }

    private void loadMore() {
        pageNo = pageNo + 1;
        // The page size is the literal 10, which equals pageSize today; changing pageSize does not
        // reach load-more.
        remoteService.queryseckillbystatus(pageNo, 10)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspSeckillModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspSeckillModel>> listBaseRsp) {
                        List<RspSeckillModel> data = listBaseRsp.getData();
                        if(data!=null && data.size()>0){
                            for(RspSeckillModel rspSeckillModel : data){
                                mList.add(rspSeckillModel);
                            }
                            seckillListAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.showToast(SeckillActivity.this,"没有更多数据了");
                            // Rolled back so the next pull asks for the same page. For example, if
                            // page 2 comes back empty, pageNo returns to 1 and the next load-more
                            // requests page 2 again.
                            pageNo = pageNo - 1;
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(SeckillActivity.this,"出错了"+msg);
                        // Same rollback on failure, so a retry requests the page that failed.
                        pageNo = pageNo - 1;
                    }

                    @Override
                    public void onFinish() {
                        smartRefreshLayout.finishLoadMore();
                    }
                });

    }

    private void initTitle() {
        titleBar.setTitle("限时秒杀");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // Loads the first page as soon as the screen starts.
        refresh();
    }
}
