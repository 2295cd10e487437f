/*
 * Inflates a network-error layout into this LinearLayout and sends a refresh click listener to the
 * empty view found inside it, not to the layout itself.
 */
package com.solrevia.guc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrevia.guc.R;

public class NetErrorView extends LinearLayout {
	View mEmpty;
	private View view;
	private LayoutInflater layoutInflater;
	
	public NetErrorView(Context context) {
		super(context);
	}

	public NetErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initView();
	}
	
	private void initView() {
		// With this as the root, the inflated views are attached here and inflate returns this, so
		// the lookup below searches the whole inflated tree.
		view = layoutInflater.inflate(R.layout.network_err, this);
		mEmpty = view.findViewById(R.id.empty);
	}
	
	@Override
	public void setOnClickListener(OnClickListener onRefreshClickListener) {
		// Only the attribute-set constructor fills mEmpty, so after the one-argument constructor,
		// or with a null listener, the call does nothing.
		if (mEmpty != null && onRefreshClickListener != null) {
			mEmpty.setOnClickListener(onRefreshClickListener);
		}
	}
}
