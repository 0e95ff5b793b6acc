package ru.prilatia.quality.mobile.app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import unnamed.ActivityCallback;
import unnamed.ActivityComponentHolder;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponentManager;
import unnamed.ActivityComponentState;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityProvider;
import unnamed.BaseActivity;
import unnamed.ChecklistState;
import unnamed.ClassKey;
import unnamed.ComposableFunction;
import unnamed.ComposeLambda2;
import unnamed.ComposeView;
import unnamed.CoroutineErrors;
import unnamed.CreationExtras;
import unnamed.DebugFlags2;
import unnamed.DefaultExtras;
import unnamed.EdgeToEdgeStyleCache;
import unnamed.EdgeToEdgeStyler;
import unnamed.EdgeToEdgeStylerApi26;
import unnamed.EdgeToEdgeStylerApi28;
import unnamed.EdgeToEdgeStylerApi29;
import unnamed.EdgeToEdgeStylerApi30;
import unnamed.EdgeToEdgeStylerLegacy;
import unnamed.EdgeToEdgeUpdater;
import unnamed.EntryPointAccessors;
import unnamed.EventDispatcher;
import unnamed.GeneratedComponentManager;
import unnamed.HiltViewModelFactory;
import unnamed.KeepOnScreenCondition;
import unnamed.LayoutDefaults;
import unnamed.MainScreenComposables;
import unnamed.Preconditions2;
import unnamed.QueryParams;
import unnamed.RetainedComponentFactory;
import unnamed.SavedStateProvider;
import unnamed.SavedStateRegistry;
import unnamed.SplashScreenApi31;
import unnamed.SplashScreenCompat;
import unnamed.StringWriterBase;
import unnamed.StyleSyncView;
import unnamed.SystemBarStyle;
import unnamed.ValueConverter;
import unnamed.ViewModelClassRef;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelImpl;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.WindowStyler;

/**
 * Hosts the splash screen, edge-to-edge bars and Compose content, and creates its injected
 * components lazily.
 */
