/*
 * An empty public class, with no fields, constructors or methods declared.
 */
package com.ey.globalreview.android.utils.factories;

public class StreamFactory {
}
