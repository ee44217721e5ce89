package app.widget.inject;

import androidx.lifecycle.ViewModel;

import module.BindingModule;
import module.ProvidesValue;
import multibinding.ClassMapKey;

@origin.OriginatingClass(topLevelClass = WeatherLocationViewModel.class)
public final class ViewModelModule {

    /**
     * Key-set module: marks WeatherLocationViewModel as present; the provided value is always
     * true.
     */
    @BindingModule
    @install.InstallTarget(component.KeySetLevel.class)
    public static final class EnabledModule {

        @multibinding.MapEntry
        @ClassMapKey(WeatherLocationViewModel.class)
        @ProvidesValue
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @BindingModule
    @install.InstallTarget(component.ViewModelLevel.class)
    public static abstract class ViewModelFactoryBinding {
        /**
         * Binds WeatherLocationViewModel into the ViewModel map under the same class key as the
         * key-set entry.
         */
        @multibinding.MapEntry
        @ClassMapKey(WeatherLocationViewModel.class)
        @module.BindsTo
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel createViewModel(WeatherLocationViewModel viewModel);
    }
}
