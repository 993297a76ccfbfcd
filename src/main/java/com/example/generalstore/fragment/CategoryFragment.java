/*
 * Shows a two-pane category browser: a fixed list of four parent entries on the left and a
 * three-column grid of child categories fetched from the server on the right. initWidget wires the
 * views, fills the left list and loads the children of the first entry. Tapping a left entry, or
 * calling itemRvClick, marks that entry selected and reloads the grid for its id. Both panes read
 * the leftDate and rightDate lists held by their adapters, so those lists are changed in place and
 * then followed by notifyDataSetChanged. Tapping a grid cell opens IntegralConvertActivity with
 * that child's fields.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.IntegralConvertActivity;
import com.example.generalstore.activity.SearchActivity;
import com.example.generalstore.adapter.CategoryLeftAdapter;
import com.example.generalstore.adapter.CategoryRightAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.GoodsCategoryModel;
import com.example.generalstore.model.HomeModel;
import com.example.generalstore.model.LeftParentModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分类
 */

public class CategoryFragment extends BaseFragment {

    /**
     * Filled in by CategoryFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recycler_left)
    RecyclerView rvLeft;
    @BindView(R.id.recycler_right)
    RecyclerView rvRight;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Created in initWidget, and both fetch paths call it, so neither fetch may run before
     * initWidget.
     */
    private RemoteService remoteService;

    /**
     * Backing list shared with leftAdapter. It is changed in place rather than replaced so the
     * adapter keeps seeing it, and row position p is index p here.
     */
    private List<LeftParentModel> leftDate = new ArrayList<>();
    /**
     * Backing list shared with rightAdapter; grid click positions index straight into it.
     */
    private List<GoodsCategoryModel> rightDate = new ArrayList<>();

    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;

    private Integer pageNo = 0;
    private Integer pageSize = 10;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        remoteService = NetWork.remote(RemoteService.class);
        // Order matters: initLeft must create leftAdapter before initLeftDate notifies it,
        // initRiht must create rightAdapter before a response reaches it, and initLeftDate must
        // fill leftDate before initRightDate reads its first entry.
        initTitle();
        initLeft();
        initRiht();
        initLeftDate();
        initRightDate();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
    }

    /**
     * Bound through CategoryFragment_ViewBinding to the search row; it passes the extra
     * goodsConsumType with the value "2" to SearchActivity.
     */
    @OnClick(R.id.ll_sear)
    public void clik() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("goodsConsumType","2");
        startActivity(intent);
    }

    private void initTitle() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("商品分类");
        titleBar.setTitleColor(getResources().getColor(R.color.black));
    }

    /**
     * Loads the children of the first left entry (id 1 after initLeftDate) for the initial grid.
     * Unlike loadRight it appends without clearing, so it expects rightDate to be empty; a null or
     * empty response leaves the grid unchanged.
     */
    private void initRightDate() {
        Integer pareantId = leftDate.get(0).getId();

        remoteService.getChirdByParent(String.valueOf(pareantId), "1").compose(SchedulerHelper.<BaseRsp<List<GoodsCategoryModel>>>compose()).subscribe(new BaseObserver<BaseRsp<List<GoodsCategoryModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<GoodsCategoryModel>> rsp) {
                List<GoodsCategoryModel> date = rsp.getData();
                if (date != null && date.size() > 0) {
                    for (int i = 0; i < date.size(); i++) {
                        // Only the first child gets the parent's name passed to setT: for children
                        // [a, b, c] under entry 0, only a receives it.
                        if (i == 0) {
                            date.get(i).setT(leftDate.get(0).getName());
                        }
                        rightDate.add(date.get(i));
                    }
                }
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // A failure only shows a toast; rightDate keeps whatever it already held.
                ToastUtil.showToast(getActivity(), "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initRiht() {
        // Three columns per row, so a response of 7 children fills rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getActivity()                                                                    , 3);
        rvRight.setLayoutManager(manager);
        rightAdapter = new CategoryRightAdapter(R.layout.adapter_item_right_category, rightDate);
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), IntegralConvertActivity.class);
                // With no header added to rightAdapter, the click position equals the index into
                // rightDate, the list the adapter was built on.
                GoodsCategoryModel goodsCategoryModel = rightDate.get(position);
                // Copies the child's fields into a HomeModel.GoodsTypeCenterListBean, the type
                // sent as the serialized "data" extra to IntegralConvertActivity.
                HomeModel.GoodsTypeCenterListBean bean = new HomeModel.GoodsTypeCenterListBean();
                bean.setId(goodsCategoryModel.getId());
                bean.setIs_other(goodsCategoryModel.getIs_other());
                bean.setParent_id(goodsCategoryModel.getParent_id());
                bean.setPicture(goodsCategoryModel.getPicture());
                bean.setType_name(goodsCategoryModel.getType_name());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the four left entries with ids 1 to 4 in display order, so position p maps to id p +
     * 1. No request fills this list.
     */
    private void initLeftDate() {

        LeftParentModel model1 = new LeftParentModel();
        model1.setName("活动专区");
        model1.setId(1);
        LeftParentModel model2 = new LeftParentModel();
        model2.setId(2);
        model2.setName("乐选自营");
        LeftParentModel model3 = new LeftParentModel();
        model3.setName("新品上市");
        model3.setId(3);
        LeftParentModel model4 = new LeftParentModel();
        model4.setName("积分兑换");
        model4.setId(4);
        leftDate.add(model1);
        leftDate.add(model2);
        leftDate.add(model3);
        leftDate.add(model4);

        // Needed because leftAdapter was created on the still-empty list in initLeft.
        leftAdapter.notifyDataSetChanged();
    }

    private void initLeft() {
        leftAdapter = new CategoryLeftAdapter(R.layout.item_left_category, leftDate);
        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is marked selected before the request, so the highlight moves at once
                // while the grid changes only when the response arrives.
                leftAdapter.setSelectedPosition(position);
                loadRight(position);

            }
        });
    }

    /**
     * position is final so the observer can read the matching left entry's name when the response
     * comes back.
     */
    private void loadRight(final int position) {
        Integer pareantId = leftDate.get(position).getId();
        remoteService.getChirdByParent(String.valueOf(pareantId), "1").compose(SchedulerHelper.<BaseRsp<List<GoodsCategoryModel>>>compose()).subscribe(new BaseObserver<BaseRsp<List<GoodsCategoryModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<GoodsCategoryModel>> rsp) {
                List<GoodsCategoryModel> date = rsp.getData();
                if (date != null && date.size() > 0) {
                    // Clearing happens only when new children arrive, so a null or empty response
                    // leaves the earlier children in the grid.
                    rightDate.clear();
                    for (int i = 0; i < date.size(); i++) {
                        if (i == 0) {
                            date.get(i).setT(leftDate.get(position).getName());
                        }
                        rightDate.add(date.get(i));
                    }
                }
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(getActivity(), "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Does the same as tapping a left row; i indexes leftDate directly, so it must be 0 to 3.
     */
    public void itemRvClick(int i) {
        leftAdapter.setSelectedPosition(i);
        loadRight(i);
    }
}
