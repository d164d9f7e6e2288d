package com.ey.globalreview.android.jsapi;

import com.ey.globalreview.android.folioview.model.FolioViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing an injection of members. The class implements Provider
 * so Dagger can instantiate without the aid of JIT bindings.
 */
public final class ReadingApi$$InjectAdapter extends Binding<ReadingApi>
		implements MembersInjector<ReadingApi>, Provider<ReadingApi> {
	private Binding<FolioViewModel> folioViewModel;
	private Binding<FolioApiService> supertype;

	public ReadingApi$$InjectAdapter() {
		super("com.ey.globalreview.android.jsapi.ReadingApi",
				"members/com.ey.globalreview.android.jsapi.ReadingApi", true,
				ReadingApi.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		folioViewModel = (Binding<FolioViewModel>) linker.requestBinding(
				"com.ey.globalreview.android.folioview.model.FolioViewModel",
				ReadingApi.class);
		supertype = (Binding<FolioApiService>) linker.requestBinding(
				"members/com.ey.globalreview.android.jsapi.FolioApiService",
				ReadingApi.class, false, true);
	}

	/**
	 * Used internally obtain dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		getBindings.add(folioViewModel);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Used internally to create instances. Applications should not use this
	 * method.
	 */
	@Override
	public ReadingApi get() {
		ReadingApi result = new ReadingApi(folioViewModel.get());
		injectMembers(result);
		return result;
	}

	/**
	 * Used internally to inject enclosing members.
	 */
	@Override
	public void injectMembers(ReadingApi object) {
		supertype.injectMembers(object);
	}
}
