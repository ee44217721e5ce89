/*
 * Binds the tile fragment layout: a FrameLayout root holding one required FrameLayout,
 * frame_layout_container. bind returns the binding when that child is found and otherwise throws
 * an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.tile_fragment.
 */
public final class TileFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This view must be a descendant of the root. findChildViewById searches the root's children, so
   * a root that itself carries this ID would not match.
   */
  @NonNull
  public final FrameLayout frameLayoutContainer;

  public TileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      return new TileFragmentBinding((FrameLayout) rootView, frameLayoutContainer);
    }
    // With a single lookup, the ID reported here can only be frame_layout_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
