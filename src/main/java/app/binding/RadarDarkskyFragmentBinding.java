/*
 * Binds a fragment layout with a RelativeLayout root to nine typed child views held in final
 * fields: containers, a loading indicator, a radio group and two image views. inflate builds the
 * tree and passes the root to bind. bind looks up each ID in turn and either constructs the
 * binding with all the views or throws NullPointerException naming the first absent ID. The class
 * keeps no state beyond these final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.locations.ForGridRadioGroup;

public final class RadarDarkskyFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.fl_menu_list. The field name differs from the ID, so search the layout by ID
   * rather than by this name.
   */
  @NonNull
  public final FrameLayout menuPanel;

  @NonNull
  public final LinearLayout userChooseContainer;

  /**
   * A SpinKitView from the imported library; bind requires the view at R.id.loading_view to be of
   * that class, or the lookup throws ClassCastException.
   */
  @NonNull
  public final SpinKitView loadingView;

  /**
   * Filled from R.id.map_container through the constructor parameter mapContainer.
   */
  @NonNull
  public final FrameLayout webContainer;

  /**
   * Declared as ForGridRadioGroup, so the layout must use that class at R.id.radio_group for bind
   * to succeed.
   */
  @NonNull
  public final ForGridRadioGroup radioGroup;

  @NonNull
  public final ImageView switchType;

  @NonNull
  public final ImageView switchTypeMenu;

  @NonNull
  public final FrameLayout touchOverlay;

  @NonNull
  public final LinearLayout viewFail;

  /**
   * Several parameters share a type: three FrameLayout, two LinearLayout and two ImageView.
   * Swapping same-typed arguments compiles but stores views in the wrong fields; bind passes them
   * in field order.
   */
  public RadarDarkskyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMenuList, @NonNull LinearLayout forUserChooseContainer,
      @NonNull SpinKitView loadingView, @NonNull FrameLayout mapContainer,
      @NonNull ForGridRadioGroup radioGroup, @NonNull ImageView switchType,
      @NonNull ImageView switchTypeMenu, @NonNull FrameLayout touchOverlay,
      @NonNull LinearLayout viewFail) {
    this.rootView = rootView;
    this.menuPanel = flMenuList;
    this.userChooseContainer = forUserChooseContainer;
    this.loadingView = loadingView;
    this.webContainer = mapContainer;
    this.radioGroup = radioGroup;
    this.switchType = switchType;
    this.switchTypeMenu = switchTypeMenu;
    this.touchOverlay = touchOverlay;
    this.viewFail = viewFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarDarkskyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarDarkskyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is returned. Attaching, if requested,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.for_radar_darksky_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarDarkskyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the throw below with id still naming it, and
    // only full success reaches the return.
    missingId: {
      id = R.id.fl_menu_list;
      FrameLayout flMenuList = ViewBindings.findChildViewById(rootView, id);
      if (flMenuList == null) {
        break missingId;
      }

      id = R.id.for_user_choose_container;
      LinearLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (forUserChooseContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      ForGridRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.switch_type;
      ImageView switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.switch_type_menu;
      ImageView switchTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (switchTypeMenu == null) {
        break missingId;
      }

      id = R.id.touch_overlay;
      FrameLayout touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.view_fail;
      LinearLayout viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type throws ClassCastException only
      // after all nine lookups pass.
      return new RadarDarkskyFragmentBinding((RelativeLayout) rootView, flMenuList,
          forUserChooseContainer, loadingView, mapContainer, radioGroup, switchType, switchTypeMenu,
          touchOverlay, viewFail);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
