/*
 * Adds Hilt field injection to a BaseActivity subclass. The constructor registers a context
 * listener that calls inject() once, injecting ForWidgetAddLocationActivity through the component
 * cast to ForWidgetAddLocationInjector. The lazily created component manager also provides the
 * SavedStateHandleHolder. onCreate gives that holder the default view-model creation extras after
 * super.onCreate, and onDestroy clears it.
 */
package live.weather.vitality.studio.forecast.widget.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import live.weather.vitality.studio.forecast.widget.base.BaseActivity;

import app.widget.inject.ForWidgetAddLocationInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for ForWidgetAddLocationActivity.
 */
public abstract class Hilt_ForWidgetAddLocationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Built on the first componentManager() call. Volatile ensures the manager published under the
     * lock is fully visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component call, so injection is tried once at most, and a thrown injection is
     * never retried.
     */
    private boolean injected = false;
    /**
     * Null whenever the application is not a GeneratedComponentManager, which the null check in
     * onDestroy covers.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ForWidgetAddLocationActivity() {
        // The listener is attached during construction so it already exists when the context
        // becomes available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ForWidgetAddLocationActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The assignment runs only when the application check passes. An invalid holder then
        // receives the default view-model creation extras, and a valid one is left alone.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checking again inside the lock prevents two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only a ForWidgetAddLocationActivity passes the cast. Any other subclass throws.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ForWidgetAddLocationInjector) generatedComponent()).injectForWidgetAddLocationActivity((ForWidgetAddLocationActivity) this);
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
