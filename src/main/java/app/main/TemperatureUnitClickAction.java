/*
 * Function object that calls onTemperatureUnitClick on its stored UnitSettingsFragment and returns
 * Unit, so the handler fits a Kotlin callback with no result.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemperatureUnitClickAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public TemperatureUnitClickAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.onTemperatureUnitClick();
        return Unit.INSTANCE;
    }
}
