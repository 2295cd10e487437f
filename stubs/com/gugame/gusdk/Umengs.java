// Stand-in for the GuGame billing SDK's analytics helper: reports level and shop events to UMGameAgent.
package com.gugame.gusdk;

import com.umeng.analytics.game.UMGameAgent;

import java.util.LinkedHashMap;
import java.util.Map;

public class Umengs {
	/** type: 1 start, 2 finish, 3 fail. */
	public static void UmengLevel(int type, String level) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("type", String.valueOf(type));
		map.put("level", level);
		UMGameAgent.onEvent("UmengLevel", map);
	}

	public static void UmengEventA(String id, String key, String value) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put(key, value);
		UMGameAgent.onEvent(id, map);
	}

	public static void UmengEventB(String id, String key, String value) {
		UmengEventA(id, key, value);
	}
}
