/*
 * Creates QcheckBuildConfigImpl, which needs no dependencies; create hands out one shared factory,
 * built lazily by the holder class on first use, while get and newInstance return a new object
 * every call.
 */
package ru.prilatia.quality.mobile.core.buildconfig;

import dagger.internal.Factory;

public final class QcheckBuildConfigImpl_Factory implements Factory<QcheckBuildConfigImpl> {
  @Override
  public QcheckBuildConfigImpl get() {
    return newInstance();
  }

  public static QcheckBuildConfigImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QcheckBuildConfigImpl newInstance() {
    return new QcheckBuildConfigImpl();
  }

  private static final class InstanceHolder {
    static final QcheckBuildConfigImpl_Factory INSTANCE = new QcheckBuildConfigImpl_Factory();
  }
}
