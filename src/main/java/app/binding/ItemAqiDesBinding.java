package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of the for_item_aqi_des layout: one image, four text views and a line view, all
 * under a LinearLayout root.
 */
public final class ItemAqiDesBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final AppCompatImageView ivDrawableLeaf;

  @o0_2
  public final MaterialTextView tvAir;

  @o0_2
  public final MaterialTextView tvDes;

  @o0_2
  public final MaterialTextView tvInfo;

  @o0_2
  public final MaterialTextView tvLevel;

  @o0_2
  public final View viewLine;

  public ItemAqiDesBinding(@o0_2 LinearLayout rootView,
      @o0_2 AppCompatImageView ivDrawableLeaf, @o0_2 MaterialTextView tvAir,
      @o0_2 MaterialTextView tvDes, @o0_2 MaterialTextView tvInfo,
      @o0_2 MaterialTextView tvLevel, @o0_2 View viewLine) {
    this.rootView = rootView;
    this.ivDrawableLeaf = ivDrawableLeaf;
    this.tvAir = tvAir;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
    this.viewLine = viewLine;
  }

  @o0_2
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemAqiDesBinding inflate(@o0_2 LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemAqiDesBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.for_item_aqi_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemAqiDesBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.iv_drawable_leaf;
      AppCompatImageView ivDrawableLeaf = c_2.a(rootView, id);
      if (ivDrawableLeaf == null) {
        break missingId;
      }

      id = R.id.tv_air;
      MaterialTextView tvAir = c_2.a(rootView, id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MaterialTextView tvDes = c_2.a(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = c_2.a(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_level;
      MaterialTextView tvLevel = c_2.a(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = c_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all six lookups are non-null. A root that is not a LinearLayout still
      // throws ClassCastException here.
      return new ItemAqiDesBinding((LinearLayout) rootView, ivDrawableLeaf, tvAir, tvDes, tvInfo,
          tvLevel, viewLine);
    }
    // Lookups run in field order, so id holds the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
