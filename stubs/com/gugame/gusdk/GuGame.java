// Stand-in for the GuGame billing SDK (com.gugame.gusdk): carrier pay with a SIM card, else the other pay SDK; answers unpaid.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

public class GuGame {
	/** Remote switches the game reads. */
	public static int c1;
	public static int j1;
	/** Billing answers unpaid unless a test's own call sets this. */
	public static boolean paid = false;
	private static GuGame instance;
	private Activity activity;
	/** Kept from init: remote switches are delivered through it. */
	public BuyInfoCallback buyInfoCallback;

	public static GuGame getInstance() {
		if (instance == null) {
			instance = new GuGame();
		}
		return instance;
	}

	public void init(Activity activity, Context context, boolean a, boolean b, BuyInfoCallback callback) {
		this.activity = activity;
		buyInfoCallback = callback;
		Log.i("GuGame", "init " + activity.getClass().getSimpleName());
	}

	public void pay(String payCode, boolean a, GuGameCallback callback, OtherSDKCallback other) {
		pay(payCode, callback, other);
	}

	/** With a SIM card the carrier answers through callback, without one the pay goes to the other SDK. */
	public void pay(String payCode, GuGameCallback callback, OtherSDKCallback other) {
		if (hasSim()) {
			carrier(payCode, callback);
		} else {
			other.pay(payCode, payCode + "-" + System.currentTimeMillis());
		}
	}

	public void Unicom18Command(GuGameCallback callback) {
		carrier("Unicom18", callback);
	}

	public void leYouBaoYue(int code, GuGameCallback callback) {
		carrier("leYouBaoYue " + code, callback);
	}

	public void otherExit(OtherSDKCallback other) {
		other.orherExit();
	}

	public void GuGameExit() {
		Log.i("GuGame", "exit");
		activity.finish();
	}

	public void onResume() {
		Log.i("GuGame", "onResume");
	}

	public void onPause() {
		Log.i("GuGame", "onPause");
	}

	public void otherTj(int code) {
		Log.i("GuGame", "otherTj " + code);
	}

	public void showToast(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	private boolean hasSim() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/** A carrier pay: succeeds only when paid is set and a SIM card is ready. */
	private void carrier(String what, GuGameCallback callback) {
		boolean ok = paid && hasSim();
		Log.i("GuGame", "carrier pay " + what + (ok ? " paid" : " unpaid"));
		if (ok) {
			callback.paySusses();
		} else {
			callback.payFaild();
		}
	}
}
