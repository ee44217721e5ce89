package app.main;

import a8.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.v_2;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f8.g_2;
import f8.p_2;

import g.i_2;

import o8.d_2;
import o8.f_2;

/**
 * inject() throws ClassCastException unless this is a LocConfirmDialog.
 */
public abstract class HiltDashboardActivity extends v_2 implements d_2 {
  /**
   * Volatile so unlocked readers see a fully built manager.
   */
  public volatile g_2 componentManagerInitialized;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  public HiltDashboardActivity() {}

  /**
   * The layout id goes to super with 0 as the second argument.
   */
  public HiltDashboardActivity(int contentLayoutId) {
    super(contentLayoutId, 0);
  }

  @g.l0_2
  @Override
  @i_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A null contextWrapper means first attach, so any activity passes.
    f_2.d(contextWrapper == null || g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          new p_2.a_2(super.getContext(), /*fragment=*/ this);
      // Evaluated only when the wrapper is built; reattaching keeps it.
      getContextFixEnabled = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The flag turns true only with a wrapper, so detached calls get that wrapper.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      // Marked first, so a cast failure below is not retried later.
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

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final g_2 componentManager() {
    if (componentManagerInitialized == null) {
      synchronized (componentLock) {
        // The second check under the lock stops racing threads building two managers.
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
    return inflater.cloneInContext(new p_2.a_2(inflater, this));
  }
}
