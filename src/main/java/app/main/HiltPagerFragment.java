/*
 * Abstract ContentFragment base linked to a FragmentComponentManager that is created when first
 * needed. Each attach wraps the host context once, keeps the flag that getContext reads, and runs
 * inject() once with a DialogInjector cast. The wrapper is reused for the layout inflater, and
 * ViewModels are produced through DefaultViewModelFactories.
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

import app.lifecycle.ContentFragment;

import live.weather.vitality.studio.forecast.widget.main.ForWidgetTipDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * inject() throws ClassCastException unless this is a ForWidgetTipDialogFragment.
 */
public abstract class HiltPagerFragment extends ContentFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManagerInitialized;

  public final Object componentLock = new Object();

  /**
   * Set ahead of the casts, so any later attach via either overload skips inject's body.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  @androidx.annotation.MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attachment passes only when the kept wrapper's activity matches the new one; a different
    // activity fails, because the wrapper is never recreated.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // No activity check in this overload; the guards in both calls make a repeat for the same
    // attach a no-op.
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call creates the wrapper, from super.getContext(), since the overridden
    // getContext() would loop back here.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; a false flag returns null, a true flag
    // returns the wrapper kept from the last attach.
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
      DialogInjector injector = (DialogInjector) generatedComponent();
      ForWidgetTipDialogFragment fragment = (ForWidgetTipDialogFragment) this;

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
    // Volatile read outside the lock and a re-check inside it: later calls take no lock, and
    // racing first calls make one manager.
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
    // The superclass factory becomes the delegate of the fragment factory returned here.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a fragment-bound wrapper so inflated views see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
