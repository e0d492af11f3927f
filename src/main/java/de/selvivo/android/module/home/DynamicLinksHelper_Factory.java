/*
 * Dagger factory for DynamicLinksHelper. The helper has no dependencies, so one shared factory
 * from the lazy holder serves every request, and each get() returns a new helper.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

public final class DynamicLinksHelper_Factory implements Factory<DynamicLinksHelper> {
  @Override
  public DynamicLinksHelper get() {
    return newInstance();
  }

  public static DynamicLinksHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynamicLinksHelper newInstance() {
    return new DynamicLinksHelper();
  }

  private static final class InstanceHolder {
    private static final DynamicLinksHelper_Factory INSTANCE = new DynamicLinksHelper_Factory();
  }
}
