/*
 * Function object that calls onVisibilityUnitClick on its stored UnitSettingsFragment and returns
 * Unit, so that handler can act as a Kotlin callback.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityUnitClickAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public VisibilityUnitClickAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.onVisibilityUnitClick();
        return Unit.INSTANCE;
    }
}
