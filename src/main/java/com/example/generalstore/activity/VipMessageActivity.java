/*
 * Shows a paged list of VIP messages in a RecyclerView inside a SmartRefreshLayout, under a title
 * bar with a back button. initWidget creates the remote service and the list, and initData loads
 * the first page and also sends a separate update request whose reply is ignored. Pull-to-refresh
 * resets to page 0 and replaces the contents of mList, while load-more advances pageNo and appends
 * to it. The adapter was given mList itself, so each reply handler ends with notifyDataSetChanged
 * after changing it.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.VipMessageAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspVipModel;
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

public class VipMessageActivity extends BaseActivity {

    /**
     * Assigned by VipMessageActivity_ViewBinding, along with rvVip and smartRefreshLayout, and set
     * back to null by its unbind.
     */
    TitleBar titleBar;
    RecyclerView rvVip;

    private RemoteService remoteService;
    private VipMessageAdapter mAdapter;
    /**
     * Backing list shared with mAdapter: refresh clears and refills it and load appends to it, so
     * it has to remain the same instance the adapter holds.
     */
    private List<RspVipModel.DataBean> mList = new ArrayList<>();
    /**
     * Zero-based page index sent with every list request; refresh sets it to 0, load adds one, and
     * load subtracts one again when that page fails or comes back with null data.
     */
    private Integer pageNo = 0;
    /**
     * Fixed page size sent with every request, so each page holds at most 10 items.
     */
    private Integer pageSize = 10;

    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vip_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both refresh and update use this instance, so it has to be assigned before any request
        // is sent.
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        initRv();
    }

    @Override
    protected void initData() {
        super.initData();
        // refresh fetches page 0; update is sent right after it and does not wait for its reply.
        refresh();
        update();
    }

    /**
     * Sends updatemessageaboutnewvip and ignores its reply, its errors and its finish callback, so
     * its outcome never changes what the screen shows.
     */
    private void update(){
        remoteService.updatemessageaboutnewvip()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
            @Override
            public void onResponse(BaseRsp baseRsp) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvVip.setLayoutManager(layoutManager);
        // The adapter keeps a reference to mList, so later changes only appear on screen after a
        // notify call.
        mAdapter = new VipMessageAdapter(R.layout.item_vip_message, mList);

        rvVip.setAdapter(mAdapter);

        // A pull-down reloads from the first page; a pull-up fetches the next one.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                load();
            }
        });
    }

    /**
     * Reloads from page 0 and replaces the list. mList is cleared as soon as any reply arrives, so
     * a reply with null data empties the list and shows the 暂无数据 toast, and a non-null model with
     * an empty item list empties it without a toast. On error the old items stay and only the
     * header is stopped.
     */
    private void refresh() {
        pageNo = 0;
        remoteService.messageaboutnewvip(pageNo,pageSize)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspVipModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspVipModel> baseRsp) {
                        RspVipModel rspVipModel = baseRsp.getData();
                        mList.clear();
                        if (rspVipModel!=null) {
                            List<RspVipModel.DataBean> dataBeanList = rspVipModel.getData();
                            if (dataBeanList!=null&&dataBeanList.size()>0){
                                for (RspVipModel.DataBean dataBean:dataBeanList){
                                    mList.add(dataBean);
                                }
                            }
                        }else {
                            ToastUtil.showToast(VipMessageActivity.this,"暂无数据");
                        }
                        mAdapter.notifyDataSetChanged();
                        // finishRefresh is called on the success path and on the error path, so
                        // the pull header stops in either case.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(VipMessageActivity.this,"出错了" + error);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Requests the next page and appends its items. Example: after a refresh pageNo is 0; a load
     * asks for page 1 with size 10, and if that reply has null data or fails, pageNo goes back to
     * 0, so the next pull asks for page 1 again. A reply with an empty item list keeps the
     * advanced pageNo.
     */
    private void load() {
        pageNo++;
        remoteService.messageaboutnewvip(pageNo,pageSize)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspVipModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspVipModel> baseRsp) {
                        RspVipModel rspVipModel = baseRsp.getData();
                        if (rspVipModel!=null) {
                            List<RspVipModel.DataBean> dataBeanList = rspVipModel.getData();
                            if (dataBeanList!=null&&dataBeanList.size()>0){
                                for (RspVipModel.DataBean dataBean:dataBeanList){
                                    mList.add(dataBean);
                                }
                            }
                        }else {
                            ToastUtil.showToast(VipMessageActivity.this,"暂无数据");
                            pageNo--;
                        }
                        mAdapter.notifyDataSetChanged();
                        // Stops the load-more footer whether or not any items were added.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(VipMessageActivity.this,"出错了" + error);
                        pageNo--;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows the title text and a back icon; tapping the icon closes the activity.
     */
    private void initTitle(){
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("会员消息");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
