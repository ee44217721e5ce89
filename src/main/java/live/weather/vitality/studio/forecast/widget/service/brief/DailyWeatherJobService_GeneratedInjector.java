package live.weather.vitality.studio.forecast.widget.service.brief;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DailyWeatherJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DailyWeatherJobService_GeneratedInjector {
  void injectJobScheduler(DailyWeatherJobService dailyWeatherJobService);
}
