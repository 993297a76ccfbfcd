// Stand-in for SmartRefreshLayout 1.1.x (not served): a layout around one content child. Over-pulling the
// content down at its top calls onRefresh; over-pulling it up at its end, or scrolling a list to its end, calls onLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int pull;
    private float startY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here, whereas the library shows a success or failure state
        // in its header before closing it.
        return finishRefresh();
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here, whereas the library shows it in its footer before
        // closing it.
        return finishLoadMore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchListEnd(this);
    }

    /** Every RecyclerView inside loads more when a downward scroll reaches its end. */
    private void watchListEnd(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                watchListEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void refresh() {
        if (refreshListener != null && !refreshing && !loading) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (loadMoreListener != null && !refreshing && !loading) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /** The view whose scroll position decides whether a pull is an over-pull. */
    private View scrollTarget() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        View found = content == null ? null : findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            if (manager == null || manager.canScrollVertically()) {
                return view;
            }
        } else if (view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts a pull when the finger moved past the slop in a direction the content can't scroll any further. */
    private boolean checkPull(float y) {
        View target = scrollTarget();
        float dy = y - startY;
        if (target == null || refreshing || loading) {
            return false;
        }
        if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
            pull = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1)) {
            pull = -1;
        }
        if (pull != 0) {
            startY = y;
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pull = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pull != 0 || checkPull(ev.getY());
            default:
                return pull != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pull = 0;
                return refreshListener != null || loadMoreListener != null;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && !checkPull(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - startY) / 2;
                offset = pull > 0 ? Math.max(0, Math.min(offset, 2 * triggerDistance))
                        : Math.min(0, Math.max(offset, -2 * triggerDistance));
                if (content != null) {
                    // No header or footer is drawn here; only the content slides with the finger
                    // and springs back on release. The library shows a refresh header or load-more
                    // footer and keeps it open until finishRefresh or finishLoadMore is called.
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    boolean over = Math.abs(content.getTranslationY()) >= triggerDistance
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    content.animate().translationY(0).setDuration(200).start();
                    if (over && pull > 0) {
                        refresh();
                    } else if (over && pull < 0) {
                        loadMore();
                    }
                }
                pull = 0;
                return true;
            default:
                return true;
        }
    }
}
