/*
 * Creates an RSVPListAdapter holding two empty lists whenever get() is called, going through
 * provideInstance and proxyProvideRSVPListAdapter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ActivityModule_ProvideRSVPListAdapterFactory
    implements Factory<RSVPListAdapter> {
  public final ActivityModule module;

  public ActivityModule_ProvideRSVPListAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RSVPListAdapter get() {
    return provideInstance(module);
  }

  public static ActivityModule_ProvideRSVPListAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRSVPListAdapterFactory(module);
  }

  public static RSVPListAdapter provideInstance(ActivityModule module) {
    return proxyProvideRSVPListAdapter(module);
  }

  public static RSVPListAdapter proxyProvideRSVPListAdapter(ActivityModule instance) {
    // A missing module raises NullPointerException through throw null.
    if (instance == null) {
      throw null;
    }
    // Both constructor arguments are new, separate empty lists, so each adapter starts with no
    // items and shares no list with the adapter from another call.
    return Preconditions.checkNotNull(
        new RSVPListAdapter(new ArrayList<>(), new ArrayList<>()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
