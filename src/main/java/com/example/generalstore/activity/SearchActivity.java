/*
 * Searches goods by keyword and keeps up to three saved keywords as a tappable history row.
 * Tapping the search button stores the keyword in one of three rotating preference slots and then
 * calls refresh, which fetches page 0 into mList; pulling up calls loadMore, which appends the
 * next page. initData builds the history row from the same preference slots, and tapping a saved
 * keyword fills the search box and presses the search button again. Both lists display mutable
 * fields, so the screen updates by changing those lists in place and then notifying the adapter.
 */
package com.example.generalstore.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.adapter.SearchAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.GoodsInfo;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SearchActivity extends BaseActivity {
    /**
     * Backs the horizontal history row. initData swaps in a fresh list before handing it to
     * HistoryAdapter, so this first instance is never displayed. The ll_del branch empties the
     * displayed list in place.
     */
    List<String> historyList = new ArrayList<>();
    @BindView(R.id.ivBack_titlebar_layout)
    ImageView ivBack;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rc_et_search)
    EditText etSearch;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_search_num)
    LinearLayout linearLayout;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_sear)
    TextView tvSearch;
    /**
     * These fields are read in initData and again on each search, so every search sees the slots
     * the one before it wrote.
     */
    private String history1, history2, history3, replase;
    private RemoteService remoteService;
    /**
     * Page index sent with each search. refresh resets it to 0 and loadMore advances it, undoing
     * the step when nothing new arrives so that the next pull asks for the same page again.
     */
    private Integer pageNo = 0;
    /**
     * Sent as the page size on every search request, from refresh and from loadMore.
     */
    private Integer pageSize = 300;
    /**
     * Shared with searchAdapter as its data list. It must be changed in place with clear and add,
     * not reassigned, or the adapter keeps showing the old list.
     */
    private List<GoodsInfo> mList = new ArrayList<>();
    private SearchAdapter searchAdapter;
    /**
     * The trimmed keyword, set only by the search button. refresh and loadMore read it, so a pull
     * before any search hits their empty-keyword guard.
     */
    private String content;
    HistoryAdapter historyAdapter;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        // remoteService must be set before refresh or loadMore can send a request.
        remoteService = NetWork.remote(RemoteService.class);
        initRv();
    }
    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // Empty slots are skipped below, so the row shows only the filled slots, in slot order 1,
        // 2, 3 rather than by recency.
        history1 = SharedPreferencesInfo.getTagString(SearchActivity.this, "history1");
        history2 = SharedPreferencesInfo.getTagString(SearchActivity.this, "history2");
        history3 = SharedPreferencesInfo.getTagString(SearchActivity.this, "history3");
        replase = SharedPreferencesInfo.getTagString(SearchActivity.this, "replace");
        historyList = new ArrayList<>();
        if (!StringUtils.isEmpty(history1)) {
            historyList.add(history1);
        }
        if (!StringUtils.isEmpty(history2)) {
            historyList.add(history2);
        }
        if (!StringUtils.isEmpty(history3)) {
            historyList.add(history3);
        }
        historyAdapter = new HistoryAdapter(R.layout.item_sear, historyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the saved keywords sit in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // performClick goes through the tv_sear click binding into click(), so tapping a
                // saved keyword stores it and searches exactly as typing it would.
                etSearch.setText(historyList.get(position));
                tvSearch.performClick();
            }
        });


    }
    /**
     * Sets up the vertical results list, its pull-to-refresh and load-more handlers, and item taps
     * that open the detail screen.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(layoutManager);
        searchAdapter = new SearchAdapter(R.layout.item_search, mList);
        rvGoods.setAdapter(searchAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, ConvertsionDetailsActivity.class);
                // Both extras are parsed to int here. A non-numeric goods_consum_type or id throws
                // NumberFormatException before the screen opens.
                intent.putExtra("type",Integer.parseInt(mList.get(position).getGoods_consum_type()));
                intent.putExtra("id",Integer.parseInt(mList.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        // With no keyword this shows a toast, stops the refresh indicator and sends nothing.
        if(StringUtils.isEmpty(content)){
            ToastUtil.showToast(SearchActivity.this,"请输入关键字");
            smartRefreshLayout.finishRefresh();
            return;

        }
        // A refresh always starts again from page 0.
        pageNo=0;
        // The keyword goes in the fourth argument, and the page number and size are sent as
        // strings. The other arguments are fixed.
        remoteService.search("","","2",content,"","",String.valueOf(pageNo),String.valueOf(pageSize),"","")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfo>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfo>> listBaseRsp) {
                        // Cleared before the response is checked, so an empty result also empties
                        // the visible list.
                        mList.clear();
                        List<GoodsInfo> data = listBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            for(GoodsInfo rspSearch:data){
                                mList.add(rspSearch);
                            }
                            linearLayout.setVisibility(View.VISIBLE);
                            // Shows how many results mList now holds; for example, 12 goods from
                            // page 0 shows "12".
                            tvNum.setText(mList.size() + "");
                        } else {

                            linearLayout.setVisibility(View.GONE);
                            ToastUtil.showToast(SearchActivity.this, "暂无数据");
                        }
                        // Called in both branches so that the cleared or refilled list is redrawn.
                        searchAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(SearchActivity.this,"出错了"+msg);
                        // mList is left as it was on error, so the previous results stay visible.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Appends the next page to mList without clearing it first.
     */
    private void loadMore() {
        if(StringUtils.isEmpty(content)){
            ToastUtil.showToast(SearchActivity.this,"请输入关键字");
            smartRefreshLayout.finishLoadMore();
            return;

        }
        // Advanced before the request; for example, after a refresh at page 0, this asks for page
        // 1.
        pageNo=pageNo+1;
        remoteService.search("","","2",content,"","",String.valueOf(pageNo),String.valueOf(pageSize),"","")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<GoodsInfo>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<GoodsInfo>> listBaseRsp) {

                        List<GoodsInfo> data = listBaseRsp.getData();
                        if (data != null && data.size() > 0) {
                            linearLayout.setVisibility(View.VISIBLE);
                            // Set to the size of this page alone: if refresh found 300 and page 1
                            // adds 40, it shows 40.
                            tvNum.setText(data.size() + "");
                            for(GoodsInfo rspSearch:data){
                                mList.add(rspSearch);
                            }
                        } else {
                            ToastUtil.showToast(SearchActivity.this, "暂无记录");
                            // Rolled back so the next pull retries the same page. If page 1 comes
                            // back empty, pageNo returns to 0 and the next load-more asks for page
                            // 1 again.
                            pageNo=pageNo-1;
                        }
                        searchAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(SearchActivity.this,"出错了"+msg);
                        // Same rollback on failure, so a retry requests the page that failed.
                        pageNo=pageNo-1;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Binds each saved keyword to tv_content. An empty item leaves the text view as it was.
     */
    class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HistoryAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if(!StringUtils.isEmpty(item)){
                helper.setText(R.id.tv_content,item);

            }
        }
    }

    /**
     * One handler for back, clear-history and search, reached through the click listeners the view
     * binding attaches.
     */
    @OnClick({R.id.ivBack_titlebar_layout, R.id.ll_del, R.id.tv_sear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack_titlebar_layout:
                finish();
                break;
            case R.id.ll_del:
                // Emptying "replace" as well makes the next new keyword start again at slot 1.
                SharedPreferencesInfo.saveTagString(this, "history1", "");
                SharedPreferencesInfo.saveTagString(this, "history2", "");
                SharedPreferencesInfo.saveTagString(this, "history3", "");
                SharedPreferencesInfo.saveTagString(this, "replace", "");
                // Removes every non-null entry from the list the adapter displays, in place, so
                // the notify below redraws an empty row.
                for (Iterator<String> iterator = historyList.iterator(); iterator.hasNext(); ) {
                    String value = iterator.next();
                    if (value != null) {
                        iterator.remove();
                    }
                }
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sear:
                content = etSearch.getText().toString().trim();
                // The slots are re-read from storage because earlier searches in this activity
                // have written to them. A keyword already in any slot is not stored again, and the
                // slot pointer does not move.
                history1 = SharedPreferencesInfo.getTagString(this, "history1");
                history2 = SharedPreferencesInfo.getTagString(this, "history2");
                history3 = SharedPreferencesInfo.getTagString(this, "history3");
                replase = SharedPreferencesInfo.getTagString(this, "replace");
                // "replace" names the next of the three history slots to overwrite
                if(!content.equals(history1) &&!content.equals(history2) &&!content.equals(history3) ){
                    // An empty "replace" (first use, or after clearing) writes slot 1 and points
                    // to slot 2. After that the slots rotate 1→2→3→1. For example, on a fresh
                    // store, new terms A, B, C and D land in history1,
                    // history2, history3, then history1 again.
                    if(StringUtils.isEmpty(replase)){
                        SharedPreferencesInfo.saveTagString(this, "history1", content);
                        SharedPreferencesInfo.saveTagString(this, "replace", "2");

                    }else{
                        // These checks test the local replase, not the stored value, so only one
                        // branch runs even though each one writes the next slot number. Any value
                        // other than 1, 2 or 3 writes nothing.
                        if(replase.equals("1")){
                            SharedPreferencesInfo.saveTagString(this, "history1", content);
                            SharedPreferencesInfo.saveTagString(this, "replace", "2");

                        }
                        if(replase.equals("2")){
                            SharedPreferencesInfo.saveTagString(this, "history2", content);
                            SharedPreferencesInfo.saveTagString(this, "replace", "3");

                        }
                        if(replase.equals("3")){
                            SharedPreferencesInfo.saveTagString(this, "history3", content);
                            SharedPreferencesInfo.saveTagString(this, "replace", "1");

                        }

                    }
                }
                // Searches whether or not the keyword was stored, and an empty keyword stops at
                // refresh's guard. The history row is not rebuilt here; it reflects storage only
                // when initData runs.
                refresh();
                break;
        }
    }
}
