/*
 * Base fragment that inflates its layout once, caches the root view and hands the same view back
 * each time the view is recreated, binding ButterKnife only at that first inflation. Arguments
 * reach initArgs on attach. On each view creation onFirstInit runs the first time and initData
 * every later time, tracked by mIsFirstInitData.
 */
package com.example.generalstore.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment{
    private View mRoot;
    private Unbinder mRootUnBinder;
    protected boolean mIsFirstInitData = true;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }

    public void initArgs(Bundle bundle) {

    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and initWidget happen only while no root is cached, so binding runs once per
        // fragment instance.
        if (mRoot == null) {
            int layId = getContentLayout();
            View root = layoutInflater.inflate(layId, container, false);

            initWidget(root);

            mRoot = root;
        } else {
            // Reuse the cached root view, detaching it from its previous parent first
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }

        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag lives on the instance, so initData is not called on the first view creation
        // unless onFirstInit calls it.
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        } else {
            initData();
        }
    }

    protected void onFirstInit() {

    }

    public abstract int getContentLayout();
    protected void initWidget(View root) {
        mRootUnBinder = ButterKnife.bind(this, root);
    }
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public boolean onBackPressed() {
        return false;
    }
}
