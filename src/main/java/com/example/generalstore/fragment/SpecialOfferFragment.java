/*
 * Shows a paged list of goods for one title model in a pull-to-refresh RecyclerView and opens a
 * detail screen when an item is tapped. initArgs stores the title model from the "data" argument,
 * and the first page is requested once both that model and the bound views exist, whichever of
 * initArgs or initWidget comes second. init, refresh and loadMore all write into the same
 * goodsList that the adapter displays and share the pageNo counter. Refresh replaces the rows with
 * page 0, while load-more advances pageNo and steps it back when a page is empty or fails.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.adapter.TejiaAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.TJGoodsModel;
import com.example.generalstore.model.TjTitleModel;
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

import butterknife.BindView;

public class SpecialOfferFragment extends BaseFragment {

    @BindView(R.id.rv_tejia)
    RecyclerView rv;

    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private TejiaAdapter tejiaAdapter;


    private List<String> list = new ArrayList<>();

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // remoteService must be set before init runs, because initArgs may already have stored
        // headData and skipped init while rv was still null.
        remoteService = NetWork.remote(RemoteService.class);
        initRv();
        // A non-null headData here means the arguments arrived before the view existed, so the
        // deferred first load happens now.
        if (headData != null) {
            init();
        }
    }

    /**
     * The title model read from the "data" serializable argument; its id is sent with every goods
     * query.
     */
    private TjTitleModel headData;

    private boolean isFirstInit = true;

    /**
     * Loads only once, on the first call that brings a non-null bundle (initWidget loads it if the
     * view is not made yet); a null bundle leaves isFirstInit true so a later call can still load.
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (isFirstInit) {
            if (bundle != null) {
                isFirstInit = false;
                headData = (TjTitleModel) bundle.getSerializable("data");
                if (rv != null) {
                    init();
                }
            }
        }
    }

    private RemoteService remoteService;

    /**
     * The adapter is built on this same list instance, so requests change it in place and then
     * call notifyDataSetChanged; assigning a new list to the field would leave the adapter showing
     * the old one.
     */
    private List<TJGoodsModel> goodsList = new ArrayList<>();

    /**
     * Index of the last page loaded, starting at 0; with pageSize fixed at 10, two successful
     * load-mores leave pageNo at 2 and up to 30 rows in goodsList.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;

    private void init(){
        // Requests the page at pageNo (0 at first load) and appends the rows without clearing
        // goodsList.
        remoteService.queryTJgoods(String.valueOf(pageNo),String.valueOf(pageSize),String.valueOf(headData.getId()))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TJGoodsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TJGoodsModel>> listBaseRsp) {
                        List<TJGoodsModel> tmp = listBaseRsp.getData();
                        // A null or empty data list leaves both the list and the adapter
                        // untouched.
                        if (tmp != null && tmp.size() > 0){
                            for(TJGoodsModel m : tmp){
                                goodsList.add(m);
                            }
                            tejiaAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // The error text is appended to a fixed prefix and shown as a toast.
                        ToastUtil.showToast(getActivity(),"出错了"+error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_special_offer;
    }

    private void refresh(){
        // Always asks for page 0, whatever pageNo currently holds.
        remoteService.queryTJgoods(String.valueOf(0),String.valueOf(pageSize),String.valueOf(headData.getId()))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TJGoodsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TJGoodsModel>> listBaseRsp) {
                        List<TJGoodsModel> tmp = listBaseRsp.getData();
                        if (tmp != null && tmp.size() > 0){
                            // Clearing the rows and resetting pageNo happen only when page 0
                            // returned rows, so an empty or failed refresh keeps the old rows and
                            // page index.
                            goodsList.clear();
                            pageNo = 0;
                            for(TJGoodsModel m : tmp){
                                goodsList.add(m);
                            }
                            tejiaAdapter.notifyDataSetChanged();
                        }
                        // finishRefresh is called on both the success and error paths so the
                        // refresh indicator always stops; onFinish plays no part in this.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(getActivity(),"出错了"+error);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadMore(){
        // Incremented before the request so the next page is asked for; from pageNo 0 this
        // requests page 1.
        pageNo ++;
        remoteService.queryTJgoods(String.valueOf(pageNo),String.valueOf(pageSize),String.valueOf(headData.getId()))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TJGoodsModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TJGoodsModel>> listBaseRsp) {
                        List<TJGoodsModel> tmp = listBaseRsp.getData();
                        if (tmp != null && tmp.size() > 0) {
                            for(TJGoodsModel m : tmp){
                                goodsList.add(m);
                            }
                            tejiaAdapter.notifyDataSetChanged();
                            smartRefreshLayout.finishLoadMore();
                        }else {
                            // nothing on this page, so step back to the last loaded one
                            pageNo --;
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(getActivity(),"出错了"+error);
                        // Rolling back on failure makes the next load-more retry the same page
                        // instead of skipping it.
                        pageNo --;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // Passing goodsList itself ties the adapter's rows to the list that the three request
        // methods modify.
        tejiaAdapter = new TejiaAdapter(R.layout.item_te_jia, goodsList);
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
                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                // The position indexes goodsList directly, which matches the adapter's rows
                // because both use the same list.
                intent.putExtra("type",goodsList.get(position).getGoods_consum_type());
                intent.putExtra("id",goodsList.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
