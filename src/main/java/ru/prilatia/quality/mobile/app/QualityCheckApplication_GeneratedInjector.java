/*
 * Declares the single method that injects dependencies into the application object.
 */
package ru.prilatia.quality.mobile.app;

public interface QualityCheckApplication_GeneratedInjector {
  void injectQualityCheckApplication(QualityCheckApplication qualityCheckApplication);
}
