package com.solrevia.guc.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solrevia.guc.R;
import com.solrevia.guc.utils.WebviewUtils;
import com.solrevia.guc.view.NetErrorView;

/**
 * 网页页面（商城等），显示参数"url"的网页
 */
public class WebViewFragment extends BaseFragment {

    private WebView mWebView;
    private NetErrorView mNetErrorView;
    private TextView mTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.solrevia_webview;
    }

    @Override
    public void initView(View view) {
        mTitleView = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.back_title).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });

        mNetErrorView = (NetErrorView) view.findViewById(R.id.lay_net_err);
        // 点击网络错误页重新加载
        mNetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetErrorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.reload();
            }
        });

        mWebView = (WebView) view.findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // QQ和拨号链接交给系统处理
                if (WebviewUtils.callQQ(getActivity(), url)
                        || WebviewUtils.callPhone(getActivity(), url)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mTitleView.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                mWebView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            mWebView.loadUrl(bundle.getString("url"));
        }
    }
}
