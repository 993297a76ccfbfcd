/*
 * Order list screen with eight tabs, one fragment per order state. initWidget sets up the back
 * button and creates the fragments, then passes them with their titles to TabFragmentAdapter. It
 * attaches the adapter to the pager and the pager to the tab strip. Finally it opens the tab index
 * given by the intent.
 */
package com.example.generalstore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.TabFragmentAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.fragment.AllOrderFragment;
import com.example.generalstore.fragment.OrderOverFragment;
import com.example.generalstore.fragment.THSBFragment;
import com.example.generalstore.fragment.THZFragment;
import com.example.generalstore.fragment.WaitAppraiseFragment;
import com.example.generalstore.fragment.WaitPayFragment;
import com.example.generalstore.fragment.WaitReceiveFragment;
import com.example.generalstore.fragment.YiJingTHFragment;
import com.example.generalstore.widget.NoScrollViewPager;
import com.example.generalstore.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewPager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private FragmentManager fragmentManager;
    private FragmentStatePagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Must stay parallel to the fragment list built in initWidget: titles[i] labels
     * fragments.get(i), so both need eight entries in the same order.
     */
    private String[] titles = new String[]{"全部", "待付款", "待收货", "待评价", "已完成", "退货中", "退货成功", "退货失败"};

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setTitle("我的订单");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fragmentManager = getSupportFragmentManager();

        // The insertion order fixes tab indexes: 0 is AllOrderFragment and 7 is THSBFragment.
        // Callers choose a tab by this index.
        fragments.add(new AllOrderFragment());
        fragments.add(new WaitPayFragment());
        fragments.add(new WaitReceiveFragment());
        fragments.add(new WaitAppraiseFragment());
        fragments.add(new OrderOverFragment());
        fragments.add(new THZFragment());
        fragments.add(new YiJingTHFragment());
        fragments.add(new THSBFragment());

        // The pager gets its adapter before setViewPager, because the tab strip builds its tabs
        // from that adapter.
        fragmentPagerAdapter = new TabFragmentAdapter(fragmentManager, fragments, this, titles);
        viewPager.setOffscreenPageLimit(0);

        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setViewPager(viewPager);
        // "current" defaults to 0, the first tab. For example, passing 2 opens WaitReceiveFragment
        // under titles[2].
        int current = getIntent().getIntExtra("current", 0);
        viewPager.setCurrentItem(current);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_orders;
    }
}
