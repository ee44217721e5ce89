/*
 * Abstract PageFragment base connected to a FragmentComponentManager made on demand. Attaching
 * wraps the host context once, saves the flag getContext tests, and runs inject() once, whose
 * casts require this to be a ForBriefFragment. The same wrapper backs the layout inflater, and
 * ViewModels are obtained via DefaultViewModelFactories.
 */
package app.main;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.annotation.CallSuper;

import app.lifecycle.PageFragment;

import live.weather.vitality.studio.forecast.widget.main.ForBriefFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltMainFragment extends PageFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManagerInitialized;

  public final Object componentLock = new Object();

  /**
   * Set before the casts, so later attaches through either overload skip inject's body.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater clone is bound to a wrapper around this fragment, so inflated views see that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @androidx.annotation.MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only if the kept wrapper points at the same activity; a different
    // activity fails because the wrapper is not replaced.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Same steps without the check; the null test and injected flag keep a repeat from doing
    // anything.
    inject();
  }

  private void initializeComponentContext() {
    // Acts on the first call only, reading super.getContext(); using the overridden getContext()
    // here would call straight back in.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; a false flag gives null, a true flag gives
    // the wrapper from the previous attach.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and target types are checked.
      MainFragmentInjector injector = (MainFragmentInjector) generatedComponent();
      ForBriefFragment fragment = (ForBriefFragment) this;

    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked on a volatile field: no lock once the manager exists, and concurrent first
    // calls still create only one.
    if (componentManagerInitialized == null) {
      synchronized (componentLock) {
        if (componentManagerInitialized == null) {
          componentManagerInitialized = createComponentManager();
        }
      }
    }
    return componentManagerInitialized;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
