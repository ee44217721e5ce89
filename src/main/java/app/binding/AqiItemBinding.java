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

/**
 * Binds R.layout.for_item_aqi. The title, value and color bar views are all required.
 */
public final class AqiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleItem;

  @NonNull
  public final TextView tvValueItem;

  @NonNull
  public final View viewItemColorBar;

  public AqiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleItem,
      @NonNull TextView tvValueItem, @NonNull View viewItemColorBar) {
    this.rootView = rootView;
    this.tvTitleItem = tvTitleItem;
    this.tvValueItem = tvValueItem;
    this.viewItemColorBar = viewItemColorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so the returned root is this layout's LinearLayout. Attaching happens
    // afterwards through addView, and only when requested.
    View root = inflater.inflate(R.layout.for_item_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently looked-up id, so after a break it names the missing view
    // in the exception message.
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
      // Typed as plain View, so any view class under this id is accepted.
      View viewItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemColorBar == null) {
        break missingId;
      }

      return new AqiItemBinding((LinearLayout) rootView, tvTitleItem, tvValueItem,
          viewItemColorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
