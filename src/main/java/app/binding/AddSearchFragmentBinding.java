/*
 * Holds typed references to the views of the add-search screen layout, so callers reach them
 * without their own lookups. Either inflate overload builds the layout tree and passes its root to
 * bind. bind finds seven required child views by id and stores them, with the root, in final
 * fields; a caller may also call bind directly on a tree it already has. bind stops at the first
 * id it cannot find, so any instance it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.studio.forecast.widget.R;

public final class AddSearchFragmentBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it is given to RelativeLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnAddCity;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final FrameLayout cardViewMap;

  /**
   * Held as a MaterialCardView, so callers get card styling methods without a cast.
   */
  @NonNull
  public final MaterialCardView lyAdContainer;

  @NonNull
  public final Toolbar toolbar;

  public AddSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnAddCity,
      @NonNull ImageView btnBack, @NonNull FrameLayout cardView, @NonNull FrameLayout cardViewMap,
      @NonNull MaterialCardView lyAdContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCity = btnAddCity;
    this.btnBack = btnBack;
    this.cardView = cardView;
    this.cardViewMap = cardViewMap;
    this.lyAdContainer = lyAdContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static AddSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent without adding it; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.for_add_search_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out on a null result leaves id at exactly
    // the view that failed; lookups run in declared order, so only the first missing view is
    // named.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_city;
      ImageView btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_map;
      FrameLayout cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.ly_ad_container;
      MaterialCardView lyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new AddSearchFragmentBinding((RelativeLayout) rootView, appBarLayout, btnAddCity,
          btnBack, cardView, cardViewMap, lyAdContainer, toolbar);
    }
    // Example: if app_bar_layout and btn_add_city are found but btn_back is not, id still holds
    // R.id.btn_back, and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
