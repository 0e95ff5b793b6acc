/*
 * Keeps one process-wide instance, guarded by LOCK, that owns a component runtime. initialize must
 * run once before getInstance. It builds a ComponentRuntime from the discovered registrars plus
 * the Context and the instance itself, then starts the eager components. After that, components
 * are looked up by class through get, and getApplicationContext uses get to return the registered
 * Context.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;

public final class MlKitContext {

    public static final Object LOCK = new Object();

    public static MlKitContext instance;

    public ComponentRuntime runtime;

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (LOCK) {
            Checks.checkState("MlKitContext has not been initialized", instance != null);
            mlKitContext = instance;
            Checks.checkNotNull(mlKitContext);
        }
        return mlKitContext;
    }

    public static MlKitContext initialize(Context context, TaskExecutor executor) {
        MlKitContext result;
        synchronized (LOCK) {
            // A second initialize fails this check. Because the whole setup runs under LOCK,
            // getInstance on another thread waits until initialize has finished.
            Checks.checkState("MlKitContext is already initialized", instance == null);
            MlKitContext mlKitContext = new MlKitContext();
            instance = mlKitContext;
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            ArrayList registrars = new TaggedHolder(context, new ErrorParser(MlKitComponentDiscoveryService.class, (byte) 10), (byte) 11).discoverRegistrars();
            ArrayList registrarList = new ArrayList();
            ArrayList components = new ArrayList();
            RegistrarProcessor processor = RegistrarProcessors.NOOP;
            registrarList.addAll(registrars);
            components.add(ComponentSpec.of(context, Context.class));
            components.add(ComponentSpec.of(mlKitContext, MlKitContext.class));
            ComponentRuntime componentRuntime = new ComponentRuntime(executor, registrarList, components, processor);
            // The runtime is stored before eager initialization starts. A component that calls get
            // on this thread during startup therefore finds it instead of failing the null check.
            mlKitContext.runtime = componentRuntime;
            componentRuntime.initializeEagerComponents(true);
            result = instance;
        }
        return result;
    }

    public final Object get(Class cls) {
        // Requires this object to still be the registered instance and to have a runtime.
        Checks.checkState("MlKitContext has been deleted", instance == this);
        Checks.checkNotNull(this.runtime);
        return this.runtime.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }
}
