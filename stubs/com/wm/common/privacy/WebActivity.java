package com.wm.common.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for an outside SDK's page screen, which no registry serves: shows a title over a
 * WebView that loads the given address.
 */
public class WebActivity extends Activity {

    /**
     * The last argument is unused; both callers pass null.
     */
    public static void start(Context context, String url, String title, Object unused) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleView);
        layout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(layout);
    }
}
