/*
 * Fragment-component entry point that Hilt_AllergyFragment casts its generated component to, then
 * calls once to inject an AllergyFragment's members.
 */
package allergy;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AllergyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllergyFragmentInjector {
  void injectForAllergyFragment(AllergyFragment allergyFragment);
}
