/*
 * Shows a modal, non-cancelable loading dialog: a square window whose side equals the screen's
 * shorter dimension, with the screen behind dimmed to half. The constructor first sets the window
 * attributes, then builds the content in code. That content is a RelativeLayout with a drawable
 * background, holding a centered vertical LinearLayout with a progress spinner above a black text
 * label. Any exception while building the views is swallowed, so the dialog may show with partial
 * or no content.
 */
package com.PRILEVO;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixdelin.xcm.R;

public class MyProgressDialog extends Dialog{
	private Context mContext = null;
	private WindowManager.LayoutParams lp = null;

	//获取屏幕尺寸
	public static DisplayMetrics getScreenDensity(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(dm);

		return dm;
	}
	
	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mContext=context;
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;    
        /**
         * lp.dimAmount的取值为0.0f ~ 1.0f之间，
                 * 其值表示对话框的背景色(用来使背后的屏幕变暗)的渐暗程度,
                 * 例如为0.0f则为全透明，不会使背后的屏幕变暗，
                 * 为1.0f则为全暗,背后的屏幕就像没显示一样，
                 * 这两者之间表示背后的屏幕会有一定程度的暗淡状态。
         */
        lp.dimAmount = 0.5f;
		//透明度
		lp.alpha=1.0f;
        getWindow().setAttributes(lp);
        //屏幕宽
        DisplayMetrics dm1 = getScreenDensity(mContext);
	    WindowManager.LayoutParams lp2 = this.getWindow().getAttributes();
	    // Uses the shorter side for both dimensions: 1920x1080 in landscape and 1080x1920 in
	    // portrait both give a 1080x1080 square.
	    if(dm1.widthPixels > dm1.heightPixels){
	    	lp2.width = dm1.heightPixels;
	    	lp2.height = dm1.heightPixels;
	    }else{
	    	lp2.width = dm1.widthPixels;
	    	lp2.height = dm1.widthPixels;
	    }

        //设置该对话框不可取消
        this.setCancelable(false);
		//设置触碰不消除窗口
		this.setCanceledOnTouchOutside(false);
		try{
			RelativeLayout relativeLayout = new RelativeLayout(mContext);
			relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			this.setContentView(relativeLayout);
			relativeLayout.setBackgroundResource(R.drawable.dialog_cm);
			
			LinearLayout linearLayout = new LinearLayout(mContext);
			RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			//位于RelativeLayout容器的中间位置
			linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			relativeLayout.addView(linearLayout);
			
			// A ProgressBar created this way shows the default indeterminate spinner, so no
			// progress value ever needs updating.
			ProgressBar progressBar = new ProgressBar(mContext);
			progressBar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			linearLayout.addView(progressBar);
			
			TextView textView = new TextView(mContext);
			RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(textViewParams);
			
			textView.setText("\u6fb6\u52ed\u608a\u6d93\ue168\u7d1d\u7487\u98ce\u25e2\u7edb\ufffd");
			textView.setTextColor(Color.BLACK);
			// The single-argument setTextSize takes scaled pixels (sp), so the label grows with
			// the user's font-size setting.
			textView.setTextSize(20);
			linearLayout.addView(textView);
		}catch(Exception e){
			//布局失败时忽略
		}

	}
	
}
