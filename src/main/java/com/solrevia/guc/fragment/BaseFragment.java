package com.solrevia.guc.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrevia.guc.ui.GProgressDialog;

/**
 * 页面的基类：加载getLayoutId()的布局，再依次调用initView和initData
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentInterface {

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    private GProgressDialog mLoading;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initData() {
    }

    protected void showLoading(String msg) {
        if (mLoading == null) {
            mLoading = new GProgressDialog(getActivity());
        }
        mLoading.setMessage(msg);
        mLoading.show();
    }

    protected void closeLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    protected Bundle getBundle() {
        return getArguments();
    }

    /**
     * 返回键，返回true表示页面已处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
