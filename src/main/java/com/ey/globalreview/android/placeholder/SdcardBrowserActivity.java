/*
 * An empty public class, declaring no fields, constructors or methods.
 */
package com.ey.globalreview.android.placeholder;

public class SdcardBrowserActivity {
}
