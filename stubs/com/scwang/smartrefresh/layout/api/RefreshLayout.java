// Stand-in for SmartRefreshLayout 1.1.x RefreshLayout (not served): what refresh / load-more callbacks
// may call on the layout that called them.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
