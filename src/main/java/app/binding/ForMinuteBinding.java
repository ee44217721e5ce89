/*
 * Wraps the for_minute layout: a LinearLayout root with a toolbar, a list, short and long phrase
 * texts, a summary divider and three numbered slots each made of a time text, an icon and a phrase
 * text. inflate builds the tree and bind looks all fourteen children up by id in field order,
 * throwing with the resource name of the first one absent, so every id used here must stay in the
 * layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.for_minute.
 */
public final class ForMinuteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Slot fields share suffixes: iconImage1, phraseText1 and timeText1 come from icon_image1,
   * phrase_text1 and time_text1, and likewise for 2 and 3.
   */
  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final TextView longPhraseView;

  @NonNull
  public final TextView phraseText1;

  @NonNull
  public final TextView phraseText2;

  @NonNull
  public final TextView phraseText3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shortPhraseView;

  /**
   * Plain View, so any class at summary_divider is accepted.
   */
  @NonNull
  public final View summaryDivider;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes fifteen views, root first, and stores them unchecked; bind ensures each is non-null.
   */
  public ForMinuteBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage1,
      @NonNull ImageView iconImage2, @NonNull ImageView iconImage3,
      @NonNull TextView longPhraseView, @NonNull TextView phraseText1,
      @NonNull TextView phraseText2, @NonNull TextView phraseText3,
      @NonNull RecyclerView recyclerView, @NonNull TextView shortPhraseView,
      @NonNull View summaryDivider, @NonNull TextView timeText1, @NonNull TextView timeText2,
      @NonNull TextView timeText3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.longPhraseView = longPhraseView;
    this.phraseText1 = phraseText1;
    this.phraseText2 = phraseText2;
    this.phraseText3 = phraseText3;
    this.recyclerView = recyclerView;
    this.shortPhraseView = shortPhraseView;
    this.summaryDivider = summaryDivider;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets it generate layout params for the root; the
    // manual addView below means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.for_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForMinuteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, not slot order: all three icons first, then the long phrase, the
    // three phrase texts, the list, the short phrase, the divider, the three time texts and the
    // toolbar.
    missingId: {
      id = R.id.icon_image1;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.icon_image2;
      ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.icon_image3;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.long_phrase_view;
      TextView longPhraseView = ViewBindings.findChildViewById(rootView, id);
      if (longPhraseView == null) {
        break missingId;
      }

      id = R.id.phrase_text1;
      TextView phraseText1 = ViewBindings.findChildViewById(rootView, id);
      if (phraseText1 == null) {
        break missingId;
      }

      id = R.id.phrase_text2;
      TextView phraseText2 = ViewBindings.findChildViewById(rootView, id);
      if (phraseText2 == null) {
        break missingId;
      }

      id = R.id.phrase_text3;
      TextView phraseText3 = ViewBindings.findChildViewById(rootView, id);
      if (phraseText3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is also the id ActivityLocationBinding looks up; each bind searches only the
      // tree under its own root, so the shared id does not clash.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.short_phrase_view;
      TextView shortPhraseView = ViewBindings.findChildViewById(rootView, id);
      if (shortPhraseView == null) {
        break missingId;
      }

      id = R.id.summary_divider;
      View summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }

      id = R.id.time_text1;
      // If every view up to summary_divider resolves but time_text1 is absent, the break leaves id
      // at R.id.time_text1 and the lookups for time_text2, time_text3 and toolbar never run.
      TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.time_text2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.time_text3;
      TextView timeText3 = ViewBindings.findChildViewById(rootView, id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed; any other root
      // type throws ClassCastException here.
      return new ForMinuteBinding((LinearLayout) rootView, iconImage1, iconImage2, iconImage3,
          longPhraseView, phraseText1, phraseText2, phraseText3, recyclerView, shortPhraseView,
          summaryDivider, timeText1, timeText2, timeText3, toolbar);
    }
    // Only the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
