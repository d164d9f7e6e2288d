/*
 * An empty public class in the persistence package, declaring no members.
 */
package com.ey.globalreview.android.persistence;

public class ModelObjectCache {
}
