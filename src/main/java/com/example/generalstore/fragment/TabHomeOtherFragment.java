/*
 * Shows one goods category as a two-column staggered grid with pull-to-refresh, load-more and
 * tap-to-open details. initArgs takes the category from the bundle key "data" once and calls init
 * for the first page. A pull calls refresh and reaching the bottom calls load. All three call
 * otherData with the category id, pageNo and pageSize, and all three write into the shared data
 * list that the adapter displays. load moves pageNo forward and moves it back when the request
 * fails or returns an empty page. Tapping an item opens ConvertsionDetailsActivity for that entry.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.adapter.FragmentOthersAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.GoodsInfoModel;
import com.example.generalstore.model.HomeModel;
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

public class TabHomeOtherFragment extends BaseFragment {

    /**
     * Filled by TabHomeOtherFragment_ViewBinding from the ids rv and samrt_refresh; initRecycler
     * uses both.
     */
    RecyclerView rv;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Category received through initArgs; init, refresh and load all read its id, so it must be
     * set before any of them runs.
     */
    private HomeModel.GoodsTypeHeadListBean headData;

    /**
     * The adapter is given this same list, so the handlers change it in place and then notify the
     * adapter rather than replacing the list.
     */
    private List<GoodsInfoModel> data = new ArrayList<>();
    private FragmentOthersAdapter fragmentOthersAdapter;

    /**
     * Zero-based page index, sent as text; the first request asks for page 0 with 10 items.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;

    private RemoteService remoteService;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // init, called from initArgs, also uses remoteService, so it relies on initWidget having
        // run first.
        remoteService = NetWork.remote(RemoteService.class);

        initRecycler();
    }

    private void initRecycler() {
        // Two columns, scrolling vertically; items of different heights stagger.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        //数据
        fragmentOthersAdapter = new FragmentOthersAdapter(R.layout.item_others, data);
        rv.setAdapter(fragmentOthersAdapter);
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh(refreshlayout);
            }
        });
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                load(refreshlayout);
            }
        });
		// position indexes the shared data list directly, and that entry's goods_consum_type and
		// id go to the details screen as the extras "type" and "id".
		fragmentOthersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent i = new Intent(getActivity(), ConvertsionDetailsActivity.class);
				i.putExtra("type",data.get(position).getGoods_consum_type());
				i.putExtra("id",data.get(position).getId());
				startActivity(i);
			}
		});

    }

    /**
     * 刷新
     */
    private void refresh(final RefreshLayout refreshLayout){
        // A refresh restarts from page 0 and, once the response arrives, replaces everything
        // appended by earlier loads. A failed refresh puts the page number back.
        final Integer previousPageNo = pageNo;
        // pageSize is reset to 10 as well, so later loads use the same page size as the first
        // request.
        pageNo = 0;
        pageSize = 10;
        remoteService.otherData("", "1", "2", headData.getId() + "", "", "", pageNo + "", pageSize + "", "", "")
                .compose(SchedulerHelper.<BaseRsp<List<GoodsInfoModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> listBaseRsp) {

                        // Example: after loads of pages 1 and 2, data holds three pages of items;
                        // a successful refresh leaves only the items of page 0.
                        data.clear();
                        List<GoodsInfoModel> dt = listBaseRsp.getData();
                        if (dt != null && dt.size() > 0) {
                            for (GoodsInfoModel d : dt) {
                                data.add(d);
                            }
                        }
                        // true ends the refresh animation as a success; onError passes false
                        // instead.
                        refreshLayout.finishRefresh(true);
                        fragmentOthersAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String strMsg) {
                        ToastUtil.showToast(getActivity(), "出错了" + strMsg);
                        refreshLayout.finishRefresh(false);
                        pageNo = previousPageNo;
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * 加载
     */
    private void load(final RefreshLayout refreshLayout){

        // Incremented before the request so that the call asks for the next page; for example,
        // after init has loaded page 0, the first load asks for page 1.
        pageNo ++;

        remoteService.otherData("", "1", "2", headData.getId() + "", "", "", pageNo + "", pageSize + "", "", "")
                .compose(SchedulerHelper.<BaseRsp<List<GoodsInfoModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> listBaseRsp) {


                        // Load-more is finished as a success even when the page is empty; that
                        // case is handled below by stepping pageNo back.
                        refreshLayout.finishLoadMore(true);
                        List<GoodsInfoModel> dt = listBaseRsp.getData();
                        if (dt != null && dt.size() > 0) {
                            for (GoodsInfoModel d : dt) {
                                data.add(d);
                            }
                        }else {
                            // Steps back so the next load asks for the same page again; for
                            // example, an empty page 3 leaves pageNo at 2, and the next load
                            // retries page 3.
                            pageNo --;
                        }
                        fragmentOthersAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String strMsg) {
                        ToastUtil.showToast(getActivity(), "出错了" + strMsg);
                        refreshLayout.finishLoadMore(false);
                        // The same step back on failure keeps pageNo at the last page that was
                        // requested successfully.
                        pageNo --;
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_tab_home_other;
    }

    /**
     * Becomes false only once a non-null bundle arrives, so init runs at most once, and a call
     * with a null bundle leaves the first load to a later call.
     */
    private boolean isFirstInit = true;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);

        if (isFirstInit) {
            if (bundle != null) {
                isFirstInit = false;
                headData = (HomeModel.GoodsTypeHeadListBean) bundle.getSerializable("data");

                init();
            }
        }
    }

    private void init(){

        // Fetches the first page with the current pageNo and pageSize, which are 0 and 10 on the
        // first call; the filter arguments not used here are passed as null.
        remoteService.otherData(null, "1", "2", String.valueOf(headData.getId()), null, null, String.valueOf(pageNo), String.valueOf(pageSize), null, null)
                .compose(SchedulerHelper.<BaseRsp<List<GoodsInfoModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> listBaseRsp) {

                        data.clear();
                        List<GoodsInfoModel> dt = listBaseRsp.getData();
                        if (dt != null && dt.size() > 0) {
                            for (GoodsInfoModel d : dt) {
                                data.add(d);
                            }
                            fragmentOthersAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(String strMsg) {
                        // No refresh layout is involved, so an error only shows a toast and data
                        // keeps its current contents.
                        ToastUtil.showToast(getActivity(), "出错了" + strMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
