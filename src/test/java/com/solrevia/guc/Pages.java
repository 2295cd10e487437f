/*
 * Starts the app's start activity under Robolectric with a chosen saved phone, then follows the
 * intents it starts to build each next page as a SimpleBackActivity, so screen tests reach the
 * user centre's pages the way the app does. start must run before anything else, because it resets
 * DataStore and AppContext, which the later pages read. next reads the last intent an activity
 * started, so a click or showGUC call must come before it. userCenter chains start, showGUC and
 * next, then waits for the first refresh to end; pull and text drive and read the pages.
 */
package com.solrevia.guc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.store.DataStore;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Opens the user centre's pages the way the app does, for the screens' tests. */
public final class Pages {

    /**
     * Only static helpers; there are no instances.
     */
    private Pages() {
    }

    /** The app's start activity, with the given phone ("" for none) as the user centre's saved number. */
    public static Activity start(String phone) {
        // Called before the start activity is built, so everything the activity does during setup
        // happens after it.
        TestSupport.server();
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The store is released before AppContext is initialised and the phone saved, so both of
        // those steps act on the store as it is after release.
        DataStore.release();
        AppContext.getInstance().init(activity);
        AppContext.getInstance().setTelephone(phone);
        AppContext.getInstance().isNeedRefresh = false;
        return activity;
    }

    /** Builds and shows the page that activity started last. */
    public static ActivityController<SimpleBackActivity> next(Activity activity) {
        // Robolectric takes the intent off its queue, so each started page can be built only once;
        // if nothing was started, the intent is null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // setup() runs the activity through create, start and resume, so its views exist when the
        // caller looks them up.
        return Robolectric.buildActivity(SimpleBackActivity.class, intent).setup();
    }

    /** The user centre as showGUC opens it, its first load done. */
    public static ActivityController<SimpleBackActivity> userCenter(String phone) {
        Activity activity = start(phone);
        GUCManager.showGUC(activity);
        final ActivityController<SimpleBackActivity> page = next(activity);
        // Declared final so the lambda below can read it; the wait ends once the page's first load
        // has stopped the spinner.
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.get().findViewById(R.id.id_swipe_ly);
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        return page;
    }

    /** Clicks the view and returns the page it opened. */
    public static ActivityController<SimpleBackActivity> open(Activity activity, int id) {
        // performClick runs the click handler at once, so any intent it starts is already queued
        // when next reads it.
        activity.findViewById(id).performClick();
        return next(activity);
    }

    /** Pulls the list down, as a user's swipe ends. */
    public static void pull(SwipeRefreshLayout swipe) {
        // setRefreshing(true) alone never calls the listener, so the private "mListener" field is
        // read by reflection and its onRefresh called, as the widget itself does when a drag is
        // released.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * has no such id.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity page, int id) {
        // Searching from the decor view covers the whole window, not only the content view.
        return text(page.getWindow().getDecorView(), id);
    }
}
