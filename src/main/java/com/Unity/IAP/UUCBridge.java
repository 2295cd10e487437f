package com.Unity.IAP;

import com.unity3d.player.UnityPlayer;

/**
 * Tells the game the outcome of a purchase, through the Unity object UICommunicator.
 */
public class UUCBridge {
	private static UUCBridge instance;

	public static UUCBridge getInstance() {
		if (instance == null) {
			instance = new UUCBridge();
		}
		return instance;
	}

	public void getSuccessful() {
		UnityPlayer.UnitySendMessage("UICommunicator", "getSuccessful", "");
	}

	public void getFailure() {
		UnityPlayer.UnitySendMessage("UICommunicator", "getFailure", "");
	}
}
