package com.solrevia.guc.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solrevia.guc.R;

/**
 * 确认对话框：标题、确定和取消两个按钮，点击后回调并关闭
 */
public class ConfirmDialog extends Dialog {

	public interface ClickListenerInterface {
		void doConfirm();

		void doCancel();
	}

	private ClickListenerInterface clickListenerInterface;

	public ConfirmDialog(Context context, String title, String confirm,
			String cancel) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.solrevia_dialog);
		((TextView) findViewById(R.id.title)).setText(title);
		TextView confirmView = (TextView) findViewById(R.id.confirm);
		confirmView.setText(confirm);
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListenerInterface.doConfirm();
				dismiss();
			}
		});
		TextView cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setText(cancel);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListenerInterface.doCancel();
				dismiss();
			}
		});
	}

	public void setClicklistener(ClickListenerInterface clickListenerInterface) {
		this.clickListenerInterface = clickListenerInterface;
	}
}
