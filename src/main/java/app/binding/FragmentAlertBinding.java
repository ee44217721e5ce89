package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of the fragment_alert layout under a LinearLayout root, including the app bar
 * and a toolbar.
 */
public final class FragmentAlertBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final AppBarLayout appBarLayout;

  @o0_2
  public final Toolbar toolbar;

  @o0_2
  public final TextView tvAlertDesc;

  @o0_2
  public final TextView tvAlertSummary;

  @o0_2
  public final TextView tvLocation;

  public FragmentAlertBinding(@o0_2 LinearLayout rootView, @o0_2 AppBarLayout appBarLayout,
      @o0_2 Toolbar toolbar, @o0_2 TextView tvAlertDesc, @o0_2 TextView tvAlertSummary,
      @o0_2 TextView tvLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertSummary = tvAlertSummary;
    this.tvLocation = tvLocation;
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
  public static FragmentAlertBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentAlertBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. When attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentAlertBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = c_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alert_desc;
      TextView tvAlertDesc = c_2.a(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = R.id.tv_alert_summary;
      TextView tvAlertSummary = c_2.a(rootView, id);
      if (tvAlertSummary == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = c_2.a(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after every child
      // was found.
      return new FragmentAlertBinding((LinearLayout) rootView, appBarLayout, toolbar, tvAlertDesc,
          tvAlertSummary, tvLocation);
    }
    // id is the first lookup that came back null. For example, a missing app_bar_layout is
    // reported before toolbar is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
