package com.ey.globalreview.android.folioview;

import android.app.Activity;

/**
 * The reading view, opened at the URI of its intent.
 */
public class FolioActivity extends Activity {
}
