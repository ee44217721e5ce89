/*
 * Binds layout_tile_container, which holds a slider, a loading spinner, a toggle button, a frame
 * container, a toolbar row and two text views under a RelativeLayout root. That root is exposed
 * both as rootView and as mapContainer. bind looks up seven children by id in a fixed order and
 * throws with the resource name of the first one missing. Only when all seven are present does it
 * construct the binding. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.slider.Slider;

import live.weather.vitality.studio.forecast.widget.R;

public final class TileContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekbar;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * When created by bind, this is the same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final AppCompatToggleButton playButton;

  @NonNull
  public final FrameLayout radarContainer;

  @NonNull
  public final LinearLayout radarToolbar;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final TextView tvA;

  /**
   * The fields are assigned straight from the arguments with no checks. Non-null views are
   * guaranteed only when the binding comes from bind.
   */
  public TileContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull Slider animationSeekbar, @NonNull SpinKitView loadingView,
      @NonNull RelativeLayout mapContainer, @NonNull AppCompatToggleButton playButton,
      @NonNull FrameLayout radarContainer, @NonNull LinearLayout radarToolbar,
      @NonNull TextView timestampText, @NonNull TextView tvA) {
    this.rootView = rootView;
    this.animationSeekbar = animationSeekbar;
    this.loadingView = loadingView;
    this.mapContainer = mapContainer;
    this.playButton = playButton;
    this.radarContainer = radarContainer;
    this.radarToolbar = radarToolbar;
    this.timestampText = timestampText;
    this.tvA = tvA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false to the inflater keeps the returned value equal to the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_tile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several are missing. If both
    // loading_view and tv_a are absent, the error names loading_view.
    missingId: {
      id = R.id.animation_seekbar;
      Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animationSeekbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // mapContainer is taken from the root, not looked up, so it can never trigger the missing-id
      // path. A root that is not a RelativeLayout fails here with ClassCastException, before the
      // remaining lookups run.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = R.id.play_button;
      AppCompatToggleButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.radar_container;
      FrameLayout radarContainer = ViewBindings.findChildViewById(rootView, id);
      if (radarContainer == null) {
        break missingId;
      }

      id = R.id.radar_toolbar;
      LinearLayout radarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (radarToolbar == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      return new TileContainerBinding((RelativeLayout) rootView, animationSeekbar, loadingView,
          mapContainer, playButton, radarContainer, radarToolbar, timestampText, tvA);
    }
    // The resource name is resolved only on failure, so a successful bind never touches the
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
