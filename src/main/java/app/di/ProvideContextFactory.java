package app.di;

import android.app.Application;
import android.content.Context;

import b9.h_2;
import b9.t_2;
import b9.w_2;
import b9.x_2;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideContextFactory implements h_2<Context> {
    public final AppModule module;

    public final t_2<Application> applicationProvider;

    public ProvideContextFactory(AppModule module, t_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }

    public static ProvideContextFactory create(AppModule module, t_2<Application> applicationProvider) {
        return new ProvideContextFactory(module, applicationProvider);
    }

    /**
     * Static, so callers can obtain the Context without building a factory.
     */
    public static Context provideContext(AppModule instance, Application application) {
        return instance.context(application);
    }
}
