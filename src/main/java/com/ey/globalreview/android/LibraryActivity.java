/*
 * Builds the launcher screen in code as one vertical stack. The asset helper is injected first,
 * then the banner page and the library view are each added only when that helper reports them
 * available, banner above library. Finally the stack becomes the activity's content view.
 */
package com.ey.globalreview.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ey.globalreview.android.library.HtmlLibraryView;
import com.ey.globalreview.android.utils.AssetUtils;

import javax.inject.Inject;

/**
 * The launcher: shows the entitlement banner and the HTML library when the app ships them.
 */
public class LibraryActivity extends Activity {
    static final String BANNER_URL = "file:///android_asset/banner/index.html";

    @Inject AssetUtils _assetUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the checks below, because they read _assetUtils.
        MainApplication.getApplication().getApplicationGraph().inject(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        if (_assetUtils.evaluateBannerAvailability()) {
            WebView banner = new WebView(this);
            banner.loadUrl(BANNER_URL);
            layout.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (_assetUtils.isHtmlLibraryAvailable()) {
            // A height of 0 with weight 1 lets the library fill whatever height the banner leaves.
            layout.addView(new HtmlLibraryView(this), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(layout);
    }
}
