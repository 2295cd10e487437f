/*
 * Logs the user in on AppContext's shared executor. The background step sends AppContext's common
 * data to HttpClient.login and decrypts a non-empty reply. On the UI thread, a non-empty reply is
 * parsed into a User, stored on AppContext and passed to success. An empty reply or any exception
 * clears AppContext's login flag and calls fail.
 */
package com.solrevia.guc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrevia.guc.AppContext;
import com.solrevia.guc.HttpClient;
import com.solrevia.guc.bean.User;
import com.solrevia.guc.utils.CyptoUtils;

public class DoLoginTask extends AsyncTask<String, Void, String> {

    /**
     * Overload with no callback, for callers who only need AppContext to be updated.
     */
    public static void execute(Context context) {
        new DoLoginTask(context, null).executeOnExecutor(AppContext.pool, AppContext.getInstance().getTelephone());
    }

    public static void execute(Context context, TaskCallback callback) {
        new DoLoginTask(context, callback).executeOnExecutor(AppContext.pool, AppContext.getInstance().getTelephone());
    }

    public Context mContext;
    private TaskCallback mCallback;

    public DoLoginTask(Context context, TaskCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        try {
            result = HttpClient.login(AppContext.getCommonData().toString());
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
        if (!TextUtils.isEmpty(result)) {
            // The user is set on AppContext before success runs, so the callback can already read
            // it.
            User user = User.parse(result);
            AppContext.getInstance().setUser(user);
            if (mCallback != null) {
                mCallback.success(result);
            }
        } else {
            // Both an empty reply and a caught exception reach this branch, since the background
            // step turns an exception into null.
            AppContext.getInstance().isLogin = false;
            if (mCallback != null) {
                mCallback.fail();
            }
        }
    }
}
