/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package ru.prilatia.quality.mobile.app.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
