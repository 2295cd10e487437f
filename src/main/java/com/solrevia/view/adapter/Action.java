package com.solrevia.view.adapter;

/**
 * 刷新、加载更多等动作
 */
public interface Action {
    void onAction();
}
