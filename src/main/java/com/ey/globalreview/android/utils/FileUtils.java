/*
 * An empty public class in the utils package, declaring no members.
 */
package com.ey.globalreview.android.utils;

public class FileUtils {
}
