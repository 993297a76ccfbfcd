/*
 * Shows coupons in three swipeable tabs, each backed by its own fragment, under a title bar with a
 * back button. initWidget builds the fragment list in the same order as titles, hands both to
 * TabFragmentAdapter, puts the adapter on the pager, and then attaches the tab strip to the pager.
 */
package com.example.generalstore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.adapter.TabFragmentAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.fragment.YhqAlreadyUserFragment;
import com.example.generalstore.fragment.YhqNotUserFragment;
import com.example.generalstore.fragment.YouHuiQuanFragment;
import com.example.generalstore.widget.NoScrollViewPager;
import com.example.generalstore.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class YouHuiQuanActivity extends BaseActivity {
    TitleBar titleBar;

    SlidingTabLayout tabLayout;
    NoScrollViewPager viewPager;


    /**
     * Tab labels; position i labels fragments.get(i), so this array and the add calls below must
     * stay in the same order.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};

    private List<Fragment> fragments = new ArrayList<>();

    private FragmentManager fragmentManager;

    private FragmentStatePagerAdapter fragmentPagerAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initTitle();

        fragmentManager = getSupportFragmentManager();

        // Order matters: the unused, used and expired fragments go to pages 0, 1 and 2 to match
        // titles.
        fragments.add(new YhqNotUserFragment());
        fragments.add(new YhqAlreadyUserFragment());
        fragments.add(new YouHuiQuanFragment());



        fragmentPagerAdapter = new TabFragmentAdapter(fragmentManager, fragments, this, titles);

        // A limit of 0 does not leave offscreen pages unloaded, since ViewPager raises any value
        // below 1 to 1.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // SlidingTabLayout takes its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);

    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("优惠券");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
