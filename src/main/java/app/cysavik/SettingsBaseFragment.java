package app.cysavik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.PageFragment;

import a8.a_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f8.g_2;
import f8.p_2;

import g.i_2;
import g.l0_2;

import o8.d_2;
import o8.f_2;

/**
 * Base class that holds the Hilt component for {@link ForHourlyForecastFragment}
 * and injects it when attached.
 */
public abstract class SettingsBaseFragment extends PageFragment
        implements d_2 {

    // Lazy initialized.
    public volatile g_2 cachedComponentManager;

    // Guards creation of the component manager.
    public final Object componentLock = new Object();

    // Wraps the fragment's context; created once when first needed.
    public ContextWrapper componentContext;

    /**
     * Captured only once, when componentContext is first created, and never refreshed afterwards.
     */
    public boolean hasBaseContext;

    // Set once the fragment has been injected.
    public boolean injected = false;

    @Override
    public final g_2 componentManager() {
        // Double-checked locking. The field is volatile so a thread that skips the lock still sees
        // a fully built manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Creates the component manager.
     */
    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new p_2.a_2(super.getContext(), this);
            hasBaseContext = a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context built from this inflater and this fragment, not the
        // bare host context.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds view models it knows about; the superclass factory is kept as the
        // fallback for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment once.
     */
    public void inject() {
        // The flag is set before injecting. Both attach overloads call this method, so members are
        // injected at most once per instance.
        if (!injected) {
            injected = true;
            SettingsInjector injector = (SettingsInjector) generatedComponent();
            // Only a ForHourlyForecastFragment may extend this class; any other subclass fails
            // here with ClassCastException.
            ForHourlyForecastFragment fragment = (ForHourlyForecastFragment) this;
            injector.injectForHourlyForecastFragment(fragment);
        }
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet.
        f_2.d(
                wrapper == null || g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context captured, return null rather than wrap a null
        // context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
