/*
 * Gives typed access to a small item layout: a LinearLayout root with two TextViews and a plain
 * view. inflate creates the tree and calls bind. bind finds the three children and builds this
 * holder, or throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class ItemAqiDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleItem;

  @NonNull
  public final TextView tvValueItem;

  @NonNull
  public final View viewItemColorBar;

  public ItemAqiDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleItem,
      @NonNull TextView tvValueItem, @NonNull View viewItemColorBar) {
    this.rootView = rootView;
    this.tvTitleItem = tvTitleItem;
    this.tvValueItem = tvValueItem;
    this.viewItemColorBar = viewItemColorBar;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout params are not set from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this layout's root, not the parent. The
    // conditional addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.for_item_aqi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the absent child. For
    // example, it names view_item_color_bar when both text views were found.
    missingId: {
      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = R.id.tv_value_item;
      TextView tvValueItem = ViewBindings.findChildViewById(rootView, id);
      if (tvValueItem == null) {
        break missingId;
      }

      id = R.id.view_item_color_bar;
      View viewItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemColorBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemAqiDetailBinding((LinearLayout) rootView, tvTitleItem, tvValueItem,
          viewItemColorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
