/*
 * Holds the app-wide dependencies. The constructor wraps each supplied provider through
 * Providers.of and keeps the application context. It then builds a NetworkState and a Scheduler
 * from the same client, store and clock provider objects, so both read from one set of lazy
 * sources. ensureSetup installs a DefaultSetup into SetupHolder only when neither sInstanceRef nor
 * the holder has an instance yet. getClient casts whatever the client provider yields to
 * DownloadClient.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppContainer {
    public static final Object LOCK = new Object();
    public static final AtomicReference sInstanceRef = new AtomicReference();
    public static volatile AppContainer sInstance = null;
    public static final LazyProvider defaultFactory = Providers.of(Defaults.EMPTY);
    public final Lifecycle lifecycle = new Lifecycle();
    public final Context appContext;
    public final LazyProvider clientFactory;
    public final LazyProvider storeFactory;
    public final LazyProvider clockFactory;
    public final NetworkState networkState;
    public final LazyProvider settingsFactory;
    public final Scheduler scheduler;

    public AppContainer(Context context, LazyProvider clientProvider, LazyProvider storeProvider, TaskForwarder taskForwarder, LazyProvider dispatcherProvider, DownloadSettings downloadSettings) {
        // Keeping the application context rather than the passed one stops the container from
        // holding on to a shorter-lived context such as an activity.
        Context applicationContext = context.getApplicationContext();
        LazyProvider client = Providers.of(clientProvider);
        LazyProvider store = Providers.of(storeProvider);
        // The clock provider does not use the supplied forwarder directly: it wraps it in a new
        // TaskForwarder tagged with byte 20.
        LazyProvider clock = Providers.of(new TaskForwarder(taskForwarder, (byte) 20));
        Providers.of(dispatcherProvider);
        LazyProvider settings = Providers.of(downloadSettings);
        this.appContext = applicationContext;
        this.clientFactory = client;
        this.storeFactory = store;
        this.clockFactory = clock;
        // NetworkState and Scheduler read this.appContext and the provider fields, so they must be
        // built after those fields are assigned; moving these lines up would hand them nulls.
        this.networkState = new NetworkState(this.appContext, this.clientFactory, this.storeFactory);
        this.settingsFactory = settings;
        this.scheduler = new Scheduler(this.appContext, this.clientFactory, this.clockFactory, this.storeFactory);
    }

    public static void ensureSetup() {
        synchronized (SetupHolder.lock) {
        }
        // A DefaultSetup is created only when both the atomic reference and the holder are still
        // empty, so an existing instance is never replaced.
        if (sInstanceRef.get() == null && SetupHolder.instance == null) {
            SetupHolder.instance = new DefaultSetup();
        }
    }

    public final DownloadClient getClient() {
        // Throws ClassCastException if the client provider yields anything other than a
        // DownloadClient.
        return (DownloadClient) this.clientFactory.get();
    }
}
