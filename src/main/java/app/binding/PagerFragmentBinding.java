/*
 * Wraps a layout whose root is itself the RecyclerView, so no child lookup is needed. bind casts
 * the root and stores it in every field. inflate builds the layout detached and forwards its root
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.weather.vitality.studio.forecast.widget.R;

public final class PagerFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /** The root list again, under the name the theme lists use. */
  @NonNull
  public final RecyclerView rootRecyclerView;

  public PagerFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    // rootRecyclerView is always the root itself. Through bind, recyclerView is that same object
    // too.
    this.rootRecyclerView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_style_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerFragmentBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts, since casting null does not throw,
    // and would yield a binding whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PagerFragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
