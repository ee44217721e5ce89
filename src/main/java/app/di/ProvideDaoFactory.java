/*
 * Dagger factory for the WeatherDao binding, which AppModule.weatherDao derives from the DataDb
 * supplied by the provider; get() resolves the database at call time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.weather.WeatherDao;

import live.weather.vitality.studio.forecast.widget.util.DataDb;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideDaoFactory implements Factory<WeatherDao> {
    public final AppModule module;

    public final Provider<DataDb> dbProvider;

    public ProvideDaoFactory(AppModule module, Provider<DataDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public WeatherDao get() {
        return provideDao(module, dbProvider.get());
    }

    public static ProvideDaoFactory create(AppModule module, Provider<DataDb> dbProvider) {
        return new ProvideDaoFactory(module, dbProvider);
    }

    public static WeatherDao provideDao(AppModule instance, DataDb db) {
        WeatherDao dao = instance.weatherDao(db);
        // Throws at once if the module returned null, because Dagger requires a non-nullable
        // provides method to yield a value.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
