/*
 * Supplies a list of fragments and matching titles to a ViewPager and keeps each fragment attached
 * once it is created. The page count comes from titles, so fragments needs at least as many
 * entries. instantiateItem adds the list's own fragment when the base class returns a different
 * one. destroyItem does nothing, and getItemPosition makes every page rebuild on a data change.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragments;
    /**
     * Used in instantiateItem to add a list fragment to the container directly.
     */
    private FragmentManager fragmentManager;
    private Context mContext;
    private String[] titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments,
                              Context context, String[] titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.mContext = context;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        return fragment;
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return titles[pos];
    }

    /**
     * 获得要展示的view，并添add到container
     *
     * @param container ViewPage
     * @param position  确定要缓存的fragment
     * @return view
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment =   (Fragment) super.instantiateItem(container, position);

        // The list's fragment for this position is the one the pager has to show.
        Fragment fragmentPositon = fragments.get(position);

        // When the base class already returned that same instance, no extra transaction is needed.
        if (fragment == fragmentPositon){
            return fragment;
        }

        // Otherwise the list's fragment is added to the pager container at once;
        // commitNowAllowingStateLoss runs even after the host's state has been saved.
        fragmentManager.beginTransaction()
                .add(container.getId(), fragmentPositon)
                .commitNowAllowingStateLoss();

        return fragmentPositon;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不调用父类的销毁，不销毁以缓存的fragment

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }


    @Override
    public Parcelable saveState() {
        // Returning null saves no fragment states for the pager to restore.
        return null;
    }

}
