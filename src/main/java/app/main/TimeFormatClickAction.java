/*
 * Function object that calls onTimeFormatClick on the UnitSettingsFragment it holds and returns
 * Unit, for use as a Kotlin callback.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeFormatClickAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public TimeFormatClickAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.onTimeFormatClick();
        return Unit.INSTANCE;
    }
}
