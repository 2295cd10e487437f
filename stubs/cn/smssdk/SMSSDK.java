// Stand-in for the SMS verification SDK (cn.smssdk, a sign-in service that can't be had here): "sends" a code by logging it.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends a fresh four-digit code to a number (logged as the SMS, kept in {@link #sentCodes}) and
 * checks a submitted code against the last one sent to that number. Answers go to the registered
 * EventHandlers at once, on the caller's thread.
 */
public class SMSSDK {

    private static final String TAG = "SMSSDK";

    /** The last code sent to each number (country code + phone), as the SMS reached the phone. */
    public static final Map<String, String> sentCodes = new ConcurrentHashMap<>();

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    public static void initSDK(Context context, String key, String secret) {
        Log.i(TAG, "init with app key " + key);
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /**
     * No SMS is sent. Here the answer comes back before this call returns, while the real SDK
     * sends the code through its service and answers later.
     */
    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(country + phone, code);
        Log.i(TAG, "SMS to " + country + " " + phone + ": verification code " + code);
        // event 2 (code sent), -1 (done), false: no "smart" check, the user types the code
        answer(2, -1, Boolean.FALSE);
    }

    /**
     * Checked only against the code kept in sentCodes, whereas the real SDK checks it with its
     * server.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(sentCodes.get(country + phone))) {
            // event 3 (code checked), -1 (done)
            answer(3, -1, null);
        } else {
            answer(3, 0, new Throwable("wrong verification code for " + country + " " + phone));
        }
    }

    private static void answer(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
