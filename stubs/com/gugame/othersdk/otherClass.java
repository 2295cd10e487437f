// Stand-in for the other pay SDK (com.gugame.othersdk) that the billing SDK hands a pay to when there is no SIM card.
package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gugame.gusdk.GuGame;

public class otherClass {
	private static otherClass instance;

	public static otherClass getInstance() {
		if (instance == null) {
			instance = new otherClass();
		}
		return instance;
	}

	public void init(Context context, Activity activity) {
		Log.i("otherClass", "init " + activity.getClass().getSimpleName());
	}

	/** Answers unpaid unless GuGame.paid is set. */
	public void pay(String payCode, String orderId, GuGameOtherCallback callback) {
		Log.i("otherClass", "pay " + payCode + " order " + orderId + " paid=" + GuGame.paid);
		if (GuGame.paid) {
			callback.paySusses();
		} else {
			callback.payFaild("unpaid");
		}
	}

	public void otherExit(GuGameOtherExitCallback callback) {
		Log.i("otherClass", "otherExit");
		callback.GuGameExit();
	}

	public void onResume() {
		Log.i("otherClass", "onResume");
	}

	public void onPuase() {
		Log.i("otherClass", "onPause");
	}

	public void onDestroy() {
		Log.i("otherClass", "onDestroy");
	}
}
