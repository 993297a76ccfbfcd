/*
 * Displays six team counts for one record that ShareHistoryActivity2 passes in as a serializable
 * TeamCountModel extra under key data. The title bar is styled during widget setup. The counts are
 * copied into six text views during data setup.
 */
package com.example.generalstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.TeamCountModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

public class ShareHistoryActivity extends BaseActivity {
    TitleBar titleBar;
    /**
     * Each count view is paired with one TeamCountModel getter, in the order set in initData.
     */
    TextView tv_count_pu;
    TextView tv_count_hh;
    TextView tv_count_dz;
    TextView tv_count_yx;
    TextView tv_count_ex;
    TextView tv_count_sx;

    private RemoteService remoteService;

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
    }

    private void initTitle() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.cicle_red));
        titleBar.setBackgroundColor(getResources().getColor(R.color.cicle_red));
        titleBar.setTitle("分享记录");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftIcon(R.drawable.icon_back_white);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras returns null when the starting intent carries no extras, so this screen
        // expects to be opened with a bundle holding key data.
        Bundle bundle = getIntent().getExtras();
        TeamCountModel data = (TeamCountModel) bundle.getSerializable("data");
        // A missing model leaves all six views with their layout text.
        if (data != null){
            // Prefixing with an empty string turns each count into text; for example, a value of
            // 12 is shown as 12.
            tv_count_pu.setText(""+data.getPuCount());
            tv_count_hh.setText(""+data.getToneCount());
            tv_count_dz.setText(""+data.getTtwoCount());
            tv_count_yx.setText(""+data.getTthreeCount());
            tv_count_ex.setText(""+data.getTfourCount());
            tv_count_sx.setText(""+data.getTfiveCount());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_history;
    }
}
