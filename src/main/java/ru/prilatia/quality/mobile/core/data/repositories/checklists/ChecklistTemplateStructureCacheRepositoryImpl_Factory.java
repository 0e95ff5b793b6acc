/*
 * Supplies ChecklistTemplateStructureCacheRepositoryImpl, which needs no dependencies. create
 * returns one shared factory, while every get() or newInstance() call builds a fresh repository.
 */
package ru.prilatia.quality.mobile.core.data.repositories.checklists;

import dagger.internal.Factory;

public final class ChecklistTemplateStructureCacheRepositoryImpl_Factory implements Factory<ChecklistTemplateStructureCacheRepositoryImpl> {
  @Override
  public ChecklistTemplateStructureCacheRepositoryImpl get() {
    return newInstance();
  }

  public static ChecklistTemplateStructureCacheRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChecklistTemplateStructureCacheRepositoryImpl newInstance() {
    return new ChecklistTemplateStructureCacheRepositoryImpl();
  }

  /**
   * The JVM initialises this holder on first access, so the single factory is created once,
   * lazily.
   */
  private static final class InstanceHolder {
    static final ChecklistTemplateStructureCacheRepositoryImpl_Factory INSTANCE = new ChecklistTemplateStructureCacheRepositoryImpl_Factory();
  }
}
