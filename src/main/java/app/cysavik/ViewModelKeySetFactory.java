package app.cysavik;

import b9.h_2;

/**
 * The instance is shared by every caller. get(), getValue() and enabled() always answer true, and
 * nothing here changes that.
 */
@b9.e_2
@b9.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@b9.x_2
public final class ViewModelKeySetFactory implements h_2<Boolean> {
  public ViewModelKeySetFactory() {
  }

  /**
   * The int is ignored; it only selects this overload.
   */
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

  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory(0);
  }
}
