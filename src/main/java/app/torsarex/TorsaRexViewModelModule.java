/*
 * Registers DayDetailViewModel with Hilt's ViewModel factory. KeyModule puts its lazy class key in
 * the activity-retained key set, which marks it as a Hilt ViewModel, and BindsModule maps the same
 * key to the injectable instance in the ViewModel component. The two keys must name the same
 * class.
 */
package app.torsarex;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DayDetailViewModel.class
)
public final class TorsaRexViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    @IntoMap
    @dagger.multibindings.LazyClassKey(DayDetailViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @IntoMap
    @dagger.multibindings.LazyClassKey(DayDetailViewModel.class)
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel binds(DayDetailViewModel viewModel);
  }
}
