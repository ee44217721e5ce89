/*
 * Entry point, installed in Hilt's service component, through which a NotificationService receives
 * its injected fields. The method takes the running service instance and returns nothing, so it
 * fills in that same object.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.service.NotificationService;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NotificationService.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
public interface NotificationService_GeneratedInjector {
  void injectDailyWeatherNotificationService(NotificationService notificationService);
}
