/*
 * Puts the given RemoteConfigManager directly into ForFeatureTileFragment's
 * firebaseConfigRepository field. That field therefore has to stay reachable from this package.
 */
package live.weather.vitality.studio.forecast.widget.locations;

import app.injection.RemoteConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ForFeatureTileFragment_MembersInjector {
  /**
   * Names, by its full path, the one field this method writes.
   */
  @InjectedFieldSignature("live.weather.vitality.studio.forecast.widget.locations.ForFeatureTileFragment.firebaseConfigRepository")
  public static void injectFirebaseConfigRepository(ForFeatureTileFragment instance,
      RemoteConfigManager firebaseConfigRepository) {
    // No check is made on the argument, so a null passed in is stored as is.
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
