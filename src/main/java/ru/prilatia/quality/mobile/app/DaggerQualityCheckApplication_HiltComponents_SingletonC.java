/*
 * Wires the application's object graph for Hilt. A root singleton component builds network
 * clients, APIs, the database, data stores and repositories. Child components for retained
 * activity state, activities, fragments, views, services and ViewModels hand those objects out,
 * each keeping references to its ancestors and reading their provider fields only when a value is
 * requested, so nothing is built until first asked for. Bindings are dispatched by integer ids in
 * SwitchingProvider classes, wrapped in DoubleCheck where one shared instance is needed. The root
 * Builder must be built first, and every other component is reached from it through builder
 * methods.
 */
package ru.prilatia.quality.mobile.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.prilatia.quality.mobile.app.ui.MainActivity;
import ru.prilatia.quality.mobile.app.ui.MainActivity_MembersInjector;
import ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel;
import ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel_HiltModules;
import ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl;
import ru.prilatia.quality.mobile.core.data.datastore.CacheUpdateDataStore;
import ru.prilatia.quality.mobile.core.data.datastore.LogbookStructureDataStore;
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore;
import ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore;
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor;
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor;
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor;
import ru.prilatia.quality.mobile.core.data.mappers.ai_expert.AIExpertMapper;
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistMapper;
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistNetworkMapper;
import ru.prilatia.quality.mobile.core.data.mappers.library.DocumentsMapper;
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper;
import ru.prilatia.quality.mobile.core.data.mappers.logbook.IncompleteLogbookMapper;
import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookEntryBlankMapper;
import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookNetworkMapper;
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.MainTasksMapper;
import ru.prilatia.quality.mobile.core.data.mappers.notifications.NotificationsMapper;
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper;
import ru.prilatia.quality.mobile.core.data.mappers.subscriptions.SubscriptionMapper;
import ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage;
import ru.prilatia.quality.mobile.core.data.network.ErrorParser;
import ru.prilatia.quality.mobile.core.data.network.api.AIExpertApi;
import ru.prilatia.quality.mobile.core.data.network.api.AccountApi;
import ru.prilatia.quality.mobile.core.data.network.api.ChecklistApi;
import ru.prilatia.quality.mobile.core.data.network.api.DocumentsApi;
import ru.prilatia.quality.mobile.core.data.network.api.EmployeeApi;
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi;
import ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi;
import ru.prilatia.quality.mobile.core.data.network.api.LogbooksApi;
import ru.prilatia.quality.mobile.core.data.network.api.NotificationsApi;
import ru.prilatia.quality.mobile.core.data.network.api.OAuthApi;
import ru.prilatia.quality.mobile.core.data.network.api.PushApi;
import ru.prilatia.quality.mobile.core.data.network.api.SignatureApi;
import ru.prilatia.quality.mobile.core.data.network.api.SubscriptionsApi;
import ru.prilatia.quality.mobile.core.data.network.api.TaskApi;
import ru.prilatia.quality.mobile.core.data.network.service.AIStreamChatService;
import ru.prilatia.quality.mobile.core.data.repositories.AIExpertRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.LibraryRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.NotificationsRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.RemoteConfigRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.SubscriptionsRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.UserRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.checklists.ChecklistRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.checklists.ChecklistTemplateStructureCacheRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.corrective_action.CorrectiveActionDataCacheRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.employees.EmployeeRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.feature_flag.FeatureFlagRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookEntryStageStructureStructureCacheRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookStructureCacheRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.PhotosCacheRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.sentry.SentryRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.repositories.tasks.TaskRepositoryImpl;
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase;
import ru.prilatia.quality.mobile.core.data.speech.SpeechRecognizerServiceImpl;
import ru.prilatia.quality.mobile.core.data.usecase.ResetAllUseCase;
import ru.prilatia.quality.mobile.core.di.modules.AppModule;
import ru.prilatia.quality.mobile.core.di.modules.AppModule_ProvideAppScopeFactory;
import ru.prilatia.quality.mobile.core.di.modules.DataModule;
import ru.prilatia.quality.mobile.core.di.modules.DataModule_ProvideDatabaseFactory;
import ru.prilatia.quality.mobile.core.di.modules.DataModule_ProvideFirebaseRemoteConfigFactory;
import ru.prilatia.quality.mobile.core.di.modules.DataModule_ProvideJsonFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideAIExpertApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideAIStreamChatServiceFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideAccountApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideChecklistApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideDocumentsApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideEmployeeApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideFilesApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideFormulaCalculationApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideGsonConverterFactoryFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideGsonFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideLogbookApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideNotificationsApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideOAuthApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvidePushApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideRetrofitFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideSignatureApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideStreamingOkHttpClientFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideSubscriptionsApiFactory;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule_ProvideTasksApiFactory;
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase;
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LoginUseCase;
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase;
import ru.prilatia.quality.mobile.core.domain.camerax.SavePhotoToCacheUseCase;
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase;
import ru.prilatia.quality.mobile.core.domain.device.GetDeviceInfoUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendMySignatureIfNeededUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.DeleteLogbookEntryDraftUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.GetLogbookEntryBlanksByStatusUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.BitmapToJpgByteArrayUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.DeleteImageUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.pending.HandleImageFilesForSharingUseCase;
import ru.prilatia.quality.mobile.core.misc.LocaleHelper;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel;
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel;
import ru.prilatia.quality.mobile.features.scanner.ScannerActivity;
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel;
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel;
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel;
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel;
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel;
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel;
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel;
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel;
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService;
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService_MembersInjector;
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel;
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel;
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel;
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker;
import ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker_AssistedFactory;
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel;
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel;
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel;
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel;
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel;
import ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * Holds only a private constructor and the static entry point; all component state lives in the
 * nested implementation classes, and nothing here creates an instance of the outer class itself.
 */
