/*
 * Wraps the inflated for_detail_miute_activity layout, whose root FrameLayout is the only view it
 * exposes, and builds the binding in bind after either inflate overload has produced that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.weather.vitality.studio.forecast.widget.R;

public final class DetailMinuteActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * When built by bind, rootView and container are the same FrameLayout, so the two fields name
   * one view.
   */
  public DetailMinuteActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailMinuteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailMinuteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create layout params for the root. Attaching
    // is left to addView below, so the value returned is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.for_detail_miute_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailMinuteActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the container, so no child lookup is needed. A root that is not
    // a FrameLayout fails here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new DetailMinuteActivityBinding((FrameLayout) rootView, container);
  }
}
