// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (not rebuilt): only its message bridge to the game.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
	/** Every message sent to the game, as "obj.method(msg)". */
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Only records and logs the message, whereas Unity delivers it to the named game object's
	 * method.
	 */
	public static void UnitySendMessage(String obj, String method, String msg) {
		String m = obj + "." + method + "(" + msg + ")";
		messages.add(m);
		Log.i("UnityPlayer", m);
	}
}
