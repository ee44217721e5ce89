/*
 * Adds Hilt dependency injection to MainActivity on top of BaseActivity. A context listener added
 * in the constructor triggers inject(), which casts the lazily built activity component to
 * MainActivity_GeneratedInjector. After super.onCreate the SavedStateHandleHolder is fetched from
 * the same component manager and is cleared again in onDestroy. The default view model factory is
 * wrapped so Hilt view models share this component.
 */
package live.weather.vitality.studio.forecast.widget.main;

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

import app.main.MainActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Private here, unlike the sibling activity bases; volatile so the double-checked read in
     * componentManager() sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Once true, inject() becomes a no-op for the rest of this instance's life.
     */
    private boolean injected = false;
    /**
     * Null until onCreate finds a GeneratedComponentManager application; read by onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        // Hooks injection up during construction so it precedes every lifecycle callback.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Assignment happens inside the condition. With a non-GeneratedComponentManager application,
        // savedStateHandleHolder is never set.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Gives the holder the activity's default view model creation extras.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // Rechecked under the lock so two threads that both saw null create only one
                // manager between them.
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
        // View models Hilt knows are built from this activity's component; all others go to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the cast below, so a ClassCastException still leaves the activity marked as
        // injected.
        this.injected = true;
        MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
        MainActivity activity = (MainActivity) this;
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
        // Must follow super.onCreate, which is where androidx dispatches the context event that
        // runs inject().
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        // The superclass is torn down first; only then is the holder, if any, cleared.
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
