/*
 * Base for the tool screens. onCreate installs a single vertical LinearLayout as the whole
 * content. Subclasses append views to it in call order, using helpers for plain buttons and short
 * toasts.
 */
package com.winner.tool.toolsbox;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

public class BaseActivity extends Activity {
    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before adding views or
     * calling addButton. The order of their add calls gives each view's child index.
     */
    protected LinearLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        setContentView(page);
    }

    protected void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        page.addView(button);
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
