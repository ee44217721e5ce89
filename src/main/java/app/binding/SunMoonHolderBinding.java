/*
 * Binds the sun-and-moon item layout to typed fields. bind looks up four required children below
 * the root, reuses the root itself as holdBackground, and then builds the holder. inflate creates
 * the layout detached and forwards it to bind. rootView and holdBackground refer to the same
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.SunRiseSetView;

public final class SunMoonHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMoonPhase;

  @NonNull
  public final RelativeLayout holdBackground;

  @NonNull
  public final SunRiseSetView sunMoonView;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final TextView tvTitle;

  public SunMoonHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMoonPhase,
      @NonNull RelativeLayout holdBackground, @NonNull SunRiseSetView sunMoonView,
      @NonNull TextView tvMoonPhase, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMoonPhase = imgMoonPhase;
    this.holdBackground = holdBackground;
    this.sunMoonView = sunMoonView;
    this.tvMoonPhase = tvMoonPhase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SunMoonHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SunMoonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.for_item_holder_sun_and_moon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SunMoonHolderBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource id.
    int id;
    missingId: {
      id = R.id.img_moon_phase;
      ImageView imgMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (imgMoonPhase == null) {
        break missingId;
      }

      // holdBackground is the root cast, not a searched child, so it has no missing-id check. A
      // root that is not a RelativeLayout throws ClassCastException here, after img_moon_phase was
      // found but before sun_moon_view is looked up.
      RelativeLayout holdBackground = (RelativeLayout) rootView;

      id = R.id.sun_moon_view;
      // The generic lookup is assigned as SunRiseSetView, so a view of another class under this id
      // fails with ClassCastException and not with the missing-id message.
      SunRiseSetView sunMoonView = ViewBindings.findChildViewById(rootView, id);
      if (sunMoonView == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      TextView tvMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SunMoonHolderBinding((RelativeLayout) rootView, imgMoonPhase, holdBackground,
          sunMoonView, tvMoonPhase, tvTitle);
    }
    // id is always assigned before any break, so it names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
