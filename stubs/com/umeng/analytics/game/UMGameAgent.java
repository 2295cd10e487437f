// Replacement for the Umeng game analytics agent (can't be had): records sessions and events in lists and logs them.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sessions and events are only kept in these lists and logged when debug mode is on, whereas
 * Umeng's agent reports them to its analytics service.
 */
public class UMGameAgent {
	/** "onResume:Activity" / "onPause:Activity" in the order they came. */
	public static final List<String> sessions = Collections.synchronizedList(new ArrayList<String>());
	/** "id:value", e.g. "startLevel:12" or "GuddAgent:{type=2, passID=12}". */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private static boolean debug;

	public static void setDebugMode(boolean on) {
		debug = on;
	}

	public static void init(Context c) {
		log("init " + c.getPackageName());
	}

	public static void onResume(Context c) {
		sessions.add("onResume:" + c.getClass().getSimpleName());
		log("onResume " + c.getClass().getSimpleName());
	}

	public static void onPause(Context c) {
		sessions.add("onPause:" + c.getClass().getSimpleName());
		log("onPause " + c.getClass().getSimpleName());
	}

	public static void startLevel(String level) {
		record("startLevel", level);
	}

	public static void onEvent(String id, Map<String, String> values) {
		record(id, String.valueOf(values));
	}

	private static void record(String id, String value) {
		events.add(id + ":" + value);
		log(id + ":" + value);
	}

	private static void log(String text) {
		if (debug) {
			Log.i("UMGameAgent", text);
		}
	}
}
