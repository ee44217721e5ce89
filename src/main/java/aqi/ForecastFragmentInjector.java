/*
 * Fragment-component entry point that HiltSimpleFragment casts its component to when injecting an
 * AqiMoreFragment.
 */
package aqi;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AqiMoreFragment.class
)
public interface ForecastFragmentInjector {
    void injectForAqiMoreFragment(AqiMoreFragment fragment);
}
