package com.solrevia.guc;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.solrevia.guc.fragment.BaseFragment;
import com.solrevia.sdk.GPay;

/**
 * 显示一个SimpleBackPage页面的Activity
 */
public class SimpleBackActivity extends Activity {

	public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
	public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

	private BaseFragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_fragment);
		Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
		if (fragment == null) {
			SimpleBackPage page = (SimpleBackPage) getIntent()
					.getSerializableExtra(BUNDLE_KEY_PAGE);
			try {
				fragment = (Fragment) page.getClz().newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			fragment.setArguments(getIntent().getBundleExtra(BUNDLE_KEY_ARGS));
			getFragmentManager().beginTransaction()
					.replace(R.id.container, fragment).commit();
		}
		mFragment = (BaseFragment) fragment;
	}

	@Override
	public void onBackPressed() {
		// 先交给页面处理
		if (mFragment != null && mFragment.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 支付插件的结果
		GPay.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
