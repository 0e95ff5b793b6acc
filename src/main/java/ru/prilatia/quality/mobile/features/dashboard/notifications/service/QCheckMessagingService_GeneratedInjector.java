/*
 * Declares the hook through which a component injects dependencies into an existing
 * QCheckMessagingService.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.service;

public interface QCheckMessagingService_GeneratedInjector {
  void injectQCheckMessagingService(QCheckMessagingService qCheckMessagingService);
}
