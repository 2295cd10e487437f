/*
 * Builds state-dependent drawables in code, one for pressed buttons and one for checked radio
 * buttons.
 */
package com.solrevia.guc.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public class SelectorUtils {

    public static Drawable getButtonDrawable(Drawable defaultDrawable, Drawable pressDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        // StateListDrawable uses the first state that matches, so the pressed entry is added first
        // and the wildcard that matches everything is added last as the default.
        stateListDrawable.addState(StateSet.WILD_CARD, defaultDrawable);
        return stateListDrawable;
    }

    public static Drawable getRadioButtonDrawable(Drawable uncheckDra, Drawable checkDra) {
        StateListDrawable btnRightDra = new StateListDrawable();
        // A negative attribute means "not in that state", so the two entries cover unchecked and
        // checked.
        btnRightDra.addState(new int[]{-android.R.attr.state_checked}, uncheckDra);
        btnRightDra.addState(new int[]{android.R.attr.state_checked}, checkDra);
        return btnRightDra;
    }

}
