/*
 * Dagger factory for the name string that KeyModule adds to the view-model key set. create returns
 * one shared instance, and both get and provide call KeyModule.provide, with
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
public final class ForLocaltionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForLocaltionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForLocaltionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when INSTANCE is first read, so the JVM builds the singleton
   * lazily and exactly once.
   */
  public static final class InstanceHolder {
    private static final ForLocaltionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForLocaltionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
