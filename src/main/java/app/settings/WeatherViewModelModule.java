/*
 * Registers SettingsViewModel with Hilt through two nested modules. One, installed in the
 * activity-retained component, adds a true entry keyed by the class to the view model key set. The
 * other, installed in the view model component, binds SettingsViewModel into the ViewModel map
 * under the same lazy class key.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Hilt view model bindings for SettingsViewModel
@OriginatingElement(topLevelClass = SettingsViewModel.class)
public final class WeatherViewModelModule {
    // Marks SettingsViewModel as a Hilt view model
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @IntoMap
        @LazyClassKey(SettingsViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ViewModelBindingModule {
        @IntoMap
        @LazyClassKey(SettingsViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SettingsViewModel vm);
    }

}
