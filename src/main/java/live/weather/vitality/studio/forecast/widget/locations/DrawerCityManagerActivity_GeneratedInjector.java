/*
 * Hilt entry point installed in the activity component for DrawerCityManagerActivity. Calling its
 * single method on the generated component fills that activity's injected fields.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DrawerCityManagerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DrawerCityManagerActivity_GeneratedInjector {
  void injectDrawerCityManagerActivity(DrawerCityManagerActivity drawerCityManagerActivity);
}
