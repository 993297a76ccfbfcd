/*
 * Runs the weekly sign-in screen: seven day slots with a state icon each, the running sign-in
 * count, the user's points, and a sign-in action for today. initData issues three requests without
 * waiting on each other. The week response drives setData once per slot, and setData records in
 * currentDayPos which slot is today. After a successful sign-in, updateView uses that slot to show
 * the signed icon without reloading the week. currentDayPos stays -1 until the week response has
 * matched today.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.model.RspSignModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignActivity extends BaseActivity {

    TitleBar titleBar;
    /**
     * tv_day1 to tv_day7 and iv_state1 to iv_state7 pair up with week entries 0 to 6, and tv_day
     * and tv_jifen hold the sign-in count and the points.
     */
    TextView tv_jifen;
    TextView tv_day;
    TextView tv_day1;
    TextView tv_day2;
    TextView tv_day3;
    TextView tv_day4;
    TextView tv_day5;
    TextView tv_day6;
    TextView tv_day7;
    ImageView iv_state1;
    ImageView iv_state2;
    ImageView iv_state3;
    ImageView iv_state4;
    ImageView iv_state5;
    ImageView iv_state6;
    ImageView iv_state7;
    private RemoteService remoteService;
    /**
     * This slot is 1-based, so 1 means the first week entry; -1 means no entry has matched today.
     */
    private Integer currentDayPos = -1; //当前日期在本周中的位置
    private boolean currentDaySign = false; //当前日期签到状态

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        // The week, the count and the points are requested back to back, so each view fills as its
        // own response arrives.
        date();
        initSign();
    }

    private void initSign() {
        remoteService.querysinghowday()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp response) {
                        // The payload is untyped and printed through string concatenation; for
                        // example, a value of 5 is shown as 5 followed by the day unit, and null
                        // is shown as 0 days.
                        Object data = response.getData();
                        if (data != null) {
                            tv_day.setText(data + "天");
                        } else {
                            tv_day.setText("0天");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(SignActivity.this, "出错了" + errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
        remoteService.getuser()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspLoginModel> response) {
                        RspLoginModel data = response.getData();
                        // A null user leaves the points text untouched, while a user with no
                        // integral shows 0.
                        if (data != null) {
                            if (data.getIntegral() != null) {
                                tv_jifen.setText(data.getIntegral() + "");
                            } else {
                                tv_jifen.setText("0");
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(SignActivity.this, "出错了" + errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    private void date() {
        remoteService.querysignthisweekend()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<RspSignModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<RspSignModel>> response) {
                        List<RspSignModel> data = response.getData();
                        // An empty or null week leaves all slots as laid out and currentDayPos at
                        // -1.
                        if (data != null && data.size() > 0) {
                            // Each slot gets its own call, and any failure is caught inside
                            // setData, so later slots are still attempted.
                            setData(data, 0, tv_day1, iv_state1);
                            setData(data, 1, tv_day2, iv_state2);
                            setData(data, 2, tv_day3, iv_state3);
                            setData(data, 3, tv_day4, iv_state4);
                            setData(data, 4, tv_day5, iv_state5);
                            setData(data, 5, tv_day6, iv_state6);
                            setData(data, 6, tv_day7, iv_state7);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(SignActivity.this, "出错了" + errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fills one day slot from data.get(pos). If that entry is today, it also records the entry's
     * 1-based slot and signed state.
     */
    private void setData(final List<RspSignModel> data, int pos, TextView tv, ImageView iv) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd");
            Long milliseconds = System.currentTimeMillis();
            // Formatting and re-parsing with the date-only pattern drops the time of day and gives
            // local midnight of today, so it compares exactly with sign_time parsed the same way.
            Long currentTimes = simpleDateFormat.parse(simpleDateFormat.format(new Date(milliseconds))).getTime();
            // sign_time must be in yyyy-MM-dd form; anything else throws, and the slot stays as
            // laid out.
            Long signTime = simpleDateFormat.parse(data.get(pos).getSign_time()).getTime();
            if (currentTimes.equals(signTime)) {
                tv.setText("今日");
                // For example, a match at pos 2 stores 3, which later makes updateView act on
                // iv_state3.
                currentDayPos = pos + 1;
                // Status 0 counts as signed here, which agrees with the branch below that treats
                // status 1 as not signed.
                if (data.get(pos).getStatus().equals(0)) {
                    currentDaySign = true;
                } else {
                    currentDaySign = false;
                }
            } else {
                // Other days show month and day only, with the hyphen turned into a slash.
                tv.setText(simpleDateFormat2.format(simpleDateFormat.parse(data.get(pos).getSign_time())).replaceAll("-", "/") + "");
            }
            if (data.get(pos).getStatus().equals(1)) //未签到
            {
                // A past unsigned day gets the missed icon; an unsigned today or future day has
                // its icon hidden, which is why updateView makes it visible again.
                if (signTime < currentTimes) //早于当前时间
                {
                    iv.setBackground(getResources().getDrawable(R.drawable.sign_out_icon));
                } else {
                    iv.setVisibility(View.GONE);
                }
            } else  //已签到
            {
                // Any status other than 1 is drawn as signed.
                iv.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            }
        } catch (Exception e) {
            // Parse errors and positions past the end of a short list both end up here; only the
            // stack trace is printed.
            e.printStackTrace();
        }
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("签到送积分");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void click() {
        startActivity(new Intent(this, SweepsTakeActivity.class));
    }

    void signClick() {
        sign();
    }

    private void sign() {
        remoteService.addsign()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp response) {
                        // Only a response flagged successful updates the screen; an unsuccessful
                        // one shows no message, and the count and points are not reloaded.
                        if (response.getSuccess()) {
                            ToastUtil.showToast(SignActivity.this, "签到成功");
                            updateView();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(SignActivity.this, "签到失败" + errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void updateView() {
        // Maps the 1-based slot back to its icon. While currentDayPos is still -1, for example
        // before the week loads or when it has no entry for today, no branch matches and nothing
        // changes.
        if (currentDayPos.equals(1)) {
            iv_state1.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            // Visibility is restored because setData hides the icon of an unsigned current day.
            iv_state1.setVisibility(View.VISIBLE);
        } else if (currentDayPos.equals(2)) {
            iv_state2.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            iv_state2.setVisibility(View.VISIBLE);
        } else if (currentDayPos.equals(3)) {
            iv_state3.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            iv_state3.setVisibility(View.VISIBLE);
        } else if (currentDayPos.equals(4)) {
            iv_state4.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            iv_state4.setVisibility(View.VISIBLE);
        } else if (currentDayPos.equals(5)) {
            iv_state5.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            iv_state5.setVisibility(View.VISIBLE);
        } else if (currentDayPos.equals(6)) {
            iv_state6.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            iv_state6.setVisibility(View.VISIBLE);
        } else if (currentDayPos.equals(7)) {
            iv_state7.setBackground(getResources().getDrawable(R.drawable.sign_sign_icon));
            iv_state7.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sign;
    }

}
