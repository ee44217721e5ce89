/*
 * Abstract AppCompatDialogFragment base tied to a FragmentComponentManager that is built on first
 * use. Attaching wraps the host context once, stores the flag getContext reads, and runs inject()
 * once, whose casts require this to be a LocConfirmDialog. The same wrapper feeds the layout
 * inflater, and ViewModels come through DefaultViewModelFactories.
 */
package app.main;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDashboardActivity extends AppCompatDialogFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManagerInitialized;

  public final Object componentLock = new Object();

  /**
   * Set before the casts, so any later attach through either overload skips inject's body.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  public HiltDashboardActivity() {}

  /**
   * The layout id goes to super.
   */
  public HiltDashboardActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @androidx.annotation.MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeat attach passes only when the kept wrapper's activity is this same activity; another
    // activity fails here because the wrapper is never rebuilt.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // No activity check here; the wrapper null test and injected flag make a second run for the
    // same attach do nothing.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Works only on the first call and reads super.getContext(), because the overridden
    // getContext() calls back into this method.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; a false flag yields null, a true flag
    // yields the wrapper kept from the last attach.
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
      LocConfirmDialogInjector injector = (LocConfirmDialogInjector) generatedComponent();
      LocConfirmDialog dialog = (LocConfirmDialog) this;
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
    // Volatile field plus a re-check under componentLock: once set no lock is taken, and two
    // racing first calls build one manager.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper bound to this fragment, so views it inflates see that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
