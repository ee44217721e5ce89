package app.cysavik;

import androidx.lifecycle.ViewModel;

import d9.d_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import v7.h_2;
import v7.i_2;

@m8.a_2(
    topLevelClass = HourlyForecastViewModel.class
)
public final class ViewModelModule {
  @h_2
  @x7.e_2(z7.b_2.class)
  public static final class KeyModule {
    /**
     * Registers HourlyForecastViewModel in Hilt's view-model key set under its class key.
     */
    @d_2
    @d9.f_2(HourlyForecastViewModel.class)
    @i_2
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @h_2
  @x7.e_2(z7.f_2.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model into Hilt's map under the same class key as the key-set entry.
     */
    @d_2
    @d9.f_2(HourlyForecastViewModel.class)
    @v7.a_2
    @HiltViewModelMap
    public abstract ViewModel binds(HourlyForecastViewModel viewModel);
  }
}
