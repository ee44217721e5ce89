/*
 * Base for a page fragment backed by its own Hilt fragment component. On attach it creates a
 * context wrapper once, then performs a one-time inject step. Both getContext and the layout
 * inflater return wrappers tied to this fragment, so lookups from its views reach its component.
 * The component manager is built lazily under a lock and shared by componentManager and
 * generatedComponent, and Hilt wraps the default view-model factory.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.PageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends PageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so any thread passing the unlocked check sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injection work begins, so later onAttach calls skip it.
     */
    public boolean injected = false;
    /**
     * Made once from the first parent context and not cleared on detach.
     */
    public ContextWrapper baseContext;
    /**
     * Holds isFragmentGetContextFixDisabled's result; when true, getContext returns baseContext
     * even when super.getContext() is null.
     */
    public boolean hasParentContext;


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this fragment as its context, so views inflated
        // through it can reach the fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public Context getContext() {
        // Gives null before the first attach, and after detach unless the flag was true at attach
        // time.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return baseContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both calls are guarded, so running them after onAttach(Activity) already did changes
        // nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Fails when a wrapper already exists for a different activity, for example a fragment
        // kept across activity recreation; a first attach passes since the wrapper is null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Only acts while baseContext is null, so the first parent context seen decides the wrapper
     * and the flag.
     */
    private void initializeComponentContext() {
        if (baseContext == null) {
            Context parentContext = super.getContext();
            baseContext =
                    FragmentComponentManager.createContextWrapper(parentContext, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires the component to implement MainSplashFragmentInjector and this object to be a
     * MainSplashFragment, else a ClassCastException is thrown; the flag is set first, so a failed
     * attempt is not retried.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            MainSplashFragmentInjector injector = (MainSplashFragmentInjector) this.generatedComponent();
            MainSplashFragment fragment = (MainSplashFragment) this;
            // Null check on the component.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook that componentManager calls at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer read skips the lock once set, and the inner re-check
        // under the lock stops a second manager from being created.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, which wraps it as the
        // default factory here.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }
}
