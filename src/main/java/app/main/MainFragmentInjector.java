/*
 * Hilt entry point installed in the fragment component, whose single method takes a
 * ForBriefFragment to be injected from that component.
 */
package app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import live.weather.vitality.studio.forecast.widget.main.ForBriefFragment;

@OriginatingElement(
    topLevelClass = ForBriefFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainFragmentInjector {
    void injectForBriefFragment(ForBriefFragment fragment);
}
