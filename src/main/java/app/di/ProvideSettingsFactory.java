package app.di;

import b9.h_2;
import b9.w_2;
import b9.x_2;

import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager;

@b9.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ProvideSettingsFactory implements h_2 {
    public final AppModule module;

    public ProvideSettingsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // get() returns the settings object typed only as Object.
        return provideSettings(module);
    }

    public static ProvideSettingsFactory create(AppModule module) {
        return new ProvideSettingsFactory(module);
    }

    /**
     * The module argument is unused; the value always comes from
     * PreferenceManager.Companion.getInstance().
     */
    public static PreferenceManager provideSettings(AppModule instance) {
        return PreferenceManager.Companion.getInstance();
    }

    public PreferenceManager settings() {
        return provideSettings(module);
    }
}
