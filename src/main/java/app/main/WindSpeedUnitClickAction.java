/*
 * Function object that calls onWindSpeedUnitClick on the UnitSettingsFragment it holds and returns
 * Unit, so that handler can serve as a Kotlin callback.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindSpeedUnitClickAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public WindSpeedUnitClickAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.onWindSpeedUnitClick();
        return Unit.INSTANCE;
    }
}
