/*
 * Hilt entry point on the fragment component. Hilt_ForMinuteFragment casts its component to this
 * type and calls the method to inject the fragment.
 */
package detail;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForMinuteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailComponentInjector {
  void injectForMinuteFragment(ForMinuteFragment forMinuteFragment);
}
