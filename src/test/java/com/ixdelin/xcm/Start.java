/*
 * Runs the app headless as a script. run starts the server and puts UnityPlayerActivity on the
 * stack. For each call, call finds and invokes a static method and settle drains the looper and
 * follows started activities. report runs last. The activity stack is the shared state: call
 * passes its top as the Context arguments, settle pushes and pops it, and report prints and
 * screenshots its top or the showing dialog.
 */
package com.ixdelin.xcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric is the Android host and this class stands in for the Unity engine. It starts
 * UnityPlayerActivity with the user centre's server stand-in on loopback, makes the static calls named in the
 * system property "calls" (';' between calls, words of a call split at spaces: "com.Melvalia.PaymentCtl.order 3"),
 * as the engine's CallStatic does, then prints what the game got back through UnitySendMessage, the dialog, toast
 * and activity on top, the log, and saves a PNG of the top window (property "png", default target/start.png).
 * Run it through ./start (see README); `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * The top is the activity a call receives as its Context, and settle keeps it in step with
     * starts and finishes.
     */
    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // Runs first so the server property is set before the activity's start loads any config.
        TestSupport.server();
        stack.push(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
        settle();
        // An unset property gives one empty call, which the blank check skips, and stray ';'
        // separators also give blanks.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.trim().isEmpty()) {
                // Splitting on runs of spaces means "a  b" gives two words, not an empty one
                // between them.
                call(call.trim().split(" +"));
                settle();
            }
        }
        report();
    }

    /** Calls the static method words[0] with words[1..]; Context and Activity parameters get the top activity. */
    private void call(String[] words) throws Exception {
        // The last dot splits class from method: com.Melvalia.PaymentCtl.order gives class
        // com.Melvalia.PaymentCtl and method order. A word without a dot makes substring throw.
        int dot = words[0].lastIndexOf('.');
        Class<?> cls = Class.forName(words[0].substring(0, dot));
        // getMethods lists public methods only, inherited ones included, and invoke with a null
        // target needs the method to be static.
        for (Method m : cls.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            // Counts the parameters that need a word, because Context-typed ones are filled from
            // the stack. For example, order(Activity, int) wants 1, which matches "order 3".
            int wanted = 0;
            for (Class<?> type : types) {
                wanted += Context.class.isAssignableFrom(type) ? 0 : 1;
            }
            if (!m.getName().equals(words[0].substring(dot + 1)) || wanted != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            try {
                for (int i = 0, w = 1; i < types.length; i++) {
                    // w advances only for parameters that take a word, which keeps words and
                    // parameters aligned when Context slots sit between them.
                    args[i] = Context.class.isAssignableFrom(types[i]) ? stack.peek() : value(types[i], words[w++]);
                }
            } catch (NumberFormatException e) {
                continue; // another overload takes these words
            }
            // The return value is printed, so a void method shows null.
            System.out.println("> " + String.join(" ", words) + " -> " + m.invoke(null, args));
            return;
        }
        // Reached when no public method has that name and word count, or when every such overload
        // rejected the words.
        throw new NoSuchMethodException(String.join(" ", words));
    }

    /**
     * Converts a word for primitive types and their boxes. Boolean.valueOf gives true only for
     * "true" in any case and never rejects a word. Any other parameter type gets the word as a
     * String.
     */
    private static Object value(Class<?> type, String word) {
        if (type == int.class || type == Integer.class) return Integer.valueOf(word);
        if (type == long.class || type == Long.class) return Long.valueOf(word);
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(word);
        if (type == float.class || type == Float.class) return Float.valueOf(word);
        if (type == double.class || type == Double.class) return Double.valueOf(word);
        return word;
    }

    /** Lets posted and background work finish; starts what was started, drops what finished. */
    private void settle() throws InterruptedException {
        // 30 rounds of 50 ms give background work about 1.5 s to post its results, and anything
        // slower is not waited for.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Finished activities are popped first, so the next start is read from the activity
            // left on top.
            while (!stack.isEmpty() && stack.peek().isFinishing()) {
                stack.pop();
            }
            // getNextStartedActivity yields one intent per round, so a chain of starts is followed
            // one level per round.
            Intent next = stack.isEmpty() ? null : shadowOf(stack.peek()).getNextStartedActivity();
            if (next != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    // Built with the intent so the new activity sees its extras.
                    stack.push(Robolectric.buildActivity(cls, next).setup().get());
                } catch (Exception e) {
                    System.out.println("started (not in this app): " + next);
                }
            }
        }
    }

    private void report() throws Exception {
        System.out.println("game received (UnitySendMessage):");
        for (String message : UnityPlayer.messages) {
            System.out.println("  " + message);
        }
        System.out.println("activity on top: " + (stack.isEmpty() ? "none" : stack.peek().getClass().getName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = stack.isEmpty() ? null : stack.peek().getWindow().getDecorView();
        // The latest dialog counts only while it is still showing, and then it replaces the
        // activity as the view that is printed and saved.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top: " + dialog.getClass().getName());
            if (dialog instanceof AlertDialog) {
                System.out.println("  message: " + shadowOf((AlertDialog) dialog).getMessage());
            }
            top = dialog.getWindow().getDecorView();
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top != null) {
            System.out.println("text on screen:");
            printTexts(top);
            savePng(top, System.getProperty("png", "target/start.png"));
        }
        System.out.println("log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only entries above VERBOSE are printed.
            if (item.type > Log.VERBOSE) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. TextView subclasses such as Button print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void savePng(View view, String path) throws Exception {
        // Each side is clamped to at least 1 pixel, since createBitmap rejects a zero size, which
        // a view without layout would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
