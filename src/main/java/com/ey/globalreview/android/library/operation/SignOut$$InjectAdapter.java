/*
 * Dagger binding that creates SignOut operations and fills their injected fields. attach asks the
 * Linker for a binding for each of the six services, plus a members-only binding for the Operation
 * superclass, and keeps them in the fields below. getDependencies reports all seven so the graph
 * can be checked. get builds a new SignOut and passes it to injectMembers, which copies each
 * service into the matching field and then lets the Operation binding inject the inherited fields.
 * The fields stay null until attach has run, so get and injectMembers depend on it.
 */
package com.ey.globalreview.android.library.operation;

import com.ey.globalreview.android.auth.AuthenticationProvider;
import com.ey.globalreview.android.configuration.SettingsService;
import com.ey.globalreview.android.entitlement.EntitlementService;
import com.ey.globalreview.android.library.model.LibraryModel;
import com.ey.globalreview.android.persistence.PersistenceManager;
import com.ey.globalreview.android.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding<SignOut> to create an instance of SignOut for the purpose of injecting dependencies
 * declared by SignOut with the Dependency Injection framework.
 */
public final class SignOut$$InjectAdapter extends Binding<SignOut>
        implements MembersInjector<SignOut>, Provider<SignOut> {
    private Binding<AuthenticationProvider> _authenticationProvider;
    private Binding<EntitlementService> _entitlementService;
    private Binding<LibraryModel> _libraryModel;
    private Binding<NetworkUtils> _networkUtils;
    private Binding<PersistenceManager> _persistenceManager;
    private Binding<SettingsService> _settingsService;
    private Binding<Operation> _operation;

    /**
     * The first key is used when a SignOut is requested and the "members/" key when only field
     * injection is wanted; false marks the binding as not a singleton, so each get call yields a
     * new SignOut.
     */
    public SignOut$$InjectAdapter() {
        super("com.ey.globalreview.android.library.operation.SignOut",
                "members/com.ey.globalreview.android.library.operation.SignOut",
                false, SignOut.class);
    }

    @Override
    public void attach(Linker linker) {
        _authenticationProvider = (Binding<AuthenticationProvider>)
                linker.requestBinding("com.ey.globalreview.android.auth.AuthenticationProvider",
                        SignOut.class);
        _entitlementService = (Binding<EntitlementService>)
                linker.requestBinding("com.ey.globalreview.android.entitlement.EntitlementService",
                        SignOut.class);
        _libraryModel = (Binding<LibraryModel>)
                linker.requestBinding("com.ey.globalreview.android.library.model.LibraryModel",
                        SignOut.class);
        _networkUtils = (Binding<NetworkUtils>)
                linker.requestBinding("com.ey.globalreview.android.utils.NetworkUtils",
                        SignOut.class);
        _persistenceManager = (Binding<PersistenceManager>)
                linker.requestBinding("com.ey.globalreview.android.persistence.PersistenceManager",
                        SignOut.class);
        _settingsService = (Binding<SettingsService>)
                linker.requestBinding("com.ey.globalreview.android.configuration.SettingsService",
                        SignOut.class);
        // The "members/" key asks for a binding that injects Operation's own fields into an
        // existing object rather than constructing one. The last two flags state that Operation
        // need not declare injections and that the binding may come from a library.
        _operation = (Binding<Operation>)
                linker.requestBinding("members/com.ey.globalreview.android.library.operation.Operation",
                        SignOut.class, false, true);
    }

    /**
     * injectedBindings is left empty; every binding, including the superclass members binding, is
     * listed as a dependency.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
        dependencies.add(_authenticationProvider);
        dependencies.add(_entitlementService);
        dependencies.add(_libraryModel);
        dependencies.add(_networkUtils);
        dependencies.add(_persistenceManager);
        dependencies.add(_settingsService);
        dependencies.add(_operation);
    }

    @Override
    public SignOut get() {
        // The protected constructor is reachable because the adapter sits in the same package as
        // SignOut.
        SignOut result = new SignOut();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SignOut object) {
        object._authenticationProvider = _authenticationProvider.get();
        object._entitlementService = _entitlementService.get();
        object._libraryModel = _libraryModel.get();
        object._networkUtils = _networkUtils.get();
        object._persistenceManager = _persistenceManager.get();
        object._settingsService = _settingsService.get();
        // Superclass fields are injected after the six SignOut fields, through Operation's members
        // binding.
        _operation.injectMembers(object);
    }
}
