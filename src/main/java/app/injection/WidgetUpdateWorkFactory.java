/*
 * Assisted-injection factory type for WidgetUpdateWork that adds no methods beyond those of
 * WorkerAssistedFactory.
 */
package app.injection;

import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork;

import androidx.hilt.work.WorkerAssistedFactory;

@dagger.assisted.AssistedFactory
public interface WidgetUpdateWorkFactory extends WorkerAssistedFactory<WidgetUpdateWork> {
}
