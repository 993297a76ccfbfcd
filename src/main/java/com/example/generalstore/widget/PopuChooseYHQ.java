/*
 * A popup that lists the coupons for one goods id and lets the user claim them. The constructor
 * inflates the layout, binds mList to a ChooseYHQAdapter and requests the coupons for that goods.
 * The response fills mList and refreshes the adapter. Tapping an item child either warns that the
 * coupon is already claimed, or calls getcoupon and, on success, marks that entry claimed in
 * mList. showAsDropDown sizes the window to the space below the anchor on Android 7.0 and later.
 * showBottomPop opens a separate bottom popup that dims the current activity.
 */
package com.example.generalstore.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.AppManager;
import com.example.generalstore.R;
import com.example.generalstore.adapter.ChooseYHQAdapter;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PopuChooseYHQ extends PopupWindow implements View.OnClickListener{

    private Context mContext;
    /**
     * The adapter and both network callbacks share this one list. Changes made to it only appear
     * on screen after notifyDataSetChanged.
     */
    private List<YHQModel> mList = new ArrayList<>();
    private String goodsId;
    RemoteService remoteService;
    private ChooseYHQAdapter chooseYHQAdapter;

    public PopuChooseYHQ(final Context context, String goodsId){
        this.mContext = context;
        this.goodsId=goodsId;

        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_yhq, null);
        // Together with the non-null background drawable set below, this lets a tap outside the
        // popup dismiss it.
        setOutsideTouchable(  true);
        setContentView(inflate);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口的高度设置宽高的方法
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);        // 设置弹出窗体可点击
        // Draws a semi-transparent black backdrop behind the popup content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        remoteService = NetWork.remote(RemoteService.class);
        setAnimationStyle(R.style.take_photo_anim_up);// 设置动画
        ImageView iv_dismiss = inflate.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //获取资源
        RecyclerView rv_yhq =inflate.findViewById(R.id.rv_yhq);
        rv_yhq.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps mList before the request is made, so the list shows empty until the
        // response fills it.
        chooseYHQAdapter= new ChooseYHQAdapter(R.layout.item_yhq_choose,mList);
        rv_yhq.setAdapter(chooseYHQAdapter);
        // Fetches the coupons for goodsId through the transformer from SchedulerHelper. The
        // results arrive in the BaseObserver callbacks below.
        remoteService.getgoodscoupon(goodsId).compose(SchedulerHelper.<BaseRsp<List<YHQModel>>>compose()).subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<YHQModel>> rsp) {
                List<YHQModel> data = rsp.getData();
                // A null or empty list shows a "no coupons" toast and leaves mList unchanged. The
                // adapter is refreshed in both cases.
                if(data!=null&&data.size()>0){
                    for(YHQModel yhqModel : data){
                        // Entries are appended rather than replacing the list, so any items
                        // already in mList stay.
                        mList.add(yhqModel);
                    }
                }else{
                    ToastUtil.showToast(context,"没有优惠券了");
                }
                chooseYHQAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // A failed request only shows a toast with the error text; mList stays as it was.
                ToastUtil.showToast(context,"出错了"+error);
            }

            @Override
            public void onFinish() {

            }
        });

        chooseYHQAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // An is_flow of 1 marks a coupon as already claimed, so a tap on it sends no
                // request.
                if(mList.get(position).getIs_flow().equals(1)){
                    ToastUtil.showToast(context,"该优惠券已经领取过了");
                }else{
                    // The coupon id is sent as a string. position is captured final, so the
                    // success callback updates the same row that was tapped.
                    remoteService.getcoupon(String.valueOf(mList.get(position).getCoupon_id())).compose(SchedulerHelper.<BaseRsp>compose()).subscribe(new BaseObserver<BaseRsp>() {
                        @Override
                        public void onResponse(BaseRsp rsp) {
                            if(rsp.getSuccess()){
                                ToastUtil.showToast(context,"领取成功");
                                // Marks the row as claimed locally, so a second tap is refused
                                // without another server call, then redraws the list.
                                mList.get(position).setIs_flow(1);
                                chooseYHQAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtil.showToast(context,"领取失败");
                            }
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.showToast(context,"领取优惠券失败"+error);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
            }
        });
    }
    /**
     * 显示弹窗 footer
     *
     * @param v
     */
    @Override
    public void showAsDropDown(View v) {
        // From API 24 on, the height becomes the distance from the anchor's visible bottom to the
        // screen bottom, replacing WRAP_CONTENT. For example, a 1920-pixel screen with an anchor
        // ending at y=400 gives a height of 1520.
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
        view.getId();
    }
    /**
     * Inflates the same layout again into a new PopupWindow with a fully transparent background.
     * No adapter or listeners are attached to this copy here. It is shown centred at the bottom of
     * the window that holds view.
     */
    public void showBottomPop(View view) {
        View bottomView = View.inflate(mContext, R.layout.pop_yhq, null);
        PopupWindow popupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        // The outside-touch and focus settings are applied after the popup is shown, so update()
        // is called to push them to the window already on screen.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        //显示时调暗背景，PopupWindow消失时恢复透明度
        WindowManager.LayoutParams lp = AppManager.getCurrentActivity().getWindow().getAttributes();
        // Dims the current activity window to 70% opacity while the popup is open. The dismiss
        // listener below sets it back to 1.
        lp.alpha = 0.7f;
        AppManager.getCurrentActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The activity is looked up again through AppManager at dismiss time, so the
                // window restored is whichever activity is current at that moment.
                WindowManager.LayoutParams lp = AppManager.getCurrentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                AppManager.getCurrentActivity().getWindow().setAttributes(lp);
            }
        });
    }

}
