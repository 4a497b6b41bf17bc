/*
 * Screen with a title bar above one content view. The title comes from the TITLE extra and the
 * back button finishes the screen. By default the content is a WebView loading the CONTENT extra;
 * subclasses override content() to supply another view.
 */
package com.winner.tool.toolsbox;

import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import databinding.TitleBarBinding;

public class PolicyToolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated as the page's first child, which the bind on the next line depends on. The
        // content view added later becomes child 1.
        getLayoutInflater().inflate(R.layout.title_bar, page);
        TitleBarBinding titleBar = TitleBarBinding.bind(page.getChildAt(0));
        titleBar.titleText.setText(getIntent().getStringExtra("TITLE"));
        titleBar.backButton.setOnClickListener(v -> finish());
        // content() is called during onCreate, so an override must not depend on fields a subclass
        // sets after super.onCreate.
        page.addView(content());
    }

    protected View content() {
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("CONTENT"));
        return webView;
    }
}
