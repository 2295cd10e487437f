/*
 * Callbacks for a send button, which passes the typed Editable, and for a flag button.
 */
package com.solrevia.guc.ui;

import android.text.Editable;

public interface OnSendClickListener {
	public void onClickSendButton(Editable message) ;
	public void onClickFlagButton();

}
