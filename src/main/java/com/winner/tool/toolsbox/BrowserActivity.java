/*
 * Reuses EatActivity unchanged under another name, so it shows a web page from the same URL extra.
 */
package com.winner.tool.toolsbox;

import com.winner.tool.toolsbox.largeread.activity.EatActivity;

public class BrowserActivity extends EatActivity {
}
