/*
 * Builds a modal two-button message dialog entirely in code, centred over a dimmed screen. The
 * constructor stores the message, button labels and listeners before initView runs, because
 * initView reads those fields. The view tree puts a fixed-width box inside a wrap-content root: a
 * title row, a divider, the message, and a row of two equal-width buttons with nine-patch asset
 * backgrounds. Back and outside touches cannot cancel the dialog, and nothing here dismisses it,
 * so the button listeners must do that.
 */
package com.solrevia.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrevia.guc.utils.DensityUtil;
import com.solrevia.sdk.util.NinePatchUtils;
import com.solrevia.guc.utils.SelectorUtils;

public class GPayDialog extends Dialog {
	String mMsg;
	String mButtonName1;
	String mButtonName2;
	View.OnClickListener mClickListener1;
	View.OnClickListener mClickListener2;

	public GPayDialog(Context context, String msg, String buttonName1,
			android.view.View.OnClickListener clickListener1,
			String buttonName2,
			android.view.View.OnClickListener clickListener2) {
		// The translucent no-title theme gives the window no background of its own, so only the
		// dim and the box background show.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mButtonName1 = buttonName1;
		mButtonName2 = buttonName2;
		mClickListener1 = clickListener1;
		mClickListener2 = clickListener2;
		mMsg = msg;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.7f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
		// FLAG_DIM_BEHIND is what makes the dimAmount of 0.7 darken the screen behind the dialog;
		// without it the value has no effect.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		// This must come before setContentView, since window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Any exception stops the build where it happens and is only printed, so the dialog may
		// show with only some of its views.
		try {
			RelativeLayout mainLayout = new RelativeLayout(getContext());
			android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			mainLayout.setLayoutParams(layoutParams);
			setContentView(mainLayout);

			RelativeLayout mainLayout2 = new RelativeLayout(getContext());
			int margain = DensityUtil.DipToPixels(getContext(), 10);
			
			WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); 
	        DisplayMetrics dm = new DisplayMetrics(); 
	        manager.getDefaultDisplay().getMetrics(dm);
	        // 屏幕的宽度和高度
	        float wscreenWidth = dm.widthPixels;
	        float wscreenHeight = dm.heightPixels;
	        // The shorter screen side sets the width, so portrait and landscape give the same box:
	        // 1080x1920 with a 30-pixel margain gives 1050 pixels either way.
	        float screenWidth = wscreenWidth > wscreenHeight ? wscreenHeight
					: wscreenWidth;
			android.widget.RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
					(int) screenWidth - margain, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The box is centred in the wrap-content root, and the window's CENTER gravity then
			// centres the whole dialog on the screen.
			layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
			mainLayout2.setLayoutParams(layoutParams1);

			// A plain vertical LinearLayout with no scrolling, so a long
			// message makes the dialog taller.
			LinearLayout boxLayout = new LinearLayout(getContext());
			// 设置对话框布局的背景
			boxLayout.setBackgroundDrawable(NinePatchUtils.decodeDrawableFromAsset(getContext(), Constants.gpay_boxbg));
			boxLayout.setOrientation(LinearLayout.VERTICAL);
			// The box fills mainLayout2's fixed width, so its background spans that width while
			// its height follows the content.
			android.widget.RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
			boxLayout.setLayoutParams(layoutParams2);
			mainLayout2.addView(boxLayout);
			mainLayout.addView(mainLayout2);

			// 中间标题
			RelativeLayout mainTitle = new RelativeLayout(getContext());
			android.widget.LinearLayout.LayoutParams mainTitleLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.DipToPixels(getContext(), 45));
			mainTitle.setLayoutParams(mainTitleLayoutParams);
			boxLayout.addView(mainTitle);
			TextView paytitle = new TextView(getContext());
			android.widget.RelativeLayout.LayoutParams paytitlelayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			paytitle.setLayoutParams(paytitlelayoutParams);
			paytitle.setGravity(Gravity.CENTER);
			paytitle.setText("温馨提示");
			paytitle.setTextSize(18);
			paytitle.setTextColor(Color.parseColor("#ff333333"));
			// Although this rule is added after setLayoutParams, it still applies, because the
			// view holds this same params object until layout.
			paytitlelayoutParams
					.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
			mainTitle.addView(paytitle);
			// A 1dp TextView with a light background serves as the divider under the title row.
			TextView line = new TextView(getContext());
			android.widget.RelativeLayout.LayoutParams linelayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.DipToPixels(getContext(), 1));
			line.setLayoutParams(linelayoutParams);
			line.setBackgroundColor(Color.parseColor("#ffededed"));
			boxLayout.addView(line);

			TextView nametext = new TextView(getContext());
			android.widget.LinearLayout.LayoutParams nametextlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The 20dp margins above and below set the message apart from the divider and the
			// button row.
			nametextlayoutParams.topMargin = DensityUtil.DipToPixels(getContext(), 20);
			nametextlayoutParams.bottomMargin = DensityUtil.DipToPixels(getContext(), 20);
			nametext.setLayoutParams(nametextlayoutParams);
			nametext.setText(mMsg);
			nametext.setTextSize(16);
			nametext.setTextColor(Color.parseColor("#ff333333"));
			nametext.setPadding(DensityUtil.DipToPixels(getContext(), 5), 0, 0, 0);
			boxLayout.addView(nametext);

			LinearLayout buttonLayout = new LinearLayout(getContext());
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			android.widget.LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DensityUtil.DipToPixels(getContext(), 45));
			buttonLayoutParams.setMargins(DensityUtil.DipToPixels(getContext(), 10),
                    DensityUtil.DipToPixels(getContext(), 15), DensityUtil.DipToPixels(getContext(), 10),
                    DensityUtil.DipToPixels(getContext(), 10));
			buttonLayout.setLayoutParams(buttonLayoutParams);
			boxLayout.addView(buttonLayout);
			Button leftButton = new Button(getContext());
			LinearLayout.LayoutParams blayoutParams1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.DipToPixels(getContext(), 45));
			blayoutParams1
					.setMargins(0, 0, DensityUtil.DipToPixels(getContext(), 10), 0);
			// Both buttons are MATCH_PARENT with weight 1, so the equal weights split the row into
			// two halves; this 10dp right margin and the right button's 10dp left margin leave a
			// 20dp gap between them.
			blayoutParams1.weight = 1.0f;

			// 设置button背景 *************
			Drawable greenButtonDrawable = SelectorUtils.getButtonDrawable(NinePatchUtils.decodeDrawableFromAsset(getContext(), Constants.gpay_greenbutton)
					, NinePatchUtils.decodeDrawableFromAsset(getContext(), Constants.gpay_greenbuttonpress));
			// SelectorUtils builds this background from the normal and pressed green assets; the
			// right button uses the grey pair in the same way.
			leftButton.setBackgroundDrawable(greenButtonDrawable);
			leftButton.setGravity(Gravity.CENTER);
			leftButton.setText(mButtonName1);
			leftButton.setTextColor(Color.WHITE);
			leftButton.setTextSize(14);
			// setFakeBoldText makes the paint draw a synthetic bold, so the label looks bold
			// without a bold typeface.
			leftButton.getPaint().setFakeBoldText(true);
			buttonLayout.addView(leftButton, blayoutParams1);
			// A null listener leaves the button with no click action.
			leftButton.setOnClickListener(mClickListener1);

			Button rightButton = new Button(getContext());
			LinearLayout.LayoutParams blayoutParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.DipToPixels(getContext(), 45));
			blayoutParams2
					.setMargins(DensityUtil.DipToPixels(getContext(), 10), 0, 0, 0);
			blayoutParams2.weight = 1.0f;

			// 设置button背景 *************
			Drawable greyButtonDrawable = SelectorUtils.getButtonDrawable(NinePatchUtils.decodeDrawableFromAsset(getContext(), Constants.gpay_greybutton)
					, NinePatchUtils.decodeDrawableFromAsset(getContext(), Constants.gpay_greybutton_press));
			rightButton.setBackgroundDrawable(greyButtonDrawable);
			rightButton.setGravity(Gravity.CENTER);
			rightButton.setText(mButtonName2);
			// Grey text on the grey background contrasts with the white-on-green left button.
			rightButton.setTextColor(Color.GRAY);
			rightButton.setTextSize(14);
			rightButton.getPaint().setFakeBoldText(true);
			buttonLayout.addView(rightButton, blayoutParams2);
			rightButton.setOnClickListener(mClickListener2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
