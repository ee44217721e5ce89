/*
 * Supplies the constant true used as a Hilt view model key-set entry. The shared instance sits in
 * a nested holder class, so it is only created when getInstance is first used.
 */
package app.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WeatherKeySetProvider implements Factory<Boolean> {
  public WeatherKeySetProvider() {
  }

  public static final class InstanceHolder {
    public static final WeatherKeySetProvider INSTANCE = new WeatherKeySetProvider(0);
  }

  public static WeatherKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return true;
  }

  @Override
  public Boolean get() {
    return true;
  }

  /**
   * Ignores its argument, like the no-argument constructor, and is only used to build INSTANCE.
   */
  public WeatherKeySetProvider(int marker) {
  }
}
