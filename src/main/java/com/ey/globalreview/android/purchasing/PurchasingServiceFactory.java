/*
 * An empty public class in the purchasing package, declaring no members.
 */
package com.ey.globalreview.android.purchasing;

public class PurchasingServiceFactory {
}
