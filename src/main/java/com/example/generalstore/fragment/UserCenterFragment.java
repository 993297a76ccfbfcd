/*
 * Shows the user's profile page: the title bar and status bar in a fixed red colour, plus avatar,
 * name, combined balance, coupon count, VIP mark and level title. Each onResume calls data, which
 * fetches the user with getuser, saves the fields locally through
 * LoginAndRedisterUtil.saveLoginInfo2 and then fills the views. A response without data changes
 * nothing. click sends taps, by view id, to other screens; the five order entries all open
 * MyOrdersActivity, each with a different "current" index.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.generalstore.R;
import com.example.generalstore.activity.AboutWeActivity;
import com.example.generalstore.activity.BusiNessSchoolActivity;
import com.example.generalstore.activity.MyBalanceActivity;
import com.example.generalstore.activity.MyLevelActivity;
import com.example.generalstore.activity.MyOrdersActivity;
import com.example.generalstore.activity.ReceiveAdressActivity;
import com.example.generalstore.activity.ShareActivity;
import com.example.generalstore.activity.ShareHistoryActivity2;
import com.example.generalstore.activity.SweepsTakeActivity;
import com.example.generalstore.activity.UserInfoActivity;
import com.example.generalstore.activity.VIPCenterActivity;
import com.example.generalstore.activity.YouHuiQuanActivity;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

/**
 * 个人中心
 */
public class UserCenterFragment extends BaseFragment {

    TitleBar titleBar;

    CircleImageView ivHead;
    TextView tvName;

    ImageView ivShiming;
    TextView tvShiming;
    TextView tvBalance;
    //会员
    ImageView iv_vip;
    //折扣劵
    TextView tv_youhuiquan;
    //我的等级
    TextView tv_my_level;

    /**
     * Created in initWidget and used by data on every onResume, so initWidget must run before the
     * first resume.
     */
    private RemoteService remoteService;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        remoteService = NetWork.remote(RemoteService.class);

