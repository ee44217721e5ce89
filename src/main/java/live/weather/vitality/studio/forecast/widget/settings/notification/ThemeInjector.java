package live.weather.vitality.studio.forecast.widget.settings.notification;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotifyAppCompatDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThemeInjector {
  void injectNotifyAppCompatDialogFragment(NotifyAppCompatDialogFragment notifyAppCompatDialogFragment);
}
