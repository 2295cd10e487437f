package com.solrevia.guc.fragment;

import android.view.View;

/**
 * Fragment生命周期处理接口
 */
public interface BaseFragmentInterface {

    /**
     * 初始化View
     * @param view
     */
    void initView(View view);


    /**
     * 初始化数据
     */
    void initData();

}
