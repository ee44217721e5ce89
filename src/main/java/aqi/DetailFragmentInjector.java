/*
 * Fragment-component entry point that HiltDetailFragment casts its component to when injecting an
 * AqiMoreFragment2.
 */
package aqi;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AqiMoreFragment2.class
)
public interface DetailFragmentInjector {
    void injectForAqiDesFragment(AqiMoreFragment2 fragment);
}
