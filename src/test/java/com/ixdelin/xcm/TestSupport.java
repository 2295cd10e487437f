/*
 * Holds the two helpers the tests share. server starts one server per JVM and publishes its URL
 * through a system property. idleUntil alternates idling the main looper with short sleeps until a
 * condition holds.
 */
package com.ixdelin.xcm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrevia.server.GucServer;

import java.util.concurrent.Callable;

/**
 * Shared by the tests: waits for work that runs off the main thread (AsyncTask on AppContext.pool,
 * OkHttp calls) and whose result is posted back to the paused main looper.
 */
public final class TestSupport {

    /**
     * Null until the first server call, and the synchronized method keeps concurrent callers from
     * starting two servers.
     */
    private static GucServer sServer;

    private TestSupport() {
    }

    /**
     * Starts the user centre's server stand-in once per JVM on loopback and points "guc.server" at it; call it
     * before anything loads AppConfig.
     */
    public static synchronized GucServer server() {
        if (sServer == null) {
            // The port passed is 0, and the URL uses whatever port() reports back.
            sServer = GucServer.start(0);
            System.setProperty("guc.server", "http://127.0.0.1:" + sServer.port());
        }
        return sServer;
    }

    /** Idles the main looper until cond holds; fails after ten seconds. */
    public static void idleUntil(Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                // The condition is checked right after idling, so results posted by finished
                // background work are seen on this pass.
                if (cond.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // fail throws an AssertionError, which this Exception catch does not intercept.
            // Exceptions from cond or an interrupted sleep are wrapped here, so they fail the test
            // too.
            throw new AssertionError(e);
        }
    }
}
