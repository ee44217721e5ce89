/*
 * Turns the layout_about_precipitation view tree into an immutable object holding its LinearLayout
 * root and the two LinearLayout children under the ll_rain and ll_snow ids. Both inflate overloads
 * hand the new tree to bind. bind also accepts a tree inflated elsewhere, and it throws instead of
 * returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * {@link ViewBinding} class for {@code layout_about_precipitation.xml} layout.
 */
public final class AboutPrecipitationBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout llRain;

  @NonNull public final LinearLayout llSnow;

  public AboutPrecipitationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRain,
      @NonNull LinearLayout llSnow) {
    this.rootView = rootView;
    this.llRain = llRain;
    this.llSnow = llSnow;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutPrecipitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutPrecipitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_about_precipitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutPrecipitationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the
    // missing view. ll_rain is checked before ll_snow, so if both are absent the message names
    // ll_rain.
    missingId: {
      id = R.id.ll_rain;
      LinearLayout llRain = ViewBindings.findChildViewById(rootView, id);
      if (llRain == null) {
        break missingId;
      }

      id = R.id.ll_snow;
      LinearLayout llSnow = ViewBindings.findChildViewById(rootView, id);
      if (llSnow == null) {
        break missingId;
      }

      return new AboutPrecipitationBinding((LinearLayout) rootView, llRain, llSnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
