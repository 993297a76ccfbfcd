/*
 * Builds the store's home tab from several remote calls and routes taps on its widgets to other
 * screens. onFirstInit sets up the recommendation grid. It then calls date(), which creates
 * remoteService and loads the home payload; the parts of that payload feed the two banners, the
 * two shortcut grids, the scrolling headlines, the two special-offer slots and the bottom tabbed
 * pager. dataSeckill() then loads the first flash-sale page into the horizontal list prepared by
 * initWidget, and that list's scroll listener pulls further pages through loadSeckill(). Each
 * resume reloads the recommendations and the flash-sale countdown through the same remoteService.
 * Several taps switch MainActivity to its category fragment by driving that activity's fragment
 * transaction and bottom bar directly.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.AppManager;
import com.example.generalstore.MainActivity;
import com.example.generalstore.R;
import com.example.generalstore.activity.BusiNessSchoolActivity;
import com.example.generalstore.activity.ConvertsionDetailsActivity;
import com.example.generalstore.activity.IntegralConvertActivity;
import com.example.generalstore.activity.OthersGoodsActivity;
import com.example.generalstore.activity.SeckillActivity;
import com.example.generalstore.activity.ShareActivity;
import com.example.generalstore.activity.SignActivity;
import com.example.generalstore.activity.SpecialOfferActivity2;
import com.example.generalstore.activity.VIPCenterActivity;
import com.example.generalstore.adapter.HomeActiviAdapter;
import com.example.generalstore.adapter.SeckillAdapter;
import com.example.generalstore.adapter.TabFragmentAdapter;
import com.example.generalstore.adapter.TuiJianAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.HomeModel;
import com.example.generalstore.model.ItemActiviModel;
import com.example.generalstore.model.RspSeckillModel;
import com.example.generalstore.model.RspSeckillTime;
import com.example.generalstore.model.TuiJianModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.GlideImageLoader;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.CountDownView;
import com.example.generalstore.widget.NoScrollViewPager;
import com.example.generalstore.widget.SpacesItemDecoration;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.githang.statusbar.StatusBarCompat;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Views tagged with BindView come from the layout named in getContentLayout. The init methods
 * below write to them without null checks; only initTime checks countDownView before use.
 */
public class TabHomeFragment extends BaseFragment {

