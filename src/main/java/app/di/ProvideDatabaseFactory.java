/*
 * Dagger factory for the DataDb binding with no provider inputs; get(), provideDatabase and
 * database() all call AppModule.dataDb directly. Because Factory is used raw, get() returns
 * Object, so callers that need a typed DataDb use database() or the static method.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.util.DataDb;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideDatabaseFactory implements Factory {
    public final AppModule module;

    public ProvideDatabaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.dataDb();
    }

    public static ProvideDatabaseFactory create(AppModule module) {
        return new ProvideDatabaseFactory(module);
    }

    public static DataDb provideDatabase(AppModule instance) {
        return instance.dataDb();
    }

    public DataDb database() {
        return module.dataDb();
    }
}
