package ru.prilatia.quality.mobile.features.scanner;

/**
 * Members-injection entry point for ScannerActivity; the activity component implements it.
 */
public interface ScannerActivity_GeneratedInjector {
  void injectScannerActivity(ScannerActivity scannerActivity);
}
