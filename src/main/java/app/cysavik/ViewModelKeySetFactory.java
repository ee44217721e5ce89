/*
 * Factory for the Boolean under the view-model key-set qualifier: get() and getValue() both yield
 * TRUE, and create() returns one shared instance.
 */
package app.cysavik;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  public ViewModelKeySetFactory() {
  }

  public ViewModelKeySetFactory(int marker) {
  }

  @Override
  public Boolean get() {
    return enabled();
  }

  public Boolean getValue() {
    return Boolean.TRUE;
  }

  public static boolean enabled() {
    return true;
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The nested holder builds the shared instance on the first create() call, and class
   * initialization makes that step thread-safe without locking.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory(0);
  }
}
