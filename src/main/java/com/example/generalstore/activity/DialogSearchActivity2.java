/*
 * A category picker shown as a two-level expandable list. On create it requests the top-level
 * categories (parent "0") for the given type. It appends each one to group, with a parallel empty
 * list in child, so both lists share an index. Tapping a group fetches its subcategories once,
 * through init2, to fill that child list. Tapping a child toggles a single selection, tracked by
 * selectPosGroup and selectPos. okClick returns the selected title and id with result code 200.
 */
package com.example.generalstore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.generalstore.R;
import com.example.generalstore.adapter.ExpandTypeAdapter;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.OtherModel2;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogSearchActivity2 extends Activity {

    private RemoteService remoteService;
    private Dialog loadDialog;
    ExpandableListView rv_catgory;
    TextView tv2;//2级类目文本
    private Integer type;

    /**
     * group and child grow together, one empty child list per group, so child.get(i) always exists
     * for any group index i.
     */
    private List<OtherModel2> group = new ArrayList<>();
    private List<List<OtherModel2>> child = new ArrayList<>();
    private ExpandTypeAdapter expandAdapter;
    private ArrayList<MultiItemEntity> mList = new ArrayList<>();

    /**
     * These hold the selected child's position and its group's position, both -1 when nothing is
     * selected. They are always set or reset as a pair.
     */
    public int selectPos= -1;
    public int selectPosGroup= -1;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_search2);
        ButterKnife.bind(this);
        // A missing extra gives -1, which is sent to the server as the string "-1".
        type = getIntent().getIntExtra("type", -1);
        remoteService = NetWork.remote(RemoteService.class);
        loadDialog = LoadingDialog.createLoadingDialog(this);
        // The adapter must be attached before the request below, because the response only calls
        // notifyDataSetChanged on it.
        initRV();

        remoteService.getcategory("0", type +"")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<OtherModel2>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<OtherModel2>> data) {
                        List<OtherModel2> data1 = data.getData();
                        // A null or empty response adds nothing, and the list stays blank.
                        if (data1!=null && data1.size()>0){
                            for (OtherModel2 otherModel2 : data1) {
                                group.add(otherModel2);
                                List<OtherModel2> OtherModel3 = new ArrayList<>();
                                child.add(OtherModel3);
                            }
                        }

                        expandAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String err) {
                        ToastUtil.showToast(DialogSearchActivity2.this,"查询类型出错"+err);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    private void initRV() {
        expandAdapter = new ExpandTypeAdapter(this,group,child);

        rv_catgory.setGroupIndicator(null);

        rv_catgory.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The row id is narrowed through a string parse, which throws if the id is outside
                // the int range. The result picks the child list to check and fill.
                int groupClickTag = Integer.parseInt(id + "");

                // Subcategories are fetched only while the list is empty. A group whose response
                // was empty will be queried again on the next tap.
                if(child.get(groupClickTag).size()==0){//查询二级类目
                    init2(groupPosition,groupClickTag);
                }
                // Returning false keeps the list's default expand and collapse behaviour.
                return false;
            }
        });



        rv_catgory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                int childClickTag = Integer.parseInt(id + "");
                // The previous selection is cleared first, so that at most one child is flagged
                // selected across all groups.
                if (selectPos >= 0) {
                    child.get(selectPosGroup).get(selectPos).setSelected(false);
                }
                // Example: with group 1, child 2 selected, tapping it again unflags it and resets
                // both indices to -1 and the label to "". Tapping group 0, child 0 instead unflags
                // (1,2), flags (0,0) and shows its title.
                if (selectPos == childClickTag && selectPosGroup == groupPosition) {
                    child.get(groupPosition).get(childClickTag).setSelected(false);
                    selectPos = -1;
                    selectPosGroup = -1;
                    tv2.setText("");
                } else {
                    child.get(groupPosition).get(childClickTag).setSelected(true);
                    selectPos = childClickTag;
                    selectPosGroup = groupPosition;
                    tv2.setText(child.get(groupPosition).get(childClickTag).getTitle());
                }

                expandAdapter.notifyDataSetChanged();

                return false;
            }
        });
        rv_catgory.setAdapter(expandAdapter);
    }

    void okClick(){
        Intent intent = new Intent();
        intent.putExtra("title",tv2.getText().toString().trim());
        // An id of -1 means no selection. The title is "" then too, because tv2 was cleared or
        // never set.
        intent.putExtra("id",selectPos>-1?child.get(selectPosGroup).get(selectPos).getId().intValue():-1);
        setResult(200,intent);
        finish();

    }

    /**
     * The second parameter indexes child and may differ from groupPosition, which picks the parent
     * whose id is sent as the parent category.
     */
    private void init2(int groupPosition, int childPosition) {
        OtherModel2 otherModel2 = group.get(groupPosition);
        remoteService.getcategory(otherModel2.getId() + "", type +"")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<OtherModel2>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<OtherModel2>> data) {
                        List<OtherModel2> data1 = data.getData();
                        // The existing list is replaced only on a non-empty reply, so an empty or
                        // failed reply leaves it empty and open to a retry.
                        if (data1!=null && data1.size()>0){
                            child.get(childPosition).clear();
                            for (OtherModel2 otherModel2 : data1) {
                                child.get(childPosition).add(otherModel2);
                            }
                        }
                        expandAdapter.notifyDataSetChanged();                    }

                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


}
