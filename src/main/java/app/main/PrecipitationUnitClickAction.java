/*
 * Function object that calls onPrecipitationUnitClick on the UnitSettingsFragment it was built
 * with and returns Unit, so that handler can serve as a Kotlin callback.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrecipitationUnitClickAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public PrecipitationUnitClickAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.onPrecipitationUnitClick();
        return Unit.INSTANCE;
    }
}
