/*
 * Shows a GProgressDialog on a plain activity and checks that it is showing, that its message
 * appears somewhere in its window, and that dismiss hides it.
 */
package com.solrevia.guc.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GProgressDialogTest {

    /**
     * Depth-first search: checks the view itself, then recurses into each child when it is a
     * ViewGroup. contentEquals compares characters, so styled text still matches.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsItsMessageUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GProgressDialog dialog = new GProgressDialog(activity);
        // The message is set before show, so it must be in the window once the dialog is showing.
        dialog.setMessage("正在支付");
        dialog.show();
        assertTrue(dialog.isShowing());
        // The text is added last, after the gray box and the spinner resolved their drawables.
        assertTrue(hasText(dialog.getWindow().getDecorView(), "正在支付"));
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
