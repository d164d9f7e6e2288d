/*
 * Creates and upgrades the app's SQLite database through OrmLite. onCreate builds the Folio table.
 * onUpgrade drops that table and calls onCreate to rebuild it, so any version change discards the
 * stored folios.
 */
package com.ey.globalreview.android.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.model.Folio;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app database. OrmLite builds it through OpenHelperManager, which needs the constructor that
 * takes only a context.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {
    static final String DATABASE_NAME = "globalreview.db";
    /**
     * Raising this number makes existing installs run onUpgrade, which empties the Folio table.
     */
    static final int DATABASE_VERSION = 1;

    public ApplicationOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Folio.class);
        } catch (SQLException e) {
            DpsLog.e(DpsLogCategory.PERSISTENCE, e, "Cannot create the app database");
            // The exception is rethrown unchecked, so a failed table creation propagates out of
            // onCreate instead of leaving a database without the table.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, Folio.class, true);
        } catch (SQLException e) {
            // A failed drop is only logged and onCreate still runs, so a table that is still there
            // would make createTable throw.
            DpsLog.e(DpsLogCategory.PERSISTENCE, e, "Cannot drop the old tables");
        }
        onCreate(database, connectionSource);
    }
}
