package app.background;

@o8.e_2
@x7.e_2(z7.c_2.class)
@m8.a_2(
        topLevelClass = ThemeListFragment.class
)
public interface SettingsFragmentInjector {
    /**
     * HiltBaseFragment casts its component to this type to inject ThemeListFragment.
     */
    void injectSettingsFragment(ThemeListFragment fragment);
}
