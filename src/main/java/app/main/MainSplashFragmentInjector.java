/*
 * Hilt entry point in the fragment component; HiltDialogFragment's inject step casts its component
 * to this type.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainSplashFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainSplashFragmentInjector {
    void injectMainSplashFragment(MainSplashFragment fragment);
}
