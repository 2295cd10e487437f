/*
 * Forwards game analytics to UMGameAgent, GuddAgentData and Umengs: lifecycle calls, level start,
 * failure and completion, and shop gift events. StartLevel saves the level in L. OnEvent adds that
 * saved level to each gift label, so gift events carry the most recently started level.
 */
package com.Melvalia;

import android.app.Activity;
import android.util.Log;

import com.gugame.gusdk.Umengs;
import com.ixdelin.Runningzombies.egame.GuddAgentData;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMeng_SDK {
	/**
	 * Level from the most recent StartLevel call; it is "0" until the first call.
	 */
	public static String L = "0";
	public static Activity m_activity;
	
	/**
	 * Price per numbered charge point, keyed by the number's decimal string. "16" has a price here
	 * but no entry in umeng_name.
	 */
	public static HashMap<String, Double> umeng_price = new HashMap<String, Double>() {
		{
			put("1", 3.0);
			put("2", 3.0);
			put("3", 10.0);
			put("4", 10.0);
			put("5", 20.0);
			put("6", 10.0);
			put("7", 20.0);
			put("8", 29.0);
			put("9", 20.0);
			put("10", 29.0);
			put("11", 29.0);
			put("12", 15.0);
			put("13", 15.0);
			put("14", 20.0);
			put("15", 0.1);
			put("16", 0.02);
		}
	};

	public static HashMap<String, String> umeng_name = new HashMap<String, String>() {
		{
			put("1", "原地复活");
			put("2", "补充护盾");
			put("3", "活力体力包");
			put("4", "金币小福袋");
			put("5", "金币大福袋");
			put("6", "钻石小福袋");
			put("7", "钻石中福袋");
			put("8", "钻石大福袋");
			put("9", "星级通关包");
			put("10", "超值角色礼盒");
			put("11", "至尊豪华宝盒");
			put("12", "道具大礼盒");
			put("13", "猪猪冲关宝盒");
			put("14", "可爱菲菲");
			put("15", "新手礼包");
		}
	};
	
	public static void init(Activity activity)
	{
		UMGameAgent.setDebugMode( true );
		UMGameAgent.init(activity);
		m_activity=activity;
	}
	
	public static void OnPause(Activity activity){
		UMGameAgent.onPause(activity);
	}
	
	public static void OnResume(Activity activity){
		UMGameAgent.onResume(activity);
	}
	
	public static void StartLevel(String level){
		Log.e("liny", "StartLevel level="+level);
		L = level;
		UMGameAgent.startLevel( level );
		GuddAgentData.GuddAgent("type","2","passID",level+"");
		// UmengLevel gets 1 here for a start, 3 in FailLevel and 2 in FinishLevel.
		Umengs.UmengLevel(1, level);
	}
	


	//关卡失败
	public static void FailLevel(String level){
		Log.e("liny", "FailLevel");
		// Failure and completion both report type "4" and differ only in passResult: "2" here, "1"
		// in FinishLevel.
		GuddAgentData.GuddAgent("type","4","passID",level+"","passResult","2");
		Umengs.UmengLevel(3, level);
	}
	
	//关卡完成
	public static void FinishLevel(String level){
		Log.e("liny", "FinishLevel");
		GuddAgentData.GuddAgent("type","4","passID",level+"","passResult","1");
		Umengs.UmengLevel(2, level);
	}
	
	public static void PayMent(String money, int source){
		Log.e("liny", "money="+money+" source="+source);
	}
	
	
	public static void OnEvent(String name, String key, String value){
		Log.e("liny", "name="+name+" key="+key+" value="+value);
		
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("type", key);
		map.put("quantity", value);

		// At most one branch runs, because name can't equal both "showshop" and "3". For example,
		// value "7" with L "5" gives the label "7_5" with operation "1".
		if(name.equals("showshop") && key.equals("Gift")){
			Log.v("tedu", "key1+L="+value+"_"+L);
			GuddAgentData.GuddAgent("type","3","giftPack",value+"_"+L,"operation","1");
			Umengs.UmengEventB("showshop", key, "1");
		}
		
		
		if(name.equals("3")){
			Log.v("tedu", "key2+L="+key+"_"+L);
			// This branch builds the label from key instead of value and uses operation "2". For
			// example, key "4" with L "5" gives "4_5".
			GuddAgentData.GuddAgent("type","3","giftPack",key+"_"+L,"operation","2");
			Umengs.UmengEventA("3", key, "1");
		}
	}
}
