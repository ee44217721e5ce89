/*
 * Dagger factory whose entry points all return AqiService from AppModule.aqiService, despite the
 * repository naming. Its scope metadata is empty, so unlike the other factories here it carries no
 * Singleton marker.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.weather.AqiService;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProvideRepositoryFactory implements Factory {
    public final AppModule module;

    public ProvideRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.aqiService();
    }

    public static ProvideRepositoryFactory create(AppModule module) {
        return new ProvideRepositoryFactory(module);
    }

    public static AqiService provideRepository(AppModule instance) {
        return instance.aqiService();
    }

    public AqiService repository() {
        return module.aqiService();
    }
}
