/*
 * Kotlin function object that casts its argument to LocListBean and returns
 * SettingsViewModel.applyLocation's result for it; any other argument type throws
 * ClassCastException.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean;

public final class LocListMapper implements Function1 {
    public LocListMapper() {}

    @Override
    public final Object invoke(
            Object it) {return SettingsViewModel.applyLocation((LocListBean)it);
    }

    public LocListMapper(int marker) {}
}
