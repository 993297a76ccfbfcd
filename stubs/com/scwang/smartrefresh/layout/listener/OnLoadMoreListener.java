// Stand-in for SmartRefreshLayout 1.1.x OnLoadMoreListener (not served): called on a pull-up at the end
// of the content, or when a list is scrolled to its end.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
