/*
 * Binds the worker's assisted factory into a map of worker factories keyed by the string form of
 * RefreshLogbooksWorker's fully qualified class name, so the factory can be looked up by that
 * name.
 */
package ru.prilatia.quality.mobile.features.logbook.common.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@SuppressWarnings("deprecation")
public interface RefreshLogbooksWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RefreshLogbooksWorker_AssistedFactory factory);
}
