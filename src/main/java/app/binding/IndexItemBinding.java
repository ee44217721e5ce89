/*
 * Binds the for_item_indices layout, whose root is a LinearLayout, to typed fields for a line
 * view, an icon, a title text and a value text. Both inflate overloads inflate that resource and
 * hand the root to bind. bind looks up the four children by ID in a fixed order, and either builds
 * the binding or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndexItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final View idViewLine;

  @NonNull public final ImageView imgSimpleIcon;

  @NonNull public final TextView tvTitleItem;

  @NonNull public final AppCompatTextView tvValueItem;

  public IndexItemBinding(@NonNull LinearLayout rootView, @NonNull View idViewLine,
      @NonNull ImageView imgSimpleIcon, @NonNull TextView tvTitleItem,
      @NonNull AppCompatTextView tvValueItem) {
    this.rootView = rootView;
    this.idViewLine = idViewLine;
    this.imgSimpleIcon = imgSimpleIcon;
    this.tvTitleItem = tvTitleItem;
    this.tvValueItem = tvValueItem;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root, not the parent, is returned; a given parent
    // only supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(live.weather.vitality.studio.forecast.widget.R.layout.for_item_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when a lookup fails and the labeled block is
    // left, the message below still names the missing view.
    int id;
    missingId: {
      id = live.weather.vitality.studio.forecast.widget.R.id.id_view_line;
      // findChildViewById searches the root's children and returns null when none carries the ID;
      // a view found with the wrong type fails at this assignment with ClassCastException.
      View idViewLine = ViewBindings.findChildViewById(rootView, id);
      if (idViewLine == null) {
        break missingId;
      }

      id = live.weather.vitality.studio.forecast.widget.R.id.img_simple_icon;
      ImageView imgSimpleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSimpleIcon == null) {
        break missingId;
      }

      id = live.weather.vitality.studio.forecast.widget.R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = live.weather.vitality.studio.forecast.widget.R.id.tv_value_item;
      AppCompatTextView tvValueItem = ViewBindings.findChildViewById(rootView, id);
      if (tvValueItem == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new IndexItemBinding((LinearLayout) rootView, idViewLine, imgSimpleIcon, tvTitleItem,
          tvValueItem);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
