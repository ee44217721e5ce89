package app.settings;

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

/**
 * Hilt base for {@link SettingsFragment}: wraps its context and injects it once attached.
 */
public abstract class HiltDialogFragmentBase extends PageFragment implements GeneratedComponentManagerHolder {
  /**
   * The wrapped context handed out by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;

  /** When set, {@link #getContext()} skips the early null return. */
  public boolean usesContextFix;

  /**
   * Activity overload. Reattaching to a different activity than the one already wrapped throws
   * IllegalStateException rather than keeping a stale context.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The context must exist before inject(), which reaches the component through this fragment.
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Creates the wrapped context once.
  private void initializeComponentContext() {
    // The wrapper and the flag are set together only once. Later attaches reuse both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null. Unless usesContextFix is set, return null instead of
    // wrapping a null context.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a wrapper too, so they can reach this fragment's component.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(
        FragmentComponentManager.createContextWrapper(original, this));
  }

  public boolean injected = false;

  /**
   * Wraps the default factory so that Hilt view models can be created for this fragment.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }

  // Injects the fragment only once.
  public void inject() {
    // The flag is set first, so a second onAttach never injects twice.
    if (!injected) {
      injected = true;
      ((HiltDialogInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
    }
  }

  /**
   * Lazily created component manager.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  /**
   * Returns the component manager.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field and the lock ensure only one manager, even across
    // threads.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates a new component manager each time it is called.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Guards the first creation of componentManagerInstance, so it must exist before
   * componentManager() runs.
   */
  public final Object componentLock = new Object();
}
