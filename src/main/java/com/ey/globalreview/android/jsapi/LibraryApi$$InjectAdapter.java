package com.ey.globalreview.android.jsapi;

import com.ey.globalreview.android.library.model.LibraryModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing an injection of members. The class implements Provider
 * so Dagger can instantiate without the aid of JIT bindings.
 */
public final class LibraryApi$$InjectAdapter extends Binding<LibraryApi>
		implements MembersInjector<LibraryApi>, Provider<LibraryApi> {
	private Binding<LibraryModel> libraryModel;
	private Binding<FolioApiService> supertype;

	public LibraryApi$$InjectAdapter() {
		super("com.ey.globalreview.android.jsapi.LibraryApi",
				"members/com.ey.globalreview.android.jsapi.LibraryApi", true,
				LibraryApi.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		libraryModel = (Binding<LibraryModel>) linker.requestBinding(
				"com.ey.globalreview.android.library.model.LibraryModel",
				LibraryApi.class);
		supertype = (Binding<FolioApiService>) linker
				.requestBinding(
						"members/com.ey.globalreview.android.jsapi.FolioApiService",
						LibraryApi.class, false, true);
	}

	/**
	 * Used internally obtain dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		getBindings.add(libraryModel);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Used internally to create instances. Applications should not use this
	 * method.
	 */
	@Override
	public LibraryApi get() {
		LibraryApi result = new LibraryApi(libraryModel.get());
		injectMembers(result);
		return result;
	}

	/**
	 * Used internally to inject enclosing members.
	 */
	@Override
	public void injectMembers(LibraryApi object) {
		supertype.injectMembers(object);
	}
}
