/*
 * Shows a modal loading indicator: a dimmed, translucent full-screen dialog with a centred grey
 * box that holds a spinning image and a text label. The constructor builds the whole view tree in
 * code. setMessage replaces the label, and dismiss stops the spin before the dialog closes. The
 * back key and outside touches cannot close it, so callers must call dismiss themselves.
 */
package com.solrevia.guc.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrevia.guc.R;
import com.solrevia.guc.utils.DensityUtil;

public class GProgressDialog extends Dialog {

	private Context mContext;
	private TextView mLoadingText;

	public GProgressDialog(Context context) {
		super(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		// Window parameters are set before any content is added, and the background behind the
		// dialog is dimmed to half strength.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f;

		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		setCancelable(false);
		setCanceledOnTouchOutside(false);


		// If any view setup throws, the error is swallowed and mLoadingText may stay null;
		// setMessage checks for that case.
		try {
			RelativeLayout mainLayout = new RelativeLayout(mContext);
			mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			setContentView(mainLayout);
			LinearLayout linearLayout = new LinearLayout(mContext);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The grey box is centred inside the full-screen RelativeLayout, and its width and
			// height wrap the image and the label.
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			linearLayout.setBackgroundResource(R.drawable.gpay_gray);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setGravity(Gravity.CENTER);
			mainLayout.addView(linearLayout, layoutParams);
			
			ImageView progress =new ImageView(mContext);
			
			
			
			// The spinner is a 36dp square with small margins, converted to pixels for the current
			// screen density.
			LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(
					DensityUtil.DipToPixels(getContext(), 36), DensityUtil.DipToPixels(getContext(), 36));
			progressLayoutParams.gravity = Gravity.CENTER;
			progressLayoutParams.leftMargin= DensityUtil.DipToPixels(getContext(), 10);
			progressLayoutParams.topMargin= DensityUtil.DipToPixels(getContext(), 5);
			progressLayoutParams.bottomMargin= DensityUtil.DipToPixels(getContext(), 5);
			linearLayout.addView(progress, progressLayoutParams);
			progress.setImageResource(R.drawable.loading);
			// The image rotates about its own centre, with pivots at half its width and half its
			// height.
			mRotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
			// It makes one full turn every 1000 ms at a constant speed and repeats until it is
			// cancelled.
			mRotateAnimation.setRepeatCount(Animation.INFINITE);
			mRotateAnimation.setDuration(1000);
			mRotateAnimation.setInterpolator(new LinearInterpolator());
			progress.setAnimation(mRotateAnimation);
			
			mLoadingText = new TextView(mContext);
			LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			textViewLayoutParams.gravity = Gravity.CENTER;
			textViewLayoutParams.leftMargin= DensityUtil.DipToPixels(getContext(), 5);
			textViewLayoutParams.rightMargin= DensityUtil.DipToPixels(getContext(), 20);
			mLoadingText.setText("正在加载");
			mLoadingText.setTextColor(Color.BLACK);
			// The int overload of setTextSize takes scaled pixels, so this is 16sp.
			mLoadingText.setTextSize(16);
			linearLayout.addView(mLoadingText, textViewLayoutParams);
		} catch (Exception e) {
		}

	}
	
	/**
	 * The field is kept so that dismiss can cancel the animation later.
	 */
	RotateAnimation mRotateAnimation;
	
	public void setMessage(String msg) {
		if (mLoadingText != null) {
			mLoadingText.setText(msg);
		}
	}
	
	@Override
	public void dismiss() {
		// The animation is cancelled before the window is closed.
		if (mRotateAnimation != null) {
			mRotateAnimation.cancel();
		}
		super.dismiss();
	}
}
