/*
 * Hilt's fragment component implements this interface, so a MainSearchCityListVPFragment attached
 * under it can cast its component to this type and call the method to have its injected members
 * filled.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point through which Hilt injects MainSearchCityListVPFragment.
 */
@OriginatingElement(
    topLevelClass = MainSearchCityListVPFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CityListFragmentInjector {
    void injectMainSearchCityListVPFragment(MainSearchCityListVPFragment fragment);
}
