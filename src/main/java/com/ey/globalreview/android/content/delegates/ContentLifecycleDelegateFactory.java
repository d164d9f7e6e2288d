/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.ey.globalreview.android.content.delegates;

public class ContentLifecycleDelegateFactory {
}
