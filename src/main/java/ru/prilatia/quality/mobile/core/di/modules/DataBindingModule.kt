/*
 * Tells Hilt which concrete class to inject for each repository interface, and for the
 * build-config interface, in the app-wide singleton component. The methods have no bodies; Dagger
 * reads them to wire the graph. Because each binding is scoped, every injection of one interface
 * receives the same instance for the life of the component.
 */
package ru.prilatia.quality.mobile.core.di.modules

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl
import ru.prilatia.quality.mobile.core.data.repositories.AIExpertRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.LibraryRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.NotificationsRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.RemoteConfigRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.SubscriptionsRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.UserRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.checklists.ChecklistRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.checklists.ChecklistTemplateStructureCacheRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.corrective_action.CorrectiveActionDataCacheRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.employees.EmployeeRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.feature_flag.FeatureFlagRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookEntryStageStructureStructureCacheRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.LogbookStructureCacheRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.logbooks.PhotosCacheRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.sentry.SentryRepositoryImpl
import ru.prilatia.quality.mobile.core.data.repositories.tasks.TaskRepositoryImpl
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.core.domain.config.RemoteConfigRepository
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.feature_flag.FeatureFlagRepository
import ru.prilatia.quality.mobile.core.domain.library.LibraryRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.core.domain.subscriptions.SubscriptionsRepository
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository

/**
 * Each domain interface is served by its implementation in core/data (and the build config).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataBindingModule {

    /**
     * AIExpertRepository requests receive AIExpertRepositoryImpl; that implementation must itself
     * be obtainable from the graph.
     */
    @Binds
    @Singleton
    abstract fun bindAIExpertRepository(aIExpertRepositoryImpl: AIExpertRepositoryImpl): AIExpertRepository

    /**
     * ChecklistRepository resolves to one shared ChecklistRepositoryImpl from the checklists data
     * package.
     */
    @Binds
    @Singleton
    abstract fun bindChecklistRepository(checklistRepositoryImpl: ChecklistRepositoryImpl): ChecklistRepository

    /**
     * The checklist template structure cache interface is served by its implementation in the same
     * checklists data package.
     */
    @Binds
    @Singleton
    abstract fun bindChecklistTemplateStructureCacheRepository(checklistTemplateStructureCacheRepositoryImpl: ChecklistTemplateStructureCacheRepositoryImpl): ChecklistTemplateStructureCacheRepository

    /**
     * The interface sits among the checklist cache interfaces, while its implementation comes from
     * the corrective_action data package.
     */
    @Binds
    @Singleton
    abstract fun bindCorrectiveActionDataCacheRepository(correctiveActionDataCacheRepositoryImpl: CorrectiveActionDataCacheRepositoryImpl): CorrectiveActionDataCacheRepository

    /**
     * EmployeeRepository gets EmployeeRepositoryImpl, so changing the target here changes it for
     * every consumer at once.
     */
    @Binds
    @Singleton
    abstract fun bindEmployeeRepository(employeeRepositoryImpl: EmployeeRepositoryImpl): EmployeeRepository

    /**
     * Every FeatureFlagRepository injection gets the same FeatureFlagRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindFeatureFlagRepository(featureFlagRepositoryImpl: FeatureFlagRepositoryImpl): FeatureFlagRepository

    /**
     * LibraryRepository is bound to LibraryRepositoryImpl from the top-level repositories package.
     */
    @Binds
    @Singleton
    abstract fun bindLibraryRepository(libraryRepositoryImpl: LibraryRepositoryImpl): LibraryRepository

    /**
     * Binds the entry stage structure cache interface to
     * LogbookEntryStageStructureStructureCacheRepositoryImpl, whose class name differs from the
     * interface's.
     */
    @Binds
    @Singleton
    abstract fun bindLogbookEntryStageStructureCacheRepository(logbookEntryStageStructureStructureCacheRepositoryImpl: LogbookEntryStageStructureStructureCacheRepositoryImpl): LogbookEntryStageStructureCacheRepository

    /**
     * LogbookRepository resolves to LogbookRepositoryImpl from the logbooks data package.
     */
    @Binds
    @Singleton
    abstract fun bindLogbookRepository(logbookRepositoryImpl: LogbookRepositoryImpl): LogbookRepository

    /**
     * The logbook structure cache interface is served by LogbookStructureCacheRepositoryImpl, with
     * one instance app-wide.
     */
    @Binds
    @Singleton
    abstract fun bindLogbookStructureCacheRepository(logbookStructureCacheRepositoryImpl: LogbookStructureCacheRepositoryImpl): LogbookStructureCacheRepository

    /**
     * All NotificationsRepository injections share one NotificationsRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindNotificationsRepository(notificationsRepositoryImpl: NotificationsRepositoryImpl): NotificationsRepository

    /**
     * The photos cache interface is served by PhotosCacheRepositoryImpl from the logbooks data
     * package.
     */
    @Binds
    @Singleton
    abstract fun bindPhotosCacheRepository(photosCacheRepositoryImpl: PhotosCacheRepositoryImpl): PhotosCacheRepository

    /**
     * This one is not a repository: QcheckBuildConfig is bound to QcheckBuildConfigImpl from the
     * buildconfig package.
     */
    @Binds
    @Singleton
    abstract fun bindQcheckBuildConfig(qcheckBuildConfigImpl: QcheckBuildConfigImpl): QcheckBuildConfig

    /**
     * RemoteConfigRepository resolves to RemoteConfigRepositoryImpl; DataModule separately
     * provides a FirebaseRemoteConfig singleton.
     */
    @Binds
    @Singleton
    abstract fun bindRemoteConfigRepository(remoteConfigRepositoryImpl: RemoteConfigRepositoryImpl): RemoteConfigRepository

    /**
     * The interface and implementation names differ: AnalyticsRepository requests receive
     * SentryRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindAnalyticsRepository(sentryRepositoryImpl: SentryRepositoryImpl): AnalyticsRepository

    /**
     * SubscriptionsRepository is bound to one shared SubscriptionsRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindSubscriptionsRepository(subscriptionsRepositoryImpl: SubscriptionsRepositoryImpl): SubscriptionsRepository

    /**
     * TaskRepository resolves to TaskRepositoryImpl from the tasks data package.
     */
    @Binds
    @Singleton
    abstract fun bindTaskRepository(taskRepositoryImpl: TaskRepositoryImpl): TaskRepository

    /**
     * UserRepository, declared in the authorization domain package, is served by
     * UserRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository
}
