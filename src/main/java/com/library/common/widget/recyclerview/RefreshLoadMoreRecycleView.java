/*
 * Turns scroll stops into refresh and load-more callbacks. When scrolling settles,
 * onScrollStateChanged checks the bottom first and then the top, and calls the listener. After
 * onLoadMore, mLoadingMore latches, so later stops at the bottom stay silent. The latch clears
 * only when setLoadMoreEnable is called, which also fires onLoaded.
 */
package com.library.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESC：滑到底部加载更多、在顶部下拉刷新的 RecyclerView
 * 滑动停下时：到底且允许加载更多 → onLoadMore（加载中不再重复回调）；
 * 否则在顶部且允许刷新 → onRefresh。
 * 使用方拿到一页数据后调用 setLoadMoreEnable，表示这次加载结束 → onLoaded
 */
public class RefreshLoadMoreRecycleView extends RecyclerView {

    private boolean mRefreshEnable;
    private boolean mLoadMoreEnable;
    /**
     * True from an onLoadMore call until the next setLoadMoreEnable. All three flags start false,
     * so nothing fires until the caller enables them.
     */
    private boolean mLoadingMore;
    private IOnScrollListener mListener;

    public RefreshLoadMoreRecycleView(@NonNull Context context) {
        super(context);
    }

    public RefreshLoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IOnScrollListener listener) {
        mListener = listener;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        mRefreshEnable = refreshEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
        // Only the call that ends a load in progress reports onLoaded. Calls made while idle just
        // update the flag.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mListener != null) {
                mListener.onLoaded();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mListener == null) {
            return;
        }
        if (mLoadMoreEnable && !canScrollVertically(1)) {
            if (!mLoadingMore) {
                mLoadingMore = true;
                mListener.onLoadMore();
            }
        } else if (mRefreshEnable && !canScrollVertically(-1)) {
            mListener.onRefresh();
        }
    }

    public interface IOnScrollListener {
        void onRefresh();

        void onLoadMore();

        void onLoaded();
    }
}
