package ru.prilatia.quality.mobile.app;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jaldarex.openfeature.JaldaRexProvider;
import org.jaldarex.openfeature.bean.JaldaRexOptions;

import ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker;

import unnamed.ActivityTracker;
import unnamed.AppLifecycleObserver;
import unnamed.AppScope;
import unnamed.ApplicationComponent;
import unnamed.ApplicationComponentHolder;
import unnamed.AuthRepository;
import unnamed.Callback2;
import unnamed.ChecklistSettings;
import unnamed.ClassMap;
import unnamed.CollectionUtils;
import unnamed.Constraints;
import unnamed.CoroutineDispatcher;
import unnamed.DispatcherProvider;
import unnamed.DurationUtils;
import unnamed.ExistingWorkPolicy;
import unnamed.FlagProvider;
import unnamed.GeneratedComponentManager;
import unnamed.LogbookScheduler;
import unnamed.MapEntryChecks;
import unnamed.NetworkRequestCompat;
import unnamed.NetworkType;
import unnamed.PeriodicWorkBuilder;
import unnamed.PeriodicWorkRequest;
import unnamed.ScopeFactory;
import unnamed.SingletonComponentImpl;
import unnamed.SyncManager;
import unnamed.SyncWorker;
import unnamed.TimeProvider;
import unnamed.WorkContinuation;
import unnamed.WorkDefinition;
import unnamed.WorkScheduler;

/**
 * Application entry point that also serves as the source of the generated dependency component.
 */
public final class QualityCheckApplication extends Application implements GeneratedComponentManager {
    public boolean initialized;
    public final ApplicationComponentHolder componentHolder;
    public LogbookScheduler logbookScheduler;
    public SyncManager syncManager;
    public AuthRepository logbookRepository;
    public final AppScope scope;

    public QualityCheckApplication() {
        super();
        initialized = false;
        componentHolder = new ApplicationComponentHolder(new Callback2(this, (byte) 24));
        CoroutineDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        scope = TimeProvider.create(ScopeFactory.DEFAULT_SCOPE);
    }

    /**
     * Records the start time, injects the scheduler, repository and sync manager once, then runs
     * the framework onCreate and marks the end of Application creation.
     */
    public final void initializeWorkers() {
        // records the start of Application.onCreate for app start metrics
        AppStartMetrics metricsInstance = AppStartMetrics.instance;
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
        TimeSpan applicationOnCreate = appStartMetrics.applicationOnCreate;
        // A zero start means nothing has recorded it yet. The first caller wins, so when onCreate
        // has already set it, this block is skipped.
        if (applicationOnCreate.startUptimeMs == 0L) {
            applicationOnCreate.setStartedAt(uptimeMillis);
            appStartMetrics.registerApplicationForegroundCheck(this);
        }
        // injects the dependencies only once
        if (!initialized) {
            // This is set before the lookups, so a second call skips injection even if a lookup
            // throws.
            initialized = true;
            // Two slots hold one key/value pair, the worker class name and its factories, which is
            // why ClassMap.create gets a size of 1.
            Object[] workerEntries = new Object[2];
            workerEntries[0] = "ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker";
            SingletonComponentImpl applicationComponent =
                    (SingletonComponentImpl) (ApplicationComponent) componentHolder.get();
            workerEntries[1] = applicationComponent.workerFactories;
            // Checks that the factories are present before the map is built, naming the worker
            // key.
            MapEntryChecks.checkEntryNotNull("ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker", workerEntries[1]);
            ClassMap workerMap = ClassMap.create(1, workerEntries, null);
            logbookScheduler = new LogbookScheduler(workerMap);
            logbookRepository = (AuthRepository) applicationComponent.groupEntryListenerAdapter.get();
            this.syncManager = new SyncManager((SyncWorker) applicationComponent.cacheNodeFactoryHolder.get());
        }
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.get();
    }

    @Override
    public final void onCreate() {
        AppStartMetrics metricsInstance = AppStartMetrics.instance;
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
        TimeSpan applicationOnCreate = appStartMetrics.applicationOnCreate;
        if (applicationOnCreate.startUptimeMs == 0L) {
            applicationOnCreate.setStartedAt(uptimeMillis);
            appStartMetrics.registerApplicationForegroundCheck(this);
        }
        // Runs injection and the framework onCreate. The start-time block in there is skipped
        // because the block above already set it.
        initializeWorkers();
        FlagProvider previousProvider = ChecklistSettings.provider;
        JaldaRexOptions options = new JaldaRexOptions();
        JaldaRexProvider provider = new JaldaRexProvider(options);
        // The field is replaced before publishing, so subscribers get the same instance the field
        // holds.
        ChecklistSettings.provider = provider;
        ChecklistSettings.providerUpdates.publish(provider);
        // Initialization runs after publishing, so listeners can receive a provider that has not
        // finished initializing or that failed to.
        try {
            provider.initialize(ChecklistSettings.context);
        } catch (Throwable e) {
            // a failed provider initialization does not stop the app start
        }
        ProcessLifecycleOwner.newInstance.registry.addObserver(new AppLifecycleObserver(this));
        PeriodicWorkBuilder builder = new PeriodicWorkBuilder(RefreshLogbooksWorker.class, (byte) 1);
        WorkDefinition workDefinition = builder.workDefinition;
        int defaultValue = WorkDefinition.DEFAULT_VALUE;
        // runs every 12 hours; the flex period is kept between 5 minutes and the interval
        workDefinition.intervalDuration = 43200000L;
        // 43,200,000 ms lies inside [300,000, 43,200,000], so coerceIn leaves the flex equal to
        // the full 12-hour interval.
        workDefinition.flexDuration = DurationUtils.coerceIn(43200000L, 300000L, 43200000L);
        builder.tags.add("ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker");
        Object defaultRequest = NetworkRequestCompat.DEFAULT;
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggers = CollectionUtils.toSet(contentUriTriggers);
        // Only a connected network is required. The boolean flags are all false and both delays
        // are -1.
        Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
        builder.workDefinition.constraints = constraints;
        PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) builder.build();
        Context applicationContext = getApplicationContext();
        WorkScheduler workScheduler = WorkScheduler.getInstance(applicationContext);
        // With KEEP, work already enqueued under this unique name is kept, so each app start does
        // not reset the schedule.
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        List requests = Collections.singletonList(periodicWorkRequest);
        // This is the same string as the tag and the worker class name. One unique name ties
        // repeated enqueues to a single schedule.
        String uniqueWorkName = "ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker";
        new WorkContinuation(workScheduler, uniqueWorkName, policy, requests, 0).enqueue();
        this.registerActivityLifecycleCallbacks(new ActivityTracker((byte) 0));
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
