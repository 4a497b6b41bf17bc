/*
 * Hosts four tab fragments in one container. All four are added and hidden at start, then the
 * first is shown. A click on tab bar child i hides every tab and shows tabs[i], so the array order
 * must match the order of children in tab_bar.
 */
package com.winner.tool.toolsbox;

import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.*;

import ui.fragments.*;

public class MainActivity extends FragmentActivity {
    /**
     * Built as the activity object is made, so every new instance gets a fresh set of fragments.
     */
    private final Fragment[] tabs = {new ToolsFragment(), new ToolboxFragment(),
            ZodiacFragment.Companion.newInstance(), MineFragment.newInstance()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state stops the fragment manager from restoring old
        // fragments, so the loop below does not stack a second set in the container.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ViewGroup tabBar = findViewById(R.id.tab_bar);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Child i of tab_bar is bound to tabs[i], so the bar needs at least as many children as
        // there are tabs.
        for (int i = 0; i < tabs.length; i++) {
            Fragment tab = tabs[i];
            tabBar.getChildAt(i).setOnClickListener(v -> show(tab));
            // Every tab is added once and kept; switching tabs only hides and shows, so each
            // fragment keeps its view.
            transaction.add(R.id.container, tab).hide(tab);
        }
        // A single commit covers all the adds and showing the first tab.
        transaction.show(tabs[0]).commit();
    }

    private void show(Fragment tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every tab, the target included, before showing the target leaves exactly one tab
        // visible.
        for (Fragment other : tabs) transaction.hide(other);
        transaction.show(tab).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first tab gets the permission result from here; the other tabs are not called.
        tabs[0].onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
