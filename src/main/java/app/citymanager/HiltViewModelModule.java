package app.citymanager;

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
    topLevelClass = HomeLocationViewModel.class
)
public final class HiltViewModelModule {

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {

        // Adds HomeLocationViewModel to the Hilt view-model map under a lazy class key, so it can be built when its
        // class is requested.
        @Binds
        @IntoMap
        @LazyClassKey(HomeLocationViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(HomeLocationViewModel vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class ProvidesModule {

        // Key-set entry for HomeLocationViewModel. It must use the same class key as bindViewModel in BindsModule.
        @Provides
        @IntoMap
        @LazyClassKey(HomeLocationViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }
}
