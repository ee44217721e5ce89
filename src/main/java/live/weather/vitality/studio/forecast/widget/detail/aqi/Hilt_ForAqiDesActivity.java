/*
 * Supplies the injection setup that ForAqiDesActivity inherits on top of BaseActivity. The
 * constructor adds a listener that runs inject() once a context is available. inject() and
 * getDefaultViewModelProviderFactory() reach the activity's component through componentManager(),
 * which creates a single ActivityComponentManager lazily and caches it. onCreate() takes a
 * SavedStateHandleHolder from that manager, and onDestroy() clears it.
 */
package live.weather.vitality.studio.forecast.widget.detail.aqi;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import aqi.ForAqiDesActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import live.weather.vitality.studio.forecast.widget.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ForAqiDesActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile since componentManager() reads it without holding the lock; any thread
     * seeing it non-null also sees the finished manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Left null if the application is not a GeneratedComponentManager, hence the null check in
     * onDestroy().
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ForAqiDesActivity() {
        // The listener defers injection because the component is found through the application,
        // which is not attached during construction.
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer null check avoids locking after the first creation; the inner one prevents two
        // threads that both saw null from making two managers.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the fallback for any view model the component does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ForAqiDesActivity.this.inject();
            }
        });
    }

    @Override
    public void surtic() {
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate(), so the activity is ready before the component manager hands
        // out the holder.
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // When invalid, the holder has no creation extras yet; the default extras let it build
            // SavedStateHandles for view models.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set ahead of the casts, so even if one throws a ClassCastException, a repeat call
        // returns early.
        this.injected = true;
        // No members are injected; only the component and activity types are checked.
        ForAqiDesActivityInjector component = (ForAqiDesActivityInjector) generatedComponent();
        ForAqiDesActivity activity = (ForAqiDesActivity) this;
    }
}
