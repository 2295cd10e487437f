/*
 * Sends in-game purchase requests to payClass and reports each outcome through the UUCBridge
 * singleton. initFunction must run before MMGift, because MMGift reads the stored activity outside
 * its try block. MMGift asks the user to confirm first, then either starts payment or reports
 * failure.
 */
package com.Melvalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Unity.IAP.UUCBridge;
import com.ixdelin.Runningzombies.egame.payClass;

public class PaymentCtl {
	public static Activity activity;
	public static Context context;
	/**
	 * Stores both values in static fields that every later call shares. A second call replaces
	 * them.
	 */
	public static void initFunction(Activity mactivity, Context c){
		activity=mactivity;
		context=c;
	}
	
/**
 * 点击商城，调用这个方法调起支付
 * index对应计费点
	                1-原地复活：3元
					2-补充护盾：3元
					3-活力体力包：10元
					4-金币小福袋：10元
					5-金币大福袋：20元
					6-钻石小福袋：10元
					7-钻石中福袋：20元
					8-钻石大福袋：29元
					9-星级通关包：20元
					10-超值角色礼盒：29元
					11-至尊豪华宝盒：29元
					12-道具大礼盒：15元
					13-猪猪冲关宝盒：15元
					14-可爱菲菲：20元
				    15-新手礼包：0.1元
 */
	public static void order(int index) {
		Log.e("liny", "index="+index);
					
						// The index is passed as its decimal string, so 15 becomes "15". This is
						// the same key form that UMeng_SDK's tables use.
						payClass.getInstance().pay(index+"");
					
	}
	public static void fail(){
		UUCBridge.getInstance().getFailure(); 
	}
	public static void success(){
		UUCBridge.getInstance().getSuccessful();
	}
	
	public static void MMGift(){
		// Dialogs must be built on the UI thread, so all dialog work is posted there. This method
		// returns before the user answers.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try{	
					TextView t = new TextView(activity);
					t.setText("点击确定表示二次确认购买");
					LinearLayout noteLayout = new LinearLayout(activity);
					LinearLayout.LayoutParams noteLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
					noteLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					noteLayout.setLayoutParams(noteLayoutParams);
					noteLayout.addView(t);

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setView(noteLayout);
					builder.setMessage("您即将花费10元话费订购乐游会员服务，10元/月，如需购买请按确认，如不需购买请按取消。");
					// The dialog can't be dismissed by back or outside taps. Each of its two
					// buttons ends in either payMoney or a failure report.
					builder.setCancelable(false);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							payClass.getInstance().payMoney();
						}
					});

					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PaymentCtl.fail();
						}
					});
					
					builder.show();					
				}catch(Throwable e){
					e.printStackTrace();
					PaymentCtl.fail();
				}
			}
		});		
	}
}
