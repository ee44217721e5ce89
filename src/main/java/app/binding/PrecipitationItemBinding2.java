/*
 * Gives typed access to one daily precipitation item: weekday and date labels, the amount text and
 * its label, the percent text, and a PrecipVerticalLineView for the percentage. bind resolves
 * these six children of the LinearLayout root in declaration order. It builds the binding only
 * when every lookup succeeds, and otherwise throws a NullPointerException with the first missing
 * ID's resource name. inflate ends in bind, so both entry points share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.PrecipVerticalLineView;

/**
 * Binds R.layout.precipitation_item2.
 */
public final class PrecipitationItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final PrecipVerticalLineView percentProgress;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView weekday;

  public PrecipitationItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull PrecipVerticalLineView percentProgress, @NonNull TextView percentText,
      @NonNull TextView weekday) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.dateText = dateText;
    this.percentProgress = percentProgress;
    this.percentText = percentText;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecipitationItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from it while
    // still returning the item root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.precipitation_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecipitationItemBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read which ID
    // failed.
    int id;
    missingId: {
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.percent_progress;
      // A view with this ID that is not a PrecipVerticalLineView fails here with
      // ClassCastException, not with the missing-view message.
      PrecipVerticalLineView percentProgress = ViewBindings.findChildViewById(rootView, id);
      if (percentProgress == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new PrecipitationItemBinding2((LinearLayout) rootView, amountLabel, amountText,
          dateText, percentProgress, percentText, weekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
