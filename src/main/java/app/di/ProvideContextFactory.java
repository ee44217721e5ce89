/*
 * Dagger factory that turns the Application into the Context binding by calling AppModule.context
 * with the application from its provider. get() defers to the static provideContext, and create()
 * simply wraps the constructor. Nothing is cached, so each get() queries the provider and the
 * module again.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideContextFactory implements Factory<Context> {
    public final AppModule module;

    public final Provider<Application> applicationProvider;

    public ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }

    public static ProvideContextFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new ProvideContextFactory(module, applicationProvider);
    }

    public static Context provideContext(AppModule instance, Application application) {
        return instance.context(application);
    }
}
