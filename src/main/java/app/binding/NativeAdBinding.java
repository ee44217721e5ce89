/*
 * Binds the for_view_holder_item_hao_native layout, whose root is a RelativeLayout, exposing a
 * FrameLayout ad container, a RelativeLayout remove container and an UnderlineTextView. The
 * inflate overloads inflate that resource and pass the root to bind. bind resolves three children
 * by ID, reuses the root itself as rlHoldBg, and throws with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

public final class NativeAdBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final FrameLayout amAdContainer;

  @NonNull public final RelativeLayout rlHoldBg;

  @NonNull public final RelativeLayout rlRemoveContainer;

  @NonNull public final UnderlineTextView tvRemoveAd;

  public NativeAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout amAdContainer,
      @NonNull RelativeLayout rlHoldBg, @NonNull RelativeLayout rlRemoveContainer,
      @NonNull UnderlineTextView tvRemoveAd) {
    this.rootView = rootView;
    this.amAdContainer = amAdContainer;
    this.rlHoldBg = rlHoldBg;
    this.rlRemoveContainer = rlRemoveContainer;
    this.tvRemoveAd = tvRemoveAd;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is the returned view; attaching to parent happens
    // afterwards through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.for_view_holder_item_hao_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return and lands on the exception, with id still
    // holding the lookup that failed.
    missingId:
    {
      id = R.id.am_ad_container;
      FrameLayout amAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (amAdContainer == null) {
        break missingId;
      }

      // rlHoldBg is not looked up but is the root cast to RelativeLayout, so rootView and rlHoldBg
      // are one object; findChildViewById only searches the root's children and could not return
      // the root.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.rl_remove_container;
      RelativeLayout rlRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveContainer == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad;
      UnderlineTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      return new NativeAdBinding((RelativeLayout) rootView, amAdContainer,
          rlHoldBg, rlRemoveContainer, tvRemoveAd);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
