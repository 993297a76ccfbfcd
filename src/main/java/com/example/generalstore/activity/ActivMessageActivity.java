/*
 * Shows a paged list of activity messages with pull-to-refresh and load-more. mList is the
 * adapter's backing list, and pageNo is the page index that refresh and load share. refresh resets
 * to page 0 and replaces the list. load advances the page and appends to the list, stepping back
 * when a page fails. initData also calls update, which reports the messages to the server and
 * ignores the reply.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.ActiviMessageAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspActivModel;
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

/**
 * description : 活动消息
 */
public class ActivMessageActivity extends BaseActivity {

    TitleBar titleBar;
    /**
     * Bound by the generated binding, together with titleBar and smartRefreshLayout.
     */
    RecyclerView rvActiv;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Given to the adapter by reference in intRv, so items added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<RspActivModel.DataBean> mList = new ArrayList<>();

    /**
     * Zero-based page index sent to the server; refresh resets it to 0 and load moves it forward
     * and back.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;

    private RemoteService remoteService;

    private ActiviMessageAdapter activiMessageAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_activ_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must be set before initData calls refresh and update, since both use remoteService
        // without a null check.
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        intRv();
    }

    @Override
    protected void initData() {
        super.initData();
         refresh();
         // The reply to this call is ignored, including errors, so it has no effect on the list.
         update();
    }

    private void update() {
        remoteService.updatemessageaboutactive()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResponse(BaseRsp baseRsp) {

                    }
                });
    }

    /**
     * Creates the adapter over mList and connects both gestures of the refresh layout: a pull
     * calls refresh and a load-more calls load.
     */
    private void intRv() {
        //管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //列表
        rvActiv.setLayoutManager(linearLayoutManager);
        //适配器
        activiMessageAdapter = new ActiviMessageAdapter(R.layout.item_activ_message, mList);
        rvActiv.setAdapter(activiMessageAdapter);
        //监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load();
            }
        });



    }

    /**
     * Always asks for page 0 again, so a refresh also undoes any paging done by load.
     */
    private void refresh() {
        pageNo = 0;

        remoteService.messageaboutactive(pageNo,pageSize)
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspActivModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspActivModel> listBaseRsp) {


                        RspActivModel data = listBaseRsp.getData();
                        // Cleared before the null check, so a reply without data still empties the
                        // list instead of keeping old items.
                        mList.clear();

                        if (data != null) {
                            List<RspActivModel.DataBean> data1 = data.getData();

                            // A null or empty page leaves the list empty and shows no toast; only
                            // a null data object shows "no data".
                            if (data1 != null && data1.size() > 0) {
                                for (RspActivModel.DataBean dataBean : data1) {
                                    mList.add(dataBean);
                                }

                            }
                        } else {
                            ToastUtil.showToast(ActivMessageActivity.this, "暂无数据");

                        }


                        // The adapter is notified before the spinner stops, on every success path;
                        // the error path only stops the spinner and keeps the old list.
                        activiMessageAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {

                        ToastUtil.showToast(ActivMessageActivity.this , "出错了"+msg);
                        smartRefreshLayout.finishRefresh();


                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Advances the page before the request. For example, after a refresh pageNo goes from 0 to 1,
     * and the second page is appended below the first.
     */
    private void load(){
            pageNo++;
            remoteService.messageaboutactive(pageNo, pageSize)
                    .compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp<RspActivModel>>() {
                        @Override
                        public void onResponse(BaseRsp<RspActivModel> listBaseRsp) {

                            RspActivModel data = listBaseRsp.getData();

                            if (data != null) {
                                List<RspActivModel.DataBean> data1 = data.getData();

                                // An empty page is appended as nothing, but pageNo stays advanced,
                                // so the next load asks for the page after it.
                                if (data1 != null && data1.size() > 0) {
                                    for (RspActivModel.DataBean dataBean : data1) {
                                        mList.add(dataBean);
                                    }


                                }

                            } else {
                                ToastUtil.showToast(ActivMessageActivity.this, "暂无数据");
                                // Steps back so that the next load-more asks for the same page
                                // again instead of skipping it.
                                pageNo--;
                            }


                            activiMessageAdapter.notifyDataSetChanged();
                            smartRefreshLayout.finishLoadMore();


                        }

                        @Override
                        public void onError(String msg) {

                            ToastUtil.showToast(ActivMessageActivity.this, "出错了" + msg);
                            // Same step back as the no-data case: after a failure on page 2,
                            // pageNo returns to 1 and the next load asks for page 2 again.
                            pageNo--;
                            smartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
    }


    /**
     * Sets the title text and a back icon that closes the screen.
     */
    private void initTitle(){

        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("活动消息");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

}
