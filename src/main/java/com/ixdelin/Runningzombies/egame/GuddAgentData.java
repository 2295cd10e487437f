package com.ixdelin.Runningzombies.egame;

import com.umeng.analytics.game.UMGameAgent;

import java.util.LinkedHashMap;

public class GuddAgentData {
	/**
	 * The game's own data report: alternating keys and values become one event, e.g.
	 * GuddAgent("type","2","passID","12") reports {type=2, passID=12}.
	 */
	public static void GuddAgent(String... keyValues) {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		UMGameAgent.onEvent("GuddAgent", map);
	}
}
