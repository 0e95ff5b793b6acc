/*
 * Builds a PendingLogbookEntryListViewModel from three use cases that are kept as providers. get
 * pulls one value from each provider at call time and passes them to newInstance in the
 * constructor's order: listener of blanks by status, form sender, analytics. Every get call
 * creates a new view model.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase;

public final class PendingLogbookEntryListViewModel_Factory implements Factory<PendingLogbookEntryListViewModel> {
  private final Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider;

  private final Provider<SendLogbookFormsUseCase> sendLogbookFormsProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  /**
   * Private, so factories come only through create, and nothing is resolved until get runs.
   */
  private PendingLogbookEntryListViewModel_Factory(
      Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider,
      Provider<SendLogbookFormsUseCase> sendLogbookFormsProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    this.listenLogbookEntryBlanksProvider = listenLogbookEntryBlanksProvider;
    this.sendLogbookFormsProvider = sendLogbookFormsProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
  }

  @Override
  public PendingLogbookEntryListViewModel get() {
    // The providers are queried left to right; if one throws, no view model is built.
    return newInstance(listenLogbookEntryBlanksProvider.get(), sendLogbookFormsProvider.get(), analyticsUseCaseProvider.get());
  }

  public static PendingLogbookEntryListViewModel_Factory create(
      Provider<ListenLogbookEntryBlanksByStatusUseCase> listenLogbookEntryBlanksProvider,
      Provider<SendLogbookFormsUseCase> sendLogbookFormsProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    return new PendingLogbookEntryListViewModel_Factory(listenLogbookEntryBlanksProvider, sendLogbookFormsProvider, analyticsUseCaseProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three use cases; it only forwards
   * them to the constructor.
   */
  public static PendingLogbookEntryListViewModel newInstance(
      ListenLogbookEntryBlanksByStatusUseCase listenLogbookEntryBlanks,
      SendLogbookFormsUseCase sendLogbookForms, AnalyticsUseCase analyticsUseCase) {
    return new PendingLogbookEntryListViewModel(listenLogbookEntryBlanks, sendLogbookForms, analyticsUseCase);
  }
}
