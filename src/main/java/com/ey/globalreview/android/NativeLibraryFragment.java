/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.ey.globalreview.android;

public class NativeLibraryFragment {
}
