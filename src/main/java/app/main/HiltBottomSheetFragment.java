/*
 * Base for a page fragment that gets its own Hilt fragment component. Attaching builds one context
 * wrapper, then runs a one-time inject step. The layout inflater and getContext both hand out
 * wrappers tied to this fragment, so its views can reach the component. The component manager is
 * made lazily under a lock and shared by generatedComponent and componentManager, while the
 * view-model factory is wrapped for Hilt.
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

public abstract class HiltBottomSheetFragment extends PageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    /**
     * Set ahead of the injection work, so repeated onAttach calls skip it.
     */
    public boolean injected = false;
    /**
     * Created from the first parent context and kept after detach.
     */
    public ContextWrapper baseContext;
    /**
     * Stores isFragmentGetContextFixDisabled's result; when true, getContext keeps returning
     * baseContext while super.getContext() is null.
     */
    public boolean hasParentContext;


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater works through a wrapper bound to this fragment, so views it inflates
        // can reach the fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public Context getContext() {
        // Null before the first attach, and after detach unless the flag was true at attach.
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
        // Each step has its own guard, so repeating them after onAttach(Activity) already ran them
        // has no effect.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Fails if a wrapper was already built for another activity, such as when a kept fragment
        // is attached to a recreated activity; the first attach passes because the wrapper is
        // null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Works only while baseContext is null, so the first parent context seen fixes both the
     * wrapper and the flag.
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
     * Needs the component to implement ErrorScreenInjector and this object to be a
     * WeatherPageFragment, or a ClassCastException is thrown; the flag is set first, so a failed
     * try is not repeated.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ErrorScreenInjector injector = (ErrorScreenInjector) this.generatedComponent();
            WeatherPageFragment fragment = (WeatherPageFragment) this;
            // Null check on the component.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook, called at most once per instance from componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first read avoids the lock once the manager exists, and the
        // second, under the lock, keeps two threads from both creating one.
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
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, which wraps it as this
        // fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }
}
