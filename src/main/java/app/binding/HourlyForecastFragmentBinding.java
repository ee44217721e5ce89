/*
 * Gives typed access to the thirteen required child views of the hourly forecast layout, plus its
 * root. Inflation goes through inflate, which always hands the new tree to bind; bind looks each
 * view up by id in a fixed order and only builds the instance when every lookup succeeds. On the
 * first failed lookup it throws NullPointerException naming that view's resource id, so callers
 * never receive a partly filled binding. The fields are final and set once in the constructor, so
 * a binding reflects the tree as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.views.WeatherHoursChartView;

public final class HourlyForecastFragmentBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout; any other root type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnRefresh and btnUpgradeToVip are typed MaterialButton, so Material attributes such as icon
   * and stroke can be set without casting.
   */
  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnUpgradeToVip;

  /**
   * Typed as the app's own WeatherHoursChartView, so the layout must declare that exact class (or
   * a subclass) under this id, or the assignment in bind fails.
   */
  @NonNull
  public final WeatherHoursChartView chartViewFilterHead;

  @NonNull
  public final ConstraintLayout forUserChooseContainer;

  @NonNull
  public final FrameLayout frameFilterLayoutParent;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final ImageView ivMenButton;

  /**
   * A SpinKitView from the spinkit library, looked up like any other view.
   */
  @NonNull
  public final SpinKitView loadingView;

  /**
   * Two separate RecyclerViews: recyclerView and rvFilterLineLayout; each needs its own adapter
   * and layout manager, as bind only finds them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvFilterLineLayout;

  @NonNull
  public final FrameLayout stickyContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewThemeDark;

  public HourlyForecastFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnUpgradeToVip,
      @NonNull WeatherHoursChartView chartViewFilterHead,
      @NonNull ConstraintLayout forUserChooseContainer,
      @NonNull FrameLayout frameFilterLayoutParent, @NonNull AppBarLayout idAppbarLayout,
      @NonNull ImageView ivMenButton, @NonNull SpinKitView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvFilterLineLayout,
      @NonNull FrameLayout stickyContainer, @NonNull Toolbar toolbar,
      @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnUpgradeToVip = btnUpgradeToVip;
    this.chartViewFilterHead = chartViewFilterHead;
    this.forUserChooseContainer = forUserChooseContainer;
    this.frameFilterLayoutParent = frameFilterLayoutParent;
    this.idAppbarLayout = idAppbarLayout;
    this.ivMenButton = ivMenButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rvFilterLineLayout = rvFilterLineLayout;
    this.stickyContainer = stickyContainer;
    this.toolbar = toolbar;
    this.viewThemeDark = viewThemeDark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, the same object each call.
    return rootView;
  }

  @NonNull
  public static HourlyForecastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is built without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyForecastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; with a non-null parent it only uses it to build layout
    // params, and attaching happens below under the caller's control.
    View root = inflater.inflate(R.layout.for_hourly_forecast_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyForecastFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_refresh;
      // findChildViewById searches below rootView; a null result means the id is absent or the
      // root has no matching descendant.
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_to_vip;
      MaterialButton btnUpgradeToVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToVip == null) {
        break missingId;
      }

      id = R.id.chart_view_filter_head;
      WeatherHoursChartView chartViewFilterHead = ViewBindings.findChildViewById(rootView, id);
      if (chartViewFilterHead == null) {
        break missingId;
      }

      id = R.id.for_user_choose_container;
      ConstraintLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (forUserChooseContainer == null) {
        break missingId;
      }

      id = R.id.frame_filter_layout_parent;
      FrameLayout frameFilterLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (frameFilterLayoutParent == null) {
        break missingId;
      }

      id = R.id.id_appbar_layout;
      AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_men_button;
      ImageView ivMenButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMenButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_filter_line_layout;
      RecyclerView rvFilterLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterLineLayout == null) {
        break missingId;
      }

      id = R.id.sticky_container;
      FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up after the lists and containers; only lookup order changes, since
      // just the first missing id is reported.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded, so each constructor argument is non-null as
      // the annotations require.
      return new HourlyForecastFragmentBinding((RelativeLayout) rootView, btnRefresh,
          btnUpgradeToVip, chartViewFilterHead, forUserChooseContainer, frameFilterLayoutParent,
          idAppbarLayout, ivMenButton, loadingView, recyclerView, rvFilterLineLayout,
          stickyContainer, toolbar, viewThemeDark);
    }
    // Example: if everything through loading_view is found but recycler_view is not, id holds
    // R.id.recycler_view and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
