/*
 * Shows the user's coupons in a vertically scrolling list that pages through results from the
 * remote service, with pull-to-refresh and pull-up load-more. initWidget creates the service and
 * wires the list, and onFirstInit starts the first refresh. mList is shared with the adapter:
 * refresh clears it and refills it from page 0, while loadMore appends the next page. pageNo is
 * stepped back whenever a load-more returns nothing or fails.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.YouHuiQuanAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.YHQModel;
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

public class YouHuiQuanFragment extends BaseFragment {
    @BindView(R.id.rv_youhuiquan)
    RecyclerView rvYhq;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This same list instance is handed to the adapter in initRecycler, so it must be changed in
     * place (clear, add) and then followed by notifyDataSetChanged; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<YHQModel> mList = new ArrayList<>();
    private RemoteService remoteService;
    private YouHuiQuanAdapter youHuiQuanAdapter;

    //-----分页
    private Integer pageNo=0;
    /**
     * Both paging values are sent as strings, so the first request reads "0" and "10"; pages are
     * counted from 0.
     */
    private Integer pageSize=10;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // refresh and loadMore dereference remoteService and youHuiQuanAdapter, which are only
        // assigned here, so neither can run before initWidget.
        remoteService= NetWork.remote(RemoteService.class);
        initRecycler();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh(){
        // Resetting before the request means a following loadMore asks for page 1 whatever page
        // was reached before.
        pageNo=0;
        remoteService.getUserCoupon(pageNo+"",pageSize+"","3").compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> listBaseRsp) {
                        // The clear happens only on a successful response, so a failed refresh
                        // leaves the old rows on screen.
                        mList.clear();
                        List<YHQModel> data = listBaseRsp.getData();
                        // A null or empty page leaves the list empty after the clear, and the
                        // adapter shows no rows.
                        if(data!=null && data.size()>0){
                            for(YHQModel yhqModel:data){
                                mList.add(yhqModel);
                            }
                        }
                        youHuiQuanAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(getActivity(),"出错了"+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore(){
        // Incremented before the request, so after a refresh (pageNo 0) the first load-more asks
        // for page 1.
        pageNo+=1;
        remoteService.getUserCoupon(pageNo+"",pageSize+"","3").compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> listBaseRsp) {

                        List<YHQModel> data = listBaseRsp.getData();
                        if(data!=null && data.size()>0){
                            for(YHQModel yhqModel:data){
                                mList.add(yhqModel);
                            }
                        }else {
                            // An empty page undoes the step, so the next load-more asks for the
                            // same page again. For example, pageNo 2 comes back empty, drops to 1,
                            // and the next attempt requests 2.
                            pageNo-=1;
                        }
                        youHuiQuanAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(getActivity(),"出错了"+msg);
                        // A failed request rolls back the page the same way, so a retry fetches
                        // the page that failed.
                        pageNo-=1;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRecycler() {
        rvYhq.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter receives mList itself, which is why refresh and loadMore only need to notify
        // it after changing the list.
        youHuiQuanAdapter = new YouHuiQuanAdapter(R.layout.item_yhq, mList);
        rvYhq.setAdapter(youHuiQuanAdapter);

        // Pulling down calls refresh and pulling up calls loadMore; each callback closes its own
        // indicator in both the success and error paths.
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
    }
}
