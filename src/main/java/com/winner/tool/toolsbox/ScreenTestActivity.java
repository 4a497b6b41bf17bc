/*
 * Full-screen colour test. The screen starts red, and each tap moves to the next entry in COLORS.
 * A tap on the last colour closes the screen.
 */
package com.winner.tool.toolsbox;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.*;

public class ScreenTestActivity extends Activity {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View screen = new View(this);
        screen.setBackgroundColor(COLORS[0]);
        screen.setOnClickListener(v -> {
            // Pre-increment: taps one to four show green, blue, white and black. The fifth tap
            // makes index 5, equal to the length, and finishes instead of reading past the end.
            if (++index == COLORS.length) finish();
            else screen.setBackgroundColor(COLORS[index]);
        });
        setContentView(screen);
    }
}
