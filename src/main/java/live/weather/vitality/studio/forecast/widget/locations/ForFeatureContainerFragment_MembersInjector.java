/*
 * Writes a RemoteConfigManager straight into ForFeatureContainerFragment's
 * firebaseConfigRepository field. The fragment's field must stay visible to this package.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import app.injection.RemoteConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ForFeatureContainerFragment_MembersInjector {
  /**
   * Records the fully qualified name of the field this method fills.
   */
  @InjectedFieldSignature("live.weather.vitality.studio.forecast.widget.locations.ForFeatureContainerFragment.firebaseConfigRepository")
  public static void injectFirebaseConfigRepository(ForFeatureContainerFragment instance,
      RemoteConfigManager firebaseConfigRepository) {
    // Plain assignment with no null check, so whatever the caller passes lands in the field.
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
