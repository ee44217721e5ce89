/*
 * Kotlin no-argument function that asks the held SettingsFragment to show its radar map type
 * dialog and then returns Unit.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final SettingsFragment fragment;

    public RefreshAction(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showRadarMapTypeDialog();
        return Unit.INSTANCE;
    }
}
