package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.main.ForWidgetTipDialogFragment;

/**
 * Fragment-component entry point for ForWidgetTipDialogFragment, even though the interface name is
 * generic.
 */
@OriginatingElement(
    topLevelClass = ForWidgetTipDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DialogInjector {
    void injectForWidgetTipDialogFragment(ForWidgetTipDialogFragment fragment);
}
