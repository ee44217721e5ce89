/*
 * Binds the for_item_holder_indices layout: a RelativeLayout root with an icon, a title, a
 * RecyclerView and an UnderlineTextView more button. inflate builds the tree and passes the root
 * to bind. bind looks up four children by id and reuses the root for holderBackground instead of
 * searching for it. The result is a set of typed references; filling the RecyclerView and handling
 * the more button are left to callers.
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
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

/**
 * Typed view references for for_item_holder_indices; the root is a RelativeLayout and also serves
 * as holderBackground.
 */
public final class IndicesItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UnderlineTextView btnMore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same RelativeLayout as rootView when built through bind, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final RelativeLayout holderBackground;

  @NonNull
  public final TextView tvTitle;

  public IndicesItemBinding(@NonNull RelativeLayout rootView, @NonNull UnderlineTextView btnMore,
      @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout holderBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.holderBackground = holderBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterward, so
    // parent must then not be null.
    View root = inflater.inflate(R.layout.for_item_holder_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicesItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was not
    // found; btn_more is checked first and tv_title last.
    missingId: {
      id = R.id.btn_more;
      UnderlineTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rl_hold_bg is the root itself, so it is not searched among the children and can never be
      // reported missing. holderBackground and rootView are the same object.
      RelativeLayout holderBackground = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; if it is not, the cast made for holderBackground
      // already fails with a ClassCastException before this line.
      return new IndicesItemBinding((RelativeLayout) rootView, btnMore, ivIcon, recyclerView,
          holderBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
