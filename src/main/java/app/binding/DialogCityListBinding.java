/*
 * Gives typed access to the close button, the list and the title of the dialog_city_list layout,
 * whose root is a RelativeLayout. The inflate overloads create the tree and hand it to bind, which
 * looks up the three children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class DialogCityListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the child with id tv_ttile; the constructor parameter of the same spelling feeds this
   * field.
   */
  @NonNull
  public final TextView tvTitle;

  public DialogCityListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTtile) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTtile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // nothing matches.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ttile;
      TextView tvTtile = ViewBindings.findChildViewById(rootView, id);
      if (tvTtile == null) {
        break missingId;
      }

      return new DialogCityListBinding((RelativeLayout) rootView, btnClose, recyclerView, tvTtile);
    }
    // id still holds the last id tried, so the message names the first view in lookup order that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
