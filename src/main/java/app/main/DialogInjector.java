package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.main.WidgetTipDialogFragment;

/**
 * Fragment-component entry point for WidgetTipDialogFragment, even though the interface name is
 * generic.
 */
@OriginatingElement(
    topLevelClass = WidgetTipDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DialogInjector {
    void injectWidgetTipDialogFragment(WidgetTipDialogFragment fragment);
}
