package app.di;

import b9.h_2;
import b9.w_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.util.DataDb;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideDatabaseFactory implements h_2 {
    public final AppModule module;

    public ProvideDatabaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns an untyped result; database() and provideDatabase make the same module.dataDb()
        // call typed as DataDb.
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
