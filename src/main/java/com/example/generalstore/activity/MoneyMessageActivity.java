/*
 * Shows a paged, pull-to-refresh list of commission messages. refresh() goes back to page 0 and
 * replaces the contents of mList, and load() requests the next page and appends to it. Both then
 * notify the adapter, which was built around the same mList, and end the matching refresh or
 * load-more indicator. pageNo is shared between them: load() advances it before the request and
 * rolls it back on an empty page or an error, so the next load tries the same page again. initData
 * starts the first refresh and also sends a separate update request whose result is ignored.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.MoneyMessageAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspMoneyModel;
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

public class MoneyMessageActivity extends BaseActivity {
    TitleBar titleBar;
    RecyclerView rvMoney;
    SmartRefreshLayout smartRefreshLayout;
    private RemoteService remoteService;
    private MoneyMessageAdapter mAdapter;
    /**
     * This list is shared with the adapter. It is only cleared and appended to, never replaced, so
     * notifyDataSetChanged sees the changes.
     */
    private List<RspMoneyModel.DataBean> mList = new ArrayList<>();
    /**
     * Zero-based index of the last page loaded. refresh resets it to 0.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_money_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MoneyMessageActivity.this);
        rvMoney.setLayoutManager(layoutManager);
        mAdapter = new MoneyMessageAdapter(R.layout.item_money_message, mList);
        rvMoney.setAdapter(mAdapter);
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

    private void refresh(){
        pageNo = 0;
        remoteService.messageaboutnewgetmoney(pageNo, pageSize).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspMoneyModel>>() {
            @Override
            public void onResponse(BaseRsp<RspMoneyModel> response) {
                RspMoneyModel money = response.getData();
                // The list is cleared as soon as a response arrives, so a refresh that returns no
                // data leaves the list empty instead of showing old items.
                mList.clear();
                if (money != null) {
                    List<RspMoneyModel.DataBean> list = money.getData();
                    if (list != null && list.size() > 0) {
                        for (RspMoneyModel.DataBean dataBean : list) {
                            mList.add(dataBean);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // finishRefresh is called in both the response and the error callback, so the
                // pull-down indicator stops either way.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MoneyMessageActivity.this, "出错了" + msg);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void load(){
        // The page number goes up before the request, so the first load after a refresh asks for
        // page 1. If that page comes back empty, the decrement below puts pageNo back to 0, and
        // the next pull asks for page 1 again.
        pageNo++;
        remoteService.messageaboutnewgetmoney(pageNo, pageSize).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspMoneyModel>>() {
            @Override
            public void onResponse(BaseRsp<RspMoneyModel> response) {
                RspMoneyModel money = response.getData();
                if (money != null) {
                    List<RspMoneyModel.DataBean> list = money.getData();
                    if (list != null && list.size() > 0) {
                        for (RspMoneyModel.DataBean dataBean : list) {
                            mList.add(dataBean);
                        }
                    } else {
                        ToastUtil.showToast(MoneyMessageActivity.this, "没有更多数据了");
                        --pageNo;
                    }
                }
                mAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MoneyMessageActivity.this, "出错了" + msg);
                // Rolling back on error keeps pageNo pointing at the last page that actually
                // loaded.
                --pageNo;
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // update() runs alongside the first refresh. Its callbacks are empty, so neither success
        // nor failure changes this screen.
        refresh();
        update();
    }

    private void update(){
        remoteService.updatemessageaboutnewviporeder().compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
            @Override
            public void onResponse(BaseRsp response) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sets up the title bar with a back icon, and tapping it finishes this activity.
     */
    private void initTitle(){
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("佣金消息");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
