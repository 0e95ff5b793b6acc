/*
 * Gives WebViewViewModel's full class name as the string map key for KeyModule's entry.
 */
package ru.prilatia.quality.mobile.features.webview.viewmodel;

public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WebViewViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.prilatia.quality.mobile.features.webview.viewmodel.WebViewViewModel";
}
