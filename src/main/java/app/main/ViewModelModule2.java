/*
 * Groups two nested holders keyed by ForHomeViewModel: an abstract method whose @HiltViewModelMap
 * binding exposes a ForHomeViewModel as a ViewModel, and a static method returning true, marked
 * @HiltViewModelMap.KeySet.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import m8.a_2;

import v7.h_2;
import v7.i_2;

@a_2(
    topLevelClass = ForHomeViewModel.class
)
public final class ViewModelModule2 {
  @h_2
  @x7.e_2(z7.f_2.class)
  public abstract static class BindingModule {
    @d9.d_2
    @d9.f_2(ForHomeViewModel.class)
    @v7.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ForHomeViewModel m);
  }

  @h_2
  @x7.e_2(z7.b_2.class)
  public static final class FlagsModule {
    @d9.d_2
    @d9.f_2(ForHomeViewModel.class)
    @i_2
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }
}
