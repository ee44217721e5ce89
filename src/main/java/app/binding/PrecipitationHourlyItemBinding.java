/*
 * Gives typed access to the views of one hourly precipitation item: a PrecipVerticalLineView bar
 * plus text views for time, label, amount, probability and tvA. inflate builds the item from its
 * layout and passes the root to bind. bind resolves each child by ID and returns the binding only
 * when all six are found. A missing view makes bind throw a NullPointerException naming the first
 * absent ID, so the fields can be declared non-null.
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
 * Binds R.layout.precipitation_hourly_item, one hour of the precipitation card.
 */
public final class PrecipitationHourlyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PrecipVerticalLineView progressBar;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the already resolved views in the same order bind finds them. It performs no checks, so
   * whatever views are passed are stored as given.
   */
  public PrecipitationHourlyItemBinding(@NonNull LinearLayout rootView, @NonNull PrecipVerticalLineView progressBar, @NonNull TextView tvA, @NonNull TextView tvAmount, @NonNull TextView tvLabel, @NonNull TextView tvProbability, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvA = tvA;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
    this.tvProbability = tvProbability;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecipitationHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the item root itself. When attachToParent is true the
    // root is added to parent here, so parent must not be null.
    View root = inflater.inflate(R.layout.precipitation_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecipitationHourlyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bar is looked up first, so if it and any text view are both missing, the exception
      // names progress_bar.
      id = R.id.progress_bar;
      PrecipVerticalLineView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_probability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PrecipitationHourlyItemBinding((LinearLayout) rootView, progressBar, tvA, tvAmount, tvLabel, tvProbability, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
