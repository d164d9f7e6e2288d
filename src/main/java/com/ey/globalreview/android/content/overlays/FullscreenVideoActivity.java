/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ey.globalreview.android.content.overlays;

public class FullscreenVideoActivity {
}
