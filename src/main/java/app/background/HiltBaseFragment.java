/*
 * Gives PageFragment subclasses Hilt injection. Each onAttach overload builds the context wrapper
 * once and calls inject(). inject() lazily creates the FragmentComponentManager, casts its
 * component to SettingsFragmentInjector and injects BGThemeFragment instances. The wrapper is then
 * served by getContext() and folded into the layout inflater, and view models come from Hilt's
 * fragment factory layered over the default one.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.PageFragment;

import live.weather.vitality.studio.forecast.widget.settings.background.BGThemeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for BGThemeFragment: builds its component lazily and injects once, on the first onAttach.
 */
public abstract class HiltBaseFragment extends PageFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Made from super.getContext() the first time it is needed and kept afterwards.
     * onAttach(Activity) checks its activity against any new host.
     */
    public ContextWrapper componentContext;


    /**
     * Read from Hilt's get-context flag when the wrapper is built. True lets getContext() return
     * the wrapper while detached.
     */
    public boolean hasParentContext;


    /**
     * Volatile, and paired with componentManagerLock, so componentManager() creates the manager
     * once without locking on every read.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;


    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // At most one manager is created, because the null check is repeated inside the lock.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set first, so repeat onAttach calls from either overload never inject twice.
            injected = true;
            // The cast to SettingsFragmentInjector runs for every subclass, including those that
            // then inject nothing.
            SettingsFragmentInjector settingsFragmentInjector =
                    (SettingsFragmentInjector) this.generatedComponent();

            // Only BGThemeFragment has members to inject; other subclasses such as ThemeListFragment have none.
            if (this instanceof BGThemeFragment) {
                settingsFragmentInjector.injectBGThemeFragment((BGThemeFragment) this);
            }
        }
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because the wrapper is never rebuilt, reattaching to a different activity would keep the
        // old one. The check throws with this message instead.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through the returned inflater get a context that reaches this fragment's
        // component.
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        //再次创建一层包装
        return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
