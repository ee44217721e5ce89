package app.lifecycle;

import live.weather.vitality.studio.forecast.widget.base.BaseFragment;

/**
 * The fragment base that the generated Hilt fragment bases extend; it is the app's BaseFragment.
 */
public abstract class PageFragment extends BaseFragment {
}
