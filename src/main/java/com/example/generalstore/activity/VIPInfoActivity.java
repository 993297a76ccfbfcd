/*
 * Shows the text of one privilege chosen in VIPCenterActivity. It reads the id passed under
 * "position", requests that privilege's text with queryIntroduceDescribe, and puts it into tv1. A
 * missing or negative id only shows an error toast and makes no request.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.VIPDetailsModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

/**
 * titleBar and tv1 are filled by VIPInfoActivity_ViewBinding.
 */
public class VIPInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv1)
    TextView tv1;
    private RemoteService remoteService;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_v_i_p_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        remoteService = NetWork.remote(RemoteService.class);
        // A missing extra yields the default -1 and takes the error branch; for example an id of 3
        // is sent as "3".
        Integer position = getIntent().getIntExtra("position", -1);
        if (position <0){
            ToastUtil.showToast(this,"出错了");
        }else {
            remoteService.queryIntroduceDescribe(String.valueOf(position))
                    .compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp<VIPDetailsModel>>() {
                        @Override
                        public void onResponse(BaseRsp<VIPDetailsModel> rsp) {
                            // tv1 is replaced only by non-empty text, so an empty description
                            // leaves the layout's own text.
                            if (!StringUtils.isEmpty(rsp.getData().getContext())){
                                tv1.setText(rsp.getData().getContext());
                            }
                        }

                        @Override
                        public void onError(String s) {
                            ToastUtil.showToast(VIPInfoActivity.this,"出错了"+s);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });




        }

    }

    /**
     * Sets up a title bar whose back icon closes this screen.
     */
    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("特权详情");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
