package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import g.o0_2;
import g.q0_2;
import l5.b_2;
import l5.c_2;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Holds the views of the for_allergy_info_item layout. The root must be a LinearLayout holding all
 * three children.
 */
public final class AllergyInfoItemBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final View idViewLine;

  @o0_2
  public final AppCompatTextView tvTitle;

  @o0_2
  public final AppCompatTextView tvValue;

  public AllergyInfoItemBinding(@o0_2 LinearLayout rootView, @o0_2 View idViewLine,
      @o0_2 AppCompatTextView tvTitle, @o0_2 AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.idViewLine = idViewLine;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @o0_2
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static AllergyInfoItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static AllergyInfoItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.for_allergy_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static AllergyInfoItemBinding bind(@o0_2 View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.id_view_line;
      View idViewLine = c_2.a(rootView, id);
      if (idViewLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = c_2.a(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all three
      // lookups have succeeded.
      return new AllergyInfoItemBinding((LinearLayout) rootView, idViewLine, tvTitle, tvValue);
    }
    // Only the first missing id is named. For example, a missing tv_title is reported even if
    // tv_value is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
