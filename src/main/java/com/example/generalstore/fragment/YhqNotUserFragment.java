/*
 * Shows a paged list of coupons from the remote service, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. initWidget creates the service and wires the RecyclerView, adapter and both
 * listeners, and onFirstInit starts the first refresh. refresh resets to page 0 and replaces the
 * contents of mList, while loadMore moves to the next page and appends to it. Both share mList and
 * pageNo, and each notifies the adapter after changing the list.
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

public class YhqNotUserFragment extends BaseFragment {

    // bound by YhqNotUserFragment_ViewBinding
    RecyclerView rvYhq;
    SmartRefreshLayout smartRefreshLayout;


    private YouHuiQuanAdapter youHuiQuanAdapter;
    /**
     * Backing list handed to the adapter; refresh clears and refills it, loadMore appends to it.
     */
    private List<YHQModel> mList = new ArrayList<>();
    /**
     * Zero-based page index sent as a string; refresh sets it to 0 and loadMore increments it
     * before each request.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;
    private RemoteService remoteService;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Both refresh and loadMore call remoteService, so it must be set before either runs.
        remoteService = NetWork.remote(RemoteService.class);
        initRecycler();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        refresh();
    }

    private void refresh() {
        pageNo = 0;
        remoteService.getUserCoupon(String.valueOf(pageNo), String.valueOf(pageSize),"1")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> listBaseRsp) {
                        List<YHQModel> data = listBaseRsp.getData();
                        // The list is cleared only once a response arrives, so a failed refresh
                        // leaves the previous items on screen.
                        mList.clear();
                        if (data != null && data.size() > 0) {
                            for (YHQModel yhqModel : data) {
                                mList.add(yhqModel);
                            }
                        }
                        youHuiQuanAdapter.notifyDataSetChanged();
                        // finishRefresh is called on both success and error, so the refresh
                        // indicator stops in either case.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(getActivity(), "出错了" + error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadMore() {
        // The page is advanced before the request, and an empty page or an error undoes it. For
        // example, with pages 0 and 1 loaded and page 2 empty, pageNo goes 2 then back to 1, so
        // the next load more asks for page 2 again.
        pageNo++;
        remoteService.getUserCoupon(String.valueOf(pageNo), String.valueOf(pageSize),"1")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> listBaseRsp) {
                        List<YHQModel> data = listBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            for (YHQModel yhqModel : data) {
                                mList.add(yhqModel);
                            }
                        }else {
                            // Rolling back keeps pageNo pointing at the last page that actually
                            // returned items.
                            pageNo--;
                        }
                        youHuiQuanAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String error) {
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(getActivity(), "出错了" + error);
                        // Restores pageNo so a retry requests the same page that failed.
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvYhq.setLayoutManager(linearLayoutManager);
        // The adapter is built with mList, the list that refresh and loadMore modify, which is why
        // they only need notifyDataSetChanged afterwards.
        youHuiQuanAdapter = new YouHuiQuanAdapter(R.layout.item_yhq, mList);
        rvYhq.setAdapter(youHuiQuanAdapter);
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