    @BindView(R.id.homer_cargo_rv)
    RecyclerView cyCargo;
    @BindView(R.id.homer_cargo2_rv)
    RecyclerView cyCargo2;
    @BindView(R.id.homer_cargo3_rv)
    RecyclerView cyCargo3;
    @BindView(R.id.tranTypeTabs)
    SlidingTabLayout tabLayout2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.middlBanner)
    Banner middlBanner;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.vt_txScroll)
    VerticalTextview txScroll;
    @BindView(R.id.iv_tj)
    ImageView jrtj;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.tv_cargo_des)
    TextView tv_cargo_des;
    @BindView(R.id.tv_cargo_des2)
    TextView tv_cargo_des2;

    @BindView(R.id.tv_zhekou)
    TextView tv_zhekou;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_zhekou2)
    TextView tv_zhekou2;
    @BindView(R.id.tv_yuanjia2)
    TextView tv_yuanjia2;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rl_tuijian;
    @BindView(R.id.rv_seckill)
    RecyclerView rv_seckill;
    @BindView(R.id.countDown)
    CountDownView countDownView;

    /**
     * Five-column grid manager of cyCargo, assigned in initRecycler. The three-column manager in
     * onFirstInit is a separate local variable with the same name.
     */
    private GridLayoutManager layoutManager;
    /**
     * Adapter over tuijiaList. initTuijian refills that list in place and then notifies this
     * adapter, so the list given here must stay the same object.
     */
    private TuiJianAdapter tuiJianAdapter;

    private HomeActiviAdapter homeActiviAdapter;
    private FragmentStatePagerAdapter fragmentPagerAdapter;

    /**
     * Set from each home response. initScorllTextView builds the scrolling texts from it in order,
     * and its click handler indexes this list by the tapped position, so both orders must match.
     */
    private List<HomeModel.HeadlineListBean> headlineList;
    /**
     * Kept after initBanner runs, because both banner click handlers walk this list to find the
     * item behind a tapped picture.
     */
    private List<HomeModel.BannerHeadListBean> bannerHeadList;
    /**
     * Positions 0 and 1 fill the two special-offer slots. They are read again when rl_tj1 or
     * rl_tj2 is tapped.
     */
    private List<HomeModel.SpecialGoodsListBean> specialGoodsList;
    private List<ItemActiviModel> activiList = new ArrayList<>();
    /**
     * Receives a copy of the home payload's center categories. The two shortcut grids that
     * initRecycler builds use fixed entries instead of this list.
     */
    private List<HomeModel.GoodsTypeCenterListBean> goodsTypeCenterList = new ArrayList<>();
    /**
     * fragments and titleList grow in step in initBottom, so index i in one matches index i in the
     * other and also pager page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<HomeModel.BottomListBean> titleList = new ArrayList<>();
    private List<HomeModel.BottomListBean> bottomList;
    private List<TuiJianModel> tuijiaList = new ArrayList<>();
    private FragmentChangeManager fragmentManager;
    /**
     * Number of the last flash-sale page requested. dataSeckill always loads page 0. loadSeckill
     * moves one page ahead before each request and steps back when the reply is empty or fails, so
     * the next attempt asks for the same page again.
     */
    private Integer SeckillPageNo = 0;
    /**
     * Shared by seckillAdapter and both flash-sale loaders. dataSeckill replaces its contents and
     * loadSeckill appends to them.
     */
    private List<RspSeckillModel> seckillList = new ArrayList<>();
    private SeckillAdapter seckillAdapter;
    /**
     * Created in date(). Every other request method uses it, so those methods must run only after
     * date() has been called.
     */
    private RemoteService remoteService;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Creates seckillAdapter, which the responses of both dataSeckill and loadSeckill notify.
        initSeckill();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        tuiJianAdapter = new TuiJianAdapter(R.layout.item_tuijian_layout, tuijiaList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rv_tuijian.addItemDecoration(new SpacesItemDecoration(8));
        rv_tuijian.setLayoutManager(layoutManager);
        rv_tuijian.setAdapter(tuiJianAdapter);
        // Tapping a recommendation opens the details screen. It passes that item's goods id and
        // consumption type, read from tuijiaList at the tapped position.
        tuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                intent.putExtra("id", tuijiaList.get(position).getGoods_id());
                intent.putExtra("type", tuijiaList.get(position).getGoods_consum_type());
                startActivity(intent);
            }
        });
        // date() must come first: it assigns remoteService, which dataSeckill uses on the next
        // line.
        date();
        dataSeckill();
    }

    @Override
    protected void initData() {
        super.initData();
    }


    private void dataSeckill() {
        // Requests page 0 with 10 items per page. The list is cleared before filling, so a reload
        // replaces the first page instead of adding to it.
        remoteService.queryseckillbystatus(0, 10).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<RspSeckillModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<RspSeckillModel>> response) {
                List<RspSeckillModel> data = response.getData();
                seckillList.clear();
                // An empty or null reply still notifies the adapter, so items that were shown
                // before disappear; then a no-data toast is shown.
                if (data != null && data.size() > 0) {
                    for (RspSeckillModel item : data) {
                        seckillList.add(item);
                    }
                    seckillAdapter.notifyDataSetChanged();
                } else {
                    seckillAdapter.notifyDataSetChanged();
                    ToastUtil.showToast(getActivity(), "暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                // On failure seckillList and the adapter are left unchanged; only a toast with the
                // server message appears.
                ToastUtil.showToast(getActivity(), "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick(R.id.tv_seckill_more)
    void seckillClick(){
        // Opens the full flash-sale screen with no extras.
        Intent intent = new Intent(getActivity(), SeckillActivity.class);
        startActivity(intent);
    }

    private void initSeckill() {
        // A horizontal layout lets the flash-sale row scroll sideways; the scroll listener below
        // depends on this, because it tracks dx only.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seckillAdapter = new SeckillAdapter(R.layout.item_seckill_goods, seckillList);
        rv_seckill.setLayoutManager(manager);
        rv_seckill.setAdapter(seckillAdapter);

        // A next page is requested only when scrolling comes to rest with the last item fully
        // visible and the last scroll step was rightward. For example, with 10 items loaded,
        // resting with position 9 fully visible after a rightward swipe calls loadSeckill. Resting
        // there after a leftward nudge does not.
        rv_seckill.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds only the direction of the most recent onScrolled call. A zero dx, as in a
            // layout pass, resets it to false.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // getItemCount counts the items already in seckillList, so the last position
                    // is itemCount - 1. For example, 10 loaded items give position 9.
                    int itemCount = manager.getItemCount();

                    if (lastVisibleItem == (itemCount - 1) && isSlidingToLast) {
                        loadSeckill();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx>0则表示向右滑动,dx<0表示向左滑动；dy>0表示向上滑动,dy<0表示向下滑动
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });

        // Flash-sale taps pass the item's id (not a goods id) together with its consumption type.
        seckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                intent.putExtra("id", seckillList.get(position).getId());
                intent.putExtra("type", seckillList.get(position).getGoods_consum_type());
                startActivity(intent);
            }
        });

    }

    private void loadSeckill() {
        // The page number advances before the request, so the request carries the new value. For
        // example, after the first page, 0 becomes 1 and page 1 of size 10 is requested.
        SeckillPageNo += 1;
        remoteService.queryseckillbystatus(SeckillPageNo, 10).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<RspSeckillModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<RspSeckillModel>> response) {
                List<RspSeckillModel> data = response.getData();
                if (data != null && data.size() > 0) {
                    for (RspSeckillModel item : data) {
                        // New items are appended after the existing ones, so the items already on
                        // screen keep their positions.
                        seckillList.add(item);
                    }
                    seckillAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getActivity(), "没有更多数据了");
                    // Stepping back means the next scroll to the end asks for the same page again
                    // instead of skipping one.
                    SeckillPageNo -=1;
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(getActivity(), "出错了" + msg);
                // A failed page is also undone, so a later scroll retries it.
                SeckillPageNo -=1;
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void date() {
        // Every later request in this fragment goes through the service assigned here.
        remoteService = NetWork.remote(RemoteService.class);
        remoteService.getHomeData().compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<HomeModel>>() {
            @Override
            public void onResponse(BaseRsp<HomeModel> response) {
                HomeModel data = response.getData();
                if (data.getBannerHeadList() != null && data.getBannerHeadList().size() > 0) {
                    // Kept in a field before initBanner runs, because initBanner and its click
                    // handlers read bannerHeadList rather than a parameter.
                    bannerHeadList = data.getBannerHeadList();
                    initBanner();
                }
                // Center categories are only copied here. initRecycler ignores them and builds its
                // grids from fixed entries, but it runs only when this list is non-empty.
                if (data.getGoodsTypeCenterList() != null && data.getGoodsTypeCenterList().size() > 0) {
                    for (int i = 0; i < data.getGoodsTypeCenterList().size(); i++) {
                        goodsTypeCenterList.add(data.getGoodsTypeCenterList().get(i));
                    }
                    initRecycler();
                }
                headlineList = data.getHeadlineList();
                // Headlines are rendered only when present; otherwise txScroll keeps its layout
                // state and never starts scrolling.
                if (headlineList != null && headlineList.size() > 0) {
                    initScorllTextView();
                }
                specialGoodsList = data.getSpecialGoodsList();
                if (specialGoodsList != null && specialGoodsList.size() > 0) {
                    initTejia();
                }
                bottomList = data.getBottomList();
                // The bottom pager is built only when bottomList is non-empty. initBottom's setup
                // of page 0 relies on at least one entry.
                if (bottomList != null && bottomList.size() > 0) {
                    initBottom(bottomList);
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(getContext(), "出错了" + msg);
            }

            @Override
            public void onFinish() {
                System.out.println("");
            }
        });
    }


    private void initRecycler() {
        // Builds the five entries of the first grid locally. The first four get ids 2, 3, 1 and 4,
        // all five get parent id 0 and is_other 0, and the fifth gets no id.
        List<HomeModel.GoodsTypeCenterListBean> list1 = new ArrayList<>();
        HomeModel.GoodsTypeCenterListBean item31 = new HomeModel.GoodsTypeCenterListBean();
        item31.setType_name("乐选自营");
        item31.setId(2);
        item31.setParent_id(0);
        item31.setIs_other(0);
        list1.add(item31);
        HomeModel.GoodsTypeCenterListBean item32 = new HomeModel.GoodsTypeCenterListBean();
        item32.setType_name("新品上市");
        item32.setParent_id(0);
        item32.setIs_other(0);
        item32.setId(3);
        list1.add(item32);

        HomeModel.GoodsTypeCenterListBean item33 = new HomeModel.GoodsTypeCenterListBean();
        item33.setType_name("活动专区");
        item33.setParent_id(0);
        item33.setIs_other(0);
        item33.setId(1);
        list1.add(item33);


        HomeModel.GoodsTypeCenterListBean item34 = new HomeModel.GoodsTypeCenterListBean();
        item34.setType_name("积分兑换");
        item34.setParent_id(0);
        item34.setIs_other(0);
        item34.setId(4);
        list1.add(item34);

        HomeModel.GoodsTypeCenterListBean item35 = new HomeModel.GoodsTypeCenterListBean();
        item35.setType_name("商学院");
        item35.setParent_id(0);
        item35.setIs_other(0);
        list1.add(item35);

        HomeActiviAdapter adapter2_1 = new HomeActiviAdapter(R.layout.item_cargo_prefecture, list1, getActivity());
        // Five columns with five entries give a single row.
        layoutManager = new GridLayoutManager(getActivity(), 5);
        cyCargo.addItemDecoration(new SpacesItemDecoration(8));
        cyCargo.setLayoutManager(layoutManager);
        cyCargo.setAdapter(adapter2_1);
        // Clicks are routed by comparing type_name with the fixed names set above, so a renamed
        // entry falls through to the final branch. The first four entries switch MainActivity to
        // its category fragment and pick a tab in it: the first entry picks index 1, the second 2,
        // the third 0 and the fourth 3. The fifth entry opens BusiNessSchoolActivity.
        adapter2_1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list1.get(position).getType_name().equals("商学院")) {
                    Intent intent = new Intent(getActivity(), BusiNessSchoolActivity.class);
                    startActivity(intent);
                } else if (list1.get(position).getType_name().equals("乐选自营")) {
                    // The cast assumes AppManager returns the running MainActivity. If
                    // categoryFragment does not exist yet, it is created and added without hiding
                    // homeFragment or calling itemRvClick, so the tab index takes effect only once
                    // the fragment already exists. In both cases the transaction is committed and
                    // bottom bar item 1 is selected.
                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                    if (mainActivity.categoryFragment == null) {
                        mainActivity.categoryFragment = new CategoryFragment();
                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                    } else {
                        mainActivity.ft.hide(mainActivity.homeFragment);
                        mainActivity.categoryFragment.itemRvClick(1);
                        mainActivity.ft.show(mainActivity.categoryFragment);
                    }
                    mainActivity.ft.commit();
                    mainActivity.mBottomBar.setCurrentItem(1);
                } else if (list1.get(position).getType_name().equals("新品上市")) {
                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                    if (mainActivity.categoryFragment == null) {
                        mainActivity.categoryFragment = new CategoryFragment();
                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                    } else {
                        mainActivity.ft.hide(mainActivity.homeFragment);
                        mainActivity.categoryFragment.itemRvClick(2);
                        mainActivity.ft.show(mainActivity.categoryFragment);
                    }
                    mainActivity.ft.commit();
                    mainActivity.mBottomBar.setCurrentItem(1);
                } else if (list1.get(position).getType_name().equals("活动专区")) {
                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                    if (mainActivity.categoryFragment == null) {
                        mainActivity.categoryFragment = new CategoryFragment();
                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                    } else {
                        mainActivity.ft.hide(mainActivity.homeFragment);
                        mainActivity.categoryFragment.itemRvClick(0);
                        mainActivity.ft.show(mainActivity.categoryFragment);
                    }
                    mainActivity.ft.commit();
                    mainActivity.mBottomBar.setCurrentItem(1);
                } else if (list1.get(position).getType_name().equals("积分兑换")) {
                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                    if (mainActivity.categoryFragment == null) {
                        mainActivity.categoryFragment = new CategoryFragment();
                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                    } else {
                        mainActivity.ft.hide(mainActivity.homeFragment);
                        mainActivity.categoryFragment.itemRvClick(3);
                        mainActivity.ft.show(mainActivity.categoryFragment);
                    }
                    mainActivity.ft.commit();
                    mainActivity.mBottomBar.setCurrentItem(1);
                } else {
                    Intent intent = new Intent(getActivity(), IntegralConvertActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast assumes the entry class implements Serializable, because
                    // Bundle.putSerializable needs that type.
                    bundle.putSerializable("data", (Serializable) list1.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // In the second grid, the first three entries carry parent ids 2, 6 and 7 and are passed
        // whole to OthersGoodsActivity. The last two are routed by name.
        List<HomeModel.GoodsTypeCenterListBean> list2 = new ArrayList<>();
        HomeModel.GoodsTypeCenterListBean item21 = new HomeModel.GoodsTypeCenterListBean();
        item21.setType_name("京东");
        item21.setParent_id(2);
        item21.setIs_other(0);
        list2.add(item21);
        HomeModel.GoodsTypeCenterListBean item22 = new HomeModel.GoodsTypeCenterListBean();
        item22.setType_name("淘宝");
        item22.setParent_id(6);
        item22.setIs_other(0);
        list2.add(item22);

        HomeModel.GoodsTypeCenterListBean item23 = new HomeModel.GoodsTypeCenterListBean();
        item23.setType_name("天猫");
        item23.setParent_id(7);
        item23.setIs_other(0);
        list2.add(item23);
        HomeActiviAdapter adapter2 = new HomeActiviAdapter(R.layout.item_cargo_prefecture, list2, getActivity());


        HomeModel.GoodsTypeCenterListBean item36 = new HomeModel.GoodsTypeCenterListBean();
        item36.setType_name("积分签到");
        item36.setParent_id(7);
        item36.setIs_other(0);
        list2.add(item36);

        HomeModel.GoodsTypeCenterListBean item37 = new HomeModel.GoodsTypeCenterListBean();
        item37.setType_name("分享赚钱");
        item37.setParent_id(7);
        item37.setIs_other(0);
        list2.add(item37);
        cyCargo2.addItemDecoration(new SpacesItemDecoration(8));
        cyCargo2.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Routes by type_name. The fourth entry opens SignActivity and the fifth opens
        // ShareActivity. The first three match none of the names tested and reach the final
        // branch, which serializes the tapped entry into OthersGoodsActivity.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list2.get(position).getType_name().equals("商学院")) {
                    Intent intent = new Intent(getActivity(), BusiNessSchoolActivity.class);
                    startActivity(intent);
                } else if (list2.get(position).getType_name().equals("会员特权")) {
                    Intent intent = new Intent(getActivity(), VIPCenterActivity.class);
                    startActivity(intent);
                } else if (list2.get(position).getType_name().equals("分享赚钱")) {
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    startActivity(intent);
                } else if (list2.get(position).getType_name().equals("积分签到")) {
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OthersGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) list2.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        cyCargo2.setAdapter(adapter2);
    }


    private void initBottom(List<HomeModel.BottomListBean> bottomList) {
        // One title and one BottomFragment are made per entry. For example, three bottom entries
        // give three tabs and three pages, each titled with that entry's type_name.
        String[] titles = new String[bottomList.size()];
        for (int i = 0; i < bottomList.size(); i++) {
            titleList.add(bottomList.get(i));
            titles[i] = bottomList.get(i).getType_name();
            fragments.add(new BottomFragment());
        }
        // The adapter must be set before tabLayout2.setViewPager, because the tab strip reads page
        // count and titles from the pager's adapter.
        fragmentPagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, getActivity(), titles);
        viewPager.setAdapter((TabFragmentAdapter) fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout2.setViewPager(viewPager);
        // 切换页面时把对应分类交给该页的 fragment
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page is selected, its fragment receives the matching BottomListBean
                // under the key "data" through initArgs. Selecting the same page again repeats the
                // call.
                BaseFragment baseFragment = (BaseFragment) fragments.get(position);
                HomeModel.BottomListBean activitiModel = titleList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", activitiModel);
                baseFragment.initArgs(bundle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is set up by hand, because the listener is added after setCurrentItem(0) and so
        // never fires for the first page. titleList.get(0) needs bottomList to be non-empty, which
        // date() checks before calling.
        BaseFragment baseFragment = (BaseFragment) fragments.get(0);
        HomeModel.BottomListBean activitiModel = titleList.get(0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activitiModel);
        baseFragment.initArgs(bundle);

    }

    private void initTejia() {
        // Each slot is guarded by the list size. A single item fills only the first slot; the
        // second keeps what the layout shows.
        if (specialGoodsList != null && specialGoodsList.size() > 0) {
            if (!StringUtils.isEmpty(specialGoodsList.get(0).getGoods_name())) {
                tv_cargo_des.setText(specialGoodsList.get(0).getGoods_name());
            }
            // Prices arrive in hundredths and are divided by 100. A goods price of 1999 shows
            // "19.99" and 1900 shows "19.0", because the double is concatenated without
            // formatting. String.valueOf followed by parseDouble accepts any getter type whose
            // text is numeric.
            double tejia = (Double.parseDouble(String.valueOf(specialGoodsList.get(0).getGoods_price()))) / 100;
            tv_zhekou.setText("" + tejia);
            // Strike-through marks the original price. The view's other paint flags are kept.
            tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The original price is scaled the same way, so 2599 shows "25.99" under the
            // strike-through.
            double yuanjia = (Double.parseDouble(String.valueOf(specialGoodsList.get(0).getOriginal_price()))) / 100;
            tv_yuanjia.setText("" + yuanjia);
            if (!StringUtils.isEmpty(specialGoodsList.get(0).getGoods_head_picture())) {
                // The picture is loaded only when an address is present; otherwise iv_image1 keeps
                // its layout image.
                Glide.with(getActivity()).load(specialGoodsList.get(0).getGoods_head_picture()).into(iv_image1);
            }
        }
        if (specialGoodsList != null && specialGoodsList.size() > 1) {
            if (!StringUtils.isEmpty(specialGoodsList.get(1).getGoods_name())) {
                tv_cargo_des2.setText(specialGoodsList.get(1).getGoods_name());
            }
            double tejia = (Double.parseDouble(String.valueOf(specialGoodsList.get(1).getGoods_price()))) / 100;
            tv_zhekou2.setText("" + tejia);
            // Uses the same strike-through as the first slot. The flag is ORed in, so the text
            // view's other paint flags stay set.
            tv_yuanjia2.getPaint().setFlags(tv_yuanjia2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            double yuanjia = (Double.parseDouble(String.valueOf(specialGoodsList.get(1).getOriginal_price()))) / 100;
            tv_yuanjia2.setText("" + yuanjia);
            if (!StringUtils.isEmpty(specialGoodsList.get(1).getGoods_head_picture())) {
                Glide.with(getActivity()).load(specialGoodsList.get(1).getGoods_head_picture()).into(iv_image2);
            }
        }


    }

    private void initScorllTextView() {
        ArrayList<String> txScrollStrings = new ArrayList<String>();
        // Texts are added in headlineList order, so a tapped position in txScroll indexes the same
        // headline.
        for (HomeModel.HeadlineListBean headlineListBean : headlineList) {
            txScrollStrings.add(headlineListBean.getHeadline_text());
        }
        txScroll.setTextList(txScrollStrings);
        // Each text stays for 3000 ms and the change to the next one animates over 300 ms.
        txScroll.setTextStillTime(3000L);
        txScroll.setAnimTime(300L);
        txScroll.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                intent.putExtra("from", "1");
                // Headline taps pass the extra "from" as "1", as the banner taps do, together with
                // the headline's goods id and goods type.
                intent.putExtra("id", headlineList.get(position).getGoods_id());
                intent.putExtra("type", headlineList.get(position).getGoods_type());
                startActivity(intent);
            }
        });
        // Auto-scroll starts only after the texts and the click listener are set.
        txScroll.startAutoScroll();
    }

    private void initBanner() {
        //设置属性
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //轮播图片内容
        if (bannerHeadList != null && bannerHeadList.size() > 0) {
            // strings and tag hold the pictures and titles of items whose banner type is "1", for
            // the top banner. strings2 and tag2 hold every other item, for the middle banner.
            // Within each pair the two lists stay aligned by index.
            List<String> strings = new ArrayList<>();
            List<String> tag = new ArrayList<>();
            List<String> strings2 = new ArrayList<>();
            List<String> tag2 = new ArrayList<>();
            for (HomeModel.BannerHeadListBean item : bannerHeadList) {
                if (item.getBanner_type().equals("1")) {
                    strings.add(item.getBanner_picture_url());
                    tag.add(item.getBanner_title());
                } else {
                    strings2.add(item.getBanner_picture_url());
                    tag2.add(item.getBanner_title());
                }

            }
            banner.setImageLoader(new GlideImageLoader());
            // Images and titles come from the same loop, so both lists have the same length and
            // each title matches its picture.
            banner.setImages(strings);
            banner.setBannerTitles(tag);
            // The tapped position is mapped back to items by comparing the picture address at that
            // position with each type "1" item's address, so every item sharing that address
            // reacts. When goods id, banner type or parent type is null, the item acts only if its
            // parent type is non-null: 2, 3, 1 and 0 select category tab 2, 3, 1 and 0, 5 opens
            // SpecialOfferActivity2, and other values do nothing. When all three are present, the
            // details screen opens instead.
            banner.setOnBannerListener(position -> {
                for (HomeModel.BannerHeadListBean item : bannerHeadList) {
                    if (item.getBanner_type().equals("1")) {
                        if (item.getGoods_id() == null || item.getBanner_type() == null || item.getGoods_parent_type() == null) {
                            if (strings.get(position).equals(item.getBanner_picture_url()) && item.getGoods_parent_type() != null) {
                                if (item.getGoods_parent_type().equals(2)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    // The category switch works as in the first shortcut grid: an
                                    // existing categoryFragment gets the tab index, and a new one
                                    // is only added.
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(2);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(3)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(3);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(1)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(1);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(0)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(0);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(5)) {
                                    Intent intent = new Intent(getActivity(), SpecialOfferActivity2.class);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            // Only the items whose picture address equals the tapped one open the
                            // details screen.
                            if (strings.get(position).equals(item.getBanner_picture_url())) {
                                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                                intent.putExtra("from", "1");
                                // goods_id and goods_type must be numeric strings.
                                // An empty id or type ignores the click, as in the middle
                                // banner.
                                if (!StringUtils.isEmpty(item.getGoods_id()) && !StringUtils.isEmpty(item.getGoods_type())) {
                                    intent.putExtra("id", Integer.parseInt(item.getGoods_id()));
                                    intent.putExtra("type", Integer.parseInt(item.getGoods_type()));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }

            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // Loads a fixed remote image into jrtj. This runs only when the home payload has
            // banner items, because it sits inside initBanner's non-empty check.
            Glide.with(getContext()).load("http://203.0.113.10/new/126312361.png").into(jrtj);
            // A view holds one click listener, so this replaces any listener set earlier on iv_tj,
            // such as onClic's. Both open SpecialOfferActivity2.
            jrtj.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), SpecialOfferActivity2.class);
                startActivity(intent);
            });


            // The middle banner uses the same timing and indicator settings as the top one, but
            // takes its pictures from strings2.
            middlBanner.isAutoPlay(true);
            //设置轮播时间
            middlBanner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            middlBanner.setIndicatorGravity(6);
            middlBanner.setImageLoader(new GlideImageLoader());
            middlBanner.setImages(strings2);
            middlBanner.setBannerTitles(tag2);
            // Uses the same lookup as the top banner, but over items whose banner type is not "1".
            // Parent type 5 has no branch here, so such items do nothing when tapped in this
            // banner.
            middlBanner.setOnBannerListener(position -> {
                for (HomeModel.BannerHeadListBean item : bannerHeadList) {
                    if (!item.getBanner_type().equals("1")) {
                        if (item.getGoods_id() == null || item.getBanner_type() == null || item.getGoods_parent_type() == null) {
                            if (strings2.get(position).equals(item.getBanner_picture_url()) && item.getGoods_parent_type() != null) {
                                if (item.getGoods_parent_type().equals(2)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(2);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(3)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(3);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(1)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(1);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                } else if (item.getGoods_parent_type().equals(0)) {
                                    MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                                    mainActivity.ft = mainActivity.fragmentManager.beginTransaction();
                                    if (mainActivity.categoryFragment == null) {
                                        mainActivity.categoryFragment = new CategoryFragment();
                                        mainActivity.ft.add(R.id.fragment_contain, mainActivity.categoryFragment, mainActivity.categoryFragment.getClass().getName());
                                    } else {
                                        mainActivity.ft.hide(mainActivity.homeFragment);
                                        mainActivity.categoryFragment.itemRvClick(0);
                                        mainActivity.ft.show(mainActivity.categoryFragment);
                                    }
                                    mainActivity.ft.commit();
                                    mainActivity.mBottomBar.setCurrentItem(1);
                                }
                            }
                        } else {
                            if (strings2.get(position).equals(item.getBanner_picture_url())){
                                Intent intent = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                                intent.putExtra("from", "1");
                                // Goods id and type must both be non-empty numeric text.
                                // Integer.parseInt turns "12" into 12 for the int extras.
                                String goods_id = item.getGoods_id();
                                String goods_type = item.getGoods_type();
                                if (!StringUtils.isEmpty(goods_id)&&!StringUtils.isEmpty(goods_type)) {
                                    intent.putExtra("id", Integer.parseInt(item.getGoods_id()));
                                    intent.putExtra("type", Integer.parseInt(item.getGoods_type()));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            middlBanner.start();
        }
    }

    @OnClick({R.id.iv_tj, R.id.rl_tejia, R.id.rl_tj1, R.id.rl_tj2})
    public void onClic(View view) {
        // iv_tj and rl_tejia both open the special-offer list. rl_tj1 and rl_tj2 open details for
        // the first or second special good, passing its id and consumption type, and do nothing
        // while that slot has no item.
        switch (view.getId()) {
            case R.id.iv_tj:
                Intent intent2 = new Intent(getActivity(), SpecialOfferActivity2.class);
                startActivity(intent2);
                break;
            case R.id.rl_tejia:
                Intent intent = new Intent(getActivity(), SpecialOfferActivity2.class);
                startActivity(intent);
                break;
            case R.id.rl_tj1:

                if (specialGoodsList != null && specialGoodsList.size() > 0) {
                    Intent intent1 = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                    intent1.putExtra("id", specialGoodsList.get(0).getId());
                    intent1.putExtra("type", specialGoodsList.get(0).getGoods_consum_type());
                    startActivity(intent1);
                }
                break;
            case R.id.rl_tj2:

                if (specialGoodsList != null && specialGoodsList.size() > 1) {
                    Intent intent3 = new Intent(getActivity(), ConvertsionDetailsActivity.class);
                    intent3.putExtra("id", specialGoodsList.get(1).getId());
                    intent3.putExtra("type", specialGoodsList.get(1).getGoods_consum_type());
                    startActivity(intent3);
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentLayout() {
        // Names the layout that holds every view bound above.
        return R.layout.tab_frament_home;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar is white whenever this fragment returns to
        // the foreground.
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        // Both refreshes repeat on every resume and use remoteService, which date() assigns.
        initTuijian();
       initTime();
    }

    private void initTime() {
        remoteService.queryTimeBySeckill().compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspSeckillTime>>() {
            @Override
            public void onResponse(BaseRsp<RspSeckillTime> response) {
                RspSeckillTime data = response.getData();
                if (data != null) {
                    String start_time = data.getStart_time();
                    String end_time = data.getEnd_time();
                    // Times are read as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // The parsed start time is not kept. A malformed start value still throws
                        // and skips the countdown update.
                        format.parse(start_time);
                        long end = format.parse(end_time).getTime();
                        // Milliseconds left until the end time. For example, an end of 12:00:00
                        // and a current time of 11:58:30 give 90000, so a 90-second countdown is
                        // shown. An end already passed gives zero or less and hides the view.
                        long l = end - System.currentTimeMillis();
                        if (l>0){
                            // These checks let a late reply pass over countDownView when it is
                            // null.
                            if (countDownView!=null){
                                countDownView.setStopTime(l);
                                countDownView.setVisibility(View.VISIBLE);
                            }
                        }else if (countDownView!=null) {
                            countDownView.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        // A malformed time leaves the countdown in its current state and only
                        // prints the stack trace.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reloads the recommendation grid on each resume. An empty reply hides the whole section, and
     * a later non-empty reply shows it again.
     */
    private void initTuijian() {
        remoteService.getactivitybytype("").compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<TuiJianModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<TuiJianModel>> response) {
                List<TuiJianModel> data = response.getData();
                // The list is cleared before refilling, so repeated resumes do not duplicate
                // items.
                tuijiaList.clear();
                if (data != null && data.size() > 0) {
                    for (TuiJianModel item : data) {
                        tuijiaList.add(item);
                    }
                    rl_tuijian.setVisibility(View.VISIBLE);
                } else {
                    rl_tuijian.setVisibility(View.GONE);
                }
                // Notified in both branches, so an emptied list also clears the grid.
                tuiJianAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // On failure, tuijiaList and the section's visibility are left as they were.
                ToastUtil.showToast(getActivity(), "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
