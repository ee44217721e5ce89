package live.weather.vitality.studio.forecast.widget.base;

import android.app.Application;

import app.lifecycle.ApplicationInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import f8.f_2;

import g.i_2;

import o8.c_2;
import o8.d_2;

public abstract class Hilt_CustomApplication extends Application implements d_2 {
    public boolean injected = false;
    /**
     * Each get() builds a component whose context module wraps this application instance.
     */
    public final f8.d_2 componentManagerHolder = new f8.d_2(new f_2() {
        @Override
        public Object get() {
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(0);
            builder.applicationContextModule = new ApplicationContextModule(Hilt_CustomApplication.this);
            return builder.build();
        }
    });

    public final f8.d_2 getComponentManager() {
        return this.componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerHolder.generatedComponent();
    }

    @Override
    public c_2 componentManager() {
        return this.componentManagerHolder;
    }

    @Override
    @i_2
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected fields are already set when the base
        // startup code runs.
        inject();
        super.onCreate();
    }

    public void inject() {
        // Repeated calls do nothing. The flag is set before injecting, so a failed inject is not
        // retried. The cast requires this object to be a CustomApplication.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManagerHolder.generatedComponent()).inject((CustomApplication) this);
        }
    }

    public void surtic() {}
}
