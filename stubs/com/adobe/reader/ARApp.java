/*
 * STAND-IN: named-only replacement for the PDF reader library's application class, which no
 * registry serves. The app's graph names it among its static injections, so it holds the app
 * context the graph gives it and nothing else.
 */
package com.adobe.reader;

import android.content.Context;

import javax.inject.Inject;

public class ARApp {
    @Inject static Context _context;
}
