/*
 * Checks DataStore's static read, write and remove calls for its internal and external stores,
 * calling release between the steps so that each read follows a release. The state of external
 * storage is set through ShadowEnvironment. While it is mounted, external data is kept apart from
 * the internal store; once it is removed, setExternalData writes to the internal store. setUp
 * releases first so that no test starts on a store opened by another.
 */
package com.solrevia.guc.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DataStore.release();
    }

    @Test
    public void internalValueSurvivesNewStoreAndRemoveClearsIt() {
        DataStore.setInternalData(context, "电话", "13800000000");
        DataStore.release();
        assertEquals("13800000000", DataStore.getInternalData(context, "电话"));

        DataStore.removeInternalData(context, "电话");
        DataStore.release();
        // A removed key reads back as "" rather than null.
        assertEquals("", DataStore.getInternalData(context, "电话"));
    }

    @Test
    public void externalValueLivesOnSdCardOrInternallyWithoutOne() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DataStore.setExternalData(context, "uid", "值abc");
        DataStore.release();
        assertEquals("值abc", DataStore.getExternalData(context, "uid"));
        // While the card is mounted, an external value does not show up in the internal store.
        assertEquals("", DataStore.getInternalData(context, "uid"));

        DataStore.removeExternalData(context, "uid");
        DataStore.release();
        // TextUtils.isEmpty accepts both null and "", so either result counts as removed.
        assertTrue(TextUtils.isEmpty(DataStore.getExternalData(context, "uid")));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        DataStore.setExternalData(context, "uid", "值def");
        // With the card removed, the value is read straight from the internal store, without a
        // release in between.
        assertEquals("值def", DataStore.getInternalData(context, "uid"));
    }

    // A commit that fails, as when the card is gone since the store was read, still frees the store.
    @Test
    public void failedCommitReleasesTheStore() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The store is taken while the card is mounted and the card is removed before the commit;
        // the commit may throw or not, and both outcomes are accepted.
        final SyncedStore store = DataStore.getExternalPrefs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        try {
            store.edit().commit();
        } catch (RuntimeException expected) {
        }
        // The read runs on another thread with a five-second bound, so if the failed commit left
        // the store held, get throws TimeoutException instead of hanging the test.
        Executors.newSingleThreadExecutor().submit(() -> store.read().complete()).get(5, TimeUnit.SECONDS);
    }
}
