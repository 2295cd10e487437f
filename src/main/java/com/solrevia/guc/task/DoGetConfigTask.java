/*
 * Fetches configuration from the server on AppContext's shared executor. The background step posts
 * AppContext's common data through HttpClient.getPaycodes and decrypts a non-empty reply with
 * CyptoUtils. On the UI thread, a non-empty result is saved with AppContext.setConfig and then
 * passed to success; otherwise fail is called.
 */
package com.solrevia.guc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrevia.guc.AppContext;
import com.solrevia.guc.HttpClient;
import com.solrevia.guc.utils.CyptoUtils;

public class DoGetConfigTask extends AsyncTask<String, Void, String> {

    public static void execute(Context context, TaskCallback callback) {
        new DoGetConfigTask(context, callback).executeOnExecutor(AppContext.pool, AppContext.getInstance().getTelephone());
    }

    public Context mContext;
    private TaskCallback mCallback;

    public DoGetConfigTask(Context context, TaskCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        try {
            result = HttpClient.getPaycodes(AppContext.getCommonData().toString());
            if (!TextUtils.isEmpty(result)) {
                result = CyptoUtils.decrypt(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any network or decryption exception becomes null, which onPostExecute handles the
            // same way as an empty reply.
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
        // The config is stored before success runs, so the callback already sees it through
        // AppContext.
        if (!TextUtils.isEmpty(result)) {
            AppContext.setConfig(result);
            if (mCallback != null)
                mCallback.success(result);
        } else {
            if (mCallback != null)
                mCallback.fail();
        }
    }
}
