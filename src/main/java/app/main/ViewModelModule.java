package app.main;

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

@OriginatingElement(
    topLevelClass = WeatherViewModel.class
)
public final class ViewModelModule {

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {

        // Adds WeatherViewModel to the Hilt view-model map under a lazy class key, so it can be built when its
        // class is requested.
        @Binds
        @IntoMap
        @LazyClassKey(WeatherViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(WeatherViewModel vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class ProvidesModule {

        // Key-set entry for WeatherViewModel. It must use the same class key as bindViewModel above.
        @Provides
        @IntoMap
        @LazyClassKey(WeatherViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }
}
