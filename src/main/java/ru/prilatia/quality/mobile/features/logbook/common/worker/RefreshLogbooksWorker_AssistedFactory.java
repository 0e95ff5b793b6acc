/*
 * Declares the Dagger assisted factory that builds RefreshLogbooksWorker from a Context and
 * WorkerParameters supplied at creation time.
 */
package ru.prilatia.quality.mobile.features.logbook.common.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RefreshLogbooksWorker_AssistedFactory extends WorkerAssistedFactory<RefreshLogbooksWorker> {
}
