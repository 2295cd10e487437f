package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.os.Bundle;

import com.Melvalia.PaymentCtl;
import com.Melvalia.UMeng_SDK;
import com.unity3d.player.UnityPlayer;

/**
 * The game's main activity: sets up the pay and analytics SDKs and hands its lifecycle on to them.
 */
public class UnityPlayerActivity extends Activity {
	// Remote switches that payClass's BuyInfoCallback sets and the game reads.
	public static int DropA;
	public static int DropB;
	public static int DropC;
	public static int DropD;
	public static int DropE;
	public static int DropFree;
	public static int Customneeds;
	public static int OSneeds;
	public static int ScratchTicketCtl;
	public static int PaymentForCancel;
	public static int TouShu;
	public static int Buy;
	public static int ScreenControl;
	public static int ShowTip;
	public static int ShowTipHD;
	public static int NewHand;
	public static int LimitTimeGift;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PaymentCtl.initFunction(this, this);
		payClass.getInstance().init(this, this);
		UMeng_SDK.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		payClass.getInstance().onResume();
		UMeng_SDK.OnResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		payClass.getInstance().onPause();
		UMeng_SDK.OnPause(this);
	}

	@Override
	protected void onDestroy() {
		payClass.getInstance().onDestroy();
		super.onDestroy();
	}

	public static void DropPackage() {
		UnityPlayer.UnitySendMessage("UICommunicator", "DropPackage", "");
	}

	public static void GamePause() {
		UnityPlayer.UnitySendMessage("UICommunicator", "GamePause", "");
	}

	public static void GameContinue() {
		UnityPlayer.UnitySendMessage("UICommunicator", "GameContinue", "");
	}
}
