/*
 * Hosts the home screen: a sliding tab strip over a pager whose pages are built from the home-data
 * response. initWidget colours the status bar and requests the home data. When the response
 * carries at least one head goods type, initFirst builds one TabHomeFragment plus one
 * TabHomeOtherFragment per type, taking tab titles from the type names. Selecting a page hands
 * that page's type bean to its fragment through initArgs. The search field opens SearchActivity
 * and the tv_sear view opens MessageActivity.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.activity.MessageActivity;
import com.example.generalstore.activity.SearchActivity;
import com.example.generalstore.adapter.HomeActiviAdapter;
import com.example.generalstore.adapter.TabFragmentAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.HomeModel;
import com.example.generalstore.model.ItemActiviModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewPager;

    private FragmentStatePagerAdapter fragmentPagerAdapter;
    /**
     * Kept index-aligned with the tabBeans list built in initFirst: page i's fragment receives
     * tabBeans entry i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"首页"};
    private FragmentManager fragmentManager;
    private RemoteService remoteService;

    /**
     * These fields hold sections of the last home response. bannerHeadList is replaced only by a
     * non-empty list, while the others are overwritten even with null.
     */
    private List<HomeModel.BannerHeadListBean> bannerHeadList;
    private List<HomeModel.GoodsTypeCenterListBean> goodsTypeCenterList;
    private List<HomeModel.HeadlineListBean> headlineList;
    private List<HomeModel.SpecialGoodsListBean> specialGoodsList;
    private List<HomeModel.BottomListBean> bottomList;
    private List<HomeModel.GoodsTypeHeadListBean> goodsTypeHeadList;
    private List<ItemActiviModel> activiList = new ArrayList<>();
    private HomeActiviAdapter homeActiviAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.frament_home;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        date();
    }

    @OnClick({R.id.rc_et_search})
    public void clik() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick({R.id.tv_sear})
    void messageClick() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    /**
     * Creates remoteService and sends the one home-data request. The pager gets its adapter only
     * in initFirst, so an error shows a toast and leaves the pager without pages.
     */
    private void date() {
        remoteService = NetWork.remote(RemoteService.class);
        remoteService.getHomeData().compose(SchedulerHelper.<BaseRsp<HomeModel>>compose()).subscribe(new BaseObserver<BaseRsp<HomeModel>>() {
            @Override
            public void onResponse(BaseRsp<HomeModel> rsp) {
                // rsp.getData() must be non-null here, because every getter below is called on it
                // directly.
                HomeModel homeModel = rsp.getData();
                if (homeModel.getBannerHeadList() != null && homeModel.getBannerHeadList().size() > 0) {
                    bannerHeadList = homeModel.getBannerHeadList();
                }
                goodsTypeCenterList = homeModel.getGoodsTypeCenterList();
                if (goodsTypeCenterList != null) {
                    goodsTypeCenterList.size();
                }
                headlineList = homeModel.getHeadlineList();
                if (headlineList != null) {
                    headlineList.size();
                }
                specialGoodsList = homeModel.getSpecialGoodsList();
                if (headlineList != null) {
                    headlineList.size();
                }
                bottomList = homeModel.getBottomList();
                if (bottomList != null) {
                    bottomList.size();
                }
                goodsTypeHeadList = homeModel.getGoodsTypeHeadList();
                // Tabs are built only when there is at least one head type; otherwise not even the
                // home tab is created.
                if (goodsTypeHeadList != null && goodsTypeHeadList.size() > 0) {
                    initFirst();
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

    private void initFirst() {
        // One slot more than the number of head types, for the leading home tab: 3 types give 4
        // titles, and the loop fills indices 1 to 3.
        String[] tabTitles = new String[goodsTypeHeadList.size() + 1];
        tabTitles[0] = "首页";
        fragmentManager = getActivity().getSupportFragmentManager();
        fragments.add(new TabHomeFragment());
        final List<HomeModel.GoodsTypeHeadListBean> tabBeans = new ArrayList<>();
        // A bean holding only a type name stands for the home tab, so tabBeans lines up with
        // fragments at index 0.
        HomeModel.GoodsTypeHeadListBean headlistBean = new HomeModel.GoodsTypeHeadListBean();
        headlistBean.setType_name("首页");
        tabBeans.add(headlistBean);
        // Each type adds one bean, one title and one fragment, keeping all three the same length.
        for (int i = 0; i < goodsTypeHeadList.size(); i++) {
            tabBeans.add(goodsTypeHeadList.get(i));
            tabTitles[i + 1] = goodsTypeHeadList.get(i).getType_name();
            fragments.add(new TabHomeOtherFragment());
        }
        fragmentPagerAdapter = new TabFragmentAdapter(fragmentManager, fragments, getActivity(), tabTitles);
        viewPager.setAdapter(fragmentPagerAdapter);
        // The page-change listener is added after this call, so page 0 gets no bean through
        // onPageSelected until it is selected again.
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires every page fragment to extend BaseFragment. The bean is
                // delivered through initArgs on each selection, not when the fragment is created.
                BaseFragment fragment = (BaseFragment) fragments.get(position);
                HomeModel.GoodsTypeHeadListBean bean = tabBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                fragment.initArgs(bundle);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initBottom(List<HomeModel.BottomListBean> bottomBeans) {

    }
}
