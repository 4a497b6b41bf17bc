/*
 * Shows an about screen in the PolicyToolActivity frame. It replaces the default web content with
 * one text line holding the app name and the installed version. content() runs inside the parent's
 * onCreate, before the title is overwritten here.
 */
package com.winner.tool.toolsbox;

import android.content.pm.PackageManager;
import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutToolActivity extends PolicyToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the parent inflates the title bar and fills it from the TITLE
        // extra. The next line then overwrites that text with a fixed title.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_text)).setText("关于我们");
    }

    @Override
    protected View content() {
        TextView text = new TextView(this);
        try {
            // Joins the name and versionName with one space, so an app named X at version 1.0
            // reads "X 1.0".
            text.setText(getString(R.string.app_name) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up this app's own package, so the lookup is not expected to fail; if it does,
            // the screen fails to open rather than showing a blank line.
            throw new IllegalStateException(e);
        }
        return text;
    }
}
