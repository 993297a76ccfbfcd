/*
 * Lists the user's past store-opening applications. initData attaches a vertical
 * LinearLayoutManager and an ApplyStoreHistoryAdapter over mList to rv_history, then calls
 * queryhistroystore(). On a non-empty response, the returned StoreModels are copied into mList and
 * the adapter is told to redraw. mList is updated in place and never reassigned, so the instance
 * handed to the adapter stays the one being changed.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.ApplyStoreHistoryAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.StoreModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class ApplyStoreHistoryActivity extends BaseActivity {
    TitleBar titleBar;
    RecyclerView rv_history;
    /**
     * Starts empty, so the adapter has a list to show before the response arrives.
     */
    private List<StoreModel> mList = new ArrayList<>();
    /**
     * Kept as a field so that the response callback can call notifyDataSetChanged on it.
     */
    private ApplyStoreHistoryAdapter activity_apply_store_history;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        StatusBarCompat.setStatusBarColor(ApplyStoreHistoryActivity.this, getResources().getColor(R.color.white));
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("申请记录");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The layout manager and adapter are attached before the request is sent, so the list
        // exists, empty, while loading.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_history.setLayoutManager(layoutManager);
        //设置适配器
        activity_apply_store_history = new ApplyStoreHistoryAdapter(R.layout.item_apply_history, mList);
        rv_history.setAdapter(activity_apply_store_history);
        RemoteService remoteService = NetWork.remote(RemoteService.class);
        remoteService.queryhistroystore()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<StoreModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<StoreModel>> rsp) {
                        List<StoreModel> storeModels = rsp.getData();
                        // A null or empty response keeps whatever mList already holds.
                        if (storeModels == null || storeModels.size() <= 0) {

                        } else {
                            // The list is cleared before refilling, so a repeated load replaces
                            // the entries instead of appending to them.
                            mList.clear();
                            for (StoreModel model1 : storeModels) {
                                mList.add(model1);
                            }
                        }
                        // Runs on every successful response, including empty ones.
                        activity_apply_store_history.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String s) {
                        // On an error, only a toast is shown; the list keeps its previous
                        // contents.
                        ToastUtil.showToast(ApplyStoreHistoryActivity.this, "出错了" + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_store_history;
    }

}
