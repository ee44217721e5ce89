package app.injection;

import b9.e_2;
import b9.x_2;

@e_2
@b9.w_2
@x_2("javax.inject.Singleton")
public final class ProvideGsonFactory implements b9.h_2 {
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
        // Each call builds a new RemoteConfigManager; only the factory itself is shared.
        return this.provideGson();
    }

    public static ProvideGsonFactory create() {
        return ProvideGsonFactory.InstanceHolder.instance;
    }

    public ProvideGsonFactory(int unused) {
    }

    /**
     * The shared factory is created when this holder class is first accessed, not before.
     */
    public static final class InstanceHolder {
        public static final ProvideGsonFactory instance = new ProvideGsonFactory(0);
    }
}
