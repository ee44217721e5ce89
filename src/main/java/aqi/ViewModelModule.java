/*
 * Registers AqiViewModel for Hilt's view-model lookup through two modules, both keyed by
 * LazyClassKey(AqiViewModel.class). One module marks the class in the key set, and the other
 * supplies the instance.
 */
package aqi;

import pd.AqiViewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * 提供函数,存入viewmodel实例
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AqiViewModel.class)
public final class ViewModelModule {



    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelFlagModule {
        /**
         * In ActivityRetainedComponent, the true value just records AqiViewModel's key in the key
         * set.
         */
        @dagger.Provides
        @HiltViewModelMap.KeySet
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(AqiViewModel.class)
        public static boolean isEnabled() {
            return true;
        }
    }

    /**
     * In ViewModelComponent, the bound AqiViewModel is exposed in HiltViewModelMap as a plain
     * ViewModel.
     */
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule{

        /**
         * 提供函数,存入viewmodel实例
         */
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @HiltViewModelMap
        @dagger.multibindings.LazyClassKey(AqiViewModel.class)
        public abstract ViewModel bindViewModel(AqiViewModel viewModel);
    }
}
