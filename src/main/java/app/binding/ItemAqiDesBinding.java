/*
 * Gives typed access to an item layout whose LinearLayout root holds an AppCompatImageView, four
 * MaterialTextViews and a plain view. Both inflate overloads produce the tree and pass it to bind.
 * bind looks up the six children in a fixed order and either constructs this holder or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class ItemAqiDesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDrawableLeaf;

  @NonNull
  public final MaterialTextView tvAir;

  @NonNull
  public final MaterialTextView tvDes;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvLevel;

  @NonNull
  public final View viewLine;

  public ItemAqiDesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDrawableLeaf, @NonNull MaterialTextView tvAir,
      @NonNull MaterialTextView tvDes, @NonNull MaterialTextView tvInfo,
      @NonNull MaterialTextView tvLevel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDrawableLeaf = ivDrawableLeaf;
    this.tvAir = tvAir;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
    this.viewLine = viewLine;
  }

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
  public static ItemAqiDesBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAqiDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns this layout's root rather than the
    // parent. Attaching is done separately afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.for_item_aqi_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiDesBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // The break skips construction and leaves id at the last lookup tried. If tv_des is missing,
    // checking stops there and tv_info, tv_level and view_line are never looked up.
    missingId: {
      id = R.id.iv_drawable_leaf;
      AppCompatImageView ivDrawableLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableLeaf == null) {
        break missingId;
      }

      id = R.id.tv_air;
      // A view found under this id must be a MaterialTextView; a view of another type throws
      // ClassCastException at this assignment.
      MaterialTextView tvAir = ViewBindings.findChildViewById(rootView, id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MaterialTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_level;
      MaterialTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAqiDesBinding((LinearLayout) rootView, ivDrawableLeaf, tvAir, tvDes, tvInfo,
          tvLevel, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
