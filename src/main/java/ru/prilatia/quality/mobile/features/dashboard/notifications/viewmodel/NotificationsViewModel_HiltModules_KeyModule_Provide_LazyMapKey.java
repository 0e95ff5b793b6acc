/*
 * Holds, as a string, the class name that serves as the KeyModule lazy map key, and keeps a static
 * field typed as that view model.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel";

  static NotificationsViewModel keepFieldType;
}
