package app.main;

import a8.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f8.g_2;
import f8.p_2;

import g.i_2;

import app.lifecycle.PageFragment;

import live.weather.vitality.studio.forecast.widget.main.ForBriefFragment;

import o8.d_2;
import o8.f_2;

/**
 * inject() throws ClassCastException unless this is a ForBriefFragment.
 */
public abstract class HiltMainFragment extends PageFragment implements d_2 {
  /**
   * Volatile so the unlocked read in componentManager sees a fully built manager.
   */
  public volatile g_2 componentManagerInitialized;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean getContextFixEnabled;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone so the inflater from super stays unchanged.
    return inflater.cloneInContext(new p_2.a_2(inflater, this));
  }

  @g.l0_2
  @Override
  @i_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On first attach contextWrapper is null, so any activity passes.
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
      // Set once, with the wrapper; later attaches keep this value.
      getContextFixEnabled = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The flag is true only after a wrapper exists, so detached calls reuse that wrapper.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public void inject() {
    if (!injected) {
      // Set before the casts, so a failing cast is not retried by later calls.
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

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final g_2 componentManager() {
    if (componentManagerInitialized == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so racing threads build only one manager.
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
