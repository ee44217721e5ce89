/*
 * Declares a single member-injection method that receives a NotificationService instance whose
 * members are to be filled in.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.service.NotificationService;

import m8.a_2;

import o8.e_2;

@a_2(topLevelClass = NotificationService.class)
@e_2
@x7.e_2(z7.d_2.class)
public interface NotificationServiceInjector {
  void injectMembers(NotificationService notificationService);
}
