/*
 * Hilt entry point installed in the activity component. Its single method declares the injection
 * of dependencies into a SettingsWidgetListActivity when that activity is created.
 */
package app.settings;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity;

@OriginatingElement(topLevelClass = SettingsWidgetListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsWidgetListActivity_GeneratedInjector {
  void injectSettingsWidgetListActivity(SettingsWidgetListActivity settingsWidgetListActivity);
}
