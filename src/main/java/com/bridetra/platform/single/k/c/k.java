package com.bridetra.platform.single.k.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

import java.util.List;

/**
 * A list of up to six entries: the first three show, the others behind a "show more" toggle.
 * A click on an entry hands that entry to the listener.
 */
public class k extends LinearLayout {

    /** Gets the entry the user clicked. */
    public interface OnEntryClickListener {
        void onEntryClick(Object entry);
    }

    final List<?> entries;
    final View openLine;
    final TextView toggle;
    final View shutLine;
    private final OnEntryClickListener listener;

    public k(Context context, List<?> entries, OnEntryClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.entries = entries;
        this.listener = listener;
        for (int i = 0; i < 3 && i < entries.size(); i++) {
            final Object entry = entries.get(i);
            View item = newItem(context);
            showEntry(this, item, entry);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onEntryClick(entry);
                }
            });
            addView(item);
        }
        View[] more = new View[3];
        for (int i = 0; i < 3; i++) {
            more[i] = newItem(context);
            more[i].setVisibility(GONE);
            addView(more[i]);
        }
        // openLine closes the opened list, shutLine stands above the toggle while it is shut.
        openLine = newLine(context, Color.GRAY);
        openLine.setVisibility(GONE);
        addView(openLine);
        shutLine = newLine(context, Color.LTGRAY);
        shutLine.setVisibility(DKSingleSDKSettings.SCREEN_ORIENT == 0 ? GONE : VISIBLE);
        addView(shutLine);
        toggle = new TextView(context);
        toggle.setText("显示更多   ∨");
        toggle.setTextColor(Color.BLUE);
        toggle.setPadding(20, 20, 20, 20);
        toggle.setOnClickListener(new ExpandClickListener(this, more[0], more[1], more[2]));
        addView(toggle);
    }

    private static TextView newItem(Context context) {
        TextView item = new TextView(context);
        item.setTextColor(Color.BLACK);
        item.setPadding(20, 20, 20, 20);
        return item;
    }

    private static View newLine(Context context, int color) {
        View line = new View(context);
        line.setBackgroundColor(color);
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 2));
        return line;
    }

    void onEntryClick(Object entry) {
        listener.onEntryClick(entry);
    }

    /** Shows the entry in the entry view. */
    static void showEntry(k host, View item, Object entry) {
        ((TextView) item).setText(String.valueOf(entry));
    }

    /** Brings the view just shown into sight. */
    static void scrollIntoView(k host, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
    }
}
