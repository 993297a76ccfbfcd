/*
 * Shows the signed-in user's level above a fixed ladder of five levels. initWidget styles the
 * title bar. initData requests the user from the remote service and then, in the same call, fills
 * the RecyclerView with five local entries. The reply only updates tv_level, so the ladder still
 * appears when the request fails.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.LevelAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.LeveModel;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class MyLevelActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * Built once in initData from the local list and not changed afterwards.
     */
    private LevelAdapter levelAdapter ;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();

    }

    @Override
    protected void initData() {
        super.initData();

        // The level arrives as a string code on the user model. onResponse maps it to a label, and
        // errors become a toast with the message appended.
        NetWork.remote(RemoteService.class).getuser().compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
            @Override
            public void onResponse(BaseRsp<RspLoginModel> result) {
                String level = result.getData().getLevel();
                // Codes "1" to "5" select the same labels the ladder below lists in that order. An
                // empty level, or any other code such as "6" or "01", falls back to the no-level
                // text.
                if (!StringUtils.isEmpty(level)){
                    if (String.valueOf(level).equals("1")){
                        tv_level.setText("合伙人");
                    }
                    else if (String.valueOf(level).equals("2")){
                        tv_level.setText("店长");
                    }
                    else if (String.valueOf(level).equals("3")){
                        tv_level.setText("超级店长一星");
                    }
                    else if (String.valueOf(level).equals("4")){
                        tv_level.setText("超级店长二星");
                    }
                    else if (String.valueOf(level).equals("5")){
                        tv_level.setText("超级店长三星");
                    }else {
                        tv_level.setText("暂无等级");
                    }
                }else {
                    tv_level.setText("暂无等级");
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MyLevelActivity.this,"出错了"+msg);
            }
            @Override
            public void onFinish() {

            }
        });

        // Local ladder: entry i (0 to 4) carries "Lv.(i+1)" and the label that code i+1 maps to
        // above, e.g. entry 2 is "Lv.3" with the code "3" label.
        List<LeveModel> mList = new ArrayList<>();

        LeveModel leveModel = new LeveModel();

        leveModel.setLevel("Lv.1");

        leveModel.setDesc("合伙人");

        mList.add(leveModel);

        LeveModel leveModel1 = new LeveModel();

        leveModel1.setLevel("Lv.2");

        leveModel1.setDesc("店长");

        mList.add(leveModel1);


        LeveModel leveModel2 = new LeveModel();

        leveModel2.setLevel("Lv.3");

        leveModel2.setDesc("超级店长一星");

        mList.add(leveModel2);


        LeveModel leveModel3 = new LeveModel();

        leveModel3.setLevel("Lv.4");

        leveModel3.setDesc("超级店长二星");

        mList.add(leveModel3);



        LeveModel leveModel4 = new LeveModel();

        leveModel4.setLevel("Lv.5");

        leveModel4.setDesc("超级店长三星");

        mList.add(leveModel4);


        // Each entry is drawn with item_level, top to bottom in list order.
        levelAdapter = new LevelAdapter(R.layout.item_level, mList);

        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setAdapter(levelAdapter);



    }


    private void initTitle() {
        // The status bar and the title bar both use vip_color_title so they form one band; white
        // title text and a white back icon sit on top.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.vip_color_title));

        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back_white);
        titleBar.setLeftIconVisibility(true);
        titleBar.setBackgroundColor(getResources().getColor(R.color.vip_color_title));
        titleBar.setTitle("我的等级");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        // The back icon just closes this screen.
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_level;
    }
}
