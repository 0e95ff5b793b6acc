/*
 * Builds AIExpertViewModel instances for Dagger from four providers: a repository, a speech
 * recognizer service, a locale helper and an analytics repository. create wraps the providers in a
 * factory, and get reads one value from each provider on every call and passes them to
 * newInstance, which calls the constructor directly. newInstance can also be used on its own when
 * the four dependencies are already in hand.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertRepository;
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository;
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognizerService;
import ru.prilatia.quality.mobile.core.misc.LocaleHelper;

public final class AIExpertViewModel_Factory implements Factory<AIExpertViewModel> {
  private final Provider<AIExpertRepository> repositoryProvider;

  private final Provider<SpeechRecognizerService> speechRecognizerServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are stored as given,
   * with no null checks.
   */
  private AIExpertViewModel_Factory(Provider<AIExpertRepository> repositoryProvider,
      Provider<SpeechRecognizerService> speechRecognizerServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.speechRecognizerServiceProvider = speechRecognizerServiceProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AIExpertViewModel get() {
    // Each call asks every provider again, in constructor order. Whether a new ViewModel shares
    // its dependencies with earlier ones therefore depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), speechRecognizerServiceProvider.get(), localeHelperProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AIExpertViewModel_Factory create(
      Provider<AIExpertRepository> repositoryProvider,
      Provider<SpeechRecognizerService> speechRecognizerServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AIExpertViewModel_Factory(repositoryProvider, speechRecognizerServiceProvider, localeHelperProvider, analyticsRepositoryProvider);
  }

  public static AIExpertViewModel newInstance(AIExpertRepository repository,
      SpeechRecognizerService speechRecognizerService, LocaleHelper localeHelper,
      AnalyticsRepository analyticsRepository) {
    return new AIExpertViewModel(repository, speechRecognizerService, localeHelper, analyticsRepository);
  }
}
