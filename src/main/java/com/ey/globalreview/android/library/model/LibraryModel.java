package com.ey.globalreview.android.library.model;

import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.signal.collection.SignalingHashMap;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folios of the library, by id, as stored in the app database when the model was created.
 */
@Singleton
public class LibraryModel {
    private final SignalingHashMap<String, Folio> _folios = new SignalingHashMap<String, Folio>();
    private final RuntimeExceptionDao<Folio, String> _folioDao;

    @Inject
    public LibraryModel(ApplicationOpenHelper openHelper) {
        _folioDao = openHelper.getRuntimeExceptionDao(Folio.class);

        Map<String, Folio> stored = new HashMap<String, Folio>();
        for (Folio folio : _folioDao.queryForAll()) {
            stored.put(folio.getId(), folio);
        }
        _folios.putAll(stored);
    }

    public SignalingHashMap<String, Folio> getFolios() {
        return _folios;
    }

    /**
     * Writes every folio of the library to the app database.
     */
    public synchronized void persist() {
        for (Folio folio : new ArrayList<Folio>(_folios.values())) {
            _folioDao.createOrUpdate(folio);
        }
        DpsLog.d(DpsLogCategory.PERSISTENCE, "Persisted %d folios", _folios.size());
    }

    /**
     * Takes the folios out of the library, dispatching them once on the remove signal.
     *
     * @param key the operation removing them
     */
    public void removeFolios(Object key, List<Folio> folios) {
        List<String> ids = new ArrayList<String>();
        for (Folio folio : folios) {
            ids.add(folio.getId());
        }
        DpsLog.d(DpsLogCategory.LIBRARY, "Operation %s removes folios %s", key, ids);
        _folios.removeAll(ids);
    }
}
