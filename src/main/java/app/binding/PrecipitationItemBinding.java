/*
 * Binds the for_item_holder_precipitation layout: a RelativeLayout root with a start icon, a title
 * row, a type label, a type icon, a title, and two RecyclerViews for daily and hourly items.
 * inflate builds the tree and gives the root to bind. bind resolves seven children by id, reuses
 * the root as the background view, and passes everything to the constructor, which stores several
 * of them under names that differ from their ids. Any child that cannot be found stops bind with
 * an exception naming it.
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
 * Typed view references for for_item_holder_precipitation. The root is a RelativeLayout that also
 * serves as background and holds the title row and two RecyclerViews.
 */
public final class PrecipitationItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout llTopTitleMore;

  /**
   * Filled from the view with id recycler_view_daily.
   */
  @NonNull
  public final RecyclerView dailyRecycler;

  /**
   * Filled from the view with id recycler_view_hourly.
   */
  @NonNull
  public final RecyclerView hourlyRecycler;

  /**
   * The root itself, passed in as rlHoldBg; when built through bind it is always the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the UnderlineTextView found under id tv_type_precipitation.
   */
  @NonNull
  public final UnderlineTextView typePrecipitation;

  /**
   * Holds the ImageView found under id tv_type_style, passed to the constructor as tvTypeStyle.
   */
  @NonNull
  public final ImageView typeIcon;

  /**
   * Arguments are matched to fields by position, not by name, so swapping the two RecyclerView
   * arguments would swap daily and hourly without any error.
   */
  public PrecipitationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStart,
      @NonNull RelativeLayout llTopTitleMore, @NonNull RecyclerView recyclerViewDaily,
      @NonNull RecyclerView recyclerViewHourly, @NonNull RelativeLayout rlHoldBg,
      @NonNull TextView tvTitle, @NonNull UnderlineTextView tvTypePrecipitation,
      @NonNull ImageView tvTypeStyle) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.llTopTitleMore = llTopTitleMore;
    this.dailyRecycler = recyclerViewDaily;
    this.hourlyRecycler = recyclerViewHourly;
    this.background = rlHoldBg;
    this.tvTitle = tvTitle;
    this.typePrecipitation = tvTypePrecipitation;
    this.typeIcon = tvTypeStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecipitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecipitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_item_holder_precipitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecipitationItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_top_title_more;
      RelativeLayout llTopTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleMore == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_hourly;
      RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHourly == null) {
        break missingId;
      }

      // The background is the root, not a child, so no lookup or missing-id check applies to it.
      // id keeps R.id.recycler_view_hourly until the next assignment. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_precipitation;
      UnderlineTextView tvTypePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrecipitation == null) {
        break missingId;
      }

      id = R.id.tv_type_style;
      ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStyle == null) {
        break missingId;
      }

      return new PrecipitationItemBinding((RelativeLayout) rootView, ivStart, llTopTitleMore,
          recyclerViewDaily, recyclerViewHourly, rlHoldBg, tvTitle, tvTypePrecipitation,
          tvTypeStyle);
    }
    // id is the last one assigned before the failed lookup; for example, a missing tv_type_style
    // gives a message ending in id/tv_type_style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
