/*
 * Builds objects on request for two object graphs, choosing the recipe from two values fixed at
 * construction. When kind is 0, objectRef is read as a ho1 and index picks one of 24 camera-side
 * recipes. For any other kind, objectRef is read as an AppComponent and index picks one of 52 app
 * recipes: database, network client, API proxies, repositories and stores. Each recipe pulls its
 * inputs from the owner's other providers by calling get() in the order written, so one call can
 * set off a chain of further get() calls, some on other instances of this class. Nothing is cached
 * here: every call runs its recipe again, and an index without a recipe ends in an AssertionError.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase;

/**
 * One instance stands for one recipe: the owner and the two selector bytes are set once, and get()
 * from cj5 dispatches on them each time it is called.
 */
public final class CameraComponentFactory implements cj5 {

    /**
     * Selects the recipe inside the chosen branch. The constructor's int is narrowed to a byte, so
     * 23 stays 23, but 128 becomes -128, which no case matches, and get() throws AssertionError.
     */
    public final byte index;
    /**
     * Cast on every get() call: to ho1 when kind is 0, to AppComponent otherwise. Pairing an owner
     * of the wrong type with a kind only fails, with ClassCastException, when get() runs.
     */
    public final Object objectRef;
    /**
     * Only the exact value 0 selects the ho1 recipes; every other byte value, not just 1, selects
     * the AppComponent recipes.
     */
    public final byte kind;

    /**
     * Stores the values without any check, so a null owner or an index with no recipe is only
     * noticed when get() is called.
     */
    public CameraComponentFactory(Object o, int i, byte b) {

        this.kind = b;
        this.objectRef = o;
        this.index = (byte) i;
    }

