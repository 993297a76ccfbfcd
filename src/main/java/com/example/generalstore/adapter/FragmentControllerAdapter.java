/*
 * A FragmentStatePagerAdapter that reports zero pages, so a ViewPager using it shows no pages and
 * never asks getItem for a fragment.
 */
package com.example.generalstore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FragmentControllerAdapter extends FragmentStatePagerAdapter {
    public FragmentControllerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
