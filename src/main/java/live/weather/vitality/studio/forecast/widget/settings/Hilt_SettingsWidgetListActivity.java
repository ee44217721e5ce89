/*
 * Adds Hilt dependency injection to SettingsWidgetListActivity on top of ForContainerActivity. A
 * context listener registered in the constructor calls inject(), which reaches the activity
 * component through the lazily built, lock-guarded component manager. After super.onCreate the
 * same manager yields a SavedStateHandleHolder, which onDestroy clears if present. The default
 * view model factory is wrapped so Hilt view models draw on this component.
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

import app.settings.SettingsWidgetListActivity_GeneratedInjector;

public abstract class Hilt_SettingsWidgetListActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Once set, inject() does nothing further for this instance.
     */
    public boolean injected = false;
    /**
     * Null until onCreate fetches a holder; onDestroy checks for that.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SettingsWidgetListActivity() {
        // Injection is wired up at construction so it precedes every lifecycle callback.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SettingsWidgetListActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // With a non-GeneratedComponentManager application the assignment is skipped entirely and the field stays null.
        // Extras are passed only when c() is true.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Passes the default view model creation extras to the holder for later view model
            // creation.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: only the first caller, or racing first callers, take the
            // lock, and the inner check lets just one of them build the manager.
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; the default manager is bound to this activity.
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
        // View models Hilt knows are built from this component; the rest fall back to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the cast, so a ClassCastException leaves the flag set and no retry happens.
        this.injected = true;
        SettingsWidgetListActivity_GeneratedInjector injector = (SettingsWidgetListActivity_GeneratedInjector) generatedComponent();
        SettingsWidgetListActivity activity = (SettingsWidgetListActivity) this;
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
        // Runs after super.onCreate, where androidx dispatches the context event that has already
        // called inject().
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        // Superclass teardown finishes before the holder is cleared.
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
