/*
 * Shows the goods of one home-page section in a two-column staggered grid, loading pages from the
 * remote service with the section id taken from the fragment arguments. The first page is fetched
 * by init, which only acts once the section data is present. initArgs stores that data and calls
 * init; initWidget builds the grid and also calls init. Pulling up appends the next page, and a
 * failed or empty page rolls the page counter back. goodsList is the adapter's backing list,
 * shared by every response handler, and pageNo is the zero-based page index that init, refresh and
 * load all read. Tapping a tile opens the details screen with that item's type and id.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.adapter.FragmentBottomAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class BottomFragment extends BaseFragment {

    /**
     * Assigned by BottomFragment_ViewBinding from the inflated layout before initWidget uses it.
     */
    RecyclerView rv;
    SmartRefreshLayout smartRefreshLayout;

    private List<String> list = new ArrayList<>();
    private FragmentBottomAdapter fragment_bottom;
    /**
     * Ensures the arguments are read only on the first call with a bundle.
     */
    private boolean isFirstInit = true;
    /**
     * Replaced with a new service instance in onStart.
     */
    private RemoteService remoteService = NetWork.remote(RemoteService.class);
    /**
     * Null until initArgs reads it from the "data" argument. init and both paging methods use its
     * id as the section filter.
     */
    private HomeModel.BottomListBean headData;
    /**
     * Backing list for the adapter; every request mutates this instance in place, never replaces
     * it.
     */
    private List<GoodsInfoModel> goodsList = new ArrayList<>();
    /**
     * Zero-based page index. The first request sends 0, and each successful load moves it up by
     * one.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;


    @Override
    public void onStart() {
        super.onStart();
        remoteService = NetWork.remote(RemoteService.class);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bottom;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        init();
    }

    private void initRecycler() {
        // GAP_HANDLING_NONE keeps tiles from being moved between the two columns after layout.
        // Removing the animator stops items flashing when notifyDataSetChanged redraws them.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv.setLayoutManager(staggeredGridLayoutManager);
        rv.setItemAnimator(null);
        fragment_bottom = new FragmentBottomAdapter(R.layout.item_others, goodsList);
        rv.setAdapter(fragment_bottom);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(refreshLayout);
            }
        });

        fragment_bottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                // The type and id both come from the tapped goods item, so position must index
                // goodsList, which the adapter shares.
                intent.putExtra("type", goodsList.get(position).getGoods_consum_type());
                intent.putExtra("id", goodsList.get(position).getId());
                startActivity(intent);
            }
        });


    }

    private void refresh(RefreshLayout refreshLayout) {
        // Saved so that a failed request can restore the page the user was on. For example, if
        // pageNo is 3, it is reset to 0 and put back to 3 on error.
        final Integer previousPageNo = pageNo;
        pageNo = 0;
        pageSize = 10;
        remoteService.otherData("", "1", "2", headData.getId() + "", "", "", String.valueOf(pageNo), String.valueOf(pageSize), "", "").compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> rsp) {

                        refreshLayout.finishRefresh(true);

                        List<GoodsInfoModel> list = rsp.getData();
                        // An empty or null response keeps the old items instead of clearing them.
                        if (list != null && list.size() > 0) {
                            goodsList.clear();
                            for (GoodsInfoModel goodsInfoModel : list) {
                                goodsList.add(goodsInfoModel);
                            }
                        }

                        fragment_bottom.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(getActivity(), "出错了" + msg);
                        refreshLayout.finishRefresh(false);
                        pageNo = previousPageNo;
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * The counter is advanced before the request, so the request asks for the next page. For
     * example, pageNo 2 becomes 3, and page 3 is requested.
     */
    private void load(RefreshLayout refreshLayout) {
        pageNo++;
        remoteService.otherData("", "1", "2", headData.getId() + "", "", "", String.valueOf(pageNo), String.valueOf(pageSize), "", "").compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfoModel>> rsp) {
                        refreshLayout.finishLoadMore(true);

                        List<GoodsInfoModel> list = rsp.getData();
                        if (list != null && list.size() > 0) {
                            for (GoodsInfoModel goodsInfoModel : list) {
                                goodsList.add(goodsInfoModel);
                            }
                        } else {
                            // No items came back, so the counter is stepped back; the next pull
                            // retries the same page instead of skipping past it.
                            pageNo--;
                        }

                        fragment_bottom.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishLoadMore();

                        ToastUtil.showToast(getActivity(), "出错了" + msg);
                        // Undoing the increment keeps pageNo on the last page that actually
                        // loaded.
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * The section data is read from the "data" key only on the first non-null bundle and only
     * while headData is still unset. The first page is then fetched at once.
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (isFirstInit && bundle != null) {
            isFirstInit = false;
            if (headData == null) {
                headData = (HomeModel.BottomListBean) bundle.getSerializable("data");
                init();
            }
        }
    }


    /**
     * Does nothing until headData is set, which makes the call from initWidget harmless when the
     * arguments have not yet arrived. It requests the current pageNo, which is 0 on first use.
     * Unlike load and refresh, it passes null instead of empty strings for the unused filters.
     */
    private void init() {
        if (headData != null) {
            remoteService.otherData(null, "1", "2", String.valueOf(headData.getId()), null, null, String.valueOf(pageNo),
                    String.valueOf(pageSize), null, null).compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp<List<GoodsInfoModel>>>() {
                        @Override
                        public void onResponse(BaseRsp<List<GoodsInfoModel>> rsp) {
                            // The list is cleared before the response is examined, so this call
                            // replaces any earlier contents instead of appending.
                            goodsList.clear();
                            List<GoodsInfoModel> list = rsp.getData();
                            if (list != null && list.size() > 0) {
                                for (GoodsInfoModel goodsInfoModel : list) {
                                    goodsList.add(goodsInfoModel);
                                }
                                fragment_bottom.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showToast(getActivity(), "出错了" + msg);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("BottomFragment", "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("BottomFragment", "BottomFragment被回收了");
    }
}
