package app.di;

import b9.h_2;
import b9.w_2;
import b9.x_2;

import app.weather.AqiService;

@b9.e_2
@w_2
@x_2
public final class ProvideRepositoryFactory implements h_2 {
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

    /**
     * The static variant needs no factory instance.
     */
    public static AqiService provideRepository(AppModule instance) {
        return instance.aqiService();
    }

    public AqiService repository() {
        return module.aqiService();
    }
}
