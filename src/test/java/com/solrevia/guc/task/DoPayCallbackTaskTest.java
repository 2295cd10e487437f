/*
 * Reports one payment through DoPayCallbackTask for a freshly saved phone and checks that the
 * server's pay log ends with it. The setup repeats Pages.start without an activity:
 * TestSupport.server, DataStore.release, then AppContext is initialised on the Application and the
 * phone is saved. Either callback fills the reply array, so idleUntil stops on success or failure;
 * a "fail" reply is not JSON, so the parse below throws.
 */
package com.solrevia.guc.task;

import static org.junit.Assert.assertEquals;

import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.AppConfig;
import com.solrevia.guc.AppContext;
import com.solrevia.guc.HttpClient;
import com.solrevia.guc.store.DataStore;
import com.solrevia.guc.utils.CyptoUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoPayCallbackTaskTest {

    @Test
    public void payDataShowsUpInNextPayLog() throws Exception {
        TestSupport.server();
        DataStore.release();
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        AppContext.getInstance().setTelephone("13722220001");
        JSONObject payData = new JSONObject().put("subject", "月卡礼包").put("totalFee", 650).put("payMethod", "微信");
        final String[] reply = new String[1];

        DoPayCallbackTask.execute(RuntimeEnvironment.getApplication(), payData, new TaskCallback() {
            @Override
            public void success(String result) {
                reply[0] = result;
            }

            @Override
            public void fail() {
                reply[0] = "fail";
            }
        });
        TestSupport.idleUntil(() -> reply[0] != null);

        // The reply is a JSON object whose code is 1 on success.
        assertEquals(1, new JSONObject(reply[0]).getInt("code"));
        // The pay record is fetched through HttpClient.getData and decrypted with
        // CyptoUtils.decrypt before it is parsed; the new payment is expected as the last element
        // of the array.
        JSONArray log = new JSONArray(CyptoUtils.decrypt(HttpClient.getData(AppConfig.URL_PAY_RECORD)));
        JSONObject last = log.getJSONObject(log.length() - 1);
        assertEquals("月卡礼包", last.getString("subject"));
        assertEquals(650, last.getInt("totalFee"));
        assertEquals("微信", last.getString("payMethod"));
    }
}
