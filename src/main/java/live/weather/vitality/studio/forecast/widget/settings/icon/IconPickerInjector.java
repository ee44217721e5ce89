package live.weather.vitality.studio.forecast.widget.settings.icon;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = IconThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IconPickerInjector {
  void injectIconThemeFragment(IconThemeFragment iconThemeFragment);
}
