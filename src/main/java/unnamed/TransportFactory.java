/*
 * Acts as a process-wide transport factory. initialize builds the component holder once,
 * getInstance reads the factory from it, and createFactory turns a backend target into a
 * TransportHandle bound to this factory. Construction stores the clocks, dispatcher and store,
 * then hands a startup task to the initializer's executor, so that work runs asynchronously.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportFactory {
    /**
     * Volatile, so the double-checked initialization publishes a fully built holder to other
     * threads.
     */
    public static volatile ComponentHolder instance;

    public final TimeSource clock;
    public final TimeSource uptimeClock;
    public final AsyncDispatcher serializer;
    public final EventStore storage;

    public TransportFactory(
            TimeSource clock,
            TimeSource uptimeClock,
            AsyncDispatcher serializer,
            EventStore storage,
            QueryParams initializer
    ) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.serializer = serializer;
        this.storage = storage;
        ((Executor)initializer.executor).execute(new TaskRunnable(initializer, (byte)18));
    }

    /**
     * Needs initialize(Context) to have run first; before that it fails through CoroutineErrors.
     */
    public static TransportFactory getInstance() {
        ComponentHolder holder = instance;
        if (holder != null) {
            return (TransportFactory)((MessageMarker)holder.factoryProvider).get();
        } else {
            CoroutineErrors.fail("Not initialized!");
            return null;
        }
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized(TransportFactory.class) {
                // Checked again under the lock, so two racing callers build the component only
                // once.
                if (instance == null) {
                    AppInitializer initializer = new AppInitializer();
                    context.getClass();
                    initializer.context = context;
                    instance = initializer.buildComponent();
                }
            }

        }
    }

    public final TransportHandle createFactory(BackendTarget backendResponse) {
        // When a target is given, the accepted encodings are an unmodifiable view of
        // BackendTarget.ENCODINGS.
        Set encodings = backendResponse != null ? Collections.unmodifiableSet(BackendTarget.ENCODINGS) : Collections.singleton(new Encoding("proto"));
        ActivityComponentHolder builder = ContextSpec.builder();
        backendResponse.getClass();
        builder.backendName = "cct";
        String endpoint = backendResponse.endpoint;
        String apiKey = backendResponse.apiKey;
        byte[] extras;
        // Example: endpoint e with no key gives the UTF-8 bytes of 1$e followed by a backslash and
        // nothing else; with neither value set, extras stays null.
        if (endpoint != null || apiKey != null) {
            // Extras are encoded as "1$<endpoint>\<key>"
            extras = TextJoin.concat("1$", endpoint, "\\", apiKey != null ? apiKey : "").getBytes(Charset.forName("UTF-8"));
        } else {
            extras = null;
        }
        builder.extras = extras;
        ContextSpec spec = builder.build();
        return new TransportHandle(encodings, spec, this);
    }
}
