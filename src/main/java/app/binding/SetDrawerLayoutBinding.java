/*
 * Binds the for_set_drawer_layout layout, whose only referenced view is its LinearLayout root.
 * bind checks the argument for null and exposes that root as both rootView and lyRoot, with no
 * child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.weather.vitality.studio.forecast.widget.R;

public final class SetDrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView when built through bind.
   */
  @NonNull
  public final LinearLayout lyRoot;

  public SetDrawerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyRoot) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_set_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDrawerLayoutBinding bind(@NonNull View rootView) {
    // This layout has no child to look up, so the only check is an explicit null test on the
    // argument, which fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    LinearLayout lyRoot = (LinearLayout) rootView;

    return new SetDrawerLayoutBinding((LinearLayout) rootView, lyRoot);
  }
}
