/*
 * Adds Hilt dependency injection to SettingsActivity on top of ForContainerActivity. The
 * constructor attaches a context listener that calls inject(), which casts the lazily created
 * activity component to SettingsActivity_GeneratedInjector. onCreate afterwards asks the same
 * component manager for a SavedStateHandleHolder, and onDestroy clears it. The view model factory
 * is wrapped so Hilt view models are built from this component.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import live.weather.vitality.studio.forecast.widget.base.ForContainerActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.settings.SettingsActivity_GeneratedInjector;

public abstract class Hilt_SettingsActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so threads reading it without the lock see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject() a one-time step; repeated calls return immediately.
     */
    public boolean injected = false;
    /**
     * Holds the holder between onCreate and onDestroy; null when no holder was fetched.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SettingsActivity() {
        // Registering here ties injection to context availability, ahead of every lifecycle
        // callback.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SettingsActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // savedStateHandleHolder stays null unless the application is a GeneratedComponentManager. Extras are handed
        // over only if its c() returns true.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Supplies the default view model creation extras so later view models can read them.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // Rechecked inside the lock so threads that both saw null build just one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; the default binds a new manager to this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known view models come from this activity's component; the rest use the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the cast, so a cast failure is not retried later.
        this.injected = true;
        SettingsActivity_GeneratedInjector injector = (SettingsActivity_GeneratedInjector) generatedComponent();
        SettingsActivity activity = (SettingsActivity) this;
        // null check on the generated component
        injector.getClass();
    }

    @Override
    public void surtic() {
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Follows super.onCreate, inside which androidx fires the context event that runs
        // inject().
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        // The holder is cleared only after the superclass has finished its teardown.
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
