package com.solrevia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solrevia.guc.R;
import com.solrevia.view.adapter.Action;

/**
 * 下拉刷新、滑到底部加载更多的列表
 */
public class RefreshRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private boolean loadMoreAble;
    private Action mRefreshAction;
    private Action mLoadMoreAction;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_refresh_recycler, this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.$_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.$_recycler_view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);
        mSwipeRefreshLayout.setEnabled(a.getBoolean(R.styleable.RefreshRecyclerView_refresh_able, true));
        loadMoreAble = a.getBoolean(R.styleable.RefreshRecyclerView_load_more_able, true);
        a.recycle();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshAction != null) {
                    mRefreshAction.onAction();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向下滑到了底部
                if (dy > 0 && loadMoreAble && mLoadMoreAction != null
                        && !recyclerView.canScrollVertically(1)) {
                    mLoadMoreAction.onAction();
                }
            }
        });
    }

    public void setSwipeRefreshColors(int... colors) {
        mSwipeRefreshLayout.setColorSchemeColors(colors);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshAction(Action action) {
        mRefreshAction = action;
    }

    public void setLoadMoreAction(Action action) {
        mLoadMoreAction = action;
    }

    public void dismissSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