public final class MainActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int DEFAULT_VALUE;
    public final EventDispatcher viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public MainActivity() {
        super();
        ((SavedStateRegistry) savedStateController.savedStateRegistry)
                .registerSavedStateProvider("androidx:appcompat", new SavedStateProvider(this));
        this.addContextListener(new ActivityCallback(this, (byte) 0));
        // Lock for the double-checked creation in getComponentManager.
        this.componentLock = new Object();
        this.injected = false;
        this.addContextListener(new ActivityCallback(this, (byte) 1));
        ActivityProvider defaultFactory = new ActivityProvider(this, (byte) 0);
        ClassKey stateKey = ViewModelClassRef.of(ChecklistState.class);
        ActivityProvider creator = new ActivityProvider(this, (byte) 1);
        ActivityProvider extrasCreator = new ActivityProvider(this, (byte) 2);
        // Lazy holder keyed by ChecklistState, with the three ActivityProvider variants as its
        // creators.
        EventDispatcher viewModelHolder = new EventDispatcher();
        viewModelHolder.key = stateKey;
        viewModelHolder.creator = creator;
        viewModelHolder.defaultCreator = defaultFactory;
        viewModelHolder.extrasCreator = extrasCreator;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Kept as the delegate of the Hilt factory. requireNonNull fails at once if the superclass
        // returns null.
        ViewModelFactory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl activityComponent =
                (ActivityComponentImpl) (ActivityEntryPoint) EntryPointAccessors.get(this, ActivityEntryPoint.class);
        ViewModelComponentBuilder componentBuilder = activityComponent.getViewModelComponentBuilder();
        ActivityComponentHolder componentHolder = new ActivityComponentHolder(activityComponent.factories, activityComponent.owner);
        return new HiltViewModelFactory(componentBuilder, Objects.requireNonNull(defaultFactory), componentHolder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int sdkInt = Build.VERSION.SDK_INT;
        SplashScreenCompat splashScreen;
        // API 31 and above use the platform splash screen; older versions use the compat
        // implementation.
        if (sdkInt >= 31) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenCompat(this);
        }

        // Must run before initViewModel, because that method calls super.onCreate.
        splashScreen.install();
        splashScreen.setKeepOnScreenCondition(new KeepOnScreenCondition(this, (byte) 21));
        // super.onCreate runs in here, after the splash screen is installed and before any window
        // styling.
        this.initViewModel(savedInstanceState);
        ValueConverter statusBarConverter = new ValueConverter((byte) 19);
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, statusBarConverter);
        ValueConverter navigationBarConverter = new ValueConverter((byte) 19);
        // The navigation bar gets its own pair of colors, while the status bar uses 0 for both.
        SystemBarStyle navigationBarStyle = new SystemBarStyle(-419430401, -2145707237, navigationBarConverter);
        View decorView = this.getWindow().getDecorView();
        // The styler is chosen once per process and cached, so later activities reuse it.
        WindowStyler styler = EdgeToEdgeStyleCache.instance;
        if (styler == null) {
            // Levels are checked from highest to lowest, so each device gets the newest styler its
            // SDK allows.
            if (sdkInt >= 35) {
                styler = new EdgeToEdgeStyler();
            } else if (sdkInt >= 30) {
                styler = new EdgeToEdgeStylerApi30();
            } else if (sdkInt >= 29) {
                styler = new EdgeToEdgeStylerApi29();
            } else if (sdkInt >= 28) {
                styler = new EdgeToEdgeStylerApi28();
            } else if (sdkInt >= 26) {
                styler = new EdgeToEdgeStylerApi26();
            } else {
                styler = new EdgeToEdgeStylerLegacy();
            }

            EdgeToEdgeStyleCache.instance = styler;
        }
        EdgeToEdgeUpdater updater = new EdgeToEdgeUpdater(styler, statusBarStyle, navigationBarStyle, this, decorView, (byte) 0);
        ViewGroup decorGroup = (ViewGroup) decorView;
        int index = 0;

        // adds a hidden view that keeps the bar styles in sync, unless one is already attached
        while (true) {
            // Reached only when no child carries a WindowStyler tag.
            if (index >= decorGroup.getChildCount()) {
                Context context = decorGroup.getContext();
                View syncView = new StyleSyncView(updater, context);
                // The styler tag lets the loop find this view on a later onCreate, so a second one
                // is not added.
                syncView.setTag(styler);
                syncView.setVisibility(8);
                syncView.setWillNotDraw(true);
                decorGroup.addView(syncView);
                break;
            }

            int nextIndex = index + 1;
            View child = decorGroup.getChildAt(index);
            // A child inside getChildCount() should exist, so a null is treated as an index error.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            if (child.getTag() instanceof WindowStyler) {
                break;
            }

            index = nextIndex;
        }

        // Applies the bar styles now instead of waiting for the sync view.
        updater.run();
        Window window = this.getWindow();
        styler.configureWindow(window);
        if (Build.VERSION.SDK_INT < 30) {
            this.getWindow().setSoftInputMode(16);
        }
        ComposableFunction entryPoint = new ComposableFunction(615597109, true, new ComposeLambda2(this, (byte) 29));
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.DEFAULT;
        // If content was already set, the existing ComposeView receives the new content instead of
        // a second view being added.
        View firstChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (firstChild instanceof ComposeView) {
            existingView = (ComposeView) firstChild;
        } else {
            existingView = null;
        }

        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(entryPoint);
            return;
        }

        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(entryPoint);

        // Where no owner is set, the decor view is tagged with this activity as lifecycle, view
        // model store and saved state owner. This must happen before setContentView so the
        // ComposeView finds them.
        View ownerView = this.getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(ownerView) == null) {
            ownerView.setTag(2131296493, this);
        }

        if (MainScreenComposables.findViewModelStoreOwner(ownerView) == null) {
            ownerView.setTag(2131296497, this);
        }

        if (ViewTreeSavedStateRegistryOwner.get(ownerView) == null) {
            ownerView.setTag(2131296496, this);
        }

        this.setContentView(composeView, LayoutDefaults.DEFAULT);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras so the retained holder no longer refers to this activity's extras, and
        // the next creation sets them again.
        StringWriterBase savedStateHolder = this.getComponentManager().savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }

    }

    /**
     * Double-checked locking. The volatile field makes the unlocked read see a fully built
     * manager, and the lock ensures only one manager is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final void initViewModel(Bundle savedInstanceState) {
        // super.onCreate must run before the view model store is read.
        super.onCreate(savedInstanceState);
        ActivityComponentManager manager = this.getComponentManager();
        ActivityComponentState state = manager.state;
        ViewModelStoreOwner storeOwner = state.storeOwner;
        MainActivity activity = state.activity;
        RetainedComponentFactory factory = new RetainedComponentFactory(activity, (byte) 0);
        ViewModelStore store = storeOwner.getViewModelStore();
        CreationExtras creationExtras = DebugFlags2.extrasOf(storeOwner);
        QueryParams provider = new QueryParams(store, factory, creationExtras);
        ClassKey key = ViewModelClassRef.of(ViewModelImpl.class);
        String name = key.getName();
        // getName() is null for local and anonymous classes, which cannot act as view model keys.
        if (name != null) {
            // Uses the same default key as ViewModelProvider, so the instance is the one retained
            // across configuration changes.
            StringWriterBase holder = ((ViewModelImpl) provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).holder;
            manager.savedStateHolder = holder;
            // Extras are filled only when empty, and only a holder that is attached may receive
            // them.
            if ((DefaultExtras) holder.extras == null) {
                DefaultExtras defaultExtras = manager.extrasProvider.getDefaultExtras();
                if (holder.attached) {
                    holder.extras = defaultExtras;
                    return;
                }

                CoroutineErrors.fail("setExtras should only be called for an Activity that extends ComponentActivity");
            }

            return;
        }

        Preconditions2.reject("Local and anonymous classes can not be ViewModels");
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