public final class DaggerQualityCheckApplication_HiltComponents_SingletonC {
  private DaggerQualityCheckApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. The caller must set the application context module
   * before build, while the other three modules may be left unset and are then defaulted.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules the root component needs. Each setter rejects null at once through
   * checkNotNull, which throws NullPointerException, so a field is either unset or holds a real
   * module and never a stored null. Calling a setter twice keeps only the last module passed, and
   * every setter returns this for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fills in AppModule, DataModule and NetworkModule with no-argument instances when they are
     * absent, but ApplicationContextModule has no default: checkBuilderRequirement throws
     * IllegalStateException naming that class if it was never set. Each call creates a separate
     * SingletonCImpl, so two builds yield two independent graphs with separate databases, HTTP
     * clients and repositories.
     */
    public QualityCheckApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application context cannot be defaulted because the database, the data stores, the
      // speech recognizer and several use cases are all built from it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Only wiring happens here: no provider's get runs, so module factory methods are not
      // invoked yet and any failure inside them appears on first use of that binding, not at build
      // time.
      return new SingletonCImpl(appModule, applicationContextModule, dataModule, networkModule);
    }
  }

  /**
   * Builder for the component that outlives activity recreation. The root hands it out with itself
   * fixed as parent; a SavedStateHandleHolder must be supplied before build, otherwise
   * checkBuilderRequirement throws IllegalStateException.
   */
  private static final class ActivityRetainedCBuilder implements QualityCheckApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The retained component keeps the root reference, so every activity, fragment, view and
      // ViewModel component built beneath it resolves root bindings to the same singletons.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by ActivityRetainedCImpl with both ancestors already fixed, so all activity components
   * built from one retained component share that parent; only the Activity is supplied per
   * instance, and build fails with IllegalStateException if it was never set.
   */
  private static final class ActivityCBuilder implements QualityCheckApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the full ancestor chain down to the fragment level. The Fragment argument is required
   * and validated at build exactly like the activity in ActivityCBuilder.
   */
  private static final class FragmentCBuilder implements QualityCheckApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds view components that sit under a fragment, keeping the fragment component as an extra
   * ancestor beside the activity one. ViewCBuilder below is the variant for views attached
   * directly to an activity.
   */
  private static final class ViewWithFragmentCBuilder implements QualityCheckApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Unlike the fragment-hosted variant this has no fragment ancestor, so only activity-level and
   * wider bindings are reachable from the component it builds.
   */
  private static final class ViewCBuilder implements QualityCheckApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle before build. Build checks them in
   * that order, so when both are missing the IllegalStateException names SavedStateHandle first.
   */
  private static final class ViewModelCBuilder implements QualityCheckApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl, and with it a new set of 26 ViewModel providers.
      // The handle given to this builder is the one every ViewModel made through that component
      // receives.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the root and skip the activity chain, so a service can
   * reach only singleton bindings, never activity or ViewModel ones.
   */
  private static final class ServiceCBuilder implements QualityCheckApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public QualityCheckApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Stores its four ancestors and declares no bindings of its own, so anything a fragment-hosted
   * view needs is resolved in an ancestor.
   */
  private static final class ViewWithFragmentCImpl extends QualityCheckApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragments get no bindings of their own here. ViewModel creation is delegated to the activity
   * component, and the only thing built at this level is the builder for fragment-hosted views.
   */
  private static final class FragmentCImpl extends QualityCheckApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels are looked up in the same
     * key map and built through a ViewModelCBuilder tied to the same retained component as the
     * activity's ViewModels.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last ancestor, so views built from the returned
      // builder are placed under this particular fragment instance.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Keeps its three ancestors and declares no bindings; it gives views attached straight to an
   * activity a component to resolve against.
   */
  private static final class ViewCImpl extends QualityCheckApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It supplies the ViewModel factory pieces, builders for fragment and
   * view components, and member injection for the main activity. It holds no scoped state, so
   * every method here builds new objects on each call.
   */
  private static final class ActivityCImpl extends QualityCheckApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory holding the current key map and a fresh ViewModelCBuilder.
      // That builder is bound to this activity's retained component and still needs a
      // SavedStateHandle and a ViewModelLifecycle from whoever builds it, so ViewModels never see
      // anything from the activity component itself.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Wraps the string-keyed map in a LazyClassKeyMap so callers can query by Class while keys
      // stay stored as class-name strings. A ViewModel class that is not listed in
      // keySetMapOfClassOfAndBooleanBuilder has no entry to be found here.
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, the same kind of builder that
      // getHiltInternalFactoryFactory wraps into its factory.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Fills MainActivity's injected members. The repository comes from the root's DoubleCheck
     * provider, so every activity instance, across recreations, receives the same
     * UserRepositoryImpl.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectScannerActivity(ScannerActivity scannerActivity) {
    }

    /**
     * Returns the same instance after injection so the call can be chained; only the user
     * repository member is set.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Lists all 26 Hilt ViewModels by the class-name string each KeyModule key holds, with the
     * Boolean value each KeyModule.provide() returns. Entries are sorted by class simple name,
     * matching the provider map in ViewModelCImpl. builderWithExpectedSize(26) is only a capacity
     * hint, but Guava's build throws IllegalArgumentException when two puts share a key, so an
     * added ViewModel needs a distinct key here and a matching entry in the provider map.
     */
    ImmutableMap<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
    return ImmutableMap.<String, Boolean>builderWithExpectedSize(26).put(AIExpertViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AIExpertViewModel_HiltModules.KeyModule.provide()).put(AuthorizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthorizationViewModel_HiltModules.KeyModule.provide()).put(CameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CameraViewModel_HiltModules.KeyModule.provide()).put(ChecklistEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChecklistEditViewModel_HiltModules.KeyModule.provide()).put(ChecklistTasksBranchingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChecklistTasksBranchingViewModel_HiltModules.KeyModule.provide()).put(ChecklistsTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChecklistsTasksViewModel_HiltModules.KeyModule.provide()).put(CreateCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreateCheckViewModel_HiltModules.KeyModule.provide()).put(CreateCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreateCorrectiveActionViewModel_HiltModules.KeyModule.provide()).put(EntriesCommonListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EntriesCommonListViewModel_HiltModules.KeyModule.provide()).put(ExecuteCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExecuteCorrectiveActionViewModel_HiltModules.KeyModule.provide()).put(ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImageViewerViewModel_HiltModules.KeyModule.provide()).put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules.KeyModule.provide()).put(LogbookEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LogbookEditViewModel_HiltModules.KeyModule.provide()).put(LogbookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LogbookListViewModel_HiltModules.KeyModule.provide()).put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsViewModel_HiltModules.KeyModule.provide()).put(PendingLogbookEntryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PendingLogbookEntryListViewModel_HiltModules.KeyModule.provide()).put(PendingLogbookEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PendingLogbookEntryViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScannerViewModel_HiltModules.KeyModule.provide()).put(SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetPasswordViewModel_HiltModules.KeyModule.provide()).put(ShowCorrectiveActionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShowCorrectiveActionViewModel_HiltModules.KeyModule.provide()).put(SignatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignatureViewModel_HiltModules.KeyModule.provide()).put(TimerPostponeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TimerPostponeViewModel_HiltModules.KeyModule.provide()).put(WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebViewViewModel_HiltModules.KeyModule.provide()).build();
    }
  }

  /**
   * One component per ViewModel creation request. It keeps the SavedStateHandle it was built with
   * and one unscoped provider per ViewModel type. Its use-case methods construct a new use case,
   * and a new chain of nested use cases, on every call, so two ViewModels built from one component
   * share only root-scoped repositories and stores, never use case objects.
   */
  private static final class ViewModelCImpl extends QualityCheckApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by the ViewModel SwitchingProvider for each ViewModel whose constructor takes a handle;
     * all of them made by this component receive this same instance.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These 26 provider fields are assigned in initialize and initialize2 and read by the provider
     * map builder below. They stay null until the constructor has run both methods, so the map
     * must never be built before construction completes.
     */
    Provider<AIExpertViewModel> aIExpertViewModelProvider;

    Provider<AuthorizationViewModel> authorizationViewModelProvider;

    Provider<CameraViewModel> cameraViewModelProvider;

    Provider<ChecklistEditViewModel> checklistEditViewModelProvider;

    Provider<ChecklistTasksBranchingViewModel> checklistTasksBranchingViewModelProvider;

    Provider<ChecklistsTasksViewModel> checklistsTasksViewModelProvider;

    Provider<CreateCheckViewModel> createCheckViewModelProvider;

    Provider<CreateCorrectiveActionViewModel> createCorrectiveActionViewModelProvider;

    Provider<EntriesCommonListViewModel> entriesCommonListViewModelProvider;

    Provider<ExecuteCorrectiveActionViewModel> executeCorrectiveActionViewModelProvider;

    Provider<ImageViewerViewModel> imageViewerViewModelProvider;

    Provider<LibraryViewModel> libraryViewModelProvider;

    Provider<LogbookEditViewModel> logbookEditViewModelProvider;

    Provider<LogbookListViewModel> logbookListViewModelProvider;

    Provider<MainActivityViewModel> mainActivityViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<NotificationsViewModel> notificationsViewModelProvider;

    Provider<PendingLogbookEntryListViewModel> pendingLogbookEntryListViewModelProvider;

    Provider<PendingLogbookEntryViewModel> pendingLogbookEntryViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<ScannerViewModel> scannerViewModelProvider;

    Provider<SetPasswordViewModel> setPasswordViewModelProvider;

    Provider<ShowCorrectiveActionViewModel> showCorrectiveActionViewModelProvider;

    Provider<SignatureViewModel> signatureViewModelProvider;

    Provider<TimerPostponeViewModel> timerPostponeViewModelProvider;

    Provider<WebViewViewModel> webViewViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Both initializers must run before the component is used: the first assigns ids 0 to 24,
      // the second id 25, and the provider map reads all 26 fields.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Built fresh per call. It pulls a new RefreshLogbookStructuresUseCase from the root, which
     * wraps the shared LogbookRepositoryImpl, plus the shared user repository;
     * AuthorizationViewModel and SetPasswordViewModel each get their own instance.
     */
    LoginUseCase loginUseCase() {
      return new LoginUseCase(singletonCImpl.refreshLogbookStructuresUseCase(), singletonCImpl.userRepositoryImplProvider.get());
    }

    /**
     * The application context is taken from the root's ApplicationContextModule on every call
     * rather than from a field of this component, which holds no context of its own.
     */
    CreateChecklistFormUseCase createChecklistFormUseCase() {
      return new CreateChecklistFormUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetByteArrayFromScaledBitmapUseCase getByteArrayFromScaledBitmapUseCase(
        ) {
      // Each call also creates its own BitmapToJpgByteArrayUseCase, so neither this scaling use
      // case nor CameraViewModel, which gets its own converter, ever shares a converter instance.
      return new GetByteArrayFromScaledBitmapUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new BitmapToJpgByteArrayUseCase());
    }

    AnalyticsUseCase analyticsUseCase() {
      // Called from several other factories here, each call making a new object.
      // LogbookEditViewModel, for example, ends up holding three AnalyticsUseCase objects: one
      // passed directly, one inside SendNewImageUseCase and one inside SendLogbookFormsUseCase.
      // All three wrap the same user and Sentry repositories.
      return new AnalyticsUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.sentryRepositoryImplProvider.get());
    }

    SendNewImageUseCase sendNewImageUseCase() {
      // Combines the logbook and checklist repositories, both root singletons, with a new
      // analytics use case; it is used by the checklist edit, corrective action and logbook edit
      // ViewModels.
      return new SendNewImageUseCase(singletonCImpl.logbookRepositoryImplProvider.get(), singletonCImpl.checklistRepositoryImplProvider.get(), analyticsUseCase());
    }

    SavePhotoToCacheUseCase savePhotoToCacheUseCase() {
      return new SavePhotoToCacheUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    DeleteImageUseCase deleteImageUseCase() {
      return new DeleteImageUseCase(singletonCImpl.logbookRepositoryImplProvider.get());
    }

    CreateLogbookFormUseCase createLogbookFormUseCase() {
      // Called directly and also from restoreLogbookFormStateUseCase and
      // prefillLogbookEntryFieldsUseCase, each time making a new instance. Building
      // LogbookEditViewModel creates four: its own argument, one in the restore use case, one in
      // the prefill use case, and one in the restore use case nested inside
      // SendLogbookFormsUseCase.
      return new CreateLogbookFormUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    SaveLogbookFormStateUseCase saveLogbookFormStateUseCase() {
      // Writes through the shared user and logbook repositories, so state it saves is visible to
      // any other component holding those same singletons.
      return new SaveLogbookFormStateUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.logbookRepositoryImplProvider.get());
    }

    RestoreLogbookFormStateUseCase restoreLogbookFormStateUseCase() {
      return new RestoreLogbookFormStateUseCase(createLogbookFormUseCase());
    }

    PrefillLogbookEntryFieldsUseCase prefillLogbookEntryFieldsUseCase() {
      // Uses the root's stage-structure cache, the same instance EntriesCommonListViewModel and
      // TimerPostponeViewModel receive, together with the shared logbook repository.
      return new PrefillLogbookEntryFieldsUseCase(createLogbookFormUseCase(), singletonCImpl.logbookRepositoryImplProvider.get(), singletonCImpl.logbookEntryStageStructureStructureCacheRepositoryImplProvider.get());
    }

    GetLogbookEntryBlanksByStatusUseCase getLogbookEntryBlanksByStatusUseCase(
        ) {
      // Same two dependencies as ListenLogbookEntryBlanksByStatusUseCase; only
      // LogbookEditViewModel receives this variant.
      return new GetLogbookEntryBlanksByStatusUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.logbookRepositoryImplProvider.get());
    }

    DeleteLogbookEntryDraftUseCase deleteLogbookEntryDraftUseCase() {
      return new DeleteLogbookEntryDraftUseCase(singletonCImpl.logbookRepositoryImplProvider.get());
    }

    SendMySignatureIfNeededUseCase sendMySignatureIfNeededUseCase() {
      return new SendMySignatureIfNeededUseCase(singletonCImpl.userRepositoryImplProvider.get());
    }

    SendLogbookFormsUseCase sendLogbookFormsUseCase() {
      // Assembled from a new restore use case, a new signature use case and a new analytics use
      // case around the shared logbook repository. PendingLogbookEntryListViewModel and
      // LogbookEditViewModel each get their own copy.
      return new SendLogbookFormsUseCase(singletonCImpl.logbookRepositoryImplProvider.get(), restoreLogbookFormStateUseCase(), sendMySignatureIfNeededUseCase(), analyticsUseCase());
    }

    ResetAllUseCase resetAllUseCase() {
      // Gathers every store the reset touches: a LogoutUseCase from the unscoped root provider, so
      // a new one, the user and signature data stores, a newly made CacheUpdateDataStore, the
      // logbook structure store, the shared database and remote config repository, and the
      // application context. Only MainActivityViewModel receives it.
      return new ResetAllUseCase(singletonCImpl.logoutUseCaseProvider.get(), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.userSignatureDataStoreProvider.get(), singletonCImpl.cacheUpdateDataStore(), singletonCImpl.logbookStructureDataStoreProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.remoteConfigRepositoryImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    ListenLogbookEntryBlanksByStatusUseCase listenLogbookEntryBlanksByStatusUseCase(
        ) {
      // Same two dependencies as GetLogbookEntryBlanksByStatusUseCase; MainViewModel and
      // PendingLogbookEntryListViewModel each get a new one.
      return new ListenLogbookEntryBlanksByStatusUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.logbookRepositoryImplProvider.get());
    }

    HandleImageFilesForSharingUseCase handleImageFilesForSharingUseCase(
        ) {
      // Needs only the application context; PendingLogbookEntryViewModel is its sole consumer in
      // this component.
      return new HandleImageFilesForSharingUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Pairs each BindsModule key name with the matching provider field. The raw Provider cast lets
     * a Provider of a concrete ViewModel type stand where a Provider of ViewModel is expected. A
     * field still null when this runs would be passed to put, which Guava rejects with
     * NullPointerException, so this must only be called after the constructor.
     */
    ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(26).put(AIExpertViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aIExpertViewModelProvider)).put(AuthorizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authorizationViewModelProvider)).put(CameraViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cameraViewModelProvider)).put(ChecklistEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) checklistEditViewModelProvider)).put(ChecklistTasksBranchingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) checklistTasksBranchingViewModelProvider)).put(ChecklistsTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) checklistsTasksViewModelProvider)).put(CreateCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) createCheckViewModelProvider)).put(CreateCorrectiveActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) createCorrectiveActionViewModelProvider)).put(EntriesCommonListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) entriesCommonListViewModelProvider)).put(ExecuteCorrectiveActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) executeCorrectiveActionViewModelProvider)).put(ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imageViewerViewModelProvider)).put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryViewModelProvider)).put(LogbookEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) logbookEditViewModelProvider)).put(LogbookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) logbookListViewModelProvider)).put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainActivityViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationsViewModelProvider)).put(PendingLogbookEntryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pendingLogbookEntryListViewModelProvider)).put(PendingLogbookEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pendingLogbookEntryViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(ScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) scannerViewModelProvider)).put(SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) setPasswordViewModelProvider)).put(ShowCorrectiveActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) showCorrectiveActionViewModelProvider)).put(SignatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signatureViewModelProvider)).put(TimerPostponeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) timerPostponeViewModelProvider)).put(WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) webViewViewModelProvider)).build();
    }

    /**
     * Creates the providers without a DoubleCheck wrapper, so each get constructs a new ViewModel.
     * The number passed selects the case in SwitchingProvider.get and must match the ViewModel
     * type of the field it is stored in; an unchecked cast means a wrong number would surface only
     * as a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aIExpertViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authorizationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.checklistEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.checklistTasksBranchingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.checklistsTasksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.createCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.createCorrectiveActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.entriesCommonListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.executeCorrectiveActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.imageViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.logbookEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.logbookListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.pendingLogbookEntryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.pendingLogbookEntryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.scannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.setPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.showCorrectiveActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.signatureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.timerPostponeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 25 is the last case in the switch; any larger id reaches the default branch and throws
      // AssertionError carrying the id.
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilds the string-keyed provider map on every call and wraps it for Class lookups. The
      // providers inside are this component's fields, so every ViewModel created through one
      // returned map shares this component's SavedStateHandle.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no ViewModel here goes through an assisted factory; all 26 are reached
      // through the provider map instead.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 26 ViewModel bindings by switching on a fixed id and reading
     * dependencies from the root and this component when get runs. Nothing is cached, so two get
     * calls on the same provider return two distinct ViewModels.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case pulls root singletons through their DoubleCheck providers, so repositories are
        // shared across all ViewModels, while use cases come from viewModelCImpl methods and are
        // new for each ViewModel.
        switch (id) {
          case 0: // ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel 
          // The speech recognizer is built anew by the root on each call and takes the application
          // context; the AI repository, locale helper and Sentry repository are shared root
          // instances.
          return (T) new AIExpertViewModel(singletonCImpl.aIExpertRepositoryImplProvider.get(), singletonCImpl.speechRecognizerServiceImpl(), singletonCImpl.localeHelperProvider.get(), singletonCImpl.sentryRepositoryImplProvider.get());

          case 1: // ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel 
          // The login use case is new for this ViewModel; the locale helper and build-config
          // object are the shared root instances.
          return (T) new AuthorizationViewModel(singletonCImpl.userRepositoryImplProvider.get(), viewModelCImpl.loginUseCase(), singletonCImpl.localeHelperProvider.get(), singletonCImpl.qcheckBuildConfigImplProvider.get());

          case 2: // ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel 
          // Gets its own JPEG converter directly rather than one taken from
          // GetByteArrayFromScaledBitmapUseCase.
          return (T) new CameraViewModel(singletonCImpl.photosCacheRepositoryImplProvider.get(), new BitmapToJpgByteArrayUseCase(), viewModelCImpl.savedStateHandle);

          case 3: // ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel 
          // The photo, corrective-action and template-structure caches passed here are root
          // singletons, so CreateCorrectiveActionViewModel and ChecklistTasksBranchingViewModel
          // receive the very same cache instances.
          return (T) new ChecklistEditViewModel(singletonCImpl.checklistRepositoryImplProvider.get(), viewModelCImpl.createChecklistFormUseCase(), singletonCImpl.correctiveActionDataCacheRepositoryImplProvider.get(), viewModelCImpl.getByteArrayFromScaledBitmapUseCase(), singletonCImpl.photosCacheRepositoryImplProvider.get(), singletonCImpl.checklistTemplateStructureCacheRepositoryImplProvider.get(), viewModelCImpl.analyticsUseCase(), viewModelCImpl.sendNewImageUseCase(), viewModelCImpl.savedStateHandle, singletonCImpl.sentryRepositoryImplProvider.get());

          case 4: // ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel 
          // Alone among these ViewModels it takes both the employee repository and the
          // template-structure cache together with the handle.
          return (T) new ChecklistTasksBranchingViewModel(singletonCImpl.checklistRepositoryImplProvider.get(), singletonCImpl.employeeRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.checklistTemplateStructureCacheRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel 
          // The only case with no handle among the checklist ViewModels; its three repositories
          // are shared root instances.
          return (T) new ChecklistsTasksViewModel(singletonCImpl.checklistRepositoryImplProvider.get(), singletonCImpl.employeeRepositoryImplProvider.get(), singletonCImpl.notificationsRepositoryImplProvider.get());

          case 6: // ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel 
          return (T) new CreateCheckViewModel(singletonCImpl.checklistRepositoryImplProvider.get(), singletonCImpl.employeeRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel 
          // Shares the corrective-action cache and photo cache with ChecklistEditViewModel, and
          // builds its own image scaling and sending use cases.
          return (T) new CreateCorrectiveActionViewModel(singletonCImpl.checklistRepositoryImplProvider.get(), singletonCImpl.employeeRepositoryImplProvider.get(), singletonCImpl.photosCacheRepositoryImplProvider.get(), viewModelCImpl.getByteArrayFromScaledBitmapUseCase(), viewModelCImpl.sendNewImageUseCase(), singletonCImpl.correctiveActionDataCacheRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel 
          // Reads three logbook-related singletons plus the user data store, so structure caches
          // filled through one ViewModel are the same objects this one sees.
          return (T) new EntriesCommonListViewModel(singletonCImpl.logbookRepositoryImplProvider.get(), singletonCImpl.logbookEntryStageStructureStructureCacheRepositoryImplProvider.get(), singletonCImpl.logbookStructureCacheRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get(), viewModelCImpl.savedStateHandle);

          case 9: // ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel 
          // Same image pipeline as the other corrective action screen: a new scaling use case and
          // a new send use case over shared repositories.
          return (T) new ExecuteCorrectiveActionViewModel(singletonCImpl.photosCacheRepositoryImplProvider.get(), viewModelCImpl.getByteArrayFromScaledBitmapUseCase(), singletonCImpl.checklistRepositoryImplProvider.get(), viewModelCImpl.sendNewImageUseCase(), viewModelCImpl.savedStateHandle);

          case 10: // ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel 
          // Pairs the shared photo cache with new save and delete use cases; the delete use case
          // wraps the shared logbook repository.
          return (T) new ImageViewerViewModel(singletonCImpl.photosCacheRepositoryImplProvider.get(), viewModelCImpl.savePhotoToCacheUseCase(), viewModelCImpl.deleteImageUseCase(), viewModelCImpl.savedStateHandle);

          case 11: // ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel 
          return (T) new LibraryViewModel(singletonCImpl.libraryRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 12: // ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel 
          // Takes fifteen arguments in a fixed positional order. Each use case argument is newly
          // built, so, as traced at createLogbookFormUseCase and analyticsUseCase, this one
          // ViewModel holds four form-creation use cases and three analytics use cases.
          return (T) new LogbookEditViewModel(singletonCImpl.logbookRepositoryImplProvider.get(), viewModelCImpl.createLogbookFormUseCase(), viewModelCImpl.saveLogbookFormStateUseCase(), viewModelCImpl.restoreLogbookFormStateUseCase(), viewModelCImpl.prefillLogbookEntryFieldsUseCase(), viewModelCImpl.getLogbookEntryBlanksByStatusUseCase(), viewModelCImpl.deleteLogbookEntryDraftUseCase(), viewModelCImpl.sendNewImageUseCase(), viewModelCImpl.getByteArrayFromScaledBitmapUseCase(), viewModelCImpl.sendLogbookFormsUseCase(), singletonCImpl.logbookStructureCacheRepositoryImplProvider.get(), viewModelCImpl.analyticsUseCase(), singletonCImpl.photosCacheRepositoryImplProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 13: // ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel 
          // Needs only the shared logbook repository and no handle.
          return (T) new LogbookListViewModel(singletonCImpl.logbookRepositoryImplProvider.get());

          case 14: // ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel 
          // Receives eleven collaborators, including the reset use case; this is the only place
          // resetAllUseCase is called.
          return (T) new MainActivityViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.localeHelperProvider.get(), viewModelCImpl.analyticsUseCase(), singletonCImpl.employeeRepositoryImplProvider.get(), singletonCImpl.checklistRepositoryImplProvider.get(), singletonCImpl.featureFlagRepositoryImplProvider.get(), singletonCImpl.subscriptionsRepositoryImplProvider.get(), singletonCImpl.qcheckBuildConfigImplProvider.get(), viewModelCImpl.resetAllUseCase());

          case 15: // ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel 
          // Combines the logbook, task, structure cache and notifications singletons with a new
          // listen use case; no handle is passed.
          return (T) new MainViewModel(singletonCImpl.logbookRepositoryImplProvider.get(), viewModelCImpl.listenLogbookEntryBlanksByStatusUseCase(), singletonCImpl.taskRepositoryImplProvider.get(), singletonCImpl.logbookStructureCacheRepositoryImplProvider.get(), singletonCImpl.notificationsRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get());

          case 16: // ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.notificationsRepositoryImplProvider.get(), singletonCImpl.logbookRepositoryImplProvider.get(), singletonCImpl.logbookStructureCacheRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get());

          case 17: // ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel 
          // Holds a new listen use case and a new send use case, so its sending chain is separate
          // from LogbookEditViewModel's even though both reach the same logbook repository.
          return (T) new PendingLogbookEntryListViewModel(viewModelCImpl.listenLogbookEntryBlanksByStatusUseCase(), viewModelCImpl.sendLogbookFormsUseCase(), viewModelCImpl.analyticsUseCase());

          case 18: // ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel 
          // The image-sharing use case gives it access to the application context without the
          // ViewModel holding the context directly.
          return (T) new PendingLogbookEntryViewModel(singletonCImpl.logbookRepositoryImplProvider.get(), viewModelCImpl.restoreLogbookFormStateUseCase(), viewModelCImpl.handleImageFilesForSharingUseCase(), viewModelCImpl.analyticsUseCase(), singletonCImpl.photosCacheRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel 
          // The only ViewModel given the application CoroutineScope from AppModule, which is
          // shared root-wide. Its LogoutUseCase comes through the unscoped root provider, so each
          // ProfileViewModel gets a new one.
          return (T) new ProfileViewModel(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.logoutUseCaseProvider.get(), singletonCImpl.localeHelperProvider.get(), singletonCImpl.qcheckBuildConfigImplProvider.get(), singletonCImpl.provideAppScopeProvider.get());

          case 20: // ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel 
          // Needs no dependencies, so the case constructs it directly.
          return (T) new ScannerViewModel();

          case 21: // ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel 
          // Shares the login use case shape with AuthorizationViewModel but also takes the handle.
          return (T) new SetPasswordViewModel(singletonCImpl.userRepositoryImplProvider.get(), viewModelCImpl.loginUseCase(), viewModelCImpl.savedStateHandle);

          case 22: // ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel 
          return (T) new ShowCorrectiveActionViewModel(singletonCImpl.userDataStoreProvider.get(), singletonCImpl.checklistRepositoryImplProvider.get(), singletonCImpl.photosCacheRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 23: // ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel 
          // Needs only the shared photo cache and the handle.
          return (T) new SignatureViewModel(singletonCImpl.photosCacheRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 24: // ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel 
          // Uses both logbook structure caches, the same instances EntriesCommonListViewModel
          // receives.
          return (T) new TimerPostponeViewModel(singletonCImpl.logbookRepositoryImplProvider.get(), singletonCImpl.logbookStructureCacheRepositoryImplProvider.get(), singletonCImpl.logbookEntryStageStructureStructureCacheRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 25: // ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel 
          // GetDeviceInfoUseCase and LanguageMapper are constructed inline with no arguments each
          // time this case runs.
          return (T) new WebViewViewModel(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get(), new GetDeviceInfoUseCase(), singletonCImpl.localeHelperProvider.get(), new LanguageMapper(), viewModelCImpl.savedStateHandle);

          // Reached only if an id outside 0 to 25 was given to the constructor; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component with no bindings of its own; it injects the messaging service from
   * root singletons.
   */
  private static final class ServiceCImpl extends QualityCheckApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectQCheckMessagingService(QCheckMessagingService qCheckMessagingService) {
      injectQCheckMessagingService2(qCheckMessagingService);
    }

    /**
     * Sets three members through the setter-style injectors. All three are root singletons, so the
     * service shares the user repository, user data store and notifications repository with every
     * ViewModel and with the main activity.
     */
    private QCheckMessagingService injectQCheckMessagingService2(QCheckMessagingService instance) {
      QCheckMessagingService_MembersInjector.injectSetUserRepository(instance, singletonCImpl.userRepositoryImplProvider.get());
      QCheckMessagingService_MembersInjector.injectSetUserDataStore(instance, singletonCImpl.userDataStoreProvider.get());
      QCheckMessagingService_MembersInjector.injectSetNotificationsRepository(instance, singletonCImpl.notificationsRepositoryImplProvider.get());
      return instance;
    }
  }

  /**
   * Survives activity recreation and is the parent shared by ActivityCImpl and ViewModelCImpl; its
   * only scoped binding is the ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends QualityCheckApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle, so every call to getActivityRetainedLifecycle on this
      // component returns the same object for as long as this component is kept.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder; all activity components built from it share this retained
      // component as parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case dispatcher: id 0 yields the lifecycle and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It holds the four modules and one provider field per shared binding, created
   * across three initializer methods. Providers read other providers through singletonCImpl only
   * when get is called, so the initializers may assign fields in any order as long as all finish
   * before the first get. Most fields are DoubleCheck-wrapped for one instance per root; the
   * logout use case provider is unwrapped and the worker factory uses SingleCheck.
   */
  private static final class SingletonCImpl extends QualityCheckApplication_HiltComponents.SingletonC {
    private final DataModule dataModule;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final AppModule appModule;

    /**
     * Passed into every SwitchingProvider so each case can reach sibling provider fields and
     * modules.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by the logbook, checklist, employee and notifications repositories and by
     * ResetAllUseCase, so all of them work against one database object.
     */
    Provider<QCheckDatabase> provideDatabaseProvider;

    Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    Provider<SentryRepositoryImpl> sentryRepositoryImplProvider;

    Provider<ErrorInterceptor> errorInterceptorProvider;

    Provider<UserDataStore> userDataStoreProvider;

    Provider<LocaleHelper> localeHelperProvider;

    /**
     * Main HTTP client. The Retrofit instance is built on it, and the streaming client in case 28
     * is derived from it.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<Gson> provideGsonProvider;

    Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    /**
     * Single Retrofit shared by all fourteen API interface providers, so every API uses the same
     * client, interceptors and Gson converter.
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<LogbooksApi> provideLogbookApiProvider;

    Provider<FilesApi> provideFilesApiProvider;

    Provider<FormulaCalculationApi> provideFormulaCalculationApiProvider;

    Provider<UserSignatureDataStore> userSignatureDataStoreProvider;

    /**
     * Holds a DelegateFactory placeholder, not the real provider; the delegate is attached later
     * in initialize. Several providers take this repository, and it takes a lazy LogoutUseCase, so
     * the placeholder lets those providers be wired before the real one exists.
     */
    Provider<UserRepositoryImpl> userRepositoryImplProvider;

    /**
     * Unscoped: each get builds a new LogoutUseCase from the two repositories.
     */
    Provider<LogoutUseCase> logoutUseCaseProvider;

    Provider<MemoryStorage> memoryStorageProvider;

    Provider<AccountApi> provideAccountApiProvider;

    Provider<SignatureApi> provideSignatureApiProvider;

    Provider<OAuthApi> provideOAuthApiProvider;

    Provider<PushApi> providePushApiProvider;

    Provider<Json> provideJsonProvider;

    Provider<LogbookRepositoryImpl> logbookRepositoryImplProvider;

    /**
     * SingleCheck caches the factory after the first get, without the locking DoubleCheck uses.
     */
    Provider<RefreshLogbooksWorker_AssistedFactory> refreshLogbooksWorker_AssistedFactoryProvider;

    Provider<AIExpertApi> provideAIExpertApiProvider;

    /**
     * Second OkHttpClient binding kept in its own field; code picks it by field rather than by
     * type, and it is built from the main client.
     */
    Provider<OkHttpClient> provideStreamingOkHttpClientProvider;

    Provider<AIStreamChatService> provideAIStreamChatServiceProvider;

    Provider<AIExpertRepositoryImpl> aIExpertRepositoryImplProvider;

    Provider<PhotosCacheRepositoryImpl> photosCacheRepositoryImplProvider;

    Provider<ChecklistApi> provideChecklistApiProvider;

    Provider<TaskApi> provideTasksApiProvider;

    Provider<EmployeeApi> provideEmployeeApiProvider;

    Provider<NotificationsApi> provideNotificationsApiProvider;

    Provider<DocumentsApi> provideDocumentsApiProvider;

    Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    Provider<SubscriptionsApi> provideSubscriptionsApiProvider;

    Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

    Provider<CoroutineScope> provideAppScopeProvider;

    Provider<LogbookStructureDataStore> logbookStructureDataStoreProvider;

    Provider<ChecklistRepositoryImpl> checklistRepositoryImplProvider;

    Provider<CorrectiveActionDataCacheRepositoryImpl> correctiveActionDataCacheRepositoryImplProvider;

    Provider<ChecklistTemplateStructureCacheRepositoryImpl> checklistTemplateStructureCacheRepositoryImplProvider;

    Provider<EmployeeRepositoryImpl> employeeRepositoryImplProvider;

    Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

    Provider<LogbookEntryStageStructureStructureCacheRepositoryImpl> logbookEntryStageStructureStructureCacheRepositoryImplProvider;

    Provider<LogbookStructureCacheRepositoryImpl> logbookStructureCacheRepositoryImplProvider;

    Provider<LibraryRepositoryImpl> libraryRepositoryImplProvider;

    Provider<RemoteConfigRepositoryImpl> remoteConfigRepositoryImplProvider;

    Provider<FeatureFlagRepositoryImpl> featureFlagRepositoryImplProvider;

    Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryImplProvider;

    Provider<QcheckBuildConfigImpl> qcheckBuildConfigImplProvider;

    /**
     * The modules are stored before the initializers because SwitchingProvider cases read them
     * from these fields, not from the constructor parameters.
     */
    SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, DataModule dataModuleParam,
        NetworkModule networkModuleParam) {
      this.dataModule = dataModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      // All three must complete before any get: providers assigned in the first, such as the main
      // HTTP client, the locale helper and the checklist repository, read fields assigned only in
      // the second and third.
      initialize(appModuleParam, applicationContextModuleParam, dataModuleParam, networkModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, dataModuleParam, networkModuleParam);
      initialize3(appModuleParam, applicationContextModuleParam, dataModuleParam, networkModuleParam);

    }

    /**
     * New per call, but only case 5 calls it, and DoubleCheck runs that case once, so in practice
     * there is one header interceptor per root.
     */
    HeaderInterceptor headerInterceptor() {
      return new HeaderInterceptor(localeHelperProvider.get(), new LanguageMapper());
    }

    /**
     * Both logbook mappers share the one Json instance from DataModule; only case 1 calls them, so
     * each is built once per root.
     */
    LogbookNetworkMapper logbookNetworkMapper() {
      return new LogbookNetworkMapper(provideJsonProvider.get());
    }

    LogbookEntryBlankMapper logbookEntryBlankMapper() {
      return new LogbookEntryBlankMapper(provideJsonProvider.get());
    }

    ProfileMapper profileMapper() {
      return new ProfileMapper(new LanguageMapper());
    }

    /**
     * New per call and passed to the logbook, user and checklist repositories, each getting its
     * own parser over the shared Gson.
     */
    ErrorParser errorParser() {
      return new ErrorParser(provideGsonProvider.get());
    }

    /**
     * Unscoped: LogbookRepositoryImpl and each ResetAllUseCase get separate objects built on the
     * same application context.
     */
    CacheUpdateDataStore cacheUpdateDataStore() {
      return new CacheUpdateDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New per call; used by the login use case, the application injection and each
     * RefreshLogbooksWorker, all wrapping the one LogbookRepositoryImpl.
     */
    RefreshLogbookStructuresUseCase refreshLogbookStructuresUseCase() {
      return new RefreshLogbookStructuresUseCase(logbookRepositoryImplProvider.get());
    }

    /**
     * Keyed by the worker's fully qualified class name as a string literal, so renaming or moving
     * RefreshLogbooksWorker without updating this string leaves the worker factory with no entry
     * for it. The raw Provider cast adapts the typed provider to the map's wildcard value type.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker", ((Provider) refreshLogbooksWorker_AssistedFactoryProvider));
    }

    /**
     * Builds a new HiltWorkerFactory over the worker map on each call; the application injection
     * is its only caller.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * New per call with the application context; only AIExpertViewModel uses it, so each such
     * ViewModel gets its own recognizer.
     */
    SpeechRecognizerServiceImpl speechRecognizerServiceImpl() {
      return new SpeechRecognizerServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    NotificationsMapper notificationsMapper() {
      return new NotificationsMapper(provideJsonProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final NetworkModule networkModuleParam) {
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<QCheckDatabase>(singletonCImpl, 2));
      this.sentryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SentryRepositoryImpl>(singletonCImpl, 8));
      this.userDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserDataStore>(singletonCImpl, 10));
      this.localeHelperProvider = DoubleCheck.provider(new SwitchingProvider<LocaleHelper>(singletonCImpl, 9));
      this.userSignatureDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserSignatureDataStore>(singletonCImpl, 18));
      // Placeholders for the user and logbook repositories are installed first, because the logout
      // use case, the logbook repository and many others need a provider for the user repository
      // before its real provider can be built.
      DelegateFactory<UserRepositoryImpl> userRepositoryImplProvider = new DelegateFactory<UserRepositoryImpl>();
      this.userRepositoryImplProvider = userRepositoryImplProvider;
      DelegateFactory<LogbookRepositoryImpl> logbookRepositoryImplProvider = new DelegateFactory<LogbookRepositoryImpl>();
      this.logbookRepositoryImplProvider = logbookRepositoryImplProvider;
      // Left unwrapped, so the lazy handle given to UserRepositoryImpl is what keeps a single
      // LogoutUseCase there, while ProfileViewModel and ResetAllUseCase each get a new one.
      this.logoutUseCaseProvider = new SwitchingProvider<LogoutUseCase>(singletonCImpl, 19);
      this.memoryStorageProvider = DoubleCheck.provider(new SwitchingProvider<MemoryStorage>(singletonCImpl, 20));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 13));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 12));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideLogbookApiProvider = DoubleCheck.provider(new SwitchingProvider<LogbooksApi>(singletonCImpl, 3));
      this.provideFilesApiProvider = DoubleCheck.provider(new SwitchingProvider<FilesApi>(singletonCImpl, 14));
      this.provideFormulaCalculationApiProvider = DoubleCheck.provider(new SwitchingProvider<FormulaCalculationApi>(singletonCImpl, 15));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 16));
      this.provideAccountApiProvider = DoubleCheck.provider(new SwitchingProvider<AccountApi>(singletonCImpl, 21));
      this.provideSignatureApiProvider = DoubleCheck.provider(new SwitchingProvider<SignatureApi>(singletonCImpl, 22));
      this.provideOAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<OAuthApi>(singletonCImpl, 23));
      this.providePushApiProvider = DoubleCheck.provider(new SwitchingProvider<PushApi>(singletonCImpl, 24));
      // Attaches the real DoubleCheck providers to the placeholders. A get on a DelegateFactory
      // before this point throws IllegalStateException, and setDelegate may only be called once
      // per placeholder.
      DelegateFactory.setDelegate(userRepositoryImplProvider, DoubleCheck.provider(new SwitchingProvider<UserRepositoryImpl>(singletonCImpl, 17)));
      DelegateFactory.setDelegate(logbookRepositoryImplProvider, DoubleCheck.provider(new SwitchingProvider<LogbookRepositoryImpl>(singletonCImpl, 1)));
      // The worker assisted factory is case 0; it is stateless apart from the root reference, so
      // caching only avoids rebuilding it.
      this.refreshLogbooksWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<RefreshLogbooksWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideAIExpertApiProvider = DoubleCheck.provider(new SwitchingProvider<AIExpertApi>(singletonCImpl, 26));
      this.aIExpertRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AIExpertRepositoryImpl>(singletonCImpl, 25));
      this.photosCacheRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PhotosCacheRepositoryImpl>(singletonCImpl, 29));
      this.checklistRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistRepositoryImpl>(singletonCImpl, 30));
      this.correctiveActionDataCacheRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CorrectiveActionDataCacheRepositoryImpl>(singletonCImpl, 33));
      this.checklistTemplateStructureCacheRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistTemplateStructureCacheRepositoryImpl>(singletonCImpl, 34));
      this.employeeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<EmployeeRepositoryImpl>(singletonCImpl, 35));
      this.notificationsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepositoryImpl>(singletonCImpl, 37));
      this.logbookEntryStageStructureStructureCacheRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LogbookEntryStageStructureStructureCacheRepositoryImpl>(singletonCImpl, 39));
      this.logbookStructureCacheRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LogbookStructureCacheRepositoryImpl>(singletonCImpl, 40));
      this.libraryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LibraryRepositoryImpl>(singletonCImpl, 41));
      this.remoteConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigRepositoryImpl>(singletonCImpl, 43));
      this.featureFlagRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagRepositoryImpl>(singletonCImpl, 45));
      this.subscriptionsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsRepositoryImpl>(singletonCImpl, 46));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final NetworkModule networkModuleParam) {
      // Read by the locale helper and the main HTTP client, which are assigned in initialize; the
      // values are only needed once get runs.
      this.qcheckBuildConfigImplProvider = DoubleCheck.provider(new SwitchingProvider<QcheckBuildConfigImpl>(singletonCImpl, 11));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 6));
      this.errorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ErrorInterceptor>(singletonCImpl, 7));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final NetworkModule networkModuleParam) {
      // The checklist, task, employee, notification, document and subscription APIs, remote
      // config, app scope and streaming client assigned here are read by providers assigned in
      // initialize.
      this.provideChecklistApiProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistApi>(singletonCImpl, 31));
      this.provideTasksApiProvider = DoubleCheck.provider(new SwitchingProvider<TaskApi>(singletonCImpl, 32));
      this.provideEmployeeApiProvider = DoubleCheck.provider(new SwitchingProvider<EmployeeApi>(singletonCImpl, 36));
      this.provideNotificationsApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApi>(singletonCImpl, 38));
      this.provideDocumentsApiProvider = DoubleCheck.provider(new SwitchingProvider<DocumentsApi>(singletonCImpl, 42));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 44));
      this.provideSubscriptionsApiProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsApi>(singletonCImpl, 47));
      this.logbookStructureDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<LogbookStructureDataStore>(singletonCImpl, 48));
      this.taskRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<TaskRepositoryImpl>(singletonCImpl, 49));
      this.provideAppScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 50));
      // The streaming client, case 28, is assigned before the chat service, case 27, that reads
      // it, although any order works because neither provider is called here.
      this.provideStreamingOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 28));
      this.provideAIStreamChatServiceProvider = DoubleCheck.provider(new SwitchingProvider<AIStreamChatService>(singletonCImpl, 27));
    }

    @Override
    public void injectQualityCheckApplication(QualityCheckApplication qualityCheckApplication) {
      injectQualityCheckApplication2(qualityCheckApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: nothing contributes to this multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component with this root as parent.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injects the worker factory, the shared user repository and a new refresh use case into the
     * application; this is the only path by which the worker assisted-factory map is used.
     */
    private QualityCheckApplication injectQualityCheckApplication2(QualityCheckApplication instance) {
      QualityCheckApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      QualityCheckApplication_MembersInjector.injectUserRepository(instance, userRepositoryImplProvider.get());
      QualityCheckApplication_MembersInjector.injectRefreshLogbookStructuresUseCase(instance, refreshLogbookStructuresUseCase());
      return instance;
    }

    /**
     * Dispatches on the id for 51 root bindings, 0 to 50. Each case fetches its dependencies from
     * singletonCImpl fields at call time, so it relies on those fields being set; for scoped
     * bindings the value returned is stored by the surrounding DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker_AssistedFactory 
          // The assisted factory is an anonymous class. Each create call builds a worker with the
          // context and parameters WorkManager passes, a fresh refresh use case and the shared
          // user repository.
          return (T) new RefreshLogbooksWorker_AssistedFactory() {
            @Override
            public RefreshLogbooksWorker create(Context appContext, WorkerParameters params) {
              return new RefreshLogbooksWorker(appContext, params, singletonCImpl.refreshLogbookStructuresUseCase(), singletonCImpl.userRepositoryImplProvider.get());
            }
          };

          case 1: // ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookRepositoryImpl 
          // Twelve dependencies. The user repository is read through its DelegateFactory, which
          // already has a delegate once the constructor has finished, so asking for the logbook
          // repository before the user repository still works.
          return (T) new LogbookRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideLogbookApiProvider.get(), singletonCImpl.provideFilesApiProvider.get(), singletonCImpl.provideFormulaCalculationApiProvider.get(), singletonCImpl.logbookNetworkMapper(), singletonCImpl.logbookEntryBlankMapper(), singletonCImpl.userRepositoryImplProvider.get(), new IncompleteLogbookMapper(), singletonCImpl.cacheUpdateDataStore(), singletonCImpl.errorParser(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.userDataStoreProvider.get());

          case 2: // ru.prilatia.quality.mobile.core.data.room.QCheckDatabase 
          // The database comes from DataModule with the application context; DoubleCheck at the
          // field keeps one per root.
          return (T) DataModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // ru.prilatia.quality.mobile.core.data.network.api.LogbooksApi 
          // First access traces the whole network chain: Retrofit (4) builds the main client (5),
          // which builds logging (6), error (7, pulling Sentry 8) and header interceptors (locale
          // 9, pulling user data store 10 and build config 11), then the converter factory (12)
          // with Gson (13).
          return (T) NetworkModule_ProvideLogbookApiFactory.provideLogbookApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // Retrofit combines the main OkHttpClient with the Gson converter factory, which wraps
          // the shared Gson from case 13.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // Interceptors are passed as logging, error, header, Sentry header; the order in which
          // they run is decided inside provideOkHttpClient in NetworkModule. The Sentry header
          // interceptor is created inline with no dependencies.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.errorInterceptorProvider.get(), singletonCImpl.headerInterceptor(), new SentryHeaderInterceptor());

          case 6: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(singletonCImpl.networkModule);

          case 7: // ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor 
          // Reports through the shared Sentry repository from case 8.
          return (T) new ErrorInterceptor(singletonCImpl.sentryRepositoryImplProvider.get());

          case 8: // ru.prilatia.quality.mobile.core.data.repositories.sentry.SentryRepositoryImpl 
          return (T) new SentryRepositoryImpl();

          case 9: // ru.prilatia.quality.mobile.core.misc.LocaleHelper 
          // Reads the user data store and build config, so building the main HTTP client also
          // creates those two through the header interceptor.
          return (T) new LocaleHelper(singletonCImpl.userDataStoreProvider.get(), singletonCImpl.qcheckBuildConfigImplProvider.get());

          case 10: // ru.prilatia.quality.mobile.core.data.datastore.UserDataStore 
          // Built on the application context; shared by the locale helper, feature flags,
          // repositories, the messaging service and several ViewModels.
          return (T) new UserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl 
          return (T) new QcheckBuildConfigImpl();

          case 12: // retrofit2.converter.gson.GsonConverterFactory 
          return (T) NetworkModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory(singletonCImpl.networkModule, singletonCImpl.provideGsonProvider.get());

          case 13: // com.google.gson.Gson 
          return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonCImpl.networkModule);

          case 14: // ru.prilatia.quality.mobile.core.data.network.api.FilesApi 
          return (T) NetworkModule_ProvideFilesApiFactory.provideFilesApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 15: // ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi 
          return (T) NetworkModule_ProvideFormulaCalculationApiFactory.provideFormulaCalculationApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 16: // kotlinx.serialization.json.Json 
          // The kotlinx Json instance from DataModule, shared by the logbook mappers, the
          // notifications mapper and LogbookRepositoryImpl.
          return (T) DataModule_ProvideJsonFactory.provideJson(singletonCImpl.dataModule);

          case 17: // ru.prilatia.quality.mobile.core.data.repositories.UserRepositoryImpl 
          // Receives LogoutUseCase as a DoubleCheck.lazy handle: LogoutUseCase needs this very
          // repository, so fetching it eagerly here would re-enter the user repository provider
          // while it is still being built. The lazy handle builds one LogoutUseCase on its first
          // get and keeps it.
          return (T) new UserRepositoryImpl(singletonCImpl.userDataStoreProvider.get(), singletonCImpl.userSignatureDataStoreProvider.get(), DoubleCheck.lazy(singletonCImpl.logoutUseCaseProvider), singletonCImpl.memoryStorageProvider.get(), singletonCImpl.provideAccountApiProvider.get(), singletonCImpl.provideSignatureApiProvider.get(), singletonCImpl.provideFilesApiProvider.get(), singletonCImpl.provideOAuthApiProvider.get(), singletonCImpl.providePushApiProvider.get(), singletonCImpl.profileMapper(), new LanguageMapper(), singletonCImpl.errorParser());

          case 18: // ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore 
          return (T) new UserSignatureDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase 
          // Both arguments come through the DelegateFactory placeholders, which already have
          // delegates by the time any get runs.
          return (T) new LogoutUseCase(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.logbookRepositoryImplProvider.get());

          case 20: // ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage 
          return (T) new MemoryStorage();

          case 21: // ru.prilatia.quality.mobile.core.data.network.api.AccountApi 
          // Every API case from here on builds its interface from the single cached Retrofit.
          return (T) NetworkModule_ProvideAccountApiFactory.provideAccountApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 22: // ru.prilatia.quality.mobile.core.data.network.api.SignatureApi 
          return (T) NetworkModule_ProvideSignatureApiFactory.provideSignatureApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 23: // ru.prilatia.quality.mobile.core.data.network.api.OAuthApi 
          return (T) NetworkModule_ProvideOAuthApiFactory.provideOAuthApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 24: // ru.prilatia.quality.mobile.core.data.network.api.PushApi 
          return (T) NetworkModule_ProvidePushApiFactory.providePushApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 25: // ru.prilatia.quality.mobile.core.data.repositories.AIExpertRepositoryImpl 
          // Uses both the Retrofit-based AI API and the streaming chat service, plus a new
          // AIExpertMapper.
          return (T) new AIExpertRepositoryImpl(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.provideAIExpertApiProvider.get(), singletonCImpl.provideAIStreamChatServiceProvider.get(), new AIExpertMapper());

          case 26: // ru.prilatia.quality.mobile.core.data.network.api.AIExpertApi 
          return (T) NetworkModule_ProvideAIExpertApiFactory.provideAIExpertApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 27: // ru.prilatia.quality.mobile.core.data.network.service.AIStreamChatService 
          // Built on the streaming client and the shared Gson rather than on Retrofit; it also
          // takes the user repository.
          return (T) NetworkModule_ProvideAIStreamChatServiceFactory.provideAIStreamChatService(singletonCImpl.networkModule, singletonCImpl.provideStreamingOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.userRepositoryImplProvider.get());

          case 28: // okhttp3.OkHttpClient 
          // Derives from the main OkHttpClient, so its first get also builds the main client and
          // all its interceptors if they do not exist yet.
          return (T) NetworkModule_ProvideStreamingOkHttpClientFactory.provideStreamingOkHttpClient(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 29: // ru.prilatia.quality.mobile.core.data.repositories.logbooks.PhotosCacheRepositoryImpl 
          // This and the other argument-less cache repositories are in-memory objects; DoubleCheck
          // at their fields is what makes one instance per root shared by every ViewModel.
          return (T) new PhotosCacheRepositoryImpl();

          case 30: // ru.prilatia.quality.mobile.core.data.repositories.checklists.ChecklistRepositoryImpl 
          // Gets its own mappers and error parser each time this case runs, which DoubleCheck
          // limits to once; a separate MainTasksMapper is made for TaskRepositoryImpl.
          return (T) new ChecklistRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.userDataStoreProvider.get(), singletonCImpl.provideChecklistApiProvider.get(), singletonCImpl.provideTasksApiProvider.get(), new ChecklistNetworkMapper(), new ChecklistMapper(), new MainTasksMapper(), singletonCImpl.provideFormulaCalculationApiProvider.get(), singletonCImpl.provideFilesApiProvider.get(), singletonCImpl.errorParser(), singletonCImpl.sentryRepositoryImplProvider.get());

          case 31: // ru.prilatia.quality.mobile.core.data.network.api.ChecklistApi 
          return (T) NetworkModule_ProvideChecklistApiFactory.provideChecklistApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 32: // ru.prilatia.quality.mobile.core.data.network.api.TaskApi 
          return (T) NetworkModule_ProvideTasksApiFactory.provideTasksApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 33: // ru.prilatia.quality.mobile.core.data.repositories.corrective_action.CorrectiveActionDataCacheRepositoryImpl 
          return (T) new CorrectiveActionDataCacheRepositoryImpl();

          case 34: // ru.prilatia.quality.mobile.core.data.repositories.checklists.ChecklistTemplateStructureCacheRepositoryImpl 
          return (T) new ChecklistTemplateStructureCacheRepositoryImpl();

          case 35: // ru.prilatia.quality.mobile.core.data.repositories.employees.EmployeeRepositoryImpl 
          // Shares the database, user repository and Sentry repository with the other
          // repositories; only the employee API is its own.
          return (T) new EmployeeRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.provideEmployeeApiProvider.get(), singletonCImpl.sentryRepositoryImplProvider.get());

          case 36: // ru.prilatia.quality.mobile.core.data.network.api.EmployeeApi 
          return (T) NetworkModule_ProvideEmployeeApiFactory.provideEmployeeApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 37: // ru.prilatia.quality.mobile.core.data.repositories.NotificationsRepositoryImpl 
          // The notifications mapper is built new here, over the shared Json.
          return (T) new NotificationsRepositoryImpl(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.notificationsMapper());

          case 38: // ru.prilatia.quality.mobile.core.data.network.api.NotificationsApi 
          return (T) NetworkModule_ProvideNotificationsApiFactory.provideNotificationsApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 39: // ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookEntryStageStructureStructureCacheRepositoryImpl 
          return (T) new LogbookEntryStageStructureStructureCacheRepositoryImpl();

          case 40: // ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookStructureCacheRepositoryImpl 
          return (T) new LogbookStructureCacheRepositoryImpl();

          case 41: // ru.prilatia.quality.mobile.core.data.repositories.LibraryRepositoryImpl 
          // A new DocumentsMapper is passed first; the documents API comes from the shared
          // Retrofit.
          return (T) new LibraryRepositoryImpl(new DocumentsMapper(), singletonCImpl.provideDocumentsApiProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.sentryRepositoryImplProvider.get());

          case 42: // ru.prilatia.quality.mobile.core.data.network.api.DocumentsApi 
          return (T) NetworkModule_ProvideDocumentsApiFactory.provideDocumentsApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 43: // ru.prilatia.quality.mobile.core.data.repositories.RemoteConfigRepositoryImpl 
          // Wraps the FirebaseRemoteConfig obtained from DataModule in case 44.
          return (T) new RemoteConfigRepositoryImpl(singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 44: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
          return (T) DataModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(singletonCImpl.dataModule);

          case 45: // ru.prilatia.quality.mobile.core.data.repositories.feature_flag.FeatureFlagRepositoryImpl 
          // Feature flags are read through the shared user data store only.
          return (T) new FeatureFlagRepositoryImpl(singletonCImpl.userDataStoreProvider.get());

          case 46: // ru.prilatia.quality.mobile.core.data.repositories.SubscriptionsRepositoryImpl 
          return (T) new SubscriptionsRepositoryImpl(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.provideSubscriptionsApiProvider.get(), new SubscriptionMapper());

          case 47: // ru.prilatia.quality.mobile.core.data.network.api.SubscriptionsApi 
          return (T) NetworkModule_ProvideSubscriptionsApiFactory.provideSubscriptionsApi(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 48: // ru.prilatia.quality.mobile.core.data.datastore.LogbookStructureDataStore 
          // Built on the application context; ResetAllUseCase is its only consumer in this
          // component.
          return (T) new LogbookStructureDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49: // ru.prilatia.quality.mobile.core.data.repositories.tasks.TaskRepositoryImpl 
          // Shares the tasks API from case 32 with ChecklistRepositoryImpl.
          return (T) new TaskRepositoryImpl(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.provideTasksApiProvider.get(), new MainTasksMapper(), singletonCImpl.userDataStoreProvider.get());

          case 50: // kotlinx.coroutines.CoroutineScope 
          // The application scope from AppModule; DoubleCheck makes it one per root, and
          // ProfileViewModel is its only consumer in this component.
          return (T) AppModule_ProvideAppScopeFactory.provideAppScope(singletonCImpl.appModule);

          // Reached only for an id outside 0 to 50; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
