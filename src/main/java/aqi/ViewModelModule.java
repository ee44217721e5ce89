package aqi;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * 提供函数,存入viewmodel实例
 */
@m8.a_2(topLevelClass = AqiViewModel.class)
public final class ViewModelModule {



    /**
     * Always true, so AqiViewModel stays in the HiltViewModelMap key set.
     */
    @v7.h_2
    @x7.e_2(z7.b_2.class)
    public static final class ViewModelFlagModule {
        @v7.i_2
        @HiltViewModelMap.KeySet
        @d9.d_2
        @d9.f_2(AqiViewModel.class)
        public static boolean isEnabled() {
            return true;
        }
    }

    @v7.h_2
    @x7.e_2(z7.f_2.class)
    public abstract static class ViewModelBindingModule{

        /**
         * 提供函数,存入viewmodel实例
         */
        @v7.a_2
        @d9.d_2
        @HiltViewModelMap
        @d9.f_2(AqiViewModel.class)
        public abstract ViewModel bindViewModel(AqiViewModel viewModel);
    }
}
