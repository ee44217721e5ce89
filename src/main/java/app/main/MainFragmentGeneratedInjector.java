/*
 * Hilt's fragment component implements this interface, so casting that component to it and calling
 * injectMainFragment fills a MainFragment's injected members.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point for injecting MainFragment.
 */
@OriginatingElement(
    topLevelClass = MainFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainFragmentGeneratedInjector {
    void injectMainFragment(MainFragment fragment);
}
