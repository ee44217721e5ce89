package app.background;

import live.weather.vitality.studio.forecast.widget.settings.background.BGThemeFragment;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = BGThemeFragment.class
)
public interface SettingsFragmentInjector {
    /**
     * HiltBaseFragment casts its component to this type to inject BGThemeFragment.
     */
    void injectBGThemeFragment(BGThemeFragment fragment);
}
