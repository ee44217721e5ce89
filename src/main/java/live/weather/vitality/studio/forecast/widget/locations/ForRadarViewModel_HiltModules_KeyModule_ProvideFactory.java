/*
 * Dagger factory for the name string that KeyModule adds to the view-model key set. create returns
 * one shared instance, and get and provide both call KeyModule.provide, with
 * checkNotNullFromProvides throwing if that method returned null.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ForRadarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForRadarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForRadarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when INSTANCE is first read, so the singleton is built lazily
   * and once.
   */
  public static final class InstanceHolder {
    private static final ForRadarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForRadarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
