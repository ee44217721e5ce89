/*
 * Binds the views of the R.layout.for_item_holder_current layout to public final typed fields so
 * callers can fill them without repeated lookups. Both inflate calls build the view tree and hand
 * its root to bind. bind looks up twenty-four child views by ID and passes them, with the root, to
 * the constructor. If any ID is absent, bind throws instead of returning a partial binding, so
 * every field of a built instance is set. The class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.UnderlineTextView;

public final class ItemHolderCurrentBinding implements ViewBinding {
  /**
   * The root of the tree, typed RelativeLayout because bind casts its argument to that type;
   * getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final AppCompatImageView alertImage;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView aqiIcon;

  @NonNull
  public final LinearLayout aqiCurrentContent;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final RelativeLayout alertTopLayout;

  @NonNull
  public final LinearLayout tempMaxMinLayout;

  @NonNull
  public final RelativeLayout humidityLayout;

  @NonNull
  public final RelativeLayout tempAllLayout;

  @NonNull
  public final RelativeLayout themeDarkBgLayout;

  /**
   * Typed as plain View, so bind accepts any view class found under R.id.rl_theme_dark_bg_orl, and
   * only View methods are reachable without a cast.
   */
  @NonNull
  public final View themeDarkBgOverlay;

  @NonNull
  public final TextView alertText;

  /**
   * An ImageView, filled from R.id.tv_alert_button through the constructor parameter
   * tvAlertButton.
   */
  @NonNull
  public final ImageView alertButton;

  @NonNull
  public final TextView aqiDesc;

  @NonNull
  public final TextView aqiScore;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView maxTempText;

  @NonNull
  public final TextView minTempText;

  @NonNull
  public final TextView realFeelText;

  @NonNull
  public final AppCompatTextView tempText;

  @NonNull
  public final TextView tempUnitText;

  @NonNull
  public final TextView weatherDescText;

  /**
   * A custom UnderlineTextView; bind requires the view under R.id.under_line_minute to be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final UnderlineTextView underlineMinuteText;

  public ItemHolderCurrentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContent, @NonNull AppCompatImageView imgAlert,
      @NonNull ImageView imgWeatherIcon, @NonNull ImageView ivAqiIcon,
      @NonNull LinearLayout llAqiCurrentContent, @NonNull RelativeLayout lyAlert,
      @NonNull RelativeLayout lyAlertTop, @NonNull LinearLayout lyTempMaxMin,
      @NonNull RelativeLayout rlHumidity, @NonNull RelativeLayout rlTempAll,
      @NonNull RelativeLayout rlThemeDarkBg, @NonNull View rlThemeDarkBgOrl,
      @NonNull TextView tvAlert, @NonNull ImageView tvAlertButton, @NonNull TextView tvAqiDes,
      @NonNull TextView tvAqiScore, @NonNull TextView tvHumidity, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvRealFeel,
      @NonNull AppCompatTextView tvTemp, @NonNull TextView tvTempUnit,
      @NonNull TextView tvWeatherDesc, @NonNull UnderlineTextView underLineMinute) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.alertImage = imgAlert;
    this.weatherIcon = imgWeatherIcon;
    this.aqiIcon = ivAqiIcon;
    this.aqiCurrentContent = llAqiCurrentContent;
    this.alertLayout = lyAlert;
    this.alertTopLayout = lyAlertTop;
    this.tempMaxMinLayout = lyTempMaxMin;
    this.humidityLayout = rlHumidity;
    this.tempAllLayout = rlTempAll;
    this.themeDarkBgLayout = rlThemeDarkBg;
    this.themeDarkBgOverlay = rlThemeDarkBgOrl;
    this.alertText = tvAlert;
    this.alertButton = tvAlertButton;
    this.aqiDesc = tvAqiDes;
    this.aqiScore = tvAqiScore;
    this.humidityText = tvHumidity;
    this.maxTempText = tvMaxTemp;
    this.minTempText = tvMinTemp;
    this.realFeelText = tvRealFeel;
    this.tempText = tvTemp;
    this.tempUnitText = tvTempUnit;
    this.weatherDescText = tvWeatherDesc;
    this.underlineMinuteText = underLineMinute;
  }

  /**
   * Returns the RelativeLayout given at construction, which after inflate is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes that need a parent's LayoutParams
   * are not applied, and the tree is left detached.
   */
  @NonNull
  public static ItemHolderCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for its LayoutParams and never attaches here, so the call returns the
    // layout root itself rather than parent; any attaching is done below.
    View root = inflater.inflate(R.layout.for_item_holder_current, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // attaching happens before bind, so a bind failure leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderCurrentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the first ID whose view was
    // not found.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the error path below,
    // and only a run where all twenty-four lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.bottom_content;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The result is cast to the declared local type, so a view of another class throws
      // ClassCastException here rather than taking the missing-ID path.
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.img_alert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_aqi_icon;
      ImageView ivAqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAqiIcon == null) {
        break missingId;
      }

      id = R.id.ll_aqi_current_content;
      LinearLayout llAqiCurrentContent = ViewBindings.findChildViewById(rootView, id);
      if (llAqiCurrentContent == null) {
        break missingId;
      }

      id = R.id.ly_alert;
      RelativeLayout lyAlert = ViewBindings.findChildViewById(rootView, id);
      if (lyAlert == null) {
        break missingId;
      }

      id = R.id.ly_alert_top;
      RelativeLayout lyAlertTop = ViewBindings.findChildViewById(rootView, id);
      if (lyAlertTop == null) {
        break missingId;
      }

      id = R.id.ly_temp_max_min;
      LinearLayout lyTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (lyTempMaxMin == null) {
        break missingId;
      }

      id = R.id.rl_humidity;
      RelativeLayout rlHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidity == null) {
        break missingId;
      }

      id = R.id.rl_temp_all;
      RelativeLayout rlTempAll = ViewBindings.findChildViewById(rootView, id);
      if (rlTempAll == null) {
        break missingId;
      }

      id = R.id.rl_theme_dark_bg;
      RelativeLayout rlThemeDarkBg = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeDarkBg == null) {
        break missingId;
      }

      id = R.id.rl_theme_dark_bg_orl;
      View rlThemeDarkBgOrl = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeDarkBgOrl == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert_button;
      ImageView tvAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertButton == null) {
        break missingId;
      }

      id = R.id.tv_aqi_des;
      TextView tvAqiDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDes == null) {
        break missingId;
      }

      id = R.id.tv_aqi_score;
      TextView tvAqiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiScore == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_real_feel;
      TextView tvRealFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeel == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.under_line_minute;
      UnderlineTextView underLineMinute = ViewBindings.findChildViewById(rootView, id);
      if (underLineMinute == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a root of another type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new ItemHolderCurrentBinding((RelativeLayout) rootView, bottomContent, imgAlert,
          imgWeatherIcon, ivAqiIcon, llAqiCurrentContent, lyAlert, lyAlertTop, lyTempMaxMin,
          rlHumidity, rlTempAll, rlThemeDarkBg, rlThemeDarkBgOrl, tvAlert, tvAlertButton, tvAqiDes,
          tvAqiScore, tvHumidity, tvMaxTemp, tvMinTemp, tvRealFeel, tvTemp, tvTempUnit,
          tvWeatherDesc, underLineMinute);
    }
    // Turns the first missing ID into its full resource name, for example one ending in
    // id/tv_temp, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
