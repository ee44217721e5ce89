/*
 * Factory that builds an ApiKeyInterceptor from a RemoteConfigManager. create() and the
 * constructor only store the provider; each get() call fetches from it and passes the result to
 * newInstance(), so every call creates a new interceptor.
 */
package app.weather;

import dagger.internal.Factory;

import app.injection.RemoteConfigManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FirebaseBackedFactory implements Factory<ApiKeyInterceptor> {
  public final dagger.internal.Provider<RemoteConfigManager> firebaseRepositoryProvider;

  public FirebaseBackedFactory(dagger.internal.Provider<RemoteConfigManager> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public ApiKeyInterceptor get() {
    return newInstance(firebaseRepositoryProvider.get());
  }

  public static FirebaseBackedFactory create(
      dagger.internal.Provider<RemoteConfigManager> firebaseRepositoryProvider) {
    return new FirebaseBackedFactory(firebaseRepositoryProvider);
  }

  /**
   * Direct construction with no provider lookup, for callers that already hold the manager.
   */
  public static ApiKeyInterceptor newInstance(RemoteConfigManager firebaseRepository) {
    return new ApiKeyInterceptor(firebaseRepository);
  }
}
