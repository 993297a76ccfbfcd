/*
 * Shows a business-school screen: a three-column grid of entries below a header image and
 * description. initData fetches the entries, appends them to businessList (the list given to
 * JiangshiAdapter) and fills the header from the first entry. Tapping a grid item replaces the
 * header with that item's picture and description. Both paths read businessList by position, so
 * the grid and the header agree only while that list is the adapter's data.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.JiangshiAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspBusinessModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.SpacesItemDecoration;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院
 */
public class BusiNessSchoolActivity extends BaseActivity {
    TitleBar titleBar;
    RecyclerView rv;
    ImageView ivIcon;
    TextView tv1;
    private JiangshiAdapter adapter;
    /**
     * Shared between the adapter and the network callback; it starts empty, so the grid is blank
     * until the response arrives.
     */
    List<RspBusinessModel> businessList = new ArrayList<>();
    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        StatusBarCompat.setStatusBarColor(BusiNessSchoolActivity.this,getResources().getColor(R.color.white));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Adds SpacesItemDecoration with a value of 8 to space out the grid cells.
        rv.addItemDecoration(new SpacesItemDecoration(8));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(gridLayoutManager);
        adapter = new JiangshiAdapter(R.layout.item_jiangshi,businessList);
        // tapping an item shows its picture and description in the header
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes businessList directly: tapping the third cell (i = 2) shows
                // the third received entry. fitCenter scales the picture to fit inside ivIcon
                // without cropping.
                Glide.with(BusiNessSchoolActivity.this).load(businessList.get(i).getSchool_picture())
                        .fitCenter().into(ivIcon);
                tv1.setText(businessList.get(i).getSchool_describe());
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        NetWork.remote(RemoteService.class).getBusiness()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspBusinessModel>>>() {

                    @Override
                    public void onResponse(BaseRsp<List<RspBusinessModel>> baseRsp) {
                        List<RspBusinessModel> data = baseRsp.getData();
                        // A null or empty list leaves the grid and header unchanged and shows no
                        // message.
                        if (data!=null && data.size()>0){
                            // Entries are appended rather than replacing earlier ones, so a second
                            // successful response would list every entry twice.
                            for (RspBusinessModel rspBusinessModel : data) {
                                businessList.add(rspBusinessModel);
                            }
                            // The header defaults to the first entry so it is not blank before any
                            // tap.
                            Glide.with(BusiNessSchoolActivity.this).load(businessList.get(0).getSchool_picture())
                                    .fitCenter().into(ivIcon);
                            tv1.setText(businessList.get(0).getSchool_describe());
                            // notifyDataSetChanged is needed because the list was changed in
                            // place, without going through the adapter.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String str) {
                        ToastUtil.showToast(BusiNessSchoolActivity.this,"出错了"+str);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initTitle() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("商学院");
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_busi_ness_school;
    }

}
