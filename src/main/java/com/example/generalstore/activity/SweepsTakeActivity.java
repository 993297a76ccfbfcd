/*
 * Loads the current prize draw from the server, turns its options into a spinning wheel, and on a
 * confirmed spin asks the server for the result and turns the wheel to it. init() fetches the draw
 * and keeps the model and option list in fields. initDra() then loads one icon per option on a
 * worker thread and posts message 100. On that message mHandler builds the wheel configuration and
 * installs the rotate listener. That listener shows a cost confirmation before each spin, requests
 * the draw result, and maps the returned option id to a wheel position through getPos. optionList,
 * sweepsTakeModel and mListBitmap are shared by all these steps, so the wheel can only be built
 * after init has filled them.
 */
package com.example.generalstore.activity;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspSweeps;
import com.example.generalstore.model.SweepsTakeModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SweepsTakeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.wheelSurfView2)
    WheelSurfView wheelSurfView2;
    private RemoteService remoteService;
    /**
     * Replaced by the server's option list in init; read by the icon thread, by the handler when
     * it builds the wheel, and by the draw-result callback.
     */
    private List<SweepsTakeModel.OptionListBean> optionList = new ArrayList<>();
    /**
     * Null until the draw request answers, and also null when the server returns no data;
     * rotateBefore refuses to spin while it is null.
     */
    private SweepsTakeModel sweepsTakeModel;
    /**
     * Id of the option in the last successful draw response; -1 until one arrives.
     */
    private Integer selectedId = -1;
    /**
     * Filled by the worker thread in initDra in option order, then replaced in the handler by the
     * list that is handed to the wheel.
     */
    private List<Bitmap> mListBitmap = new ArrayList<>();
    /**
     * Slice labels, one per option, rebuilt each time message 100 is handled.
     */
    private String des[];
    /**
     * Created together with the activity, so handleMessage runs on the main thread, and the worker
     * thread in initDra can touch the wheel view only through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 100 is the code that initDra sends once every icon has been collected; messages
                // with any other code are ignored.
                case 100:
                    //创建颜色和描述
                    des = new String[optionList.size()];
                    Integer mColors[] = new Integer[optionList.size()];
                    for (int i = 0; i < optionList.size(); i++) {
                        // Colours alternate by index: indices 0, 2, 4 get the first colour and 1,
                        // 3, 5 the second. With 5 options this gives first, second, first, second,
                        // first, so with an odd count the first and last slices share a colour.
                        if ((i + 1) % 2 != 0) {
                            mColors[i] = Color.parseColor("#ffdecc");
                        } else {
                            mColors[i] = Color.parseColor("#fbc6a9");
                        }
                        des[i] = optionList.get(i).getDraw_name();
                    }
                    // The icon list has one bitmap per option. An option whose load failed gets
                    // the bundled default icon, so this list matches des and mColors in length.
                    mListBitmap = WheelSurfView.rotateBitmaps(mListBitmap);
                    // The slice count equals the option count, so colours, labels and icons all
                    // need exactly optionList.size() entries.
                    WheelSurfView.Builder build = new WheelSurfView.Builder()
                            .setmColors(mColors)//设置颜色
                            .setmDeses(des)//设置描述信息
                            .setmIcons(mListBitmap)//设置图标
                            .setmType(1)//设置类型
                            .setmTypeNum(optionList.size())//设置多少等分
                            .build();
                    wheelSurfView2.setConfig(build);
                    // The listener is attached only after the configuration is set, so a spin can
                    // start only once the wheel has been built.
                    wheelSurfView2.setRotateListener(new RotateListener() {
                        @Override
                        public void rotateEnd(int position, final String des) {
                            // The landed label is compared as exact text: that one label is shown
                            // as it is, and any other label is prefixed with a congratulation.
                            if (des.equals("谢谢参与")) {
                                Toast.makeText(SweepsTakeActivity.this, des, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SweepsTakeActivity.this, "恭喜您抽到" + des, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void rotateBefore(ImageView goImg) {
                            // The wheel can exist while the model is null only in theory, because
                            // it is built only after a non-null model with options; this guard
                            // covers a spin before any model is known.
                            if (sweepsTakeModel == null) {
                                ToastUtil.showToast(SweepsTakeActivity.this, "暂无抽奖活动");
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(SweepsTakeActivity.this);
                            builder.setTitle("温馨提示");
                            // The cost shown comes from the model's integral_count; nothing is
                            // requested until the user confirms.
                            builder.setMessage("确定要花费" + sweepsTakeModel.getIntegral_count() + "积分抽奖？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The prize comes from this response, not from the wheel; the
                                    // wheel only animates to the option the server returns.
                                    remoteService.getluckdraw(String.valueOf(sweepsTakeModel.getId()))
                                            .compose(SchedulerHelper.<BaseRsp<RspSweeps>>compose())
                                            .subscribe(new BaseObserver<BaseRsp<RspSweeps>>() {
                                                @Override
                                                public void onResponse(BaseRsp<RspSweeps> rspBaseRsp) {
                                                    // When success is false or data is null, nothing
                                                    // happens: no toast, and the wheel does not turn.
                                                    if (rspBaseRsp.getSuccess()) {
                                                        if (rspBaseRsp.getData() != null) {
                                                            selectedId = rspBaseRsp.getData().getId();
                                                            // The wheel turns only when the returned id matches
                                                            // a loaded option; an unknown id leaves it still
                                                            // without any message.
                                                            for (int j = 0; j < optionList.size(); j++) {
                                                                if (optionList.get(j).getId().equals(
                                                                        selectedId)) {
                                                                    Integer pos = getPos(selectedId, optionList);
                                                                    // getPos gives a 0-based index into its reordered
                                                                    // list, and the +1 makes it the position passed to
                                                                    // the wheel. Example with options A,B,C,D and a
                                                                    // response id of D: getPos returns 1, so
                                                                    // startRotate(2) is called.
                                                                    wheelSurfView2.startRotate(pos + 1);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    ToastUtil.showToast(SweepsTakeActivity.this, "出错了" + msg);
                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                            builder.show();
                        }

                        @Override
                        public void rotating(ValueAnimator valueAnimator) {

                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sweeps_take;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Must be assigned before initData runs init(), which uses it for the first request.
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
    }

    private void initTitle() {
        // The status bar and the title bar share the same red colour, so the header looks
        // continuous.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.cicle_red));
        titleBar.setTitleTextVisibility(true);
        titleBar.setback(R.drawable.nav_btn_back_blue_unsel);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("幸运抽奖");
        titleBar.setBackgroundColor(getResources().getColor(R.color.cicle_red));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        init();
    }

    private void init() {
        remoteService.getdraw()
                .compose(SchedulerHelper.<BaseRsp<SweepsTakeModel>>compose())
                .subscribe(new BaseObserver<BaseRsp<SweepsTakeModel>>() {
                    @Override
                    public void onResponse(BaseRsp<SweepsTakeModel> sweepsTakeModelBaseRsp) {
                        // Stored even when null, so rotateBefore can tell that no draw is
                        // available.
                        sweepsTakeModel = sweepsTakeModelBaseRsp.getData();
                        if (sweepsTakeModel != null) {
                            // A missing or empty option list shows the same toast as a missing
                            // model, and initDra is never called, so no wheel is built.
                            if (sweepsTakeModel.getOptionList() != null && sweepsTakeModel.getOptionList().size() > 0) {
                                optionList = sweepsTakeModel.getOptionList();
                                initDra();
                            } else {
                                ToastUtil.showToast(SweepsTakeActivity.this, "没有抽奖活动");
                            }
                        } else {
                            ToastUtil.showToast(SweepsTakeActivity.this, "没有抽奖活动");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(SweepsTakeActivity.this, "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //在后台线程加载奖品图标，完成后通知 Handler 构建转盘
    private void initDra() {
        // Runs on a worker thread because submit().get() blocks until each image has been fetched
        // and decoded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < optionList.size(); i++) {
                    try {
                        // An option with an empty picture address gets the bundled default icon
                        // without a network request.
                        if (!StringUtils.isEmpty(optionList.get(i).getDraw_picture())) {
                            Bitmap bitmap = Glide.with(SweepsTakeActivity.this)
                                    .asBitmap()
                                    .load(optionList.get(i).getDraw_picture())
                                    .override(100, 100)
                                    .submit(100, 100)
                                    .get();
                            // Icons are added in loop order, so mListBitmap index i belongs to
                            // optionList index i.
                            mListBitmap.add(bitmap);
                        } else {
                            mListBitmap.add(BitmapFactory.decodeResource(getResources(), R.drawable.iphone));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mListBitmap.add(BitmapFactory.decodeResource(getResources(), R.drawable.iphone));
                    }

                }
                // Posted after the loop, so the handler sees the full icon list.
                mHandler.sendEmptyMessage(100);
            }
        }).start();
    }

    /**
     * Builds a reordered copy of drawlist, with the first option followed by the rest from last
     * down to index 1, and returns youId's index in that copy, or -1 when youId is absent.
     * Example: [A,B,C,D] becomes [A,D,C,B], so C's id gives 2. With one option the loop breaks at
     * once, the copy stays empty and the result is -1.
     */
    public static Integer getPos(int youId, List<SweepsTakeModel.OptionListBean> drawlist) {
        Integer pos = -1;
        List<SweepsTakeModel.OptionListBean> drawlistSys = new ArrayList<>();//接口返回数据翻转
        for (int i = (drawlist.size() - 1); (i >= 0); i--) {
            // Index 0 is not added here, because it was already placed first when i was the last
            // index.
            if (i == 0) {
                break;
            }
            if (i == (drawlist.size() - 1)) {
                drawlistSys.add(drawlist.get(0));
                drawlistSys.add(drawlist.get(i));
            } else {
                drawlistSys.add(drawlist.get(i));
            }
        }
        for (int i = 0; i < drawlistSys.size(); i++) {
            if (drawlistSys.get(i).getId().equals(youId)) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
