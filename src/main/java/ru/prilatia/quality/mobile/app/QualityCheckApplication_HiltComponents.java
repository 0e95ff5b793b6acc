/*
 * Declares the dependency-injection component tree for the application: a singleton root with
 * activity-retained, activity, fragment and view levels below it, plus ViewModel and service
 * branches. Each component's modules list decides which bindings it sees, and a child can use its
 * parents' bindings but not the reverse. The small builder modules make the parent-child links:
 * whichever component installs, say, ActivityCBuilderModule becomes the parent of ActivityC.
 * Library component managers reach each child's builder through the entry-point interfaces its
 * parent implements, so a child component is built from its parent as the matching Android object
 * is set up.
 */
package ru.prilatia.quality.mobile.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import ru.prilatia.quality.mobile.app.ui.MainActivity_GeneratedInjector;
import ru.prilatia.quality.mobile.app.viewmodel.MainActivityViewModel_HiltModules;
import ru.prilatia.quality.mobile.core.di.modules.AppModule;
import ru.prilatia.quality.mobile.core.di.modules.DataBindingModule;
import ru.prilatia.quality.mobile.core.di.modules.DataModule;
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.AuthorizationViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.authorization.viewmodel.SetPasswordViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.ScannerViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.CreateCheckViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.ExecuteCorrectiveActionViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.ShowCorrectiveActionViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.ChecklistTasksBranchingViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.ChecklistsTasksViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService_GeneratedInjector;
import ru.prilatia.quality.mobile.features.scanner.ScannerActivity_GeneratedInjector;
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.ProfileViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker_HiltModule;
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.logbook.PendingLogbookEntryViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel_HiltModules;
import ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel_HiltModules;

/**
 * Holder for component and module types; every member is a nested interface or abstract static
 * class.
 */
public final class QualityCheckApplication_HiltComponents {
  /**
   * Private so the holder itself cannot be instantiated.
   */
  private QualityCheckApplication_HiltComponents() {
  }

  /**
   * Makes ActivityRetainedC a subcomponent of whichever component installs this module (here
   * SingletonC), and lets its Builder be requested as the library's generic
   * ActivityRetainedComponentBuilder.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child, so activity bindings can use
   * activity-retained and singleton ones.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is built under an activity component and can use its
   * bindings.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC the child of the activity level for views that are not
   * tied to a fragment.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC sits under a fragment component and its views can
   * use fragment bindings.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC is a sibling of the
   * activity level: ViewModel bindings can use activity-retained and singleton bindings but not
   * activity or fragment ones.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC hangs directly off the root and service bindings see only
   * singleton ones.
   */
  @dagger.Module(subcomponents = QualityCheckApplication_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root of the tree. Besides the app's own modules it installs the worker-factory module and
   * RefreshLogbooksWorker_HiltModule, so workers are created from singleton bindings. The two
   * Singleton annotations, from the jakarta.inject and javax.inject packages, let it hold bindings
   * scoped with either one. Implementing QualityCheckApplication_GeneratedInjector exposes the
   * application's injection method, and the entry-point interfaces let library managers fetch the
   * activity-retained and service builders from it.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataBindingModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RefreshLogbooksWorker_HiltModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      QualityCheckApplication_GeneratedInjector {
  }

  /**
   * MainActivity_ and ScannerActivity_GeneratedInjector are the activity injectors listed. An activity without an
   * injector here cannot have its fields injected from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      ScannerActivity_GeneratedInjector {
    // Builder type that ActivityCBuilderModule binds to ActivityComponentBuilder; declaring the
    // interface is enough for Dagger to supply its implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment level: its only module is the builder module for views inside fragments, so fragments
   * resolve from activity, activity-retained and singleton bindings; FragmentEntryPoint lets
   * fragments obtain the default ViewModel factory.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder through FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Holds the key module for each ViewModel. This list names the same 26 ViewModels as the
   * BindsModule list on ViewModelC, and a ViewModel added to or removed from one list needs the
   * same change in the other. It also installs the builder modules for ActivityC and ViewModelC,
   * making both its children, plus the lifecycle and SavedStateHandle modules those children draw
   * on.
   */
  @Subcomponent(
      modules = {
          AIExpertViewModel_HiltModules.KeyModule.class,
          AuthorizationViewModel_HiltModules.KeyModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          ChecklistEditViewModel_HiltModules.KeyModule.class,
          ChecklistTasksBranchingViewModel_HiltModules.KeyModule.class,
          ChecklistsTasksViewModel_HiltModules.KeyModule.class,
          CreateCheckViewModel_HiltModules.KeyModule.class,
          CreateCorrectiveActionViewModel_HiltModules.KeyModule.class,
          EntriesCommonListViewModel_HiltModules.KeyModule.class,
          ExecuteCorrectiveActionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ImageViewerViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LogbookEditViewModel_HiltModules.KeyModule.class,
          LogbookListViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PendingLogbookEntryListViewModel_HiltModules.KeyModule.class,
          PendingLogbookEntryViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ScannerViewModel_HiltModules.KeyModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          ShowCorrectiveActionViewModel_HiltModules.KeyModule.class,
          SignatureViewModel_HiltModules.KeyModule.class,
          TimerPostponeViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built from ActivityRetainedC when the Hilt factory creates a ViewModel. Each BindsModule puts
   * its ViewModel into the factory's lookup, and ViewModelFactoriesEntryPoint is how the factory
   * reads that lookup.
   */
  @Subcomponent(
      modules = {
          AIExpertViewModel_HiltModules.BindsModule.class,
          AuthorizationViewModel_HiltModules.BindsModule.class,
          CameraViewModel_HiltModules.BindsModule.class,
          ChecklistEditViewModel_HiltModules.BindsModule.class,
          ChecklistTasksBranchingViewModel_HiltModules.BindsModule.class,
          ChecklistsTasksViewModel_HiltModules.BindsModule.class,
          CreateCheckViewModel_HiltModules.BindsModule.class,
          CreateCorrectiveActionViewModel_HiltModules.BindsModule.class,
          EntriesCommonListViewModel_HiltModules.BindsModule.class,
          ExecuteCorrectiveActionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageViewerViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LogbookEditViewModel_HiltModules.BindsModule.class,
          LogbookListViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PendingLogbookEntryListViewModel_HiltModules.BindsModule.class,
          PendingLogbookEntryViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ScannerViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          ShowCorrectiveActionViewModel_HiltModules.BindsModule.class,
          SignatureViewModel_HiltModules.BindsModule.class,
          TimerPostponeViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View level under ActivityC with no modules, so a view injected here resolves only bindings
   * from the activity and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but under FragmentC, so views injected here can also use the fragment's bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service level with no modules. Only QCheckMessagingService_GeneratedInjector is listed, so a
   * service type without an injector here cannot have its fields injected from this component.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      QCheckMessagingService_GeneratedInjector {
    /**
     * Bound to ServiceComponentBuilder through ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
