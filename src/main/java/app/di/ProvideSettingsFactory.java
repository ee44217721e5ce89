/*
 * Dagger factory for PreferenceManager. provideSettings takes an AppModule, but its result comes
 * from PreferenceManager.Companion.getInstance() rather than from a module method. get() returns
 * that value as Object through the raw Factory type, while settings() gives the typed result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProvideSettingsFactory implements Factory {
    public final AppModule module;

    public ProvideSettingsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideSettings(module);
    }

    public static ProvideSettingsFactory create(AppModule module) {
        return new ProvideSettingsFactory(module);
    }

    public static PreferenceManager provideSettings(AppModule instance) {
        return PreferenceManager.Companion.getInstance();
    }

    public PreferenceManager settings() {
        return provideSettings(module);
    }
}
