/*
 * A popup for choosing a payment method. check holds the choice, using the codes 1, 2 and 3 listed
 * in onClick's comment. The constructor preselects a method from the saved "paymethod" preference.
 * onClick clears all three tick icons, then ticks the chosen row and updates check. Confirm shows
 * a toast when no method is chosen, and both confirm and cancel close the popup.
 */
package com.example.generalstore.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.generalstore.AppManager;
import com.example.generalstore.R;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.ToastUtil;

import java.util.Map;

public class PopuPay extends PopupWindow implements View.OnClickListener{

    private Context mContext;
    private Handler mHanler;
    /**
     * A value of -1 means no method has been chosen yet. The constructor and onClick only ever set
     * it to 1, 2 or 3.
     */
    public Integer check = -1;
    private ImageView iv_balance_check;
    private ImageView iv_wx_check;
    private ImageView iv_zfb_check;


    public PopuPay(Context context,Handler mHanler){
        this.mContext = context;
        this.mHanler=mHanler;

        View inflate = LayoutInflater.from(context).inflate(R.layout.popu_choose_pay_type, null);
        setOutsideTouchable(  true);
        setContentView(inflate);
        //获取资源
        RelativeLayout ll_balance =inflate.findViewById(R.id.ll_balance);
        RelativeLayout rl_wx =inflate.findViewById(R.id.rl_wx);
        RelativeLayout rl_zfb =inflate.findViewById(R.id.rl_zfb);
        TextView tv_cancel =inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok =inflate.findViewById(R.id.tv_ok);

        ll_balance.setOnClickListener(this);
        rl_wx.setOnClickListener(this);
        rl_zfb.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        iv_balance_check=inflate.findViewById(R.id.iv_balance_check);
        iv_wx_check=inflate.findViewById(R.id.iv_wx_check);
        iv_zfb_check=inflate.findViewById(R.id.iv_zfb_check);


        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口的高度设置宽高的方法
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);        // 设置弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        setAnimationStyle(R.style.take_photo_anim_up);// 设置动画
        //设置默认的支付方式
        String paymethod = SharedPreferencesInfo.getTagString(context, "paymethod");
        if(paymethod.equals("1")){
            check=1;
            iv_wx_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
        }else if(paymethod.equals("2")){
            check=2;
            iv_zfb_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
        }else if(paymethod.equals("3")){
            check=3;
            iv_balance_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
        }

    }

    /**
     * 显示弹窗 footer
     *
     * @param v
     */
    @Override
    public void showAsDropDown(View v) {
        // From API 24 on, the popup fills the space from the anchor's visible bottom to the screen
        // bottom, replacing the WRAP_CONTENT height set in the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配 android 7.0
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(v);
    }
    @Override
    public void onClick(View view) {
        //点击的时候都要先取消选择的状态
        clear();
        switch (view.getId()){
            case R.id.ll_balance:
                check=3;
                iv_balance_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
                break;
            case R.id.rl_wx:
                check=1;
                iv_wx_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));

                break;
            case R.id.rl_zfb:
                check=2;
                iv_zfb_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                RemoteService remoteService = NetWork.remote(RemoteService.class);

                //1 微信, 2 支付宝, 3 余额
                if(!check.equals(1) && !check.equals(2) && !check.equals(3)){
                    ToastUtil.showToast(mContext,"请选择一种支付方式");
                }


                // This is reached whether or not a method was chosen, so the popup also closes
                // right after the toast.
                dismiss();
                break;

        }
    }


    /**
     * 支付宝支付业务示例
     */
    private void toAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AppManager.getCurrentActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                mHanler.sendMessage(msg);
            }
        };

        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private void clear(){
        // Sets all three indicators to the unselected icon. onClick then ticks at most one of
        // them, so only one choice is ever shown.
        iv_balance_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_no_selected));
        iv_wx_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_no_selected));
        iv_zfb_check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_no_selected));
    }
}
