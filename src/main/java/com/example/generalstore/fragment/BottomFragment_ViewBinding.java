/*
 * Assigns the goods grid and the refresh container from the inflated view to the fragment's
 * fields, and sets them back to null on unbind. Construction must come before the fragment uses
 * either view.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BottomFragment_ViewBinding implements Unbinder {
    private BottomFragment target;

    public BottomFragment_ViewBinding(BottomFragment target, View source) {
        this.target = target;

        // Lookup throws at once if the grid id is absent or not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tejia, "field 'rv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BottomFragment target = this.target;
        // Unbinding twice is rejected, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.smartRefreshLayout = null;
    }
}
