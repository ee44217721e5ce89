package app.background;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = ThemeListFragment.class
)
public interface SettingsFragmentInjector {
    /**
     * HiltBaseFragment casts its component to this type to inject ThemeListFragment.
     */
    void injectSettingsFragment(ThemeListFragment fragment);
}
