/*
 * Hilt entry point in the fragment component; HiltBaseFragment's inject step casts its component
 * to this type, with HomeCityManagerFragment as target.
 */
package app.citymanager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeCityManagerFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WeatherDetailInjector {
    void injectHomeCityManagerFragment(HomeCityManagerFragment fragment);
}
