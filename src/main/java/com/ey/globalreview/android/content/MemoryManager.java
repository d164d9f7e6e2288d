/*
 * Declares no members; Java supplies its implicit no-argument constructor.
 */
package com.ey.globalreview.android.content;

public class MemoryManager {
}
