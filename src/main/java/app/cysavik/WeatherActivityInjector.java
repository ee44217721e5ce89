/*
 * Entry point in the fragment component: HiltBaseFragment.inject() casts its component to this
 * type and passes the HourDetailFragment in.
 */
package app.cysavik;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HourDetailFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface WeatherActivityInjector {
    void injectForCysaVikFragment(HourDetailFragment fragment);
}
