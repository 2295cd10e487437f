/*
 * Tests GUCManager against the local server started through TestSupport. init logs in and fetches
 * pay codes, and login for an unknown phone gets a new uid that the device data carries. With the
 * server stopped, both the login task and the config task report fail. Each test releases
 * DataStore and re-inits the AppContext singleton, and waits with idleUntil because task results
 * are posted back to the main looper.
 */
package com.solrevia.guc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.bean.User;
import com.solrevia.guc.store.DataStore;
import com.solrevia.guc.task.DoGetConfigTask;
import com.solrevia.guc.task.TaskCallback;
import com.solrevia.server.GucServer;

import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GUCManagerTest {

    private Application app;

    /** Records the outcome a task hands its callback. */
    static class Outcome implements TaskCallback {
        String result;
        boolean failed;

        @Override
        public void success(String result) {
            this.result = result;
        }

        @Override
        public void fail() {
            failed = true;
        }

        /**
         * Either outcome ends a wait. A success carrying a null result would not count.
         */
        boolean done() {
            return result != null || failed;
        }
    }

    @Before
    public void setUp() {
        // Started before AppContext.init so the config it loads sees the guc.server property.
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        DataStore.release();
        AppContext.getInstance().init(app);
    }

    @Test
    public void initLogsInAndFetchesPayCodes() throws Exception {
        AppContext.getInstance().setTelephone("13800000000");
        // A fresh User is kept so the wait can tell when login has replaced it. isLogin false and
        // empty payCodes make both results observable.
        final User before = new User();
        AppContext.getInstance().setUser(before);
        AppContext.getInstance().isLogin = false;
        AppContext.getInstance().payCodes = "";

        GUCManager.init(app);
        // Both conditions must hold, because waiting on one alone could end before the other is
        // set.
        TestSupport.idleUntil(() -> AppContext.getInstance().getUser() != before
                && !GUCManager.getPaycodes().isEmpty());

        User user = AppContext.getInstance().getUser();
        // The server answers this phone with 120 coins and 3 tickets.
        assertEquals(120, user.coin);
        assertEquals(3, user.ticket);
        assertTrue(AppContext.getInstance().isLogin);
        // \A anchors at the start of input and never matches again, so next() returns the whole
        // resource as one token.
        String file = new Scanner(GucServer.class.getResourceAsStream("gucserver.json"), "UTF-8").useDelimiter("\\A").next();
        // Pay codes are compared as JSON array text, so element order and formatting must match
        // what the manager stores.
        assertEquals(new JSONObject(file).getJSONArray("payCodes").toString(), GUCManager.getPaycodes());
    }

    @Test
    public void unknownPhoneGetsNewUidThatUserDataCarries() throws Exception {
        // Granted before the subscriber id is set, so the device data below can carry it as imsi.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("460001234567890");
        AppContext.getInstance().setTelephone("13911110001");
        Outcome login = new Outcome();

        GUCManager.login(app, login);
        TestSupport.idleUntil(login::done);

        JSONObject answer = new JSONObject(login.result);
        assertEquals(0, answer.getInt("coin"));
        assertEquals(0, answer.getInt("ticket"));
        String uid = answer.getString("uid");
        assertFalse(uid.isEmpty());
        assertNotEquals("10001", uid);
        // Login stores the uid, so getUserID returns the one in the answer.
        assertEquals(uid, GUCManager.getUserID());
        assertEquals("13911110001", GUCManager.getTelephone(app));
        // The device data joins the IMSI, the package and version, the channel, the new uid and
        // the phone set above.
        JSONObject device = new JSONObject(GUCManager.getUserDeviceData());
        assertEquals("460001234567890", device.getString("imsi"));
        assertEquals("com.ixdelin.xcm", device.getString("pkg"));
        assertEquals("1.0", device.getString("versionName"));
        assertEquals("ch1001", device.getString("channelId"));
        assertEquals(uid, device.getString("uid"));
        assertEquals("13911110001", device.getString("phone"));
    }

    @Test
    public void serverStoppedEndsLoginAndConfigInFail() {
        AppContext.getInstance().setTelephone("13800000000");
        // isLogin starts true so the assertion below shows that a failed login clears it.
        AppContext.getInstance().isLogin = true;
        GucServer server = TestSupport.server();
        // Stops the shared server. The finally restarts it on the same port, because guc.server
        // already points there and server() will not start another one.
        server.stop();
        try {
            Outcome login = new Outcome();
            Outcome config = new Outcome();
            GUCManager.login(app, login);
            // Both tasks run at once, and the wait needs both to finish.
            DoGetConfigTask.execute(app, config);
            TestSupport.idleUntil(() -> login.done() && config.done());

            assertTrue(login.failed);
            assertTrue(config.failed);
            assertFalse(AppContext.getInstance().isLogin);
        } finally {
            GucServer.start(server.port());
        }
    }
}
