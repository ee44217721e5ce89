/*
 * Base for HourDetailFragment that builds one component manager on first use and routes the
 * fragment's context, layout inflater and view-model factory through wrappers tied to that
 * component. Attach callbacks set the order: the context wrapper is built first, then inject()
 * casts the component to WeatherActivityInjector and passes this instance in. Later getContext()
 * calls return that same wrapper, not the host context.
 */
package app.cysavik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.PageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base class that holds the Hilt component for {@link HourDetailFragment}
 * and injects it when attached.
 */
public abstract class HiltBaseFragment extends PageFragment
        implements GeneratedComponentManagerHolder {

    // Lazy initialized.
    public volatile FragmentComponentManager cachedComponentManager;

    // Guards creation of the component manager.
    public final Object componentLock = new Object();

    // Wraps the fragment's context; created once when first needed.
    public ContextWrapper componentContext;

    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the first wrapped context;
     * getContext() reads it to decide whether the wrapper is still returned once the fragment has
     * no host context.
     */
    public boolean hasBaseContext;

    // Set once the fragment has been injected.
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read lets the common path skip the lock, and the
        // second null check inside it stops two threads that both saw null from each creating a
        // manager.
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
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        // The null check makes this run once, so the first wrapper is kept even if
        // super.getContext() later changes; onAttach(Activity) checks the activity before relying
        // on it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper bound to this fragment so views inflated for it
        // resolve through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to the fragment factory as its delegate, so view models
        // requested here can be built through the component's view-model bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a later attach skips injection, and it
            // stays set even if the call below throws.
            injected = true;
            // Both casts throw ClassCastException unless the component implements
            // WeatherActivityInjector and this object is a HourDetailFragment.
            WeatherActivityInjector injector = (WeatherActivityInjector) generatedComponent();
            HourDetailFragment fragment = (HourDetailFragment) this;
            injector.injectForCysaVikFragment(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when an earlier attach built the wrapper for a different activity, because the
        // cached wrapper would otherwise keep pointing at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // When the super chain reaches AndroidX Fragment.onAttach(Context), that calls
        // onAttach(Activity) for an activity host, so wrapping and injection usually happen there
        // first and the two calls below then do nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the stored flag is false; otherwise
        // the wrapper is returned, built here if no attach has built it yet.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
