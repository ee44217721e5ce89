/*
 * Function object that dismisses its UnitSettingsFragment with state loss allowed and returns
 * Unit, so it can serve as a Kotlin callback with no result.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissFragmentAction implements Function0 {

    public final UnitSettingsFragment fragment;

    public DismissFragmentAction(UnitSettingsFragment unitSettingsFragment) {
        this.fragment = unitSettingsFragment;
    }

    @Override
    public final Object invoke() {
        fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
