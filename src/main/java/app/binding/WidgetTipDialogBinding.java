/*
 * Binds the for_widget_tip_dialog layout, with a RelativeLayout root, to typed references for its
 * button, two nested RelativeLayouts, a title and two ImageViews. inflate creates the tree and
 * bind resolves the six ids in order; the first one with no matching descendant ends bind with a
 * NullPointerException naming it, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

public final class WidgetTipDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout; a root of any other type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A plain Button, not a MaterialButton, so only Button methods are available without a cast.
   */
  @NonNull
  public final Button btnOk;

  /**
   * lyDesc1Pro and lyProDesc2 are RelativeLayouts nested under the root, kept separately so each
   * can be shown or hidden on its own.
   */
  @NonNull
  public final RelativeLayout lyDesc1Pro;

  @NonNull
  public final RelativeLayout lyProDesc2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView widgetTips1Pro;

  @NonNull
  public final ImageView widgetTips2Pro;

  public WidgetTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull RelativeLayout lyDesc1Pro, @NonNull RelativeLayout lyProDesc2,
      @NonNull TextView tvTitle, @NonNull ImageView widgetTips1Pro,
      @NonNull ImageView widgetTips2Pro) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lyDesc1Pro = lyDesc1Pro;
    this.lyProDesc2 = lyProDesc2;
    this.tvTitle = tvTitle;
    this.widgetTips1Pro = widgetTips1Pro;
    this.widgetTips2Pro = widgetTips2Pro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind on every call.
    return rootView;
  }

  @NonNull
  public static WidgetTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params, and attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.for_widget_tip_dialog, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the view that was missing.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ly_desc1_pro;
      RelativeLayout lyDesc1Pro = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc1Pro == null) {
        break missingId;
      }

      id = R.id.ly_pro_desc2;
      RelativeLayout lyProDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (lyProDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.widget_tips1_pro;
      ImageView widgetTips1Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips1Pro == null) {
        break missingId;
      }

      id = R.id.widget_tips2_pro;
      ImageView widgetTips2Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips2Pro == null) {
        break missingId;
      }

      // All six lookups succeeded, so the constructor gets only non-null views.
      return new WidgetTipDialogBinding((RelativeLayout) rootView, btnOk, lyDesc1Pro, lyProDesc2,
          tvTitle, widgetTips1Pro, widgetTips2Pro);
    }
    // Example: with btn_ok, ly_desc1_pro and ly_pro_desc2 found but tv_title missing, the message
    // names R.id.tv_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
