/*
 * Signs the user out and then adjusts the local library to match. After logout, one of two paths
 * runs. In content-viewer mode, downloads are cancelled and folios that are not installed are
 * removed. Otherwise folios are grouped by product id and paid downloads are cancelled. When
 * online, each folio's entitlement type is then reset from the entitlements the service reports.
 * When offline, or if that lookup fails, only "integrator" entitlements are cleared. The library
 * model is persisted only when some folio update reports a change.
 */
package com.ey.globalreview.android.library.operation;

import com.ey.globalreview.android.auth.AuthenticationProvider;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.debug.log.DpsLog;
import com.ey.globalreview.android.debug.log.DpsLogCategory;
import com.ey.globalreview.android.entitlement.Entitlement;
import com.ey.globalreview.android.entitlement.EntitlementService;
import com.ey.globalreview.android.entitlement.exceptions.EntitlementException;
import com.ey.globalreview.android.library.model.LibraryModel;
import com.ey.globalreview.android.model.Folio;
import com.ey.globalreview.android.model.vo.FolioDescriptor;
import com.ey.globalreview.android.persistence.PersistenceManager;
import com.ey.globalreview.android.utils.NetworkUtils;
import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Operation class to handle sign out functionality.
 */
public class SignOut extends Operation<Void> {
    @Inject
    AuthenticationProvider _authenticationProvider;

    @Inject
    EntitlementService _entitlementService;

    @Inject
    SettingsService _settingsService;

    @Inject
    LibraryModel _libraryModel;

    @Inject
    NetworkUtils _networkUtils;

    @Inject
    PersistenceManager _persistenceManager;

    protected SignOut() {
        super(true);
    }

    @Override
    public void postConstruct() {
        super.postConstruct();
        // Base setup runs first; registering the library model as owner relies on injection having
        // already filled _libraryModel.
        setOwner(_libraryModel);
    }

    @Override
    protected void doWork() throws Throwable {
        boolean changed = false;
        // Logout comes first, so the entitlement query below runs after the user has been signed
        // out.
        _authenticationProvider.logout();
        if (_settingsService.isAdobeContentViewer()) {
            doWorkForAdobeContentViewer();
        } else {
            // Several folios can share a product id; a HashMultimap keeps them all under one key
            // while collapsing repeated identical pairs.
            Multimap<String, Folio> folios = HashMultimap.create();
            for (Folio folio : _libraryModel.getFolios().values()) {
                String productId = folio.getProductId();
                // Folios with a null or empty product id are skipped entirely: they are neither
                // cancelled nor updated below.
                if (!Strings.isNullOrEmpty(productId)){
                    folios.put(productId, folio);
                    if (!folio.isFree()) {
                        // A download is cancelled only for a paid folio that is downloading, has a
                        // non-null entitlement type, and whose current operation is a
                        // BaseFolioDownload.
                        if (folio.isDownloading() && folio.getEntitlementType() != null) {
                            Operation operation = folio.getCurrentStateChangingOperation();
                            if (operation != null && operation instanceof BaseFolioDownload) {
                                operation.cancel();
                            }
                        }
                    }
                }

            }


            if (_networkUtils.isOnline()) {
                // Entitlement updates are persisted here, not by the final persist below.
                boolean entitlementsChanged = false;
                try {
                    List<Entitlement> entitlements = _entitlementService.getEntitlements();
                    if (entitlements != null) {
                        for (Entitlement e : entitlements) {
                            // A multimap returns an empty collection, not null, for an unknown
                            // product id, so the isEmpty check is enough.
                            Collection<Folio> folioCollection = folios.get(e.productId);
                            if (folioCollection.isEmpty() == false) {
                                for (Folio folio : folioCollection) {
                                    FolioDescriptor folioDescriptor = new FolioDescriptor();
                                    folioDescriptor.id = folio.getId();
                                    folioDescriptor.entitlementType = Strings.nullToEmpty(e.type);
                                    folioDescriptor.subscriberId = Strings.nullToEmpty(e.subscriberId);
                                    folioDescriptor.subscriberType = Strings.nullToEmpty(e.subscriberType);
                                    // The update call is placed before the || so it runs for every
                                    // folio; the other order would stop updating once one change
                                    // was seen.
                                    entitlementsChanged = folio.updateWith(_key, folioDescriptor) || entitlementsChanged;
                                }
                                // Removing the matched product leaves only unmatched folios for
                                // the clearing loop. If two entitlements name the same product,
                                // the second one finds nothing and is logged as an error.
                                folios.removeAll(e.productId);
                            } else {
                                DpsLog.e(DpsLogCategory.AUTHENTICATION,
                                        "A pending update for folio with product id %s"
                                                + " could not complete because the folio could not be found.", e.productId);
                            }
                        }

                        // Clear the entitlement type of folios that no entitlement matched.
                        for (Folio folio : folios.values()) {
                            FolioDescriptor folioDescriptor = new FolioDescriptor();
                            folioDescriptor.id = folio.getId();
                            folioDescriptor.entitlementType = "";
                            entitlementsChanged = folio.updateWith(_key, folioDescriptor) || entitlementsChanged;
                        }

                        if (entitlementsChanged) {
                            _libraryModel.persist();
                        }
                    }
                } catch (EntitlementException e) {
                    DpsLog.e(DpsLogCategory.AUTHENTICATION, e, "exception while trying to get entitlements.");
                    // The fallback works on whatever is still in the multimap, so folios already
                    // matched before the failure are not touched. Updates made before the failure
                    // also force the final persist through entitlementsChanged.
                    changed = clearIntegratorEntitlements(folios.values()) || entitlementsChanged;
                }
            } else {
                // Offline, entitlement types other than "integrator" are left unchanged.
                changed = clearIntegratorEntitlements(folios.values()) || changed;
            }


            // changed can become true only on the offline or failure paths; the online path
            // persists on its own.
            if (changed) {
                _libraryModel.persist();
            }
        }
    }

    /**
     * Method to handle specifics of the sign out process for assets for customers who are using the
     * Adobe Content Viewer.
     */
    private void doWorkForAdobeContentViewer() throws Throwable {
        List<Folio> folioList = new ArrayList<Folio>();

        for (Folio folio : _libraryModel.getFolios().values()) {
            Operation operation = folio.getCurrentStateChangingOperation();
            // instanceof is false for null, so folios with no running operation need no separate
            // check.
            if (operation instanceof BaseFolioDownload) {
                operation.cancel();
            }

            // Installed folios are kept; all others are gathered for removal from the library.
            if (!folio.isInstalled()) {
                folioList.add(folio);
            }
        }

        if (folioList.size() > 0) {
            // The model is persisted without these folios before each folio's own stored data is
            // removed. With an empty list, nothing is removed or persisted.
            _libraryModel.removeFolios(_key, folioList);
            _libraryModel.persist();
            for (Folio folio : folioList)
            {
                folio.unpersist();
            }
        }
    }

    /**
     * Returns true if updating any "integrator" folio reported a change, and false for an empty
     * collection. With three folios of which one has type "integrator", only that one gets an
     * empty entitlement type.
     */
    private boolean clearIntegratorEntitlements(final Collection<Folio> folios) {
        boolean changed = false;
        for (final Folio folio : folios) {
            // Calling equals on the literal also handles a null entitlement type.
            if ("integrator".equals(folio.getEntitlementType())) {
                FolioDescriptor folioDescriptor = new FolioDescriptor();
                folioDescriptor.id = folio.getId();
                folioDescriptor.entitlementType = "";
                changed = folio.updateWith(_key, folioDescriptor) || changed;
            }
        }
        return changed;
    }
}
