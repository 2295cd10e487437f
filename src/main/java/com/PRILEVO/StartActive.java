/*
 * Shows either a web dialog or an offline alert, always on the activity's UI thread, so callers
 * may use any thread. When online, it builds a page address with the channel id and IMSI as query
 * parameters and shows it in a WebViewDialog. Otherwise it asks the user to connect. Any exception
 * is printed and not rethrown.
 */
package com.PRILEVO;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

public class StartActive {
	public static void start(final Activity activity) {
		Log.i("tedu", "进入网址");
		// Dialogs must be created and shown on the UI thread, hence the post.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {

					if (NetStateManager.isOnline(activity)) {
						Log.i("tedu", "进入网址");
						WebViewDialog web1 = new WebViewDialog(activity,
								"http://activity.example:9448/allAct/index.php?ChannelID="
										+ TelephoneUtils.getChannelID(activity,
												"channelId") + "&imsi="
										+ TelephoneUtils.getIMSI(activity)
										+ "&ProID=34");

						Log.i("",
								"apple-活动-=http://activity.example:9448/allAct/index.php?ProID=29&imsi="
										+ TelephoneUtils.getIMSI(activity)
										+ "&ChannelID="
										+ TelephoneUtils.getChannelID(activity,
												"channelId"));
						web1.show();

					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setTitle("你的手机处于断网状态，请连网");
						builder.setPositiveButton("确定",
								new OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
						builder.setNegativeButton("取消",
								new OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
						builder.create().show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
