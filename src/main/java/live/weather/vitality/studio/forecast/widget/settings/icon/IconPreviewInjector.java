package live.weather.vitality.studio.forecast.widget.settings.icon;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IconAppCompatDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IconPreviewInjector {
  void injectIconAppCompatDialogFragment(IconAppCompatDialogFragment iconAppCompatDialogFragment);
}
