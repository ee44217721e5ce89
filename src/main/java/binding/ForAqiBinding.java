/*
 * Holds typed references to the views of layout for_aqi. inflate builds the layout detached, adds
 * it to parent on request, then hands it to bind. bind looks up each required child by id in a
 * fixed order and either returns a binding with all nine views or throws, naming the first id it
 * could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.CoustomAqiView;

/**
 * Binds R.layout.for_aqi.
 */
public final class ForAqiBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView aqiRecycler;

  @NonNull
  public final TextView aqiValueText;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hazardText;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final CoustomAqiView percentProgress;

  public ForAqiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView aqiRecycler,
      @NonNull TextView aqiValueText, @NonNull TextView btnMore, @NonNull View divider,
      @NonNull TextView hazardText, @NonNull ImageView ivAbout, @NonNull TextView levelText,
      @NonNull CoustomAqiView percentProgress) {
    this.rootView = rootView;
    this.aqiRecycler = aqiRecycler;
    this.aqiValueText = aqiValueText;
    this.btnMore = btnMore;
    this.divider = divider;
    this.hazardText = hazardText;
    this.ivAbout = ivAbout;
    this.levelText = levelText;
    this.percentProgress = percentProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.for_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForAqiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // the error message then names it.
    missingId: {
      id = R.id.aqi_recycler;
      // findChildViewById searches the children of rootView, so a match on rootView itself does
      // not count.
      RecyclerView aqiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aqiRecycler == null) {
        break missingId;
      }

      id = R.id.aqi_value_text;
      TextView aqiValueText = ViewBindings.findChildViewById(rootView, id);
      if (aqiValueText == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hazard_text;
      TextView hazardText = ViewBindings.findChildViewById(rootView, id);
      if (hazardText == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.percent_progress;
      // The result is cast to the field's type on assignment, so a view of another class with this
      // id throws ClassCastException rather than reaching the error below.
      CoustomAqiView percentProgress = ViewBindings.findChildViewById(rootView, id);
      if (percentProgress == null) {
        break missingId;
      }

      return new ForAqiBinding((LinearLayout) rootView, aqiRecycler, aqiValueText, btnMore, divider,
          hazardText, ivAbout, levelText, percentProgress);
    }
    // getResourceName gives the full name, so a missing level_text yields a message ending in
    // ":id/level_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
