/*
 * Adds Hilt dependency injection to DailyWeatherJobService directly on top of the platform
 * JobService. onCreate injects before calling super.onCreate, and inject() casts the lazily built
 * service component to its injector and calls injectJobScheduler with this service. The injected
 * flag limits injection to one pass.
 */
package live.weather.vitality.studio.forecast.widget.service.brief;

import android.app.job.JobService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DailyWeatherJobService extends JobService implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked read in componentManager().
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // The check inside the lock stops two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a failure is not retried on later calls.
        this.injected = true;
        ((DailyWeatherJobService_GeneratedInjector) generatedComponent()).injectJobScheduler((DailyWeatherJobService) this);
    }

    public void surtic() {
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting before super.onCreate makes dependencies available before any job callback
        // arrives.
        inject();
        super.onCreate();
    }
}
