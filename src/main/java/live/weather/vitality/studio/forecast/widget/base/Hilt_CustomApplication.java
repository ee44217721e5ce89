/*
 * An Application base that owns the app's injection root. The component manager builds the root
 * component from its supplier when it is first asked, and onCreate injects the application itself
 * once before the rest of startup.
 */
package live.weather.vitality.studio.forecast.widget.base;

import android.app.Application;

import app.lifecycle.ApplicationInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CustomApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The supplier hands this Application to ApplicationContextModule, which the builder cannot
     * create on its own.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManagerHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder();
            builder.applicationContextModule = new ApplicationContextModule(Hilt_CustomApplication.this);
            return builder.build();
        }
    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return this.componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerHolder.generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return this.componentManagerHolder;
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting before super.onCreate means fields are already set for any subclass code after
        // the super call; @CallSuper keeps overrides on this path.
        inject();
        super.onCreate();
    }

    public void inject() {
        // The flag is set before injecting, so repeat calls do nothing; the cast assumes this
        // object is a CustomApplication.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManagerHolder.generatedComponent()).injectApplication((CustomApplication) this);
        }
    }

    public void surtic() {}
}
