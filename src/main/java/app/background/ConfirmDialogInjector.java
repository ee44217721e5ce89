/*
 * Hilt entry point installed in FragmentComponent and tied to BGAppCompatDialogFragment. The
 * generated fragment component implements it, which is why HiltBaseActivity's cast of its
 * component works.
 */
package app.background;

import live.weather.vitality.studio.forecast.widget.settings.background.BGAppCompatDialogFragment;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = BGAppCompatDialogFragment.class
)
public interface ConfirmDialogInjector {
    /**
     * HiltBaseActivity casts its component to this type to inject BGAppCompatDialogFragment.
     */
    void injectBGAppCompatDialogFragment(BGAppCompatDialogFragment dialog);
}
