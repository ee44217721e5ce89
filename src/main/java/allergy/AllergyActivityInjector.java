/*
 * Hilt entry point installed in the fragment component; calling its one method performs member
 * injection into a given AllergyDetailFragment instance.
 */
package allergy;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AllergyDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllergyActivityInjector {
  void injectForAllergyDetailFragment(AllergyDetailFragment allergyDetailFragment);
}
