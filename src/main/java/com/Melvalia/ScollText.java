/*
 * Passes scrolling text to the Unity scene object UICommunicator and logs clicks that come back
 * from it.
 */
package com.Melvalia;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class ScollText {
	private static boolean isGameInit = false;
	private static List<String> msgArr = new ArrayList<String>(); 
	
	// C#通知Java，游戏已经初始化完成，取出队列中的文字并显示出来
	public static void gameIsInit(String reserve) {
		// The list is empty between calls, so each call adds this text and then removes it. Every
		// call therefore shows the same string, and reserve is ignored.
		msgArr.add("你好1");
		Log.i("EDLOG-Anmt", "游戏通知Java，已经初始化完成。");
		String str =  msgArr.get(0);
		msgArr.remove(0);
		Log.i("EDLOG-Anmt", "从列表获取文字："+str);
		showAnmt(str);
	}
	
	// 要求游戏显示某个文字
	public static void showAnmt(String message){
	    	UnityPlayer.UnitySendMessage("UICommunicator", "showAnmt", message); 
	    	
	    	Log.i("EDLOG-Anmt", "向游戏传入文字："+message);
	}
	
	//游戏点击滚动文字，这里只记录日志
	public static void anmtClick(String reserve){
	    	Log.i("EDLOG-Anmt", "从游戏点击横版滚动文字，传回文字："+reserve);
	}

}
