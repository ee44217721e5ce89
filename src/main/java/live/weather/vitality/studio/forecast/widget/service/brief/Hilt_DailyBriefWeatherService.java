/*
 * Adds Hilt dependency injection to DailyBriefWeatherService on top of MyLifecycleService.
 * onCreate injects first and then calls super.onCreate; inject() casts the lazily created service
 * component to its injector and calls injectDailyBriefWidgetJobService with this service. A
 * per-instance flag makes the injection happen only once.
 */
package live.weather.vitality.studio.forecast.widget.service.brief;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import live.weather.vitality.studio.forecast.widget.service.MyLifecycleService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DailyBriefWeatherService extends MyLifecycleService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // Rechecked under the lock so racing threads create only one manager.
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
        // Marked before injecting, so a failed cast or injection is not attempted again.
        this.injected = true;
        ((DailyBriefWeatherService_GeneratedInjector) generatedComponent()).injectDailyBriefWidgetJobService((DailyBriefWeatherService) this);
    }

    @Override
    public void surtic() {
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection precedes super.onCreate so dependencies are present when MyLifecycleService's
        // onCreate runs.
        inject();
        super.onCreate();
    }
}
