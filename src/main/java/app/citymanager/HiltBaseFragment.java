/*
 * Base for a page fragment that is given its own Hilt fragment component. On attach it builds a
 * context wrapper once, then runs a one-time inject step. Both getContext and the layout inflater
 * hand out wrappers tied to this fragment, so lookups from its views reach its component. The
 * component manager is created lazily under a lock and shared by componentManager and
 * generatedComponent, and the default view-model factory is wrapped by Hilt's factory.
 */
package app.citymanager;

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

public abstract class HiltBaseFragment extends PageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injection work, so a second onAttach call skips it.
     */
    public boolean injected = false;
    /**
     * Built once from the first parent context and kept after detach.
     */
    public ContextWrapper baseContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns
     * baseContext even while super.getContext() is null.
     */
    public boolean hasParentContext;


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this fragment in place of the inflater's own context,
        // so views inflated with it can reach the fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and after detach unless the flag was set to true
        // at attach time.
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
        // Both steps check their own guard, so running them again after onAttach(Activity) has
        // done them changes nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Fails when a wrapper already exists for a different activity, such as a fragment kept
        // across activity recreation; a first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Acts only while baseContext is null, so the wrapper and the flag are fixed by the first
     * parent context seen.
     */
    public final void initializeComponentContext() {
        if (baseContext == null) {
            Context parentContext = super.getContext();
            baseContext =
                    FragmentComponentManager.createContextWrapper(parentContext, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Needs the component to implement WeatherDetailInjector and this object to be a
     * HomeCityManagerFragment, else a ClassCastException is thrown; the flag is set before the
     * casts, so a failed attempt is not repeated.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            WeatherDetailInjector injector = (WeatherDetailInjector) this.generatedComponent();
            HomeCityManagerFragment fragment = (HomeCityManagerFragment) this;
            // Null check on the component.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked re-check stops two threads from each creating one.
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
        // fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }
}
