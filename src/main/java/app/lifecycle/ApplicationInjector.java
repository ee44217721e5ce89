/*
 * Lets Hilt's singleton component, which lives as long as the application, fill the injected
 * members of the CustomApplication instance passed to injectApplication.
 */
package app.lifecycle;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;

@OriginatingElement(
    topLevelClass = CustomApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {
  void injectApplication(CustomApplication customApplication);
}
