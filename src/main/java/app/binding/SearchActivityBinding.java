/*
 * Gives typed access to four views of layout_search_activity: an app bar, a frame layout, an image
 * view and a toolbar, all under a RelativeLayout root. Both inflate overloads produce the root
 * view and pass it to bind. bind finds each child by id in a fixed order and stops at the first
 * one that is absent. It builds a binding only after every child has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import live.weather.vitality.studio.forecast.widget.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablLayout;

  @NonNull
  public final FrameLayout flBaseActivity;

  @NonNull
  public final AppCompatImageView ivToCoustomMap;

  @NonNull
  public final MaterialToolbar toolbarView;

  public SearchActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablLayout,
      @NonNull FrameLayout flBaseActivity, @NonNull AppCompatImageView ivToCoustomMap,
      @NonNull MaterialToolbar toolbarView) {
    this.rootView = rootView;
    this.ablLayout = ablLayout;
    this.flBaseActivity = flBaseActivity;
    this.ivToCoustomMap = ivToCoustomMap;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; addView below does that. This way bind always
    // receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.layout_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it runs, so after a break id still holds the id that failed. The
    // block can only be left by such a break, because the success path returns.
    missingId: {
      id = R.id.abl_layout;
      AppBarLayout ablLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablLayout == null) {
        break missingId;
      }

      id = R.id.fl_base_activity;
      FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (flBaseActivity == null) {
        break missingId;
      }

      id = R.id.iv_to_coustom_map;
      AppCompatImageView ivToCoustomMap = ViewBindings.findChildViewById(rootView, id);
      if (ivToCoustomMap == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new SearchActivityBinding((RelativeLayout) rootView, ablLayout, flBaseActivity,
          ivToCoustomMap, toolbarView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing toolbar reports the name of R.id.toolbar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
