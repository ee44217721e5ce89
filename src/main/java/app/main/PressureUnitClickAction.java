/*
 * Function object that calls onPressureUnitClick on the UnitSettingsFragment it holds and returns
 * Unit, letting that handler act as a no-result Kotlin callback.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PressureUnitClickAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public PressureUnitClickAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.onPressureUnitClick();
        return Unit.INSTANCE;
    }
}
