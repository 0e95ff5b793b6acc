/*
 * Runs the main screen as a Hilt-injected activity whose splash screen stays up while its view
 * model reports loading. onCreate installs the splash screen first, then calls initViewModel. That
 * method runs the framework onCreate, which fires the context listener and so injection, then
 * prepares the saved-state holder. Edge-to-edge setup and the Compose content follow. One lazily
 * created component manager is shared by injection, the view model factory and onDestroy, and
 * onDestroy clears the saved-state holder.
 */
package ru.prilatia.quality.mobile.app.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Reflection;

import ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel;
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_VALUE;
    public final ViewModelLazy<MainActivityViewModel> viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public UserRepository userRepository;

    public MainActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        // The listener fires during the framework onCreate, so userRepository is set by the time
        // initViewModel returns.
        this.addOnContextAvailableListener(context -> inject());
        // Lazy holder of the activity's MainActivityViewModel, made by the Hilt factory.
        this.viewModelHolder = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                this::getViewModelStore,
                this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Creates the view model through the default factory on the first call and returns that same
     * instance afterwards.
     */
    public final MainActivityViewModel getViewModel() {
        return this.viewModelHolder.getValue();
    }

    private void inject() {
        // The flag is set before injecting, so a repeated call skips injection even if the first
        // attempt threw.
        if (!this.injected) {
            this.injected = true;
            ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Wraps the framework factory so that Hilt view models such as MainActivityViewModel get their
     * injected dependencies.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Kept as the delegate of the Hilt factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The condition is checked again before each draw, so the splash screen goes away once
        // isLoading returns false.
        splashScreen.setKeepOnScreenCondition(() -> getViewModel().isLoading());
        this.initViewModel(savedInstanceState);
        // The status bar uses 0 for both colors, the navigation bar its own pair: the defaults.
        EdgeToEdge.enable(this);
        // Only devices below API level 30 get this soft input mode; newer ones keep the window
        // default.
        if (Build.VERSION.SDK_INT < 30) {
            this.getWindow().setSoftInputMode(16);
        }
        // If content was already set, the existing ComposeView receives the new content instead of
        // a second view being added; the decor view gets this activity as its owners.
        ComponentActivityKt.setContent(this, null, MainActivityContentKt.mainActivityContent(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null-checked here, unlike in initViewModel, where it is used directly.
        SavedStateHandleHolder savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }

    }

    /**
     * Double-checked locking. The volatile field lets a thread that already sees a manager skip
     * the lock. The second check inside the lock stops two threads that both saw null from
     * creating two managers.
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

    /**
     * The framework onCreate must run before the holder is read, because that call is what
     * triggers injection.
     */
    public final void initViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
        // Extras are filled only when empty.
        if (holder.isInvalid()) {
            holder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
