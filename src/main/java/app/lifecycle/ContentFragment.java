package app.lifecycle;

import live.weather.vitality.studio.forecast.widget.base.ForBaseDialogFragment;

/**
 * The dialog base that the generated Hilt dialog base (HiltPagerFragment, for ForWidgetTipDialogFragment)
 * extends; it is the app's ForBaseDialogFragment.
 */
public abstract class ContentFragment extends ForBaseDialogFragment {
}
