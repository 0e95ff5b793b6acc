package ru.prilatia.quality.mobile.app;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.openfeature.sdk.OpenFeatureAPI;

import io.sentry.android.core.performance.AppStartMetrics;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jaldarex.openfeature.JaldaRexProvider;
import org.jaldarex.openfeature.bean.JaldaRexOptions;

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase;
import ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker;

/**
 * Application entry point that also serves as the source of the generated dependency component.
 */
public final class QualityCheckApplication extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {
    public boolean initialized;
    public final ApplicationComponentManager componentHolder;
    public HiltWorkerFactory workerFactory;
    public RefreshLogbookStructuresUseCase refreshLogbookStructuresUseCase;
    public UserRepository userRepository;
    public final CoroutineScope scope;

    public QualityCheckApplication() {
        super();
        initialized = false;
        componentHolder = new ApplicationComponentManager(() -> DaggerQualityCheckApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(this))
                .build());
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /**
     * Records the start time, injects the worker factory, repository and use case once, then runs
     * the framework onCreate and marks the end of Application creation.
     */
    public final void initializeWorkers() {
        // records the start of Application.onCreate for app start metrics; the first caller wins
        AppStartMetrics.onApplicationCreate(this);
        // injects the dependencies only once
        if (!initialized) {
            // This is set before the injection, so a second call skips it even if it throws.
            initialized = true;
            ((QualityCheckApplication_GeneratedInjector) generatedComponent()).injectQualityCheckApplication(this);
        }
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    /**
     * WorkManager builds its workers with the injected Hilt factory.
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public final void onCreate() {
        AppStartMetrics.onApplicationCreate(this);
        // Runs injection and the framework onCreate. The start-time record in there is skipped
        // because the call above already set it.
        initializeWorkers();
        // The provider is published first and then initialized; a failed initialization does not
        // stop the app start.
        OpenFeatureAPI.setProvider(new JaldaRexProvider(new JaldaRexOptions()));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
        // runs every 12 hours and needs only a connected network
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(RefreshLogbooksWorker.class, 12, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build();
        // With KEEP, work already enqueued under this unique name is kept, so each app start does
        // not reset the schedule. This is the same string as the tag and the worker class name.
        String uniqueWorkName = "ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker";
        WorkManager.getInstance(getApplicationContext())
                .enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        this.registerActivityLifecycleCallbacks(new ActivityTracker());
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