    @Override
    public final Object get() {

        var kind = this.kind;
        var index = this.index;
        Object objectRef = this.objectRef;
        // Top-level dispatch on kind; each inner case builds and returns a new object or returns
        // one obtained from another provider, never a value kept by this instance.
        switch (kind) {
            case 0: {
                ho1 owner = (ho1) objectRef;
                switch (index) {
                    case 0: {
                        // Wraps the hf3 currently supplied by owner.d in a new zj0.
                        hf3 dispatcher = (hf3) owner.d.get();
                        return new zj0(dispatcher);
                    }
                    case 1: {

                        // Returns whatever i79.a() returns, unchanged.
                        return i79.a();
                    }
                    case 2: {
                        // Wraps the kg0 supplied by owner.w in a new bi0.
                        kg0 backends = (kg0) owner.w.get();
                        return new bi0(backends);
                    }
                    case 3: {
                        // Merges the configured backend map from config.d.X with a default backend
                        // under the reserved id "CXCP-Camera2", then passes the id and the merged
                        // map to kg0. The configured map must not already use that id.
                        qj0 config = (qj0) owner.a.X;
                        CameraComponentFactory backendProvider = owner.v;
                        Context context = owner.a();
                        sv6 threads = (sv6) owner.f.get();
                        zj0 lifetime = (zj0) owner.e.get();
                        // These checks throw NullPointerException before any backend is created if
                        // the provider, the sv6 or the zj0 is null.
                        Objects.requireNonNull(backendProvider);
                        Objects.requireNonNull(threads);
                        Objects.requireNonNull(lifetime);
                        String backendId = "CXCP-Camera2";
                        Map cameraBackends = (Map) config.d.X;
                        ig0 backend;
                        try {
                            // The default backend is created inside a trace section; the finally
                            // block ends the section even when backendProvider.get() throws, so
                            // begin and end stay paired.
                            Trace.beginSection("Initialize defaultCameraBackend");
                            backend = (ig0) backendProvider.get();
                        } finally {
                            Trace.endSection();
                        }
                        // A configured entry under the reserved id is refused: the message parts
                        // go to c31.f and this recipe returns null instead of a kg0. The lookup
                        // uses a new jg0 and depends on jg0 equality by value.
                        if (cameraBackends.containsKey(new jg0(backendId))) {
                            c31.f(jg0.a(backendId), ". Use CameraBackendConfig#internalBackend field instead.", "CameraBackendConfig#cameraBackends should not contain a backend with ");
                            return null;
                        } else {
                            Map allBackends;
                            jg0 backendKey = new jg0(backendId);
                            ak0 value = new ak0(backend);
                            // With no configured backends the result is a one-entry immutable map.
                            // Otherwise a LinkedHashMap copy keeps the configured order and
                            // appends the default last. Example: configured {A, B} gives {A, B,
                            // CXCP-Camera2}; an empty map gives {CXCP-Camera2}.
                            if (cameraBackends.isEmpty()) {
                                allBackends = Collections.singletonMap(backendKey, value);
                                Objects.requireNonNull(allBackends);
                            } else {
                                // Putting into a copy leaves the map held by config.d.X unchanged.
                                LinkedHashMap copy = new LinkedHashMap<>(cameraBackends);
                                copy.put(backendKey, value);
                                allBackends = copy;
                            }
                            // The merged map is checked again for the reserved id; if it is
                            // absent, the message and the available keys go to to.m and the recipe
                            // returns null.
                            if (!allBackends.containsKey(new jg0(backendId))) {
                                to.m(new StringBuilder("Failed to find ").append((Object) jg0.a(backendId)), " in the list of available CameraPipe backends! Available values are ", allBackends.keySet());
                                return null;
                            } else {
                                // kg0 receives the reserved id together with a map that contains
                                // that id as a key.
                                return new kg0(backendId, allBackends, context, threads, lifetime);
                            }
                        }
                    }
                    case 4: {
                        // oe0 combines the sv6, device, metadata and session objects from four
                        // owner providers with the owner's context.
                        sv6 threads = (sv6) owner.f.get();
                        vf0 devices = (vf0) owner.k.get();
                        dg0 metadata = (dg0) owner.n.get();
                        wj5 sessions = (wj5) owner.u.get();
                        // A zu5 built on the same owner with tag 13 is passed in, instead of an
                        // object fetched through one of the owner's providers.
                        zu5 scopedProvider = new zu5(owner, (byte) 13);
                        Context context = owner.a();
                        return new oe0(threads, devices, metadata, sessions, scopedProvider, context);
                    }
                    case 5: {
                        // Builds three scheduled executors, each with its own thread-name prefix,
                        // and turns each into a yd1 through kq8.c. The first two take the fixed
                        // arguments 8 and 4; the third takes poolConfig.b.
                        aa poolConfig = owner.b;
                        zj0 executorHolder = (zj0) owner.e.get();
                        hf3 dispatcherProvider = (hf3) owner.d.get();
                        Objects.requireNonNull(executorHolder);
                        Objects.requireNonNull(dispatcherProvider);
                        // All three executors go into this list before it reaches kn5, so the kn5
                        // object covers every executor created in this recipe.
                        ArrayList executors = new ArrayList<>();
                        ThreadFactory defaultThreadFactory = yj.b;
                        wj ioThreadFactory = yj.b(defaultThreadFactory, "CXCP-IO-");
                        ScheduledExecutorService ioExecutor = yj.a(new vj(-1, ioThreadFactory), 8);
                        executors.add(ioExecutor);
                        yd1 ioDispatcher = kq8.c(ioExecutor);
                        wj bgThreadFactory = yj.b(defaultThreadFactory, "CXCP-BG-");
                        ScheduledExecutorService bgExecutor = yj.a(new vj(-1, bgThreadFactory), 4);
                        executors.add(bgExecutor);
                        yd1 bgDispatcher = kq8.c(bgExecutor);
                        wj poolThreadFactory = yj.b(defaultThreadFactory, "CXCP-");
                        ScheduledExecutorService pool = yj.a(new vj(-3, poolThreadFactory), poolConfig.b);
                        executors.add(pool);
                        yd1 poolDispatcher = kq8.c(pool);
                        // The executor list is registered with executorHolder under xj0.THREAD,
                        // and further down the scope pair is registered under xj0.SCOPE. Both
                        // happen before the sv6 is returned, so the holder already has them when a
                        // caller receives the result.
                        kn5 executorShutdown = new kn5(executors, (byte) 11);
                        executorHolder.a(xj0.THREAD, executorShutdown);
                        wn5 registry = new wn5(poolConfig, executorHolder);
                        ss4 cxcpTaskRunnable = new ss4(poolConfig, executorHolder, (byte) 14);
                        // Two co5 cells are filled with ge1 scopes before sq5 is built from them,
                        // so sq5 and the returned sv6 see the same scope objects. The first scope
                        // combines gk6 with the pool dispatcher and a ce1 tagged "CXCP"; the
                        // second uses gk6 with "CXCP-Dispatch".
                        co5 scopeState = new co5();
                        co5 dispatchScopeState = new co5();
                        wd1 cxcpContext = g38.h(new gk6(dispatcherProvider), poolDispatcher);
                        Object nameKey = ce1.Y;
                        scopeState.e = o38.a(cxcpContext.b0(new ce1("CXCP")));
                        dispatchScopeState.e = o38.a(g38.h(new gk6(dispatcherProvider), new ce1("CXCP-Dispatch")));
                        sq5 scopeHolderLambda = new sq5(scopeState, dispatchScopeState, (byte) 6);
                        executorHolder.a(xj0.SCOPE, scopeHolderLambda);
                        // Reads back the scopes just stored, so sv6 gets the very instances that
                        // sq5 reaches through the cells.
                        ge1 scope = (ge1) scopeState.e;
                        ge1 dispatchScope = (ge1) dispatchScopeState.e;
                        // sv6 receives both scopes, each executor next to its yd1, then the
                        // registry and task object built over poolConfig and executorHolder.
                        return new sv6(scope, dispatchScope, ioExecutor, ioDispatcher, bgExecutor, bgDispatcher, pool, poolDispatcher, registry, cxcpTaskRunnable);
                    }
                    case 6: {
                        // owner.g and owner.j are passed as providers, not as their results, so no
                        // get() runs on them while vf0 is built.
                        cj5 config1 = owner.g;
                        sv6 session1 = (sv6) owner.f.get();
                        Context context1 = owner.a();
                        PackageManager packageManager1 = (PackageManager) owner.h.get();
                        ag0 cameraPipeConfig1 = (ag0) owner.i.get();
                        cj5 fallbackProvider1 = owner.j;
                        zj0 executorHolder1 = (zj0) owner.e.get();
                        hf3 dispatcherProvider1 = (hf3) owner.d.get();
                        return new vf0(config1, session1, context1, packageManager1, cameraPipeConfig1, fallbackProvider1, executorHolder1, dispatcherProvider1);
                    }
                    case 7: {
                        // Looks up the camera system service through the owner's context.
                        // requireNonNull turns a missing service into a NullPointerException here,
                        // and the cast fails with ClassCastException if the object is not a
                        // CameraManager.
                        Object cameraService = owner.a().getSystemService("camera");
                        Objects.requireNonNull(cameraService);
                        return (CameraManager) cameraService;
                    }
                    case 8: {
                        // Returns the context's PackageManager itself, rejecting null.
                        PackageManager packageManager = owner.a().getPackageManager();
                        Objects.requireNonNull(packageManager);
                        return packageManager;
                    }
                    // Recipes without inputs, such as this one, return a new object on every call.
                    case 9:
                        return new ag0();
                    case 10: {
                        var context = owner.a();
                        // zh0 gets two optional parts. Field b is set to a cf0 over the context
                        // only when Build.VERSION.SDK_INT is 35 or more. Field a is set to an
                        // implementation class named in the app's own manifest metadata, or left
                        // null.
                        zh0 setupFactory = new zh0();
                        if (Build.VERSION.SDK_INT >= 35) {
                            setupFactory.b = new cf0(context);
                        }
                        cf0 playServicesImpl = null;
                        // The labeled block lets a failed package lookup leave the scan with break
                        // but still reach the assignment to setupFactory.a below, which then
                        // stores null.
                        lookup:
                        {
                            PackageInfo packageInfo;
                            try {
                                // PackageManager.GET_SERVICES | PackageManager.GET_META_DATA
                                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 132);
                            } catch (PackageManager.NameNotFoundException e) {
                                // The package looked up is the app's own; if it cannot be found,
                                // no service metadata is read.
                                break lookup;
                            }
                            ServiceInfo[] serviceInfos = packageInfo.services;
                            // A null services array, as when no service is declared, also ends the
                            // scan with a null implementation.
                            if (serviceInfos != null) {
                                int count = serviceInfos.length;
                                String implClassName = null;
                                // Scans the metadata of every service for the key, and at most one
                                // service may set it. Example: with two matching services, the
                                // second match sends the message to to.k and the recipe returns
                                // null instead of the zh0. With exactly one match, its value
                                // becomes the class name.
                                for (int i = 0; i < count; i++) {
                                    BaseBundle bundle = serviceInfos[i].metaData;
                                    if (bundle != null) {
                                        String value = bundle.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY");
                                        if (value != null) {
                                            // A second value is rejected even when it names the
                                            // same class as the first.
                                            if (implClassName != null) {
                                                to.k("Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest.");
                                                return null;
                                            }
                                            implClassName = value;
                                        }
                                    }
                                }
                                // The named class is loaded by reflection and needs a public
                                // constructor taking a Context. A missing class, a missing
                                // constructor, an exception inside that constructor, or a class
                                // that is not a cf0 all end in the IllegalStateException below,
                                // with the original cause attached.
                                if (implClassName != null) {
                                    try {
                                        playServicesImpl = (cf0) Class.forName(implClassName).getConstructor(Context.class)
                                                .newInstance(context);
                                    } catch (Exception onFailure) {
                                        throw new IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", onFailure);
                                    }
                                }
                            }
                        }
                        // Reached after a successful instantiation, after an empty scan and after
                        // a failed package lookup; in the last two cases it stores null.
                        setupFactory.a = playServicesImpl;
                        return setupFactory;
                    }
                    case 11: {
                        // dg0 takes holder c from the same qj0 config object whose field d case 3
                        // reads.
                        var absContext = owner.a();
                        sv6 cameraSession = (sv6) owner.f.get();
                        j75 contextHolder = (j75) owner.l.get();
                        ia4 holder = ((qj0) owner.a.X).c;
                        rn6 metadataHolder = (rn6) owner.m.get();
                        return new dg0(absContext, cameraSession, contextHolder, holder, metadataHolder);
                    }
                    case 12: {
                        // j75 is built only from the owner's context.
                        var contextObj = owner.a();
                        return new j75(contextObj);
                    }
                    case 13:
                        return new rn6();
                    case 14: {
                        // wj5 is built from the objects supplied by owner providers l, s, t, i and
                        // f, fetched in that order.
                        j75 contextHolder = (j75) owner.l.get();
                        qt5 provider = (qt5) owner.s.get();
                        xf0 policyFactory = (xf0) owner.t.get();
                        ag0 cameraPipeConfig = (ag0) owner.i.get();
                        sv6 session = (sv6) owner.f.get();
                        return new wj5(contextHolder, provider, policyFactory, cameraPipeConfig, session);
                    }
                    // Builds qt5 in stages: first an e91 around a new ia4, then a k56, each
                    // receiving the result of its own owner.f.get() call. Whether those calls
                    // return one sv6 or several depends on owner.f, not on this code.
                    case 15: {
                        Object holderDefault = ia4.Z;
                        cj5 backendProvider = owner.g;
                        l48 graphHolder = owner.a;
                        sv6 session = (sv6) owner.f.get();
                        // This ia4 is created new over owner.g and a sv6, while case 11 takes its
                        // ia4 from config field c, so the two recipes never hand out the same ia4.
                        ia4 holder = new ia4(backendProvider, session);
                        eg0 setupConfig = (eg0) owner.n.get();
                        ag0 cameraPipeConfig = (ag0) owner.i.get();
                        fg0 captureFactory = (fg0) owner.p.get();
                        rn6 metadataHolder = (rn6) owner.m.get();
                        // pathRoot is field e of the qj0 config reached through owner.a.X, the
                        // object cases 3 and 11 also read; it is read a second time for the final
                        // qt5.
                        pj0 pathRoot = ((qj0) graphHolder.X).e;
                        sv6 session2 = (sv6) owner.f.get();
                        e91 cameraSetup = new e91(holder, setupConfig, cameraPipeConfig, captureFactory, metadataHolder, pathRoot, session2);
                        ag0 cameraPipeConfig2 = (ag0) owner.i.get();
                        cj5 provider = owner.g;
                        sv6 session3 = (sv6) owner.f.get();
                        hf3 dispatcherProvider = (hf3) owner.d.get();
                        k56 queryParams = new k56(provider, session3, dispatcherProvider);
                        rn6 metadataHolder2 = (rn6) owner.m.get();
                        uf devicePolicyHelper = (uf) owner.q.get();
                        qt accessChecker = (qt) owner.r.get();
                        pj0 pathRoot2 = ((qj0) graphHolder.X).e;
                        sv6 session4 = (sv6) owner.f.get();
                        return new qt5(cameraSetup, cameraPipeConfig2, queryParams, metadataHolder2, devicePolicyHelper, accessChecker, pathRoot2, session4);
                    }
                    case 16: {
                        Object defaultConfig = fg0.c;
                        // owner.n is cast to dg0 in case 4 and to eg0 here and in case 15, so both
                        // recipes work only if the object it yields fits both types.
                        eg0 setupConfig = (eg0) owner.n.get();
                        li6 metadataProvider = (li6) owner.o.get();
                        return new fg0(setupConfig, metadataProvider);
                    }
                    case 17: {
                        l48 graphHolder = owner.a;
                        // Returns a new li6 without inputs.
                        return new li6();
                    }
                    case 18: {
                        // Same pattern as the camera service in case 7: the device policy service
                        // must be present and be a DevicePolicyManager, otherwise
                        // NullPointerException or ClassCastException is thrown here.
                        Object devicePolicyService = owner.a().getSystemService("device_policy");
                        Objects.requireNonNull(devicePolicyService);
                        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) devicePolicyService;
                        return new uf(devicePolicyManager);
                    }
                    case 19: {
                        // qt is built from the sv6, zj0 and hf3 supplied by owner providers f, e
                        // and d.
                        sv6 cameraSession = (sv6) owner.f.get();
                        zj0 executor = (zj0) owner.e.get();
                        hf3 provider = (hf3) owner.d.get();
                        return new qt(cameraSession, executor, provider);
                    }
                    case 20: {
                        // xf0 is built from the sv6, the fg0 from owner.p and the qt5 from
                        // owner.s.
                        sv6 cameraSession = (sv6) owner.f.get();
                        fg0 captureFactory = (fg0) owner.p.get();
                        qt5 streamFactory = (qt5) owner.s.get();
                        return new xf0(cameraSession, captureFactory, streamFactory);
                    }
                    case 21: {
                        // Both inputs are fetched and checked before bk0 is made, so a null from
                        // either provider throws NullPointerException although bk0 takes no
                        // arguments.
                        sv6 session1 = (sv6) owner.f.get();
                        kg0 backends = (kg0) owner.w.get();
                        Objects.requireNonNull(session1);
                        Objects.requireNonNull(backends);
                        return new bk0();
                    }
                    case 22:
                        return new vl0();
                    case 23: {
                        return new p81();
                    }
                    default: {
                        // Camera-side indexes run from 0 to 23; any other index is reported
                        // through the AssertionError.
                        throw new AssertionError(index);
                    }
                }
            }
            default: {
                // Every case here stores into result and breaks, and the single return at the end
                // hands it back, so a case that breaks without assigning returns null.
                AppComponent component = (AppComponent) objectRef;
                Object result = null;
                switch (index) {
                    case 0:
                        // Hands this very provider to InjectedFactory, so the factory holds an
                        // object it can call get() on again.
                        result = new InjectedFactory(this);
                        break;
                    case 1: {
                        // Builds InspectionsRepository. jsonProvider is read three times: once for
                        // each mapper and once for the repository; whether these are one instance
                        // depends on jsonProvider.
                        QCheckDatabase database = (QCheckDatabase) component.databaseProvider.get();
                        InspectionsApi inspectionsApi = (InspectionsApi) component.inspectionsApiProvider.get();
                        DictionariesApi dictionariesApi = (DictionariesApi) component.dictionariesApiProvider.get();
                        FilesApi filesApi = (FilesApi) component.filesApiProvider.get();
                        zf3 mapperJson = (zf3) component.jsonProvider.get();
                        InspectionMapper inspectionMapper = new InspectionMapper(mapperJson);
                        zf3 draftJson = (zf3) component.jsonProvider.get();
                        InspectionDraftMapper draftMapper = new InspectionDraftMapper(draftJson);
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        j09 helper = new j09((byte) 18);
                        Object storageCompanion = FileStorage.Companion;
                        // Context-based objects read the context straight from
                        // component.applicationContextModule.e rather than through a provider.
                        Context context = component.applicationContextModule.e;
                        FileStorage fileStorage = new FileStorage(context);
                        jz2 gson = (jz2) component.gsonProvider.get();
                        JsonConverter jsonConverter = new JsonConverter(gson);
                        zf3 json = (zf3) component.jsonProvider.get();
                        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
                        result = new InspectionsRepository(database, inspectionsApi, dictionariesApi, filesApi, inspectionMapper, draftMapper, sessionManager, helper, fileStorage, jsonConverter, json, preferences);
                        break;
                    }
                    case 2: {
                        AppModule appModule = component.appModule;
                        // Database recipe: a builder for QCheckDatabase named "qcheck_db" over the
                        // application context. Flags n and o are set before the migrations are
                        // added and before b() builds the database.
                        qu5 builder = an8.a(component.applicationContextModule.e, QCheckDatabase.class, "qcheck_db");
                        builder.n = false;
                        builder.o = true;
                        // The migrations are passed in ascending order from 1 to 16.
                        builder.a(DatabaseMigrations.MIGRATION_1, DatabaseMigrations.MIGRATION_2, DatabaseMigrations.MIGRATION_3,
                                DatabaseMigrations.MIGRATION_4, DatabaseMigrations.MIGRATION_5, DatabaseMigrations.MIGRATION_6,
                                DatabaseMigrations.MIGRATION_7, DatabaseMigrations.MIGRATION_8, DatabaseMigrations.MIGRATION_9,
                                DatabaseMigrations.MIGRATION_10, DatabaseMigrations.MIGRATION_11, DatabaseMigrations.MIGRATION_12,
                                DatabaseMigrations.MIGRATION_13, DatabaseMigrations.MIGRATION_14, DatabaseMigrations.MIGRATION_15,
                                DatabaseMigrations.MIGRATION_16);
                        result = (QCheckDatabase) builder.b();
                        break;
                    }
                    case 3: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        // This and the other single-interface API cases (13, 14, 20 to 23, 25, 31,
                        // 32, 35, 37, 43, 48) ask the mt5 from retrofitProvider for an
                        // implementation of one interface through b(), rejecting a null mt5 and a
                        // null result.
                        Object api = retrofit.b(InspectionsApi.class);
                        Objects.requireNonNull(api);
                        result = (InspectionsApi) api;
                        break;
                    }
                    case 4: {
                        NetworkModule networkModule = component.networkModule;
                        // Builds the mt5 used by the API cases from the cv4 client and the kz2
                        // converter factory supplied by their providers, with a base URL parsed by
                        // r33.
                        cv4 client = (cv4) component.okHttpClientProvider.get();
                        kz2 converterFactory = (kz2) component.gsonConverterFactoryProvider.get();
                        Objects.requireNonNull(client);
                        Objects.requireNonNull(converterFactory);
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        r33 urlBuilder = new r33();
                        urlBuilder.c(null, "https://app.vendor.example");
                        s33 baseUrl = urlBuilder.a();
                        ArrayList pathSegments = baseUrl.f;
                        // The base URL is accepted only when the last entry of its path-segment
                        // list f is the empty string, which the message below ties to a trailing
                        // slash. Otherwise the URL and message go to wj2.j and the case breaks
                        // with result still null.
                        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                            converterFactories.add(converterFactory);
                            kh callbackExecutor = g95.a;
                            j09 platform = g95.c;
                            // Call adapters are the configured list, empty here, followed by the
                            // platform defaults that platform.c returns for callbackExecutor.
                            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                            List defaultCallAdapterFactories = platform.c(callbackExecutor);
                            allCallAdapterFactories.addAll(defaultCallAdapterFactories);
                            List defaultConverterFactories = platform.e();
                            int defaultConverterCount = defaultConverterFactories.size();
                            int capacity = converterFactories.size() + 1 + defaultConverterCount;
                            // Converter order is fixed: an sb0 first, then this component's kz2,
                            // then the platform defaults from e(). The capacity equals that total,
                            // for example 1 + 1 + 2 = 4 when e() returns two.
                            ArrayList allConverterFactories = new ArrayList<>(capacity);
                            allConverterFactories.add(new sb0((byte) 0));
                            allConverterFactories.addAll(converterFactories);
                            allConverterFactories.addAll(defaultConverterFactories);
                            // Both lists are wrapped unmodifiable before mt5 gets them, so the
                            // order built above cannot be changed through the references mt5
                            // holds.
                            List converters = Collections.unmodifiableList(allConverterFactories);
                            List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
                            defaultCallAdapterFactories.size();
                            result = new mt5(client, baseUrl, converters, callAdapters, callbackExecutor);
                            break;
                        }
                        wj2.j(baseUrl, "baseUrl must end in /: ");
                        break;
                    }
                    case 5: {
                        NetworkModule networkModule = component.networkModule;
                        // Network client recipe. Its AuthInterceptor is built over the TokenStore
                        // supplied by tokenStoreProvider and a j09 tagged 19.
                        RequestInterceptor requestInterceptor = (RequestInterceptor) component.requestInterceptorProvider.get();
                        ConnectivityInterceptor connectivityInterceptor = (ConnectivityInterceptor) component.connectivityInterceptorProvider.get();
                        TokenStore tokenStore = (TokenStore) component.tokenStoreProvider.get();
                        j09 authHelper = new j09((byte) 19);
                        AuthInterceptor authInterceptor = new AuthInterceptor(tokenStore, authHelper);
                        zd0 responseInterceptor = new zd0((byte) 5);
                        Objects.requireNonNull(requestInterceptor);
                        Objects.requireNonNull(connectivityInterceptor);
                        // Three durations are set on fields x, y and z: 30 seconds, 30 seconds and
                        // 15 seconds, each made by ep7.b.
                        bv4 builder = new bv4();
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.x = ep7.b(30L, unit);
                        builder.y = ep7.b(30L, unit);
                        builder.z = ep7.b(15L, unit);
                        io.sentry.okhttp.e sentryListener = new io.sentry.okhttp.e(null);
                        // Field e gets an m77 around the io.sentry.okhttp event listener.
                        builder.e = new m77(sentryListener, (byte) 10);
                        io.sentry.okhttp.f sentryInterceptor = new io.sentry.okhttp.f();
                        // Interceptors are appended after anything already in builder.c, in this
                        // order: the Sentry interceptor, request, connectivity, auth, response.
                        ArrayList interceptors = builder.c;
                        interceptors.add(sentryInterceptor);
                        interceptors.add(requestInterceptor);
                        interceptors.add(connectivityInterceptor);
                        interceptors.add(authInterceptor);
                        interceptors.add(responseInterceptor);
                        result = new cv4(builder);
                        break;
                    }
                    case 6: {
                        NetworkModule networkModule = component.networkModule;
                        result = new RequestInterceptor();
                        break;
                    }
                    case 7: {
                        NetworkMonitor networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
                        result = new ConnectivityInterceptor(networkMonitor);
                        break;
                    }
                    case 8:
                        result = new NetworkMonitor();
                        break;
                    case 9: {
                        // TokenStore is built over the AppPreferences from appPreferencesProvider.
                        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
                        result = new TokenStore(preferences);
                        break;
                    }
                    case 10: {
                        // AppPreferences is built over the application context.
                        Object preferencesCompanion = AppPreferences.Companion;
                        Context context = component.applicationContextModule.e;
                        result = new AppPreferences(context);
                        break;
                    }
                    case 11: {
                        NetworkModule networkModule = component.networkModule;
                        // Wraps the jz2 from gsonProvider in a kz2, rejecting a null jz2.
                        jz2 gson = (jz2) component.gsonProvider.get();
                        Objects.requireNonNull(gson);
                        result = new kz2(gson);
                        break;
                    }
                    case 12: {
                        NetworkModule networkModule = component.networkModule;
                        // Builds the jz2 from empty starting collections. Registered factories are
                        // reversed and followed by the reversed hierarchy factories; both lists
                        // are empty here, so allFactories stays empty, with capacity 0 + 0 + 3 =
                        // 3.
                        nd2 excluder = nd2.Y;
                        HashMap instanceCreators = new HashMap<>();
                        ArrayList factories = new ArrayList<>();
                        ArrayList hierarchyFactories = new ArrayList<>();
                        vq2 fieldNamingStrategy = jz2.g;
                        int dateStyle = jz2.i;
                        int timeStyle = jz2.j;
                        ArrayDeque reflectionFilters = new ArrayDeque<>();
                        int factoryCount = factories.size();
                        int capacity = hierarchyFactories.size() + factoryCount + 3;
                        ArrayList allFactories = new ArrayList<>(capacity);
                        allFactories.addAll(factories);
                        Collections.reverse(allFactories);
                        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                        Collections.reverse(reversedHierarchyFactories);
                        allFactories.addAll(reversedHierarchyFactories);
                        boolean sqlTypesSupported = if6.a;
                        // jz2 receives copies of the instance-creator map and of the filter deque,
                        // not the local objects themselves.
                        HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
                        new ArrayList<>(factories);
                        new ArrayList<>(hierarchyFactories);
                        ArrayList filters = new ArrayList<>(reflectionFilters);
                        result = new jz2(excluder, 1, instanceCreatorsCopy, fieldNamingStrategy, allFactories, dateStyle, timeStyle, filters);
                        break;
                    }
                    case 13: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(DictionariesApi.class);
                        Objects.requireNonNull(api);
                        result = (DictionariesApi) api;
                        break;
                    }
                    case 14: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(FilesApi.class);
                        Objects.requireNonNull(api);
                        result = (FilesApi) api;
                        break;
                    }
                    case 15: {
                        AppModule appModule = component.appModule;
                        // Returns p79.a applied to a new se1 tagged 17.
                        result = p79.a(new se1((byte) 17));
                        break;
                    }
                    case 16: {
                        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
                        DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfoProvider.get();
                        // injectedFactoryProvider is wrapped as it is, after a null check, so no
                        // get() runs on it while AccountManager is built.
                        CameraComponentFactory factoryProvider = component.injectedFactoryProvider;
                        FactoryProvider factoryHolder = new FactoryProvider(Objects.requireNonNull(factoryProvider));
                        AppEvents appEvents = (AppEvents) component.appEventsProvider.get();
                        AuthApi authApi = (AuthApi) component.authApiProvider.get();
                        ProfileApi profileApi = (ProfileApi) component.profileApiProvider.get();
                        DictionariesApi dictionariesApi = (DictionariesApi) component.dictionariesApiProvider.get();
                        SettingsApi settingsApi = (SettingsApi) component.settingsApiProvider.get();
                        PushApi pushApi = (PushApi) component.pushApiProvider.get();
                        new j09((byte) 19);
                        // A new RequestIdFactory and j09 are created on every call, while the
                        // other inputs come from providers.
                        RequestIdFactory requestIdFactory = new RequestIdFactory();
                        j09 helper = new j09((byte) 19);
                        jz2 gson = (jz2) component.gsonProvider.get();
                        JsonConverter jsonConverter = new JsonConverter(gson);
                        result = new AccountManager(preferences, deviceInfo, factoryHolder, appEvents, authApi, profileApi, dictionariesApi, settingsApi, pushApi, requestIdFactory, helper, jsonConverter);
                        break;
                    }
                    case 17: {
                        Context context = component.applicationContextModule.e;
                        result = new DeviceInfo(context);
                        break;
                    }
                    case 18: {
                        // UserRepository is built from the SessionManager and UserStore supplied
                        // by their providers.
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        UserStore userStore = (UserStore) component.userStoreProvider.get();
                        result = new UserRepository(sessionManager, userStore);
                        break;
                    }
                    case 19:
                        result = new AppEvents();
                        break;
                    case 20: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(AuthApi.class);
                        Objects.requireNonNull(api);
                        result = (AuthApi) api;
                        break;
                    }
                    case 21: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(ProfileApi.class);
                        Objects.requireNonNull(api);
                        result = (ProfileApi) api;
                        break;
                    }
                    case 22: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(SettingsApi.class);
                        Objects.requireNonNull(api);
                        result = (SettingsApi) api;
                        break;
                    }
                    case 23: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(PushApi.class);
                        Objects.requireNonNull(api);
                        result = (PushApi) api;
                        break;
                    }
                    case 24: {
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        // EventsRepository combines the events API proxy, the stream client from
                        // case 26's provider field and a new EventMapper.
                        EventsApi eventsApi = (EventsApi) component.eventsApiProvider.get();
                        EventStreamClient streamClient = (EventStreamClient) component.eventStreamClientProvider.get();
                        EventMapper eventMapper = new EventMapper();
                        result = new EventsRepository(sessionManager, eventsApi, streamClient, eventMapper);
                        break;
                    }
                    case 25: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(EventsApi.class);
                        Objects.requireNonNull(api);
                        result = (EventsApi) api;
                        break;
                    }
                    case 26: {
                        NetworkModule networkModule = component.networkModule;
                        // EventStreamClient uses the client from streamingOkHttpClientProvider,
                        // not the one from okHttpClientProvider; all three inputs are checked for
                        // null.
                        cv4 streamingClient = (cv4) component.streamingOkHttpClientProvider.get();
                        jz2 gson = (jz2) component.gsonProvider.get();
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        Objects.requireNonNull(streamingClient);
                        Objects.requireNonNull(gson);
                        Objects.requireNonNull(sessionManager);
                        result = new EventStreamClient(streamingClient, gson, sessionManager);
                        break;
                    }
                    case 27: {
                        NetworkModule networkModule = component.networkModule;
                        cv4 client = (cv4) component.okHttpClientProvider.get();
                        Objects.requireNonNull(client);
                        // Starts from client.a(), a builder taken from the client supplied by
                        // okHttpClientProvider.
                        bv4 builder = client.a();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // The one field this recipe changes on that builder is y, set to zero
                        // milliseconds; every other setting comes from the source client's
                        // builder.
                        builder.y = ep7.b(0L, unit);
                        result = new cv4(builder);
                        break;
                    }
                    case 28:
                        result = new NotificationState();
                        break;
                    case 29:
                        result = new SyncState();
                        break;
                    case 30: {
                        // ReportsRepository gets twelve inputs; AnswerMapper is built over a
                        // JsonMapper around the zf3 from jsonProvider.
                        QCheckDatabase database = (QCheckDatabase) component.databaseProvider.get();
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
                        ReportsApi reportsApi = (ReportsApi) component.reportsApiProvider.get();
                        TemplatesApi templatesApi = (TemplatesApi) component.templatesApiProvider.get();
                        ReportFormatter reportFormatter = new ReportFormatter();
                        c11 helper = new c11((byte) 13);
                        zf3 json = (zf3) component.jsonProvider.get();
                        JsonMapper jsonMapper = new JsonMapper(json);
                        AnswerMapper answerMapper = new AnswerMapper(jsonMapper);
                        FilesApi filesApi = (FilesApi) component.filesApiProvider.get();
                        DictionariesApi dictionariesApi = (DictionariesApi) component.dictionariesApiProvider.get();
                        jz2 gson = (jz2) component.gsonProvider.get();
                        JsonConverter jsonConverter = new JsonConverter(gson);
                        NetworkMonitor networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
                        result = new ReportsRepository(database, sessionManager, preferences, reportsApi, templatesApi, reportFormatter, helper, answerMapper, filesApi, dictionariesApi, jsonConverter, networkMonitor);
                        break;
                    }
                    case 31: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(ReportsApi.class);
                        Objects.requireNonNull(api);
                        result = (ReportsApi) api;
                        break;
                    }
                    case 32: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(TemplatesApi.class);
                        Objects.requireNonNull(api);
                        result = (TemplatesApi) api;
                        break;
                    }
                    case 33:
                        result = new ReportDraftCache();
                        break;
                    case 34: {
                        QCheckDatabase database = (QCheckDatabase) component.databaseProvider.get();
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        DocumentsApi documentsApi = (DocumentsApi) component.documentsApiProvider.get();
                        NetworkMonitor networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
                        result = new DocumentsRepository(database, sessionManager, documentsApi, networkMonitor);
                        break;
                    }
                    case 35: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(DocumentsApi.class);
                        Objects.requireNonNull(api);
                        result = (DocumentsApi) api;
                        break;
                    }
                    case 36: {
                        QCheckDatabase database = (QCheckDatabase) component.databaseProvider.get();
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        MessagesApi messagesApi = (MessagesApi) component.messagesApiProvider.get();
                        // jsonProvider is read twice: one result goes straight to MessageMapper,
                        // the other reaches it through a JsonMapper.
                        zf3 json = (zf3) component.jsonProvider.get();
                        zf3 mapperJson = (zf3) component.jsonProvider.get();
                        JsonMapper jsonMapper = new JsonMapper(mapperJson);
                        MessageMapper messageMapper = new MessageMapper(json, jsonMapper);
                        result = new MessagesRepository(database, sessionManager, messagesApi, messageMapper);
                        break;
                    }
                    case 37: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(MessagesApi.class);
                        Objects.requireNonNull(api);
                        result = (MessagesApi) api;
                        break;
                    }
                    case 38: {
                        // CacheRepository combines the CacheStore from cacheStoreProvider with the
                        // jz2 from gsonProvider.
                        CacheStore cacheStore = (CacheStore) component.cacheStoreProvider.get();
                        jz2 gson = (jz2) component.gsonProvider.get();
                        result = new CacheRepository(cacheStore, gson);
                        break;
                    }
                    case 39: {
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        NetworkMonitor networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
                        // CacheStore is built over the SessionManager and NetworkMonitor supplied
                        // by their providers.
                        result = new CacheStore(sessionManager, networkMonitor);
                        break;
                    }
                    case 40:
                        result = new UploadQueue();
                        break;
                    case 41:
                        result = new InspectionDraftCache();
                        break;
                    case 42: {
                        // ShopsRepository gets a new DateFormatter on every call plus three
                        // objects from providers.
                        DateFormatter dateFormatter = new DateFormatter();
                        ShopsApi shopsApi = (ShopsApi) component.shopsApiProvider.get();
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        NetworkMonitor networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
                        result = new ShopsRepository(dateFormatter, shopsApi, sessionManager, networkMonitor);
                        break;
                    }
                    case 43: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(ShopsApi.class);
                        Objects.requireNonNull(api);
                        result = (ShopsApi) api;
                        break;
                    }
                    case 44: {
                        // RemoteSettings is built over the dk2 from remoteConfigProvider.
                        dk2 remoteConfig = (dk2) component.remoteConfigProvider.get();
                        result = new RemoteSettings(remoteConfig);
                        break;
                    }
                    case 45: {
                        AppModule appModule = component.appModule;
                        // Looks up the vp5 entry through lj2.c().b and returns its a(); a null
                        // result fails the requireNonNull below.
                        result = ((vp5) lj2.c().b(vp5.class)).a();
                        Objects.requireNonNull(result);
                        break;
                    }
                    case 46: {
                        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
                        // LaunchSettings is built over the AppPreferences from
                        // appPreferencesProvider.
                        result = new LaunchSettings(preferences);
                        break;
                    }
                    case 47: {
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        TasksApi tasksApi = (TasksApi) component.tasksApiProvider.get();
                        // TasksRepository gets a new TaskMapper on every call.
                        TaskMapper taskMapper = new TaskMapper();
                        result = new TasksRepository(sessionManager, tasksApi, taskMapper);
                        break;
                    }
                    case 48: {
                        NetworkModule networkModule = component.networkModule;
                        mt5 retrofit = (mt5) component.retrofitProvider.get();
                        Objects.requireNonNull(retrofit);
                        Object api = retrofit.b(TasksApi.class);
                        Objects.requireNonNull(api);
                        result = (TasksApi) api;
                        break;
                    }
                    case 49: {
                        Context context = component.applicationContextModule.e;
                        // SettingsStore is created without arguments; the context is used only for
                        // the data-store call that follows.
                        result = new SettingsStore();
                        // reads the delegated data store once so it is created for this context
                        DataStoreDelegates.dataStore.a(context, DataStoreDelegates.delegatedProperties[0]);
                        break;
                    }
                    case 50: {
                        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
                        TemplatesApi templatesApi = (TemplatesApi) component.templatesApiProvider.get();
                        zf3 json = (zf3) component.jsonProvider.get();
                        // TemplatesRepository gets an AnswerMapper over a JsonMapper, the same
                        // mapper chain that case 30 builds.
                        JsonMapper jsonMapper = new JsonMapper(json);
                        AnswerMapper answerMapper = new AnswerMapper(jsonMapper);
                        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
                        result = new TemplatesRepository(sessionManager, templatesApi, answerMapper, preferences);
                        break;
                    }
                    case 51: {
                        j09 scopeModule = component.scopeModule;
                        // Returns o38.a over x59.b(), the same o38.a step that camera case 5 uses
                        // for its scopes.
                        result = o38.a(x59.b());
                        break;
                    }
                    default:
                        // App-side indexes run from 0 to 51; any other index is reported through
                        // the AssertionError.
                        throw new AssertionError(index);
                }
                // Single exit of the app branch; null is returned only when the base URL check in
                // case 4 fails.
                return result;
            }
        }
    }
}
