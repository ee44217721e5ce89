package app.di;

import b9.h_2;
import b9.s_2;
import b9.t_2;
import b9.w_2;
import b9.x_2;

import app.weather.WeatherDao;

import live.weather.vitality.studio.forecast.widget.util.DataDb;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideDaoFactory implements h_2<WeatherDao> {
    public final AppModule module;

    public final t_2<DataDb> dbProvider;

    public ProvideDaoFactory(AppModule module, t_2<DataDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public WeatherDao get() {
        // Resolves the database on every get(), then asks the module for its WeatherDao.
        return provideDao(module, dbProvider.get());
    }

    public static ProvideDaoFactory create(AppModule module, t_2<DataDb> dbProvider) {
        return new ProvideDaoFactory(module, dbProvider);
    }

    /**
     * The static form lets callers pass the DataDb directly.
     */
    public static WeatherDao provideDao(AppModule instance, DataDb db) {
        WeatherDao dao = instance.weatherDao(db);
        s_2.f(dao);
        return dao;
    }
}
