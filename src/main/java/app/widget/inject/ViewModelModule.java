/*
 * Registers WeatherLocationViewModel with Hilt under a lazy class key in two maps: a key-set entry
 * in the activity-retained component, and a ViewModel binding in the view-model component.
 */
package app.widget.inject;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WeatherLocationViewModel.class)
public final class ViewModelModule {

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EnabledModule {

        /**
         * The map key carries the information here; the constant true entry only records that this
         * view model class is present.
         */
        @dagger.multibindings.IntoMap
        @LazyClassKey(WeatherLocationViewModel.class)
        @Provides
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class ViewModelFactoryBinding {
        /**
         * Binds lets Dagger hand out the injected WeatherLocationViewModel wherever the
         * HiltViewModelMap looks up a ViewModel for this class key.
         */
        @dagger.multibindings.IntoMap
        @LazyClassKey(WeatherLocationViewModel.class)
        @dagger.Binds
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel createViewModel(WeatherLocationViewModel viewModel);
    }
}
