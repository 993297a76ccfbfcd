/*
 * Shows a paged, pull-to-refresh list of items from getUserCoupon with status "2". refresh()
 * reloads page 0 into mList, which the adapter renders directly; loadMore() appends the following
 * pages. pageNo moves back whenever a page comes back empty or fails, so that page is asked for
 * again. Unlike the order list, the first load runs once from initWidget and not on every resume.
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

public class YhqAlreadyUserFragment extends BaseFragment {

    @BindView(R.id.rv_yhq)
    RecyclerView rvYhq;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private YouHuiQuanAdapter youHuiQuanAdapter;
    private RemoteService remoteService;
    /**
     * Zero-based page index; refresh() resets it to 0, and loadMore() moves it forward before
     * asking and back when nothing is added.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;
    /**
     * Shared with youHuiQuanAdapter, so rows change only by mutating this list in place, followed
     * by a notify.
     */
    private List<YHQModel> mList = new ArrayList<>();


    public YhqAlreadyUserFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        remoteService = NetWork.remote(RemoteService.class);
        initRecycler();
        // Called after initRecycler() because the response callback uses youHuiQuanAdapter and the
        // listeners set there, which must exist before any reply arrives.
        refresh();
    }

    private void refresh() {
        pageNo = 0;
        // Argument order here is page, size, status. A reply replaces the whole list, so pages
        // added by loadMore() are dropped.
        remoteService.getUserCoupon(String.valueOf(pageNo), String.valueOf(pageSize), "2")//按状态"2"查询优惠券
                .compose(SchedulerHelper.<BaseRsp<List<YHQModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> response) {
                        // Cleared before the null check, so an empty or null reply leaves an empty
                        // list instead of stale rows.
                        mList.clear();
                        List<YHQModel> data = response.getData();
                        if (data != null && data.size() > 0) {
                            for (YHQModel yhqModel : data) {
                                mList.add(yhqModel);
                            }
                        }
                        youHuiQuanAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(getActivity(),"出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadMore() {
        // For example, with pageNo at 0, this asks for page 1; if page 1 is empty, pageNo goes
        // back to 0, so the next pull-up asks for page 1 again.
        pageNo++;
        remoteService.getUserCoupon(String.valueOf(pageNo), String.valueOf(pageSize), "2")//按状态"2"查询优惠券
                .compose(SchedulerHelper.<BaseRsp<List<YHQModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> response) {
                        List<YHQModel> data = response.getData();
                        if (data != null && data.size() > 0) {
                            for (YHQModel yhqModel : data) {
                                mList.add(yhqModel);
                            }
                        }else {
                            pageNo--;
                        }
                        // Here the adapter is notified even when nothing was appended; this only
                        // redraws the same rows.
                        youHuiQuanAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(getActivity(),"出错了" + msg);
                        // Stepping back on error means a failed page is requested again instead of
                        // being skipped.
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvYhq.setLayoutManager(layoutManager);
        youHuiQuanAdapter = new YouHuiQuanAdapter(R.layout.item_yhq,mList);

        rvYhq.setAdapter(youHuiQuanAdapter);
        // Pull-down reloads from page 0 through refresh(); pull-up appends the next page through
        // loadMore().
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

    @Override
    public int getContentLayout() {
        // Layout resource this fragment inflates; it must contain rv_yhq and samrt_refresh for the
        // @BindView fields.
        return R.layout.fragment_you_hui_quan;
    }
}
