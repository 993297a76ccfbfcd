/*
 * Shows the user's shopping cart in a pull-to-refresh list, where items can be selected, their
 * quantities changed, selected items deleted, or the selection taken to checkout. Items live in
 * goodsList, which is handed to the adapter, so every handler edits that list and then calls
 * notifyDataSetChanged, and selection changes rerun cacuNeedTotalMoeny to update the total. Pages
 * come from RemoteService.shopingCar: refresh replaces the list from page 0, loadMore appends the
 * next page, and pageNo rolls back when a page is empty or fails. The bottom button either deletes
 * on the server or opens ConfirmOrderActivity, depending on isEditState, which updateState flips.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.ConfirmOrderActivity;
import com.example.generalstore.adapter.ShoppingCartAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.AmountView;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShoppingCartFragment extends BaseFragment {

    /**
     * These view fields are filled in and cleared by ShoppingCartFragment_ViewBinding, so they
     * stay package-private and are null after unbind.
     */
    TitleBar titleBar;
    RecyclerView ryCommodity;
    TextView tvOperation;
    TextView tvEditTxt;
    ImageView ivEdit;
    TextView tvNeedTotal;
    SmartRefreshLayout smartRefreshLayout;
    ImageView ivCheckAll;

    /**
     * Handlers clear and refill this list in place rather than assigning a new one, and then call
     * notifyDataSetChanged so the adapter redraws.
     */
    private List<ShoppingCarModel> goodsList = new ArrayList<>();
    private ShoppingCartAdapter shoppingCartAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RemoteService remoteService;
    /**
     * True while the bottom button means delete rather than checkout; only updateState changes it.
     */
    private boolean isEditState = false;
    /**
     * Mirrors the check-all icon; click toggles it and refresh resets it to false.
     */
    private boolean isAllSelected = false;
    /**
     * pageNo is the zero-based page last requested and pageSize is sent with every request; after
     * refresh and two successful loadMore calls pageNo is 2.
     */
    private Integer pageNo = 0,pageSize = 10;

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Created once here; every request in this class goes through it.
        remoteService = NetWork.remote(RemoteService.class);
        initRecycler();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initTitle();
    }

    private void initTitle() {
        titleBar.setTitle("购物车");
        titleBar.setLeftIcon(R.drawable.icon_back);
        // The back icon is set but kept hidden.
        titleBar.setLeftIconVisibility(false);
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        shoppingCartAdapter = new ShoppingCartAdapter(R.layout.item_shopping_car, goodsList);
        ryCommodity.setLayoutManager(linearLayoutManager);
        shoppingCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap toggles that item's selection and recomputes the total; isAllSelected
                // and the check-all icon are left unchanged.
                if (goodsList.get(position).isSelected()) {
                    goodsList.get(position).setSelected(false);
                } else {
                    goodsList.get(position).setSelected(true);
                }
                cacuNeedTotalMoeny();
                shoppingCartAdapter.notifyDataSetChanged();
            }
        });
        shoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks are dispatched by view id: the check box toggles like a row tap,
                // while the plus and minus buttons send a new absolute count to addCarNo.
                switch (view.getId()) {
                    case R.id.iv_check:
                        if (goodsList.get(position).isSelected()) {
                            goodsList.get(position).setSelected(false);
                        } else {
                            goodsList.get(position).setSelected(true);
                        }
                        cacuNeedTotalMoeny();
                        shoppingCartAdapter.notifyDataSetChanged();
                        break;
                    case R.id.btnIncrease:
                        Integer id = goodsList.get(position).getId();
                        // The count is read from the row's AmountView rather than the model, and
                        // the new value is written back only after the server accepts it; shown 3
                        // leads to a request with 4, and on success both the view and car_count
                        // become 4.
                        final AmountView amountView = (AmountView) shoppingCartAdapter.getViewByPosition(ryCommodity, position, R.id.amount_view);
                        int number = amountView.getCurrentAmount();
                        number += 1;
                        // The final copy lets the anonymous observer capture the incremented
                        // value.
                        final int newNumber = number;
                        remoteService.addCarNo(String.valueOf(id), String.valueOf(number))
                                .compose(SchedulerHelper.<BaseRsp>compose())
                                .subscribe(new BaseObserver<BaseRsp>() {
                                    @Override
                                    public void onResponse(BaseRsp data) {
                                        // If the response is not a success nothing changes, so the
                                        // row keeps its old count.
                                        if(data.getSuccess()){
                                            ToastUtil.showToast(getActivity(),"添加成功");
                                            // Uses the value that was sent, so the view and model
                                            // match the count stored on the server.
                                            amountView.setCurrentAmount(newNumber);
                                            goodsList.get(position).setCar_count(newNumber);
                                            shoppingCartAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(String message) {
                                        ToastUtil.showToast(getActivity(),"出错了"+message);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                        break;
                    case R.id.btnDecrease:
                        Integer idTemp = goodsList.get(position).getId();
                        final AmountView amount = (AmountView) shoppingCartAdapter.getViewByPosition(ryCommodity, position, R.id.amount_view);
                        int initAmount = amount.getCurrentAmount();
                        // A count of 1 or less is not sent; the toast is shown and the listener
                        // returns, so this button cannot take a quantity below 1.
                        if(initAmount <= 1){
                            ToastUtil.showToast(getActivity(),"不能再少了");
                            return;
                        }else{
                            initAmount -=1;
                            final int newInitAmount = initAmount;
                            // Uses the same addCarNo endpoint as increase, with the reduced total;
                            // for example 3 is sent as 2.
                            remoteService.addCarNo(String.valueOf(idTemp), String.valueOf(newInitAmount))
                                    .compose(SchedulerHelper.<BaseRsp>compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp data) {
                                            if(data.getSuccess()){
                                                ToastUtil.showToast(getActivity(),"成功");
                                                amount.setCurrentAmount(newInitAmount);
                                                goodsList.get(position).setCar_count(newInitAmount);
                                                shoppingCartAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String message) {
                                            ToastUtil.showToast(getActivity(),"出错了"+message);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        }
                        break;
                }
            }
        });
        // Pull-down reloads from the first page, while pull-up appends the next one.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        ryCommodity.setAdapter(shoppingCartAdapter);
    }

    private void refresh(){
        // Restarts paging so the next loadMore asks for page 1.
        pageNo = 0;
        remoteService.shopingCar(String.valueOf(pageNo),String.valueOf(pageSize))
                .compose(SchedulerHelper.<BaseRsp<List<ShoppingCarModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<ShoppingCarModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<ShoppingCarModel>> data) {
                        List<ShoppingCarModel> modelList = data.getData();
                        // Cleared before the null check, so a missing or empty page leaves the
                        // cart empty.
                        goodsList.clear();
                        if(modelList !=null && modelList.size() >0){
                            for(int i = 0;i < modelList.size();i++){
                                // Only the first item is preselected; the loop otherwise copies
                                // the items in order.
                                if(i == 0){
                                    modelList.get(0).setSelected(true);
                                    goodsList.add(modelList.get(i));
                                }else{
                                    goodsList.add(modelList.get(i));
                                }
                            }
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();

                        // A reloaded list starts with check-all off even though the first item is
                        // selected, so the total then covers only that item.
                        ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_selected));
                        isAllSelected = false;
                        cacuNeedTotalMoeny();
                    }

                    @Override
                    public void onError(String message) {
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(getActivity(),"出错了"+message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadMore(){
        // Advanced before the request and decremented again if the page comes back empty or fails,
        // so the next attempt asks for the same page; for example 1 becomes 2, the page is empty,
        // and it returns to 1.
        pageNo+=1;
        remoteService.shopingCar(String.valueOf(pageNo),String.valueOf(pageSize))
                .compose(SchedulerHelper.<BaseRsp<List<ShoppingCarModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<ShoppingCarModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<ShoppingCarModel>> data) {
                        List<ShoppingCarModel> modelList = data.getData();
                        if(modelList != null && modelList.size() >0){
                            for(ShoppingCarModel shoppingCarModel:modelList){
                                goodsList.add(shoppingCarModel);
                            }
                            shoppingCartAdapter.notifyDataSetChanged();
                        }else{
                            pageNo-=1;
                        }
                        // Called in both the empty and non-empty cases, and also in onError, so
                        // the footer stops loading after any reply.
                        smartRefreshLayout.finishLoadMore();
                        // Recomputed because appended items keep whatever selected flag the server
                        // data carried.
                        cacuNeedTotalMoeny();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(getActivity(),"出错了"+message);
                        pageNo-=1;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // Sums price * count over the selected items and shows it divided by 100
    private void cacuNeedTotalMoeny(){
        // Items without a price are skipped; for example a price of 1250 with count 2 plus a price
        // of 300 with count 1 gives 2800.
        Integer zheKouTempMoney = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelected()) {
                if (goodsList.get(i).getGoods_price() != null) {
                    Integer singleMoney = goodsList.get(i).getGoods_price();
                    Integer count = goodsList.get(i).getCar_count();
                    Integer total = singleMoney * count;
                    zheKouTempMoney = zheKouTempMoney + total;
                }
            }
        }
        // Converting to double before dividing avoids integer division, so 2805 shows as 28.05
        // instead of 28.
        double needPay = Double.parseDouble(String.valueOf(zheKouTempMoney)) / 100;
        // Concatenating with an empty string uses the double's default text, so whole amounts show
        // with a trailing .0.
        tvNeedTotal.setText("" + needPay);
    }

    /**
     * Receives the clicks forwarded by the binding for the edit toggle, the check-all row and the
     * bottom operation button.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_edit:
                updateState();
                break;
            case R.id.ll_selected_all:
                // Deselecting all sets the total text to 0 directly instead of recomputing it.
                if (isAllSelected) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelected(false);
                    }
                    ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_selected));
                    isAllSelected = false;
                    tvNeedTotal.setText("0");
                } else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelected(true);
                    }
                    ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected));
                    isAllSelected = true;
                    cacuNeedTotalMoeny();
                }
                shoppingCartAdapter.notifyDataSetChanged();
                break;
            // The same button deletes in edit mode and checks out otherwise.
            case R.id.tv_operation_order:
                if (isEditState) {
                    // Selected ids are joined with commas, so ids 3 and 7 become 3,7.
                    String ids = new String();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelected()) {
                            if (StringUtils.isEmpty(ids)) {
                                ids = String.valueOf(goodsList.get(i).getId());
                            } else {
                                ids = ids + "," + goodsList.get(i).getId();
                            }
                        }
                    }
                    remoteService.delCardGoods(ids).compose(SchedulerHelper.<BaseRsp>compose())
                            .subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp data) {
                                    if (data.getSuccess()) {
                                        ToastUtil.showToast(getActivity(), "成功");
                                        // Selected rows are removed locally only after the server
                                        // reports success, and the iterator's remove is used
                                        // because removing from the list during a for-each loop
                                        // would throw ConcurrentModificationException.
                                        Iterator<ShoppingCarModel> iterator = goodsList.iterator();
                                        while (iterator.hasNext()) {
                                            ShoppingCarModel number = iterator.next();

                                            if (number.isSelected()) {
                                                iterator.remove();
                                            }
                                        }
                                        shoppingCartAdapter.notifyDataSetChanged();
                                        cacuNeedTotalMoeny();
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.showToast(getActivity(), "出错了" + message);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                } else {
                    // Checkout collects the selected items in list order.
                    List<ShoppingCarModel> carList = new ArrayList<>();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelected()) {
                            carList.add(goodsList.get(i));
                        }
                    }
                    // At least one item must be selected before the confirm screen opens.
                    if (carList.size() <= 0) {
                        ToastUtil.showToast(getActivity(), "请选择一项");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                    // ArrayList implements Serializable, so the cast lets the selection travel as
                    // an intent extra under the key car.
                    intent.putExtra("car", (Serializable) carList);
                    startActivity(intent);
                }
                break;
        }
    }

    private void updateState() {
        // Swaps the edit label, its color, its icon and the bottom button text between the two
        // modes.
        if (isEditState) {
            tvEditTxt.setText("编辑");
            tvEditTxt.setTextColor(getActivity().getResources().getColor(R.color.black));
            tvOperation.setText("去结算");
            ivEdit.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.shopping_car_edit));
            isEditState = false;
        } else {
            tvEditTxt.setText("完成");
            tvOperation.setText("删除");
            tvEditTxt.setTextColor(getActivity().getResources().getColor(R.color.red));
            ivEdit.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_selected));
            isEditState = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart on every resume, which also resets selection, the check-all state and
        // paging.
        refresh();
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shopping_cart;
    }
}
