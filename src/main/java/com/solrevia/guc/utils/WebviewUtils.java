/*
 * Handles special links from a WebView. callQQ opens "mqqwpa:" links through the system. callPhone
 * asks the user to confirm before opening the dialer. Each method returns true when it has taken
 * over the url, so the caller can skip its own loading.
 */
package com.solrevia.guc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * webview相关设置辅助类
 */

public class WebviewUtils {

    /**
     * Returns true only when the url starts with "mqqwpa:" and the activity starts without error.
     * Any Throwable, including a null url or no app to handle the link, is caught and gives false.
     */
    public static boolean callQQ(Context context, String url) {
        try {
            String tag = "mqqwpa:";
            if (url.startsWith(tag)) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it);
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns true at once for any url containing "box:tel". The dialog shows later, and the dialer
     * opens only after confirming.
     */
    public static boolean callPhone(final Context context, final String url) {
        String tag = "box:tel";
        // This is a substring test, not a prefix test, so the tag can appear anywhere in the url.
        if (url.contains(tag)) {
            // The dialog is built and shown on the main thread, whatever thread calls this method.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("马上联系客服?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The number is the text after the last "/", e.g. "box:tel/12345"
                            // gives "12345".
                            String mobile = url.substring(url.lastIndexOf("/") + 1);
                            Uri uri = Uri.parse("tel:" + mobile);
                            // ACTION_DIAL opens the dialer with the number; the user starts the call.
                            Intent it = new Intent(Intent.ACTION_DIAL, uri);
                            context.startActivity(it);
                        }
                    });
                    // Cancelling only closes the dialog and does not dial.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    // Touching outside the dialog does not close it, so the user has to pick one
                    // of the two buttons.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            });
            return true;
        }
        return false;
    }
}
