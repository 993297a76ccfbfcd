/*
 * Shows the daily special-offer screen as tabs fetched from the server. initWidget sets up the
 * title bar, then initFirst requests the tab list; for each returned entry it adds a
 * SpecialOfferFragment and records the entry at the same index in titleList. The pager adapter is
 * created only inside that response, so the screen has no pages until a non-empty list arrives. A
 * fragment receives its entry under the key "data" through initArgs, either when its page is
 * selected or, for the first page, in onFinish.
 */
package com.example.generalstore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.TabFragmentAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.fragment.SpecialOfferFragment;
import com.example.generalstore.model.TjTitleModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.NoScrollViewPager;
import com.example.generalstore.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SpecialOfferActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewPager;

    private FragmentStatePagerAdapter fragmentPagerAdapter;
    /**
     * Parallel to titleList: index i of both lists describes the same tab, and the page listener
     * and onFinish rely on that pairing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"首页"};
    private FragmentManager fragmentManager;
    private List<TjTitleModel> titleList = new ArrayList<>();
    private RemoteService remoteService;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_special_offer;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The service must exist before initFirst, which uses it straight away.
        remoteService= NetWork.remote(RemoteService.class);
        initTitle();
        initFirst();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initTitle() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("每日特价");
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initFirst() {
        remoteService.queryTJ()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<TjTitleModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<TjTitleModel>> listBaseRsp) {
                        List<TjTitleModel> tjTitleModels = listBaseRsp.getData();
                        // A null or empty list leaves fragments empty and sets no adapter, and
                        // onFinish then returns early.
                        if (tjTitleModels != null && tjTitleModels.size() > 0) {
                            // Tab labels are kept in the same order as the fragments; for three
                            // entries this becomes a length-3 array of their type names.
                            String[] far = new String[tjTitleModels.size()];
                            for (int i = 0; i < tjTitleModels.size(); i++) {
                                titleList.add(tjTitleModels.get(i));
                                far[i] = tjTitleModels.get(i).getType_name();
                                fragments.add(new SpecialOfferFragment());
                            }
                            fragmentManager = getSupportFragmentManager();
                            fragmentPagerAdapter = new TabFragmentAdapter(fragmentManager,fragments,SpecialOfferActivity.this,far);
                            viewPager.setAdapter(fragmentPagerAdapter);
                            // The page listener is registered after this call, so showing page 0
                            // here never reaches onPageSelected. onFinish supplies the first
                            // page's arguments instead.
                            viewPager.setCurrentItem(0);
                            tabLayout.setViewPager(viewPager);

                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Arguments are pushed each time a page is selected, so
                                    // returning to a tab calls initArgs again with the same entry.
                                    BaseFragment fragment = (BaseFragment) fragments.get(position);
                                    TjTitleModel tjTitleModel = titleList.get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", tjTitleModel);
                                    fragment.initArgs(bundle);

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A failure only shows a toast, and the pager stays without an adapter.
                        ToastUtil.showToast(SpecialOfferActivity.this, "出错了" + error);
                    }

                    @Override
                    public void onFinish() {
                        // no tabs were loaded, nothing to initialize
                        if (fragments.isEmpty() || titleList.isEmpty()) {
                            return;
                        }
                        // Hands the first tab its entry, because the first page is shown without a
                        // selection event.
                        BaseFragment fragment = (BaseFragment) fragments.get(0);
                        TjTitleModel tjTitleModel = titleList.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", tjTitleModel);
                        fragment.initArgs(bundle);
                    }
                });
    }
}
