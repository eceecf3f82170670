package com.talrera.module.common.adapter;

/**
 * Asked for the next page when the list footer comes into view or its retry view is tapped.
 */
public interface OnLoadMoreListener {
    void onLoadMoreRequested();
}
