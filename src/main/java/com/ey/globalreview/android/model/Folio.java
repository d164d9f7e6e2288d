/*
 * Maps a library publication to a row of the folios table through OrmLite, with id as the primary
 * key and the other annotated fields as columns. Both static dependencies must be injected before
 * any Folio is built by either constructor, because the changed signal's field initializer calls
 * the static signal factory. updateWith merges a descriptor under the folio's lock and dispatches
 * the folio once per call that changes anything. The state-changing operation that callers set
 * decides isDownloading, and unpersist deletes the row through a DAO taken from the static open
 * helper.
 */
package com.ey.globalreview.android.model;

import com.ey.globalreview.android.library.operation.BaseFolioDownload;
import com.ey.globalreview.android.library.operation.Operation;
import com.ey.globalreview.android.model.vo.FolioDescriptor;
import com.ey.globalreview.android.persistence.ApplicationOpenHelper;
import com.ey.globalreview.android.signal.Signal;
import com.ey.globalreview.android.signal.SignalFactory;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import javax.inject.Inject;

/**
 * A publication of the library, stored in the app database.
 */
@DatabaseTable(tableName = "folios")
public class Folio {
    /**
     * Read by the field initializer of the changed signal, so if it is still null when a Folio is
     * created, construction throws a NullPointerException.
     */
    @Inject static SignalFactory _signalFactory;
    @Inject static ApplicationOpenHelper _openHelper;

    @DatabaseField(id = true)
    String id;
    @DatabaseField
    String productId;
    @DatabaseField
    String title;
    @DatabaseField
    String entitlementType;
    @DatabaseField
    String subscriberId;
    @DatabaseField
    String subscriberType;
    @DatabaseField
    boolean free;
    @DatabaseField
    boolean installed;

    /**
     * Volatile so that a thread reading it sees an operation set by another thread without taking
     * the folio's lock.
     */
    private volatile Operation<?> _currentStateChangingOperation;
    private final SignalFactory.SignalImpl<Folio> _changedSignal = _signalFactory.createSignal();

    Folio() {
        // For OrmLite, which fills the fields from the row.
    }

    public Folio(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getEntitlementType() {
        return entitlementType;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isDownloading() {
        // Read once into a local so the type check and the cancel check look at the same operation
        // even if another thread replaces it in between.
        Operation<?> operation = _currentStateChangingOperation;
        // A canceled download, or any operation that is not a folio download, counts as not
        // downloading.
        return operation instanceof BaseFolioDownload && !operation.isCanceled();
    }

    /**
     * The operation that is changing this folio's state, such as its download, or null.
     */
    public Operation<?> getCurrentStateChangingOperation() {
        return _currentStateChangingOperation;
    }

    public void setCurrentStateChangingOperation(Operation<?> operation) {
        _currentStateChangingOperation = operation;
    }

    /**
     * Dispatches this folio each time updateWith changes it.
     */
    public Signal<Folio> getChangedSignal() {
        return _changedSignal;
    }

    /**
     * Applies the descriptor's non-null fields. Returns whether any value changed; a change is
     * dispatched on the changed signal.
     *
     * @param key the operation making the change
     */
    public boolean updateWith(Object key, FolioDescriptor descriptor) {
        boolean changed = false;
        // Comparisons and assignments happen under the lock, while the dispatch below runs only
        // after the lock is released.
        synchronized (this) {
            // Null fields and values equal to the current one are skipped: a descriptor with title
            // A on a folio titled A changes nothing, so false is returned and nothing is
            // dispatched.
            if (descriptor.productId != null && !descriptor.productId.equals(productId)) {
                productId = descriptor.productId;
                changed = true;
            }
            if (descriptor.title != null && !descriptor.title.equals(title)) {
                title = descriptor.title;
                changed = true;
            }
            if (descriptor.entitlementType != null && !descriptor.entitlementType.equals(entitlementType)) {
                entitlementType = descriptor.entitlementType;
                changed = true;
            }
            if (descriptor.subscriberId != null && !descriptor.subscriberId.equals(subscriberId)) {
                subscriberId = descriptor.subscriberId;
                changed = true;
            }
            if (descriptor.subscriberType != null && !descriptor.subscriberType.equals(subscriberType)) {
                subscriberType = descriptor.subscriberType;
                changed = true;
            }
        }
        if (changed) {
            _changedSignal.dispatch(this);
        }
        return changed;
    }

    /**
     * Deletes this folio's row from the app database.
     */
    public void unpersist() {
        // Fetches the DAO on each call from the statically injected open helper.
        RuntimeExceptionDao<Folio, String> folioDao = _openHelper.getRuntimeExceptionDao(Folio.class);
        folioDao.deleteById(id);
    }
}
