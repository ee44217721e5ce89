/*
 * Supplies ForBriefActivity with Hilt dependency injection on top of ForContainerActivity. The
 * constructor registers a context listener that calls inject(), which reaches the activity
 * component through componentManager() and generatedComponent(). onCreate then takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it. The component manager is
 * built lazily under a lock and shared by every caller, and the view model factory is wrapped so
 * Hilt builds view models from that same component.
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

import live.weather.vitality.studio.forecast.widget.base.ForContainerActivity;

import app.main.ForBriefActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ForBriefActivity extends ForContainerActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published by one thread is seen fully built by threads that read it
     * outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject() run its body once; later calls, such as a repeated context event, return at
     * once.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ForBriefActivity() {
        // Registered in the constructor so injection is wired up before any lifecycle callback can
        // run.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ForBriefActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is assigned only when the application is a GeneratedComponentManager, otherwise it stays null. The
        // extras are passed only when its c() check is true.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Hands the default view model creation extras to the holder so view models built
            // later can read them.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // check inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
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
     * Overridable hook; the default builds a manager bound to this activity.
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
        // Wraps the superclass factory so view models known to Hilt come from this activity's
        // component, while any other view model falls back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component is fetched, so if the cast below throws, later
        // calls do not retry.
        this.injected = true;
        ForBriefActivity_GeneratedInjector injector = (ForBriefActivity_GeneratedInjector) generatedComponent();
        ForBriefActivity activity = (ForBriefActivity) this;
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
        // addOnContextAvailableListener comes from androidx ComponentActivity, whose onCreate
        // dispatches the context event, so inject() has already run when this holder is set up.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when the application was not a GeneratedComponentManager or onCreate never reached the holder setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
