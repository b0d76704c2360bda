/*
 * Fills the title from the intent, closes on the back button, and loads the given URL in an
 * embedded WebView with JavaScript turned on; without a URL extra the page stays blank.
 */
package com.solteren.workplace.utils;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteren.workplace.R;

/**
 * Shows a web page inside the app under a title bar with a back button. Started with the extras
 * "webview_title" and "webview_url".
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String WEBVIEW_TITLE = "webview_title";

    public static final String WEBVIEW_URL = "webview_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        TextView title = findViewById(R.id.webview_title);
        title.setText(getIntent().getStringExtra(WEBVIEW_TITLE));
        findViewById(R.id.webview_back_btn).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(WEBVIEW_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
