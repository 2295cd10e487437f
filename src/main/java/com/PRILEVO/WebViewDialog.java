package com.PRILEVO;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 全屏对话框，里面的WebView打开活动页；返回键关闭对话框。
 */
public class WebViewDialog extends Dialog {

	public WebViewDialog(Activity activity, String url) {
		super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		WebView webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// 页面内的跳转留在对话框里，不打开浏览器
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(url);
	}
}
