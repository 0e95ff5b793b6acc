/*
 * Assembles a UserRepositoryImpl from twelve dependencies supplied through Dagger Provider
 * objects. create captures the providers once. Each get() call then queries them and hands the
 * results to newInstance, which calls the repository constructor; newInstance can also be called
 * directly with ready values. Every dependency is fetched eagerly except LogoutUseCase, which the
 * repository receives as a Lazy wrapper. Arguments are matched by position, so the order in get,
 * newInstance and the constructor call must stay aligned.
 */
package ru.prilatia.quality.mobile.core.data.repositories;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore;
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper;
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper;
import ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage;
import ru.prilatia.quality.mobile.core.data.network.ErrorParser;
import ru.prilatia.quality.mobile.core.data.network.api.AccountApi;
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi;
import ru.prilatia.quality.mobile.core.data.network.api.OAuthApi;
import ru.prilatia.quality.mobile.core.data.network.api.PushApi;
import ru.prilatia.quality.mobile.core.data.network.api.SignatureApi;
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  /**
   * Each provider field is kept for the factory's lifetime and asked again on every get(). Whether
   * a call returns a shared or a new object depends on the provider's own binding, not on this
   * class.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<UserSignatureDataStore> userSignatureDataStoreProvider;

  /**
   * get() never calls get() on this provider directly; it wraps the provider in a Lazy, so a
   * LogoutUseCase is requested only when the repository first asks for one.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<MemoryStorage> memoryStorageProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<SignatureApi> signatureApiProvider;

  private final Provider<FilesApi> filesApiProvider;

  private final Provider<OAuthApi> oauthApiProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<LanguageMapper> languageMapperProvider;

  private final Provider<ErrorParser> errorParserProvider;

  /**
   * Private, so instances come only from create, which passes the providers straight through
   * without checking for null.
   */
  private UserRepositoryImpl_Factory(Provider<UserDataStore> userDataStoreProvider,
      Provider<UserSignatureDataStore> userSignatureDataStoreProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<MemoryStorage> memoryStorageProvider,
      Provider<AccountApi> accountApiProvider, Provider<SignatureApi> signatureApiProvider,
      Provider<FilesApi> filesApiProvider, Provider<OAuthApi> oauthApiProvider,
      Provider<PushApi> pushApiProvider, Provider<ProfileMapper> profileMapperProvider,
      Provider<LanguageMapper> languageMapperProvider,
      Provider<ErrorParser> errorParserProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.userSignatureDataStoreProvider = userSignatureDataStoreProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.memoryStorageProvider = memoryStorageProvider;
    this.accountApiProvider = accountApiProvider;
    this.signatureApiProvider = signatureApiProvider;
    this.filesApiProvider = filesApiProvider;
    this.oauthApiProvider = oauthApiProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.languageMapperProvider = languageMapperProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order, and an
    // exception from any one stops construction. DoubleCheck.lazy builds a new Lazy on each call;
    // that Lazy invokes logoutUseCaseProvider at most once, on its first get(), and caches the
    // result. Two repositories built by two get() calls therefore hold separate Lazy instances.
    return newInstance(userDataStoreProvider.get(), userSignatureDataStoreProvider.get(), DoubleCheck.lazy(logoutUseCaseProvider), memoryStorageProvider.get(), accountApiProvider.get(), signatureApiProvider.get(), filesApiProvider.get(), oauthApiProvider.get(), pushApiProvider.get(), profileMapperProvider.get(), languageMapperProvider.get(), errorParserProvider.get());
  }

  /**
   * Allocates a new factory on every call, so factories made from the same providers do not share
   * anything beyond those providers.
   */
  public static UserRepositoryImpl_Factory create(
      Provider<UserDataStore> userDataStoreProvider,
      Provider<UserSignatureDataStore> userSignatureDataStoreProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<MemoryStorage> memoryStorageProvider,
      Provider<AccountApi> accountApiProvider, Provider<SignatureApi> signatureApiProvider,
      Provider<FilesApi> filesApiProvider, Provider<OAuthApi> oauthApiProvider,
      Provider<PushApi> pushApiProvider, Provider<ProfileMapper> profileMapperProvider,
      Provider<LanguageMapper> languageMapperProvider, Provider<ErrorParser> errorParserProvider) {
    return new UserRepositoryImpl_Factory(userDataStoreProvider, userSignatureDataStoreProvider, logoutUseCaseProvider, memoryStorageProvider, accountApiProvider, signatureApiProvider, filesApiProvider, oauthApiProvider, pushApiProvider, profileMapperProvider, languageMapperProvider, errorParserProvider);
  }

  /**
   * Builds the repository from values already in hand, bypassing the providers; the caller must
   * supply its own Lazy for LogoutUseCase.
   */
  public static UserRepositoryImpl newInstance(UserDataStore userDataStore,
      UserSignatureDataStore userSignatureDataStore, Lazy<LogoutUseCase> logoutUseCase,
      MemoryStorage memoryStorage, AccountApi accountApi, SignatureApi signatureApi,
      FilesApi filesApi, OAuthApi oauthApi, PushApi pushApi, ProfileMapper profileMapper,
      LanguageMapper languageMapper, ErrorParser errorParser) {
    return new UserRepositoryImpl(userDataStore, userSignatureDataStore, logoutUseCase, memoryStorage, accountApi, signatureApi, filesApi, oauthApi, pushApi, profileMapper, languageMapper, errorParser);
  }
}
