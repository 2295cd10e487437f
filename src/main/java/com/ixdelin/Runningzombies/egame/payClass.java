/*
 * Bridges the game's payment, exit and lifecycle calls to the GuGame SDK and to otherClass, and
 * turns the configuration values that GuGame pushes back into static flags on UnityPlayerActivity.
 * init must run first, because it stores the Activity that pay, exit and the callbacks post work
 * onto, and it registers setBuyinfoCallback with GuGame. A GuGame purchase reports through
 * gameCallback. When GuGame hands the purchase on, otherSDKCallback forwards it to otherClass,
 * whose result arrives at guGameOtherCallback. Exit follows the same relay through
 * otherSDKCallback and gameExitCallback back to GuGame.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Melvalia.PaymentCtl;
import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.otherClass;

public class payClass {
	/**
	 * Static and shared by every callback below; they stay null until init runs, so a pay or exit
	 * call made earlier fails when it dereferences mActivity.
	 */
	public static Activity mActivity;
	public static Context mContext;
	public static payClass instance;
	public static String SIM_ID;
	public static boolean isSuccess=false;
	
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static payClass getInstance() {
		if (null == instance) {
			synchronized (payClass.class) {
				instance = new payClass();
			}
		}
		return instance;
	}

	/**
	 * GuGame receives setBuyinfoCallback here, and every later setdrop, setKong or similar
	 * configuration push lands in that callback.
	 */
	public void init(Activity activity, Context context) {
		mActivity = activity;
		mContext = context;
		Log.i("jill","channelName="+PhoneUtils.getChannelName(mActivity, "UMENG_CHANNEL"));
		GuGame.getInstance().init(activity, context,true,true,setBuyinfoCallback);
		otherClass.getInstance().init(mContext, mActivity);
	}
	
	public void pay(String paycode) {
		Log.i("tedu", "1.payClass.pay");
		// Integer.valueOf throws NumberFormatException when paycode is not numeric. Codes below
		// 100 keep their text, so "17" goes to Unicom18Command, "18" goes to leYouBaoYue and "5"
		// goes to the UI-thread pay call with the extra true argument.
		int payType = Integer.valueOf(paycode);
		if (payType < 100) {
			SIM_ID = paycode;
			if (SIM_ID.equals("17")) {
				GuGame.getInstance().Unicom18Command(gameCallback);
			} else if (SIM_ID.equals("18")) {
				GuGame.getInstance().leYouBaoYue(1004, gameCallback);
			} else {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GuGame.getInstance().pay(SIM_ID, true, gameCallback, otherSDKCallback);
						Log.i("tedu", "2.payClass.pay");
					}
				});

			}
		} else {
			// Codes of 100 or more drop the offset and use the overload without the boolean,
			// called on the current thread. For example, "105" pays SIM_ID "5", while "117" or
			// "118" make no call, so no callback fires.
			SIM_ID = String.valueOf(payType - 100);
			if (SIM_ID.equals("17") || SIM_ID.equals("18")) {
				
			} else {
				GuGame.getInstance().pay(SIM_ID, gameCallback,otherSDKCallback);
			}
		}
	}

	public void payMoney() {
		GuGame.getInstance().leYouBaoYue(1004, gameCallback);
	}

	/**
	 * The exit relay runs from GuGame.otherExit to otherSDKCallback.orherExit, then
	 * otherClass.otherExit, then gameExitCallback, and ends in GuGame.GuGameExit.
	 */
	public static void Exit() {
		GuGame.getInstance().otherExit(otherSDKCallback);
		Log.i("tedu", "otherExit");
	}

	public void exit() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Exit();
				Log.i("tedu", "Exit");
			}
		});
	}

	public void onResume() {
		GuGame.getInstance().onResume();
		otherClass.getInstance().onResume();
	}

	public void onPause() {
		GuGame.getInstance().onPause();
		otherClass.getInstance().onPuase();
	}

	public void onDestroy() {
		otherClass.getInstance().onDestroy();
	}
	
	/**
	 * Runs when GuGame passes a purchase to otherClass. The arguments are forwarded unchanged on
	 * the UI thread, and the outcome comes back through guGameOtherCallback.
	 */
	public static OtherSDKCallback otherSDKCallback = new OtherSDKCallback() {
		@Override
		public void pay(final String arg0, final String arg1) {
			Log.i("jill", "arg0=" + arg0 + "/" + arg1);
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					otherClass.getInstance().pay(arg0, arg1, guGameOtherCallback);
					Log.i("tedu", "OtherpayClass.pay");
				}
			});
			
		}

		@Override
		public void orherExit() {
			otherClass.getInstance().otherExit(gameExitCallback);
		}
	};
	
	public static GuGameOtherExitCallback gameExitCallback = new GuGameOtherExitCallback() {
		
		@Override
		public void GuGameExit() {
			GuGame.getInstance().GuGameExit();
		}
	};
	
	/**
	 * Both failure and cancellation report PaymentCtl.fail, so the game cannot tell them apart.
	 */
	public static GuGameCallback gameCallback = new GuGameCallback() {
        @Override
        public void paySusses() {
        	PaymentCtl.success();
        	Log.i("tedu", "PaymentCtl.success()");
        }
        @Override
        public void payFaild() {
        	PaymentCtl.fail();
        }
        @Override
        public void payCancal() {
        	PaymentCtl.fail();
        }
    };
    
    /**
     * Each outcome reports a distinct otherTj code (20 for success, 30 for failure, 40 for cancel)
     * and shows a toast. Only success sets isSuccess, which setHappiness reads later, and nothing
     * here resets it.
     */
    public static GuGameOtherCallback guGameOtherCallback = new GuGameOtherCallback() {
		@Override
		public void paySusses() {
			PaymentCtl.success();
			Log.i("tedu", "GuGameOtherCallback.paySusses");
			GuGame.getInstance().otherTj(20);
			GuGame.getInstance().showToast("支付成功");
			isSuccess=true;
		}

		@Override
		public void payFaild(String res) {
			PaymentCtl.fail();
			Log.i("tedu", "GuGameOtherCallback.payFaild");
			GuGame.getInstance().otherTj(30);
			GuGame.getInstance().showToast("支付失败");
		}

		@Override
		public void payCancal() {
			PaymentCtl.fail();
			Log.i("tedu", "GuGameOtherCallback.payFaild");
			GuGame.getInstance().otherTj(40);
			GuGame.getInstance().showToast("取消支付");
		}
	};
	
	public static BuyInfoCallback setBuyinfoCallback = new BuyInfoCallback() {
		
		@Override
		public void setdrop(int d1,int d2,int d3) {
			// String concatenation joins the digits instead of adding them, so the values 1, 0 and
			// 2 log as "102".
			Log.e("tedu", "PayClass.d1+d2+d3="+d1+d2+d3);
			// When d1 is 0, both flags become 0; when it is 1, both become 1; any other value
			// gives DropA 1 and DropFree 0.
			if(d1==0){
				UnityPlayerActivity.DropA=0;
				UnityPlayerActivity.DropFree=0;
			}else if(d1==1){
				UnityPlayerActivity.DropA=1;
				UnityPlayerActivity.DropFree=1;
			}else {
				UnityPlayerActivity.DropA=1;
				UnityPlayerActivity.DropFree=0;
			}
			
			if(d2==0){
				UnityPlayerActivity.DropB=0;
			}else {
				UnityPlayerActivity.DropB=1;
			}
			
			// A d3 outside 0 to 4 leaves DropC, DropD and DropE at their earlier values.
			if(d3==0){
				UnityPlayerActivity.DropC=0;
				UnityPlayerActivity.DropD=0;
				UnityPlayerActivity.DropE=0;
			}else if(d3==1){
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=1;
				UnityPlayerActivity.DropE=1;
			}else if(d3==2){
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=0;
				UnityPlayerActivity.DropE=0;
			}else if(d3==3){
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=0;
				UnityPlayerActivity.DropE=1;
			}else if(d3==4){
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=1;
				UnityPlayerActivity.DropE=0;
			}
			
			// This only ever sets Customneeds to 1. setOtherKong also writes Customneeds, so
			// whichever callback runs last decides its value.
			if(d3>0){
				if(GuGame.c1==1){
					UnityPlayerActivity.Customneeds=1;
				}
			}
			 
			// c1 is read from GuGame's static field rather than from a parameter, and any value
			// outside 0 to 3 leaves both flags unchanged.
			if(GuGame.c1==0){
				UnityPlayerActivity.ScratchTicketCtl=0;
			    UnityPlayerActivity.PaymentForCancel=0;
			}else if(GuGame.c1==1){
				UnityPlayerActivity.ScratchTicketCtl=1;
				UnityPlayerActivity.PaymentForCancel=1;
			}else if(GuGame.c1==2){
				UnityPlayerActivity.ScratchTicketCtl=1;
				UnityPlayerActivity.PaymentForCancel=0;
			}else if(GuGame.c1==3){
				UnityPlayerActivity.ScratchTicketCtl=0;
				UnityPlayerActivity.PaymentForCancel=1;
			}
		}

		@Override
		public void setKong(int k1,int g1, int v1, int p1) {
			
			Log.e("tedu", "PayClass.k1+g1+v1="+k1+g1+v1);
			if(k1==0){
				UnityPlayerActivity.TouShu=0;
			}else {
				UnityPlayerActivity.TouShu=1;
			}
			
			// g1 selects a pair of values: 0 gives Buy 0 and ScreenControl 0, 3 gives Buy 0 and
			// ScreenControl 1, 4 gives Buy 2 and ScreenControl 1. Other values keep the earlier
			// settings.
			if(g1==0){
				UnityPlayerActivity.Buy=0;
				UnityPlayerActivity.ScreenControl=0;
			}else if(g1==1){
				UnityPlayerActivity.Buy=1;
				UnityPlayerActivity.ScreenControl=0;
			}else if(g1==2){
				UnityPlayerActivity.Buy=2;
				UnityPlayerActivity.ScreenControl=0;
			}else if(g1==3){
				UnityPlayerActivity.Buy=0;
				UnityPlayerActivity.ScreenControl=1;
			}else if(g1==4){
				UnityPlayerActivity.Buy=2;
				UnityPlayerActivity.ScreenControl=1;
			}
			
			if(v1==0){
				UnityPlayerActivity.ShowTip=0;
				UnityPlayerActivity.ShowTipHD=0;
			}else if(v1==1){
				UnityPlayerActivity.ShowTip=1;
				UnityPlayerActivity.ShowTipHD=2;
			}else if(v1==2){
				UnityPlayerActivity.ShowTip=2;
				UnityPlayerActivity.ShowTipHD=1;
			}
			
			// DropPackage runs straight away on whatever thread delivered the callback, not on the
			// UI thread.
			if(p1==1){
				UnityPlayerActivity.DropPackage();
			}
		}

		@Override
		public void setMianFei(int arg0) {
			if(arg0==0){
				UnityPlayerActivity.DropFree=0;
			}else {
				UnityPlayerActivity.DropFree=1;
			}
		}

		@Override
		public void setMonth(int arg0) {
			
		}

		@Override
		public void setHappiness(int arg0, int arg1, int useraction) {
			if(arg0==0){
				UnityPlayerActivity.NewHand=0;
				UnityPlayerActivity.LimitTimeGift=1;
			}else if(arg0==1){
				UnityPlayerActivity.NewHand=1;
				UnityPlayerActivity.LimitTimeGift=1;
			}else {
				UnityPlayerActivity.NewHand=1;
				UnityPlayerActivity.LimitTimeGift=0;
			}
			
			// A useraction of 32 sets j1 to 2, or to 0 if any guGameOtherCallback payment has
			// succeeded since the process started.
			if(useraction==32){
				GuGame.j1=2;
				if(isSuccess){
					GuGame.j1=0;
				}
			}
		}
		
		@Override
		public void setSound(boolean o) {
			// A true value resumes the game and false pauses it, and both are posted to the UI
			// thread.
			if(o){
				mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						UnityPlayerActivity.GameContinue();
					}
				});
			}else {
				mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						UnityPlayerActivity.GamePause();
					}
				});
			}
		}

		@Override
		public void setOtherKong(String yb, String lb, String db) {
			// Calling equals on yb and lb throws if either is null. A non-"0" lb sets OSneeds to
			// 3, not 1.
			if(yb.equals("0")){
				UnityPlayerActivity.Customneeds=0;
			}else {
				UnityPlayerActivity.Customneeds=1;
			}
			
			if(lb.equals("0")){
				UnityPlayerActivity.OSneeds=0;
			}else {
				UnityPlayerActivity.OSneeds=3;
			}
		}
	};
}
