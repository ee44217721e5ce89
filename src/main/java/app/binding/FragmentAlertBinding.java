/*
 * Gives typed access to the fragment_alert layout: a LinearLayout root containing an AppBarLayout,
 * an appcompat Toolbar and three TextViews. inflate creates the tree and delegates to bind. bind
 * finds the five children in order and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it wraps them in this holder, whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlertDesc;

  @NonNull
  public final TextView tvAlertSummary;

  @NonNull
  public final TextView tvLocation;

  public FragmentAlertBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlertDesc, @NonNull TextView tvAlertSummary,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertSummary = tvAlertSummary;
    this.tvLocation = tvLocation;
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
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are left to
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only supplies layout params. The explicit
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // child. For example, if app_bar_layout is found but toolbar is absent, the error names
    // toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is assigned to the declared type. A child with this id that is
      // not an appcompat Toolbar therefore causes a ClassCastException rather than a null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alert_desc;
      TextView tvAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = R.id.tv_alert_summary;
      TextView tvAlertSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSummary == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentAlertBinding((LinearLayout) rootView, appBarLayout, toolbar, tvAlertDesc,
          tvAlertSummary, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
