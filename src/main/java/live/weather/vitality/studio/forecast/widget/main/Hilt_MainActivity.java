package live.weather.vitality.studio.forecast.widget.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f8.a_2;
import f8.l_2;

import live.weather.vitality.studio.forecast.widget.base.BaseActivity;

import mainui.MainActivity_GeneratedInjector;

import o8.c_2;
import o8.d_2;

/**
 * Hilt base for MainActivity. Fields are private here, so subclasses go through componentManager()
 * and inject().
 */
public abstract class Hilt_MainActivity extends BaseActivity implements d_2 {
    /**
     * Volatile pairs with the double check below. Without it another thread could see a partly
     * built manager.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private l_2 savedStateHandleHolder;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added during construction so injection runs as soon as the activity has a context, early
        // in onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Assignment happens inside the condition. With a non-c_2 application,
        // savedStateHandleHolder is never set.
        if ((getApplication() instanceof c_2) && (savedStateHandleHolder = componentManager().c()).c()) {
            savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final a_2 componentManager() {
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // The second null check under the lock keeps concurrent first calls from making
                // two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Keeps injection to a single run per instance.
        if (this.injected) {
            return;
        }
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
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        l_2 savedStateHandleHolder = this.savedStateHandleHolder;
        // Skipped when the holder was never assigned in onCreate.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
