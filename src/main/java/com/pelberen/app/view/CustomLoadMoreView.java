/*
 * Supplies the layout and the three state view ids between which the adapter library's
 * LoadMoreView switches; all three ids must exist inside view_load_more_screens.
 */
package com.pelberen.app.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pelberen.app.R;

/**
 * 列表底部的加载更多：加载中、加载失败（点击重试）、没有更多三种状态。
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_screens;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
