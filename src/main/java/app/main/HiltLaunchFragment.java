/*
 * Abstract PageFragment base whose component comes from a FragmentComponentManager created lazily.
 * On attach it wraps the host context once, records the flag getContext checks, and runs inject()
 * once, whose casts need this to be a MainFragment. The wrapper also serves the layout inflater,
 * and ViewModel creation goes through DefaultViewModelFactories.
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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLaunchFragment extends PageFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManagerInitialized;

  public final Object componentLock = new Object();

  /**
   * Turned on before the casts, so a second attach from either overload leaves inject's body
   * alone.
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
    // Re-attach is accepted only when the existing wrapper finds this same activity; a new
    // activity fails the check, as the wrapper is kept.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Repeats the setup minus the check; both steps guard themselves, so running both overloads
    // for one attach is harmless.
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds anything; it reads super.getContext() because the overridden
    // getContext() would re-enter this method.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: detached, super.getContext() is null; flag false returns null, flag true returns
    // the wrapper created at the earlier attach.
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
      MainFragmentGeneratedInjector injector = (MainFragmentGeneratedInjector) generatedComponent();
      MainFragment fragment = (MainFragment) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    // Overridable; componentManager() calls it under the lock, so each instance builds one
    // manager.
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Unlocked read of the volatile field skips locking once set; the locked re-check stops racing
    // first callers from each creating a manager.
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
    // The superclass factory is handed in as the delegate of the fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
