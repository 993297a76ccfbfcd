/*
 * Lists the user's delivery addresses in pages of ten with pull-to-refresh and pull-to-load-more,
 * and lets each row be made the default, deleted, or opened. Every change goes to RemoteService
 * first, and mList, the list the adapter shows, is changed only when the response arrives.
 * previousPosition follows which row of mList holds the default so that setting a new default can
 * unmark the old one. onResume reloads the first page, so the list also refreshes on return from
 * the add or edit screen. A row tap either returns the address to the confirm-order caller or
 * opens it for editing.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.AdressAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.AddressModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReceiveAdressActivity extends BaseActivity {

    TitleBar titleBar;
    RecyclerView rvAdress;
    SmartRefreshLayout smartRefreshLayout;
    private RemoteService remoteService;
    private String from;
    /**
     * Zero-based index of the last page requested; refresh resets it to 0 and loadMore advances
     * it, stepping back when a page comes back empty or fails.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;
    private List<AddressModel> mList = new ArrayList<>();
    private AdressAdapter adressAdapter;
    /**
     * Index in mList of the default address, or -1 when none is known; set by refresh, moved by
     * set-default, and shifted or cleared by delete.
     */
    private Integer previousPosition = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_receive_adress;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        initRecycler();
        Intent intent = getIntent();
        if(intent != null) {
            from = intent.getStringExtra("from");
        }
    }

    private void refresh() {
        // Page 0 is requested again, so the list is rebuilt from scratch rather than appended to.
        pageNo = 0;
        remoteService.queryAddress(String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<AddressModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<AddressModel>> baseRsp) {
                        // Clearing here, inside the callback, keeps the old rows on screen until
                        // new data arrives.
                        mList.clear();
                        previousPosition = -1;
                        List<AddressModel> list = baseRsp.getData();
                        if((list != null) && (list.size() > 0)) {
                            for(int i=0;i<list.size();i++) {
                                // If several entries carry the flag, the last one wins, since each
                                // match overwrites the index.
                                if(list.get(i).getIs_default().equals(1)) {
                                    previousPosition = i;
                                }
                                mList.add(list.get(i));
                            }
                        }
                        adressAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(ReceiveAdressActivity.this, "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void loadMore() {
        // Advanced before the request so the call asks for the next page, e.g. from 0 to 1 after
        // the first ten addresses.
        pageNo++;
        remoteService.queryAddress(String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<AddressModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<AddressModel>> baseRsp) {
                        List<AddressModel> list = baseRsp.getData();
                        if((list != null) && (list.size() > 0)) {
                            for(AddressModel addressModel : list) {
                                mList.add(addressModel);
                            }
                        } else {
                            // An empty page means nothing more to load; undoing the increment
                            // makes the next pull ask for the same page instead of skipping one.
                            pageNo--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        adressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ReceiveAdressActivity.this, "出错了" + msg);
                        // Undone on failure too, so a retry requests the page that failed.
                        pageNo--;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAdress.setLayoutManager(linearLayoutManager);
        adressAdapter = new AdressAdapter(R.layout.item_adress, mList);
        rvAdress.setAdapter(adressAdapter);
        adressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_set:
                        // Skips the request when the tapped address is already the default.
                        if(mList.get(position).getIs_default().equals(1)) {
                            ToastUtil.showToast(ReceiveAdressActivity.this, "已经是默认地址了");
                            return;
                        }

                        // Resends every field of the tapped address as it is, except the sixth
                        // argument, passed as "1" to mark it default.
                        remoteService.addOrUpdateAddress(mList.get(position).getAddres()
                                , String.valueOf(mList.get(position).getId())
                                , mList.get(position).getProvince()
                                , mList.get(position).getCity()
                                , mList.get(position).getCounty()
                                , "1"
                                , mList.get(position).getPerson()
                                , mList.get(position).getPhone())
                                .compose(SchedulerHelper.compose())
                                .subscribe(new BaseObserver<BaseRsp>() {
                                    @Override
                                    public void onResponse(BaseRsp baseRsp) {
                                        if(baseRsp.getSuccess()) {
                                            // Mirrors the change locally: the tapped entry gets
                                            // flag 1, the old default, if any, gets 0, and the
                                            // index moves, e.g. from 0 to 3 after tapping the
                                            // fourth row.
                                            mList.get(position).setIs_default(1);
                                            if(previousPosition > -1) {
                                                mList.get(previousPosition).setIs_default(0);
                                            }
                                            previousPosition = position;
                                        }
                                        adressAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtil.showToast(ReceiveAdressActivity.this, "出错了" + msg);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                        break;
                    case R.id.tv_deleted:
                        Integer addressId = mList.get(position).getId();
                        remoteService.delAddress(String.valueOf(addressId))
                                .compose(SchedulerHelper.compose())
                                .subscribe(new BaseObserver<BaseRsp>() {
                                    @Override
                                    public void onResponse(BaseRsp baseRsp) {
                                        if(baseRsp.getSuccess()) {
                                            ToastUtil.showToast(ReceiveAdressActivity.this, "删除成功");
                                            // Removes by id rather than by position, then keeps
                                            // previousPosition on the same entry: index counts
                                            // only kept items, so removing a row before the
                                            // default shifts it down one, and removing the default
                                            // itself clears it. Example: default at 3, deleting
                                            // the row at 1 makes it 2.
                                            Iterator<AddressModel> iterator = mList.iterator();
                                            int index = 0;
                                            while(iterator.hasNext()) {
                                                AddressModel addressModel = iterator.next();
                                                if(addressModel.getId().equals(addressId)) {
                                                    iterator.remove();
                                                    if(index < previousPosition) {
                                                        previousPosition--;
                                                    } else if(index == previousPosition) {
                                                        previousPosition = -1;
                                                    }
                                                } else {
                                                    index++;
                                                }
                                            }
                                            // Reached only on success; a failed delete leaves the
                                            // list untouched.
                                            baseQuickAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtil.showToast(ReceiveAdressActivity.this, "出错了" + msg);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });


        adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String from = getIntent().getStringExtra("from");
                // A caller that passed "confirmOrderActivity" gets the tapped address back as the
                // result with code 1000 and this screen closes; any other caller opens the address
                // for editing with "edit" set to "1".
                if(!StringUtils.isEmpty(from) && from.equals("confirmOrderActivity")) {
                    AddressModel addressModel = mList.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address",addressModel);
                    intent.putExtras(bundle);
                    setResult(1000, intent);
                    finish();
                } else {
                    AddressModel addressModel = mList.get(position);
                    Intent intent = new Intent(ReceiveAdressActivity.this, AddReceiveAdressActivity.class);
                    intent.putExtra("edit", "1");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address",addressModel);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        // Pull-down reloads from page 0, while pull-up below fetches the next page.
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

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("收货地址");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reached through the view binding, which routes taps on tv_add here; it opens the add screen
     * without extras.
     */
    public void click(View view) {
        if(view.getId() == R.id.tv_add){
            startActivity(new Intent(ReceiveAdressActivity.this, AddReceiveAdressActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so addresses added or edited elsewhere show up
        // without a manual pull; it also performs the first load.
        refresh();
    }
}
