/*
 * Lets Hilt's fragment component fill the injected members of a DailyForecastFragment that the
 * caller creates and passes in; OriginatingElement ties it to that fragment.
 */
package app.forecast.adapter;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DailyForecastFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailForecastComponent {
  void injectForDailyDetailFragment(DailyForecastFragment dailyForecastFragment);
}
