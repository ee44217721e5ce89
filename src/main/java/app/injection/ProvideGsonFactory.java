/*
 * Dagger factory whose get(), provideGson and createInstance each build a new RemoteConfigManager
 * with argument 0, despite the Gson naming. create() returns one shared factory held in
 * InstanceHolder, which the JVM initializes on first access to that class.
 */
package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideGsonFactory implements dagger.internal.Factory {
    public ProvideGsonFactory() {
    }

    public static RemoteConfigManager createInstance() {
        return new RemoteConfigManager(0);
    }

    public RemoteConfigManager provideGson() {
        return new RemoteConfigManager(0);
    }

    @Override
    public Object get() {
        return this.provideGson();
    }

    public static ProvideGsonFactory create() {
        return ProvideGsonFactory.InstanceHolder.instance;
    }

    public ProvideGsonFactory(int unused) {
    }

    public static final class InstanceHolder {
        public static final ProvideGsonFactory instance = new ProvideGsonFactory(0);
    }
}
