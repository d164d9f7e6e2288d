/*
 * An injectable singleton with an empty constructor and no state or methods.
 */
package com.ey.globalreview.android.persistence;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PersistenceManager {

    @Inject
    public PersistenceManager() {
    }
}
