package app.weather;

import b9.h_2;

import app.injection.RemoteConfigManager;

@b9.e_2
@b9.w_2
@b9.x_2
public final class FirebaseBackedFactory implements h_2<ApiKeyInterceptor> {
  public final b9.t_2<RemoteConfigManager> firebaseRepositoryProvider;

  public FirebaseBackedFactory(b9.t_2<RemoteConfigManager> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public ApiKeyInterceptor get() {
    // Each call builds a new ApiKeyInterceptor from whatever RemoteConfigManager the provider
    // returns; nothing is cached here.
    return newInstance(firebaseRepositoryProvider.get());
  }

  public static FirebaseBackedFactory create(
      b9.t_2<RemoteConfigManager> firebaseRepositoryProvider) {
    return new FirebaseBackedFactory(firebaseRepositoryProvider);
  }

  public static ApiKeyInterceptor newInstance(RemoteConfigManager firebaseRepository) {
    return new ApiKeyInterceptor(firebaseRepository);
  }
}
