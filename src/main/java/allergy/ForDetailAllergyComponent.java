/*
 * Hilt entry point installed in the activity component rather than the fragment one; its single
 * method injects members into the imported ForDetailAllergyActivity.
 */
package allergy;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import live.weather.vitality.studio.forecast.widget.detail.allergy.ForDetailAllergyActivity;

@OriginatingElement(
    topLevelClass = ForDetailAllergyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForDetailAllergyComponent {
  void injectForDetailAllergyActivity(ForDetailAllergyActivity forDetailAllergyActivity);
}
