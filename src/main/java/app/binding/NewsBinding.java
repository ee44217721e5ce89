/*
 * Wraps the news layout, whose FrameLayout root has no bound child views, so the binding holds
 * only that root.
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

/**
 * Binds R.layout.news.
 */
public final class NewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NewsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored silently. Here it
    // fails at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NewsBinding((FrameLayout) rootView);
  }
}
