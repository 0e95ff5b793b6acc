/*
 * Creates view models by one of three paths, picked by the kind byte given at construction; source
 * is read differently on each path. Kind 0 treats source as the activity, climbs from its
 * application context to the Application, and builds a retained-component view model from the app
 * component. Kind 1 treats source as a holder of component parts and builds a view-model
 * component. It then resolves the class through a name-keyed provider map or an assisted-factory
 * map and ties a closeable to the result. Any other kind treats source as an array of initializers
 * that are matched by class reference.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;
import java.util.Arrays;

import ru.prilatia.quality.mobile.app.ui.MainActivity;

public final class MergedViewModelFactory implements ViewModelFactory {
    /**
     * Picks the branch in create: 0 and 1 each have their own path, and every other value falls
     * through to the initializer-array branch.
     */
    public final byte kind;
    /**
     * Its runtime type must suit kind (MainActivity for 0, ActivityComponentHolder for 1,
     * Initializer[] otherwise); if it does not, the casts in create throw ClassCastException.
     */
    public final Object source;

    public MergedViewModelFactory(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ViewModelBase create(Class modelClass, CreationExtras extras) {
        byte kind = this.kind;
        ViewModelBase viewModel = null;
        switch (kind) {
            case 0:
                // This holder wraps extras and goes to the retained view model together with the
                // component resolved below.
                final SavedStateHandleHolder holder = new SavedStateHandleHolder(extras);
                final Object source = this.source;
                final Context applicationContext = ((MainActivity) source).getApplicationContext();
                Application application;
                if (!(applicationContext instanceof Application)) {
                    Context context = applicationContext;
                    // Walk the wrapper chain until the Application is reached
                    do {
                        // Reaching a context that is not a wrapper before an Application turns up
                        // means the chain has ended; the original context is passed to Log2.fail
                        // and create returns null.
                        if (!(context instanceof ContextWrapper)) {
                            Log2.fail(applicationContext, "Could not find an Application in the given context: ");
                            return viewModel;
                        }
                        // Each getBaseContext call moves one wrapper inward. For example, a
                        // wrapper around a wrapper around the Application exits the loop after two
                        // steps.
                        context = ((ContextWrapper) context).getBaseContext();
                    } while (!(context instanceof Application));
                    application = (Application) context;
                } else {
                    application = (Application) applicationContext;
                }
                // The entry point fetched from the Application is cast to AppSingletonComponent,
                // so it must actually be that component class.
                final ApplicationEntryPoint applicationEntryPoint = EntryPointLookup.get(application, ApplicationEntryPoint.class);
                viewModel = new RetainedComponentViewModel(new RetainedComponentImpl(((AppSingletonComponent) applicationEntryPoint).component), holder);
                return viewModel;
            case 1:
                final ViewModelCloseable vmCloseable = new ViewModelCloseable();
                final Object source2 = this.source;
                final ActivityComponentHolder holder2 = (ActivityComponentHolder) source2;
                // The handle is written onto the shared holder before the component is built,
                // because the constructor below reads it from there; every kind-1 call overwrites
                // it.
                holder2.savedStateHandle = SavedStateProvider.createSavedStateHandle(extras);
                final ViewModelComponentImpl componentBuilder = new ViewModelComponentImpl((AppSingletonComponent) holder2.applicationComponent, (RetainedComponentImpl) holder2.retainedBuilder, (SavedStateHandle) holder2.savedStateHandle);
                // The returned entry point is cast back to ViewModelComponentImpl, so the lookup
                // has to yield that component type for the map-building step to work.
                final HiltViewModelEntryPoint viewModelEntryPoint = EntryPointLookup.get(componentBuilder, HiltViewModelEntryPoint.class);
                final ViewModelComponentImpl componentBuilder2 = (ViewModelComponentImpl) viewModelEntryPoint;
                componentBuilder2.getClass();
                // The expected size of 25 matches the 25 put calls below.
                CollectionPreconditions.checkNonNegative(25, "expectedSize");
                final ImmutableMapBuilder mapBuilder = new ImmutableMapBuilder(25);
                // The lookup uses modelClass.getName(), so a provider is found only when its key
                // equals that name exactly; every key below is distinct.
                mapBuilder.put("w2", componentBuilder2.speechChat);
                mapBuilder.put("xu", componentBuilder2.auth);
                mapBuilder.put("vm0", componentBuilder2.imageAttachment);
                mapBuilder.put("lv0", componentBuilder2.checklistEdit);
                mapBuilder.put("wx0", componentBuilder2.autofillTemplate);
                mapBuilder.put("kz0", componentBuilder2.paging);
                mapBuilder.put("hh1", componentBuilder2.card);
                mapBuilder.put("nl1", componentBuilder2.scheduleEditor);
                mapBuilder.put("tm1", componentBuilder2.correctiveAction);
                mapBuilder.put("kb2", componentBuilder2.logbookEdit);
                mapBuilder.put("k73", componentBuilder2.camera);
                mapBuilder.put("gq3", componentBuilder2.documentSaver);
                mapBuilder.put("xy3", componentBuilder2.logbook);
                mapBuilder.put("x04", componentBuilder2.pageState);
                mapBuilder.put("o74", componentBuilder2.checklistState);
                mapBuilder.put("l94", componentBuilder2.logbookSync);
                mapBuilder.put("it4", componentBuilder2.logbookList);
                mapBuilder.put("c65", componentBuilder2.logbookEntry);
                mapBuilder.put("x65", componentBuilder2.screenHost);
                mapBuilder.put("zf5", componentBuilder2.sessionModel);
                mapBuilder.put("qy5", componentBuilder2.syncModel);
                mapBuilder.put("g76", componentBuilder2.loginRequest);
                mapBuilder.put("na6", componentBuilder2.profileModel);
                mapBuilder.put("zx6", componentBuilder2.eventHandler);
                mapBuilder.put("qi7", componentBuilder2.photoModel);
                // A class name missing from the map gives a null provider, and the checks below
                // handle that case.
                final InstanceProvider provider = (InstanceProvider) mapBuilder.build(true).get(modelClass.getName());
                // The creation callback is read from the extras map under hiltKey; it is null when
                // the caller supplied none.
                final Transform creationCallback = (Transform) extras.map.get(ViewModelFactoryKeys.hiltKey);
                ((HiltViewModelEntryPoint) EntryPointLookup.get(componentBuilder, HiltViewModelEntryPoint.class)).getClass();
                // No factory with a callback, or no factory and no provider, is reported and
                // returns null. No factory with a provider calls the provider. A factory with a
                // provider throws AssertionError. A factory without a callback is reported and
                // returns null. A factory with a callback passes the factory to the callback.
                final Object assistedFactory = ClassMap.assistedFactories.get(modelClass);
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        CoroutineErrors.reportError(modelClass.getName(), " does not have an assisted factory specified in @HiltViewModel.", "Found creation callback but class ");
                        return viewModel;
                    }
                    if (provider == null) {
                        CoroutineErrors.reportError(modelClass.getName(), " to be available in the multi-binding of @HiltViewModelMap but none was found.", "Expected the @HiltViewModel-annotated class ");
                        return viewModel;
                    }
                    viewModel = (ViewModelBase) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (creationCallback == null) {
                        CoroutineErrors.reportError(modelClass.getName(), " using @AssistedInject but no creation callback was provided in CreationExtras.", "Found @HiltViewModel-annotated class ");
                        return viewModel;
                    }
                    viewModel = (ViewModelBase) creationCallback.transform(assistedFactory);
                }
                // Wraps vmCloseable so that closing the model's registry also closes it.
                final Closeable closeable = new Closeable() {
                    @Override
                    public final void close() {
                        vmCloseable.close();
                    }
                };
                viewModel.getClass();
                final CloseableRegistry closeableRegistry = viewModel.closeableRegistry;
                // If the registry is already closed, the wrapper is closed at once instead of
                // stored; otherwise it is appended while holding the registry's lock.
                if (closeableRegistry.closed) {
                    CloseableRegistry.closeImmediately(closeable);
                } else {
                    synchronized (closeableRegistry.lock) {
                        closeableRegistry.closeables.add(closeable);
                    }
                }
                return viewModel;
            default:
                // Turns the class into a ClassReference so it can be compared with each
                // initializer's key.
                final ClassReference key = ViewModelClassRef.of(modelClass);
                final Object source3 = this.source;
                final Initializer[] initializerArr = (Initializer[]) source3;
                // Scans a copy of the array, and the first initializer whose key equals the
                // reference wins; any later entries with the same key are ignored.
                final Initializer[] array = Arrays.copyOf(initializerArr, initializerArr.length);
                Initializer match = null;
                for (int i = 0, length = array.length; i < length; i++) {
                    if (array[i].key.equals(key)) {
                        match = array[i];
                        break;
                    }
                }
                ViewModelBase created = null;
                Transform init;
                // A matching entry whose initializer is null is treated the same as no match.
                if (match != null && (init = match.initializer) != null) {
                    created = (ViewModelBase) init.transform(extras);
                }
                if (created != null) {
                    viewModel = created;
                } else {
                    // When nothing was created, the class name is reported and create returns
                    // null.
                    CoroutineErrors.reportError(StringUtil.concatPair("No initializer set for given class ", key.name()));
                }
                return viewModel;
        }
    }
}
