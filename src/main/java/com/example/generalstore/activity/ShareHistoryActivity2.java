/*
 * Lists team count records in a vertical RecyclerView and opens ShareHistoryActivity for the
 * tapped one. initWidget builds the title and an adapter over mList. initData then requests the
 * records, appends them to that same list, and tells the adapter to refresh. Because the adapter
 * reads mList directly, the list is filled in place rather than replaced, and the click handler
 * indexes into it by adapter position. An empty or null result shows a no-data toast.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.ShareHistoryAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.TeamCountModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShareHistoryActivity2 extends BaseActivity {

    TitleBar titleBar;
    RecyclerView rv;
    /**
     * The activity owns this list and hands it to the adapter by reference, so the adapter and the
     * click handler always read the same entries.
     */
    private List<TeamCountModel> mList = new ArrayList<>();
    private ShareHistoryAdapter shareHistoryAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        initRecycler();
    }

    private void initRecycler() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // item_share_layout is the row layout the adapter uses for each record.
        shareHistoryAdapter = new ShareHistoryAdapter(R.layout.item_share_layout, mList);
        shareHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(ShareHistoryActivity2.this, ShareHistoryActivity.class);
                // Position maps straight into mList because the adapter was built on the same
                // list; for example, tapping row 2 forwards mList.get(2) under key data, where
                // ShareHistoryActivity reads it back.
                bundle.putSerializable("data", mList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rv.setAdapter(shareHistoryAdapter);
    }

    private void initTitle() {
        // No colors are set here, unlike the detail screen, and the dark back icon is used.
        titleBar.setTitle("分享记录");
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
        // The response handler calls shareHistoryAdapter, so initRecycler must have run before
        // this request completes.
        NetWork.remote(RemoteService.class).getteamcount()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TeamCountModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TeamCountModel>> response) {
                        // Records are appended after whatever mList already holds; nothing clears
                        // the list first.
                        if (response.getData() != null && response.getData().size() > 0) {
                            for (TeamCountModel teamCountModel : response.getData()){
                                mList.add(teamCountModel);
                            }
                        }else {
                            ToastUtil.showToast(ShareHistoryActivity2.this, "暂无数据");
                        }
                        // The refresh runs on both branches, so the list redraws even when nothing
                        // was added.
                        shareHistoryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failure leaves mList unchanged and only shows a toast.
                        ToastUtil.showToast(ShareHistoryActivity2.this, "出错了" + errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_history2;
    }
}