        initTitle();
    }

    //网络请求用户数据
    private void data() {
        // An error shows a toast and leaves the views as they were.
        remoteService.getuser()
                .compose(SchedulerHelper.<BaseRsp<RspLoginModel>>compose())
                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspLoginModel> rspLoginModelBaseRsp) {

                        // An empty data field leaves both local storage and the views untouched.
                        if (rspLoginModelBaseRsp.getData() != null) {
                            RspLoginModel rspLoginModel = rspLoginModelBaseRsp.getData();

                            // Values go through String.valueOf, so a null object, such as the
                            // String level, is saved as the text "null".
                            LoginAndRedisterUtil.saveLoginInfo2(
                                    getActivity(),
                                    rspLoginModel.getLogin_picture(),
                                    rspLoginModel.getLogin_name(),
                                    String.valueOf(rspLoginModel.getPay_method()),
                                    String.valueOf(rspLoginModel.getIntegral()),
                                    String.valueOf(rspLoginModel.getMy_invitation_code()),
                                    String.valueOf(rspLoginModel.getIs_merchant()),
                                    String.valueOf(rspLoginModel.getIs_realname()),
                                    String.valueOf(rspLoginModel.getIs_vip()),
                                    String.valueOf(rspLoginModel.getBalance()),
                                    String.valueOf(rspLoginModel.getLevel()),
                                    rspLoginModel.getIs_pay_password());

                            // Glide loads the picture asynchronously into ivHead; with no picture,
                            // the image already shown stays.
                            if (rspLoginModel.getLogin_picture() != null) {
                                Glide.with(getActivity()).load(rspLoginModel.getLogin_picture()).into(ivHead);
                            }

                            // Only a non-empty name replaces the name on screen.
                            if (!StringUtils.isEmpty(rspLoginModel.getLogin_name())) {
                                tvName.setText(rspLoginModel.getLogin_name());
                            }

                            //余额
                            if (rspLoginModel.getBalance()!= null && rspLoginModel.getShare_balance()!= null){
                                // Both values are converted through String.valueOf and
                                // Double.parseDouble, summed as doubles and divided by 100.0; for
                                // example, balance 1250 and share_balance 350 give 1600 / 100.0,
                                // shown as "16.0". If either value is null, the balance text is
                                // left unchanged.
                                tvBalance.setText((Double.parseDouble(String.valueOf(rspLoginModel.getBalance()))+Double.parseDouble(String.valueOf(rspLoginModel.getShare_balance())))/100.0+"");

                            }

                            // A null count leaves the label's visibility and text as they were.
                            if(rspLoginModel.getCouponCount()!=null){
                                tv_youhuiquan.setVisibility(View.VISIBLE);
                                tv_youhuiquan.setText(rspLoginModel.getCouponCount()+"");
                            }

                            // equals(1) compares against the boxed Integer 1, so only an is_vip
                            // equal to that Integer shows the mark, and any other value hides it.
                            if(rspLoginModel.getIs_vip().equals(1)){
                                //vip
                                iv_vip.setVisibility(View.VISIBLE);
                            }else {
                                iv_vip.setVisibility(View.GONE);
                            }

                            // Levels "1" to "5" each map to a fixed title, for example "3" shows
                            // 超级店长一星; an empty level or any other value hides the label.
                            String my_level = rspLoginModel.getLevel();
                            if(!StringUtils.isEmpty(my_level)){
                              tv_my_level.setVisibility(View.VISIBLE);
                              if(my_level.equals("1")){
                                  tv_my_level.setText("合伙人");
                                }else  if(my_level.equals("2")){
                                  tv_my_level.setText("店长");
                              }else  if(my_level.equals("3")){
                                  tv_my_level.setText("超级店长一星");
                              }else  if(my_level.equals("4")){
                                  tv_my_level.setText("超级店长二星");
                              }else  if(my_level.equals("5")){
                                  tv_my_level.setText("超级店长三星");
                              }else {
                                  tv_my_level.setVisibility(View.GONE);
                              }
                            }else {
                                tv_my_level.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(String strMsg) {


                        ToastUtil.showToast(getActivity(), "出错了" + strMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initTitle() {
        // The status bar gets the same colour as the title bar, and onResume sets it again.
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.cicle_red));

        titleBar.setBackgroundColor(getResources().getColor(R.color.cicle_red));
        titleBar.setTitle("个人中心");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_center;
    }

    /**
     * Dispatches on the clicked view's id; an id that is not listed is ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                // 个人信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.rl_mybalance:
                // 我的余额
                startActivity(new Intent(getActivity(), MyBalanceActivity.class));
                break;
            case R.id.rl_busi_school:
                // 创业学堂
                startActivity(new Intent(getActivity(),BusiNessSchoolActivity.class));
                break;
            case R.id.rl_youhuiquan:
                // 优惠劵
                startActivity(new Intent(getActivity(),YouHuiQuanActivity.class));
                break;
            case R.id.rl_level:
                // 我的等级
                startActivity(new Intent(getActivity(),MyLevelActivity.class));
                break;

            // The order entries pass "current" as 0 for all orders, then 1 to 4 for the next four
            // ids in the order they appear below.
            case R.id.ll_all:
                Intent iAll = new Intent(getActivity(), MyOrdersActivity.class);
                iAll.putExtra("current",0);
                startActivity(iAll);
                break;
            case R.id.ll_wait_pay:
                Intent iWait = new Intent(getActivity(), MyOrdersActivity.class);
                iWait.putExtra("current",1);
                startActivity(iWait);
                break;
            case R.id.ll_wait_receive:
                Intent iReceivej = new Intent(getActivity(), MyOrdersActivity.class);
                iReceivej.putExtra("current",2);
                startActivity(iReceivej);
                break;
            case R.id.ll_wait_pingjia:
                Intent iPingja = new Intent(getActivity(), MyOrdersActivity.class);
                iPingja.putExtra("current",3);
                startActivity(iPingja);
                break;
            case R.id.ll_pay_after:
                Intent iShoudHou = new Intent(getActivity(), MyOrdersActivity.class);
                iShoudHou.putExtra("current",4);
                startActivity(iShoudHou);
                break;
            case R.id.ll_more:
                //vip
                startActivity(new Intent(getActivity(),VIPCenterActivity.class));
                break;

            case R.id.rl_share:
                // 分享推广
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.rl_sweepstake:
                // 抽大奖
                startActivity(new Intent(getActivity(), SweepsTakeActivity.class));
                break;
            case R.id.rl_share_history:
                // 分享记录
                startActivity(new Intent(getActivity(), ShareHistoryActivity2.class));
                break;
            case R.id.rl_about:
                // 关于我们
                startActivity(new Intent(getActivity(), AboutWeActivity.class));
                break;
            case R.id.rl_address:
                // 收货地址
                startActivity(new Intent(getActivity(),ReceiveAdressActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched on every resume, so changes made on screens opened from click
        // appear on return.
        data();
        // Set again on each resume, not only in initTitle, so the red status bar comes back on
        // return if another screen changed it.
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.cicle_red));
    }


}
