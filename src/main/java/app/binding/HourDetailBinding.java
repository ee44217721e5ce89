/*
 * Binds the hour_detail layout: five TextViews, an ImageView and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind resolves the seven
 * children in constructor order and creates the binding only when every one of them exists. If a
 * child is missing, bind throws an exception naming the first absent ID.
 */
package app.binding;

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

/**
 * Binds R.layout.hour_detail.
 */
public final class HourDetailBinding implements ViewBinding {
  /**
   * The root is stored in rootLayout, although the constructor parameter is named rootView.
   * getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView iconPhrase;

  @NonNull
  public final TextView realFeelText;

  /**
   * Only a reference to the RecyclerView is kept here. No adapter or layout manager is attached.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeIcon;

  public HourDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView iconPhrase, @NonNull TextView realFeelText,
      @NonNull RecyclerView recyclerView, @NonNull TextView tempText, @NonNull TextView timeText,
      @NonNull ImageView typeIcon) {
    this.rootLayout = rootView;
    this.dateText = dateText;
    this.iconPhrase = iconPhrase;
    this.realFeelText = realFeelText;
    this.recyclerView = recyclerView;
    this.tempText = tempText;
    this.timeText = timeText;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters. Adding
    // happens manually below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.hour_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourDetailBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID searched. After a break it names the missing view. For example, if only
    // time_text is absent, the first four lookups succeed and the message names time_text.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.icon_phrase;
      TextView iconPhrase = ViewBindings.findChildViewById(rootView, id);
      if (iconPhrase == null) {
        break missingId;
      }

      id = R.id.real_feel_text;
      TextView realFeelText = ViewBindings.findChildViewById(rootView, id);
      if (realFeelText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // rootView is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException here instead of producing the missing-view error.
      return new HourDetailBinding((LinearLayout) rootView, dateText, iconPhrase, realFeelText,
          recyclerView, tempText, timeText, typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
