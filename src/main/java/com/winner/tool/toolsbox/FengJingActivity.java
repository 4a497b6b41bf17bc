/*
 * Shows a scrolling vertical list of scenic place names, each with its picture drawn above the
 * text.
 */
package com.winner.tool.toolsbox;

import android.app.Activity;
import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.widget.*;

public class FengJingActivity extends Activity {
    /**
     * Parallel to PICTURES, so entry i names drawable i. Both arrays must keep the same length and
     * order.
     */
    private static final String[] NAMES = {"黄山", "桂林山水", "西湖"};
    private static final int[] PICTURES = {R.drawable.huangshan, R.drawable.guilin, R.drawable.xihu};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView item = new TextView(this);
            item.setText(NAMES[i]);
            // Arguments run left, top, right, bottom, so the picture sits above the name and shows
            // up as index 1 of getCompoundDrawables.
            item.setCompoundDrawablesWithIntrinsicBounds(0, PICTURES[i], 0, 0);
            list.addView(item);
        }
        // The list is wrapped in a ScrollView so pictures taller than the screen can scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
