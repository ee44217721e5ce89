/*
 * Registers ForSearchViewModel with Hilt's view-model lookup through two nested modules; the outer
 * class only holds them and cannot be instantiated. BindsModule, in the view-model component, maps
 * the view model under its fully qualified class name, and KeyModule, in the activity-retained
 * component, adds that same name to the key set.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForSearchViewModel.class
)
public final class ForSearchViewModel_HiltModules {
  private ForSearchViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ForSearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must stay identical to the StringKey on binds, because the key set and the
     * view-model map are matched by this exact text.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "live.weather.vitality.studio.forecast.widget.locations.ForSearchViewModel";
    }
  }
}
