/*
 * Shows a MyProgressDialog over a started activity and walks its content view to check the layout.
 * A container with the dialog_cm background holds a box whose first child is a spinner and whose
 * second is a non-empty black text.
 */
package com.PRILEVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.ixdelin.xcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyProgressDialogTest {

    @Test
    public void showsSpinnerAndTextOverDialogCm() {
        MyProgressDialog dialog = new MyProgressDialog(
                Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
        dialog.show();
        // ShadowDialog tracks the last dialog shown, which confirms that show() went through the
        // normal Dialog path.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // android.R.id.content is the window's content frame, so its first child is the view the
        // dialog set.
        ViewGroup back = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // getCreatedFromResId ties the background drawable back to the resource it was loaded
        // from.
        assertEquals(R.drawable.dialog_cm, shadowOf(back.getBackground()).getCreatedFromResId());
        ViewGroup box = (ViewGroup) back.getChildAt(0);
        assertTrue(box.getChildAt(0) instanceof ProgressBar);
        TextView text = (TextView) box.getChildAt(1);
        assertFalse(text.getText().toString().isEmpty());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }
}
