/*
 * Holds typed references to a RelativeLayout root and seven children: a Slider, a loading view, a
 * toggle button, a FrameLayout, a LinearLayout and two text views. inflate creates the layout
 * without attaching it and passes the root to bind. bind looks up each child in order and builds
 * the holder only if every one is present. A missing child stops the lookup and raises a
 * NullPointerException naming that id.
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

public final class RadarContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekbar;

  @NonNull
  public final SpinKitView loadingView;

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

  public RadarContainerBinding(@NonNull RelativeLayout rootView, @NonNull Slider animationSeekbar,
      @NonNull SpinKitView loadingView, @NonNull AppCompatToggleButton playButton,
      @NonNull FrameLayout radarContainer, @NonNull LinearLayout radarToolbar,
      @NonNull TextView timestampText, @NonNull TextView tvA) {
    this.rootView = rootView;
    this.animationSeekbar = animationSeekbar;
    this.loadingView = loadingView;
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
  public static RadarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only contributes layout params. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_radar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarContainerBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource id.
    int id;
    // Seven lookups run in declaration order, and the first null ends the block, skipping the
    // constructor call. For example, if radar_toolbar is absent, the first four lookups succeed
    // and id holds radar_toolbar when the break fires. The exception then names radar_toolbar, and
    // timestamp_text and tv_a are never looked up.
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

      // The unchecked cast means a root that is not a RelativeLayout throws ClassCastException,
      // but only after every child was found.
      return new RadarContainerBinding((RelativeLayout) rootView, animationSeekbar, loadingView,
          playButton, radarContainer, radarToolbar, timestampText, tvA);
    }
    // id still holds the lookup that failed, so the resolved name identifies exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
