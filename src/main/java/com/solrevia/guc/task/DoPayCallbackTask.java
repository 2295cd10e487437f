/*
 * Reports a payment result to the server on AppContext's shared executor. The background step adds
 * the given pay data to AppContext's common request object, posts it through
 * HttpClient.payCallback and decrypts a non-empty reply. On the UI thread, a non-empty reply goes
 * to success; an empty reply or any exception goes to fail.
 */
package com.solrevia.guc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrevia.guc.AppContext;
import com.solrevia.guc.HttpClient;
import com.solrevia.guc.utils.CyptoUtils;

import org.json.JSONObject;

public class DoPayCallbackTask extends AsyncTask<JSONObject, Void, String> {

    public static void execute(Context context, JSONObject payData, TaskCallback callback) {
        new DoPayCallbackTask(context, callback).executeOnExecutor(AppContext.pool, payData);
    }

    public Context mContext;
    private TaskCallback mCallback;

    public DoPayCallbackTask(Context context, TaskCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    protected String doInBackground(JSONObject... params) {
        String result = null;
        try {
            // Only the first argument is read, and execute always passes exactly one.
            JSONObject payData = params[0];
            JSONObject jsonData = AppContext.getCommonData();
            // The pay data is nested under the key "payData", so the request body looks like
            // {...common fields..., "payData": {...}}.
            jsonData.put("payData", payData);
            result = HttpClient.payCallback(jsonData.toString());
            if (!TextUtils.isEmpty(result)) {
                result = CyptoUtils.decrypt(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Unlike the config and login tasks, nothing is stored here; the decrypted reply goes
        // straight to the callback.
        if (!TextUtils.isEmpty(result)) {
            if (mCallback != null) {
                mCallback.success(result);
            }
        } else {
            if (mCallback != null) {
                mCallback.fail();
            }
        }
    }
}
