/*
 * Registers HourlyForecastViewModel for Hilt view-model lookup in two halves that share one class
 * key. KeyModule, in the activity-retained component, adds the key to the key set; BindsModule, in
 * the view-model component, maps the same key to the view-model instance, so both halves must use
 * the same class.
 */
package app.cysavik;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HourlyForecastViewModel.class
)
public final class ViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    @IntoMap
    @dagger.multibindings.LazyClassKey(HourlyForecastViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present; the class key itself carries the
      // information.
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected HourlyForecastViewModel as a ViewModel under its class key, so no factory
     * method is needed here.
     */
    @IntoMap
    @dagger.multibindings.LazyClassKey(HourlyForecastViewModel.class)
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel binds(HourlyForecastViewModel viewModel);
  }
}
