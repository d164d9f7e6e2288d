/*
 * Static wrappers over android.util.Log, one for each level. Each wrapper formats its message
 * through the private format helper and logs it under the category's enum name. The private
 * constructor prevents instances.
 */
package com.ey.globalreview.android.debug.log;

import android.util.Log;

import java.util.Locale;

/**
 * Logs through android.util.Log, tagged with the category's name. Messages are format strings;
 * with no arguments the message is logged as it is.
 */
public final class DpsLog {

    private DpsLog() {
    }

    public static void v(DpsLogCategory category, String format, Object... args) {
        Log.v(category.name(), format(format, args));
    }

    public static void d(DpsLogCategory category, String format, Object... args) {
        Log.d(category.name(), format(format, args));
    }

    public static void i(DpsLogCategory category, String format, Object... args) {
        Log.i(category.name(), format(format, args));
    }

    public static void w(DpsLogCategory category, String format, Object... args) {
        Log.w(category.name(), format(format, args));
    }

    public static void e(DpsLogCategory category, String format, Object... args) {
        Log.e(category.name(), format(format, args));
    }

    public static void e(DpsLogCategory category, Throwable throwable) {
        // getMessage can return null; String.valueOf turns that into the text "null", so Log.e
        // always gets a message string.
        Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.e(category.name(), format(format, args), throwable);
    }

    private static String format(String format, Object... args) {
        // With no arguments, String.format is skipped, so a literal % in the text is logged
        // unchanged and cannot throw. Locale.US keeps numbers such as 1.5 from appearing as 1,5
        // under other device locales.
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
