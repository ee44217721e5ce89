package live.weather.vitality.studio.forecast.widget.viewmap;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import live.weather.vitality.studio.forecast.widget.base.BaseActivity;

/**
 * Hilt base for ForMapActivity.
 */
public abstract class Hilt_ForMapActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  public Hilt_ForMapActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ForMapActivity_GeneratedInjector) this.generatedComponent()).injectForMapActivity((ForMapActivity) this);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field lets other threads see a fully built manager
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  private void _initHiltInternal() {
    // Injection is deferred from the constructor until the activity's context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt view models resolve through Hilt and others fall back
    // to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
