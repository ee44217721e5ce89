package aqi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lifecycle.PageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f8.g_2;

/**
 * Base for AqiMoreFragment2: builds its component lazily and injects once, on the first onAttach.
 */
public abstract class HiltDetailFragment extends PageFragment implements o8.d_2 {

    public ContextWrapper componentContext;


    public boolean hasParentContext;


    public volatile g_2 componentManagerInstance;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;


    /**
     * Wraps the host context only once; a later reattach keeps the first wrapper.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new f8.p_2.a_2(context, this);
            hasParentContext = a8.a_2.a(super.getContext());
        }
    }

    @Override
    public final g_2 componentManager() {
        // The volatile field lets this unlocked read see a fully built manager, so the lock is
        // taken only while it is still null.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless a parent context was recorded.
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
            // Set before injecting, so a repeated onAttach never injects twice.
            injected = true;
            DetailFragmentInjector detailFragmentInjector =
                    (DetailFragmentInjector) this.generatedComponent();
            // Throws ClassCastException unless this is an AqiMoreFragment2.
            AqiMoreFragment2 aqiMoreFragment2 = (AqiMoreFragment2) this;
            detailFragmentInjector.injectDetailFragment(aqiMoreFragment2);
        }
    }

    @Override
    @g.i_2
    @g.l0_2
    public void onAttach(Activity activity) {
        // Super runs first so super.getContext() is set when the wrapper is made.
        super.onAttach(activity);
        o8.f_2.d(
                componentContext == null
                        || g_2.e(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @g.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        //再次创建一层包装
        return cloneInContext.cloneInContext(new f8.p_2.a_2(cloneInContext, this));
    }
}
