/*
 * Abstract BaseDialogFragment base tied to a FragmentComponentManager built on first request. On
 * attach it wraps the host context once, records the flag getContext reads, and runs inject()
 * once, whose casts require this to be a UnitSettingsFragment. The wrapper also serves the layout
 * inflater, and ViewModels are created through DefaultViewModelFactories.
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

import app.lifecycle.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSplashActivity extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManagerInitialized;

  public final Object componentLock = new Object();

  /**
   * Turned on before the casts, so a later attach from either overload skips inject's body.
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
    // A second attach passes only when the kept wrapper finds this same activity; a different
    // activity fails, as the wrapper is kept rather than rebuilt.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Repeats the setup without the check; the null test and injected flag make a repeat do
    // nothing.
    inject();
  }

  private void initializeComponentContext() {
    // Acts only on the first call and reads super.getContext(), since the overridden getContext()
    // would re-enter this method.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: detached, super.getContext() is null; flag false yields null, flag true yields the
    // wrapper made at the earlier attach.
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
      UnitSettingsFragmentInjector injector = (UnitSettingsFragmentInjector) generatedComponent();
      UnitSettingsFragment fragment = (UnitSettingsFragment) this;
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
    // Unlocked read of the volatile field avoids locking once set; the locked re-check keeps
    // racing first callers to one manager.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a fragment-bound wrapper, so inflated views see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
