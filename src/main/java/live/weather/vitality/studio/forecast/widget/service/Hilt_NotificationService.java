/*
 * Adds Hilt dependency injection to NotificationService on top of MyLifecycleService. onCreate
 * calls inject() before super.onCreate, and inject() takes the service component from a
 * ServiceComponentManager built lazily under a lock and casts it to
 * NotificationService_GeneratedInjector. The injected flag keeps the injection step to one pass
 * per instance.
 */
package live.weather.vitality.studio.forecast.widget.service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.injection.NotificationService_GeneratedInjector;

public abstract class Hilt_NotificationService extends MyLifecycleService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager built by one thread is visible, fully built, to readers that skip the
     * lock.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // The second check inside the lock stops racing threads from each creating a
                // manager.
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
        // Set before the cast, so a failing cast is not retried on later calls.
        this.injected = true;
        NotificationService_GeneratedInjector injector = (NotificationService_GeneratedInjector) generatedComponent();
        NotificationService service = (NotificationService) this;
        // null check on the generated component
        injector.getClass();
    }

    @Override
    public void surtic() {
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Runs before super.onCreate so the service is injected before MyLifecycleService's
        // onCreate logic executes.
        inject();
        super.onCreate();
    }
}
