/*
 * Registers ForHomeViewModel with Hilt's ViewModel factory in two maps keyed by the same lazy
 * class key: the activity-retained key set marks it as a Hilt ViewModel, and the
 * ViewModel-component map says how to build it. Both keys must name ForHomeViewModel, or one map
 * holds a key the other lacks.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Module;
import dagger.Provides;

@OriginatingElement(
    topLevelClass = ForHomeViewModel.class
)
public final class MainViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingModule {
    /**
     * Binds the injectable ForHomeViewModel as a ViewModel under its class key.
     */
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ForHomeViewModel.class)
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ForHomeViewModel m);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagsModule {
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ForHomeViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }
}
