/*
 * Hilt entry point installed in the activity component. Its single method declares the injection
 * of dependencies into a SettingsActivity.
 */
package app.settings;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity;

@OriginatingElement(topLevelClass = SettingsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity event);
}
