/*
 * Lets the user pick a coupon from a list loaded over the network. It keeps the picked coupon in a
 * public field and closes itself. onCreate sizes the window, builds the list on a shared backing
 * list, then requests coupons. When the response arrives, coupons with a non-null match value are
 * appended and the adapter is told to redraw. A tap stores the item at that position and
 * dismisses, so code reading the result should do so after dismissal.
 */
package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.YouHuiQuanAdapter2;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;

import java.util.ArrayList;
import java.util.List;

public class YHQDialog extends Dialog {
    /**
     * The adapter holds this same list instance, so entries added here show up after
     * notifyDataSetChanged.
     */
    private List<YHQModel> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Null until a row is tapped; it then holds the tapped coupon.
     */
    public YHQModel model;
    /**
     * Set only by the constructor that takes an amount; the other constructors leave it null.
     */
    private Integer totalMoney;
    private YouHuiQuanAdapter2 youHuiQuanAdapter;

    public YHQDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public YHQDialog(Context mContext, Integer totalMoney) {
        super(mContext);
        this.mContext = mContext;
        this.totalMoney = totalMoney;
    }

    protected YHQDialog(Context mContext, boolean cancelable, OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
        this.mContext = mContext;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yhq);
        getWindow().setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        ButterKnife.bind(this);
        // The view is looked up directly, not through a ButterKnife field, because the adapter
        // must be attached right after inflation.
        RecyclerView rv_yhq = (RecyclerView) this.findViewById(R.id.rv_yhq);
        youHuiQuanAdapter = new YouHuiQuanAdapter2(R.layout.item_yhq2, mList);
        rv_yhq.setLayoutManager(new LinearLayoutManager(mContext));
        rv_yhq.setAdapter(youHuiQuanAdapter);
        youHuiQuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes mList, which matches the adapter's rows because both share
                // the list.
                model = mList.get(position);
                dismiss();
            }
        });

        // A single request asks for page 0 with a page size of 999. With no further paging, every
        // coupon is meant to arrive in one response.
        NetWork.remote(RemoteService.class).getUserCoupon(String.valueOf(0), String.valueOf(999), "1").compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<YHQModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<YHQModel>> data) {
                        List<YHQModel> rsp = data.getData();

                        // A null or empty response adds nothing. Among returned coupons, only
                        // those whose match value is non-null reach the list; for example, three
                        // coupons with one null match give two rows.
                        if (rsp != null && rsp.size() > 0) {
                            for (YHQModel yhqModel : rsp) {
                                if(yhqModel.getCoupon_mach()!=null) {
                                    mList.add(yhqModel);
                                }
                            }
                        }

                        // Runs even when nothing was added, so the list always reflects the
                        // current state.
                        youHuiQuanAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }
}
