/*
 * Hosts the theme settings screen: a ViewPager2 with four pages (icon, widget, notification,
 * background themes), a TabLayout, and a toolbar used as the activity's action bar. A tab listener
 * moves the pager and a page callback selects the tab, each acting only when the other side
 * differs, so the two stay in step without calling each other in a loop. While the view lives, it
 * watches the background type from DataStoreManager and shows or hides a dark overlay view. View
 * lookups go through a per-id cache that is cleared when the view is destroyed.
 */
package live.weather.vitality.studio.forecast.widget.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import live.weather.vitality.studio.forecast.widget.R;
import live.weather.vitality.studio.forecast.widget.StringDecoder;
import live.weather.vitality.studio.forecast.widget.base.BaseFragment;
import live.weather.vitality.studio.forecast.widget.settings.background.BGThemeFragment;
import live.weather.vitality.studio.forecast.widget.settings.icon.IconThemeFragment;
import live.weather.vitality.studio.forecast.widget.settings.notification.NotificationThemeFragment;
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment;
import app.weather.FragmentArgs;
import app.settings.DataStoreManager;

public final class MainThemeFragment extends app.settings.HiltFragmentBase {
    /**
     * Maps view ids to views under this fragment's root; built on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "");
        // The returned view is not attached here; the fragment machinery adds it to the container.
        return inflater.inflate(R.layout.bc, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        // The activity can be null or not an AppCompatActivity, in which case the toolbar step is
        // skipped and so is the up-button step below.
        AppCompatActivity activity = this.getAppCompatActivity();
        if (activity != null) {
            MaterialToolbar toolbar = (MaterialToolbar) this._$_findCachedViewById(R.id.toolbar);
            activity.setSupportActionBar(toolbar);
        }

        AppCompatActivity hostActivity = this.getAppCompatActivity();
        if (hostActivity != null) {
            ActionBar actionBar = hostActivity.getSupportActionBar();
            if (actionBar != null) {
                // Shows the up arrow in the toolbar that was just set as the support action bar.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        ViewPager2 viewPager = (ViewPager2) this._$_findCachedViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager, StringDecoder.decode(""));
        // The adapter is tied to this fragment, so the page fragments live under this fragment's
        // child fragment manager and lifecycle.
        viewPager.setAdapter(new MainThemeFragment.StylePagerAdapter(this));
        TabLayout tabLayout = (TabLayout) this._$_findCachedViewById(R.id.tab_layout);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NotNull TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, StringDecoder.decode(""));
                ViewPager2 pager = (ViewPager2) MainThemeFragment.this._$_findCachedViewById(R.id.view_pager);
                Intrinsics.checkNotNullExpressionValue(pager, StringDecoder.decode(""));
                // Only moves the pager when it differs from the tab. Example: a swipe to page 2
                // fires onPageSelected(2), which selects tab 2; onTabSelected then sees current
                // item 2 equal to position 2 and stops there.
                if (pager.getCurrentItem() != tab.getPosition()) {
                    pager = (ViewPager2) MainThemeFragment.this._$_findCachedViewById(R.id.view_pager);
                    Intrinsics.checkNotNullExpressionValue(pager, StringDecoder.decode(""));
                    pager.setCurrentItem(tab.getPosition());
                }

            }

            // Leaving or tapping the same tab again needs no pager change.
            @Override
            public void onTabUnselected(@Nullable TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@Nullable TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        viewPager = (ViewPager2) this._$_findCachedViewById(R.id.view_pager);
        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout layout = (TabLayout) MainThemeFragment.this._$_findCachedViewById(R.id.tab_layout);
                Intrinsics.checkNotNullExpressionValue(layout, StringDecoder.decode(""));
                // Mirrors the guard in onTabSelected; getTabAt returns null for a position without
                // a tab, and then nothing is selected.
                if (layout.getSelectedTabPosition() != position) {
                    TabLayout.Tab tab = ((TabLayout) MainThemeFragment.this._$_findCachedViewById(R.id.tab_layout)).getTabAt(position);
                    if (tab != null) {
                        tab.select();
                    }
                }

            }
        };
        viewPager.registerOnPageChangeCallback(pageCallback);
        // Show the dark overlay only for themes 3, 4, 5 and 8.
        DataStoreManager.INSTANCE.getBgTypeLive().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            // The observer is bound to the view lifecycle owner, so it stops when the view is
            // destroyed and is registered again with the next view.
            @Override
            public final void onChanged(Integer integer) {
                // 8 is View.GONE and 0 is View.VISIBLE. Values 0, 1, 2, 6 and 7 hide the overlay;
                // null or any value above 8 leaves it as it was. Example: 4 makes it visible, 7
                // hides it.
                if (integer != null && integer == 0) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    // The lookup can return null once the fragment has no view, so each branch
                    // checks before setting visibility.
                    if (overlay != null) {
                        overlay.setVisibility(8);
                    }
                } else if (integer != null && integer == 1) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(8);
                    }
                } else if (integer != null && integer == 2) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(8);
                    }
                } else if (integer != null && integer == 3) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(0);
                    }
                } else if (integer != null && integer == 4) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(0);
                    }
                } else if (integer != null && integer == 5) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(0);
                    }
                } else if (integer != null && integer == 6) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(8);
                    }
                } else if (integer != null && integer == 7) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(8);
                    }
                } else if (integer != null && integer == 8) {
                    View overlay = MainThemeFragment.this._$_findCachedViewById(R.id.view_theme_dark_match_parent);
                    if (overlay != null) {
                        overlay.setVisibility(0);
                    }
                }

            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or finds it under getView() and stores it; returns null,
     * storing nothing, when the fragment has no view.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            // A null result is stored as well, but reading it back gives null, so the next call
            // searches again.
            View found = root.findViewById(id);
            this._$_findViewCache.put(id, found);
            cached = found;
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the view is gone, so a new view never gets views of the old one.
        this._$_clearFindViewByIdCache();
    }

    public static final class StylePagerAdapter extends FragmentStateAdapter {
        @Override
        @NotNull
        public Fragment createFragment(int position) {
            // Position 0 gives the icon page, 1 the widget page, 2 the notification page, and any
            // other position the background page; with a count of 4 that last case is position 3.
            return position != 0 ? (position != 1 ? (position != 2 ? FragmentArgs.INSTANCE.newInstance(BGThemeFragment.class) : FragmentArgs.INSTANCE.newInstance(NotificationThemeFragment.class)) : FragmentArgs.INSTANCE.newInstance(WidgetThemeFragment.class)) : FragmentArgs.INSTANCE.newInstance(IconThemeFragment.class);
        }

        @Override
        public int getItemCount() {
            // Fixed at four pages, matching the four cases in createFragment.
            return 4;
        }

        /**
         * Takes the hosting fragment, whose child fragment manager and lifecycle the base adapter
         * uses to hold the pages.
         */
        public StylePagerAdapter(@NotNull Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        }
    }
}
