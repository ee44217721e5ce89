package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of for_item_aqi_detail: a title, a value and a color bar view under a
 * LinearLayout root.
 */
public final class ItemAqiDetailBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView tvTitleItem;

  @o0_2
  public final TextView tvValueItem;

  @o0_2
  public final View viewItemColorBar;

  public ItemAqiDetailBinding(@o0_2 LinearLayout rootView, @o0_2 TextView tvTitleItem,
      @o0_2 TextView tvValueItem, @o0_2 View viewItemColorBar) {
    this.rootView = rootView;
    this.tvTitleItem = tvTitleItem;
    this.tvValueItem = tvValueItem;
    this.viewItemColorBar = viewItemColorBar;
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
  public static ItemAqiDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemAqiDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.for_item_aqi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemAqiDetailBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.tv_title_item;
      TextView tvTitleItem = c_2.a(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = R.id.tv_value_item;
      TextView tvValueItem = c_2.a(rootView, id);
      if (tvValueItem == null) {
        break missingId;
      }

      id = R.id.view_item_color_bar;
      View viewItemColorBar = c_2.a(rootView, id);
      if (viewItemColorBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAqiDetailBinding((LinearLayout) rootView, tvTitleItem, tvValueItem,
          viewItemColorBar);
    }
    // id holds the first id whose lookup returned null, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
