/*
 * Full-screen WebView with JavaScript on. It loads the address from the intent extra whose key
 * Companion.getUrlKey() returns.
 */
package com.winner.tool.toolsbox.largeread.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.*;

public class EatActivity extends Activity {
    /**
     * Shared instance through which callers read the extra key used below.
     */
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Companion.getUrlKey()));
    }

    public static final class Companion {
        private Companion() {
        }

        public String getUrlKey() {
            return "网址";
        }
    }
}
