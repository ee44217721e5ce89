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
    topLevelClass = o_2.class
)
public final class HiltViewModelModule {

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {

        // Adds o_2 to the Hilt view-model map under a lazy class key, so it can be built when its
        // class is requested.
        @Binds
        @IntoMap
        @LazyClassKey(o_2.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(o_2 vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class ProvidesModule {

        // Key-set entry for o_2. It must use the same class key as bindViewModel in BindsModule.
        @Provides
        @IntoMap
        @LazyClassKey(o_2.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }
}
