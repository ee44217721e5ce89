/*
 * Keeps the page indicator and the view pager of the fragment_main layout together with its root
 * LinearLayout. A binding comes from inflate, which passes the new tree to bind, or from bind
 * alone on a view that already exists. bind finds both children by ID and throws instead of
 * building a binding when either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import live.weather.vitality.studio.forecast.widget.R;

/**
 * Binds R.layout.fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView pagerIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  public FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView pagerIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pagerIndicatorView = pagerIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_indicator_view;
      PageIndicatorView pagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check. If the top view handed to bind is not a LinearLayout,
      // this throws ClassCastException even after both children were found.
      return new FragmentMainBinding((LinearLayout) rootView, pagerIndicatorView, viewPager);
    }
    // Turns the numeric ID left in id into its resource name for the exception text. If view_pager
    // is the missing view, the message shows its full qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
