/*
 * Dagger binding that supplies DirectEntitlementParser instances. attach looks up the members
 * binding of BaseXmlParser. get builds a parser with the no-argument constructor and then runs
 * injectMembers, which hands the object to that superclass binding, so only inherited members are
 * injected. attach must run before get or injectMembers, because supertype stays null until then.
 */
package com.ey.globalreview.android.entitlement;

import com.ey.globalreview.android.utils.BaseXmlParser;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DirectEntitlementParser$$InjectAdapter extends Binding<DirectEntitlementParser> implements MembersInjector<DirectEntitlementParser>, Provider<DirectEntitlementParser> {
  private Binding<BaseXmlParser> supertype;

  public DirectEntitlementParser$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton on the parser class.
    super("com.ey.globalreview.android.entitlement.DirectEntitlementParser", "members/com.ey.globalreview.android.entitlement.DirectEntitlementParser", true, DirectEntitlementParser.class);
  }

  @Override
  public void attach(Linker linker) {
    supertype = (Binding<BaseXmlParser>) linker.requestBinding("members/com.ey.globalreview.android.utils.BaseXmlParser", DirectEntitlementParser.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The superclass binding is listed only as a member-injection dependency, because construction
    // itself needs nothing.
    injectMembersBindings.add(supertype);
  }

  @Override
  public DirectEntitlementParser get() {
    DirectEntitlementParser result = new DirectEntitlementParser();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DirectEntitlementParser object) {
    supertype.injectMembers(object);
  }

}
