/*
 * Shows the background themes from ThemeViewModel in a two-column list and applies the one the
 * user confirms. onViewCreated creates the view model and adapter, adds the spacing decoration and
 * observes the theme list. A tap on a theme that is not current opens BackgroundThemeDialog, and
 * confirming it calls applyTheme. applyTheme stores the id through the view model, redraws the
 * list, shows a toast and asks for a permission. Taps rely on onViewCreated having run first.
 */
package app.background

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.BGTheme
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity
import app.binding.PagerFragmentBinding
import dialogs.PermissionHelper
import app.settings.DataStoreManager
import app.settings.ThemeViewModel
import app.weather.AnalyticsUtils

@AndroidEntryPoint
class ThemeListFragment : HiltBaseFragment() {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ThemeViewModel

    // Two-column grid: the outer side of each column gets double spacing
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Pixel value worked out once when the decoration is built.
         */
        var spacing = Dimens.dp(4)

        /**
         * With spacing 4dp, an even position (left column) gets left 8, top 8, right 4, and an odd
         * one gets left 4, top 8, right 8. The columns are then 8dp apart, with 8dp outer edges.
         * NO_POSITION (-1) gives -1 % 2 == -1 in Kotlin, so it takes the odd branch.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position % 2 == 0) {
                val px = spacing * 2
                outRect.set(px, px, spacing, 0)
            } else {
                val px = spacing * 2
                outRect.set(spacing, px, px, 0)
            }
        }
    }

    private fun createBinding() = PagerFragmentBinding.inflate(layoutInflater, null, false)

    private val binding by lazy { createBinding() }

    private lateinit var adapter: ThemeAdapter

    override fun surtic() {

    }

    private fun handleThemeSelection(theme: BGTheme) {
        // Fails early if the view model has not been created yet
        viewModel
        // Tapping the theme that is already current does nothing.
        if (DataStoreManager.currentThemeId != theme.id) {
            BackgroundThemeDialog.show(childFragmentManager, theme) { applyTheme(it) }
        }
    }

    private fun applyTheme(theme: BGTheme) {
        SettingsWidgetListActivity.themeChanged = true
        viewModel.setBackgroundTheme(theme.id)
        // Rebinds every row after the stored id has changed.
        adapter.notifyDataSetChanged()
        Toast.makeText(context, getText(R.string.string_s_success_ful), Toast.LENGTH_SHORT).show()

        AnalyticsUtils.logEvent("ChooseIcon", "ChooseIconSelecect", theme.id)

        // A failing permission request is only printed, and the theme stays applied.
        try {
            PermissionHelper.request(requireActivity())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun applyList(themes: List<BGTheme>) {
        adapter.setData(themes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lazy binding returns the same view if the fragment view is created again.
        return binding.rootRecyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ThemeViewModel::class.java)
        adapter = ThemeAdapter().also { it.onClick = { theme -> handleThemeSelection(theme) } }
        binding.recyclerView.adapter = adapter
        // Because the view is reused, the count check stops a second decoration from doubling the
        // spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        }
        // Each emission replaces the whole adapter list, and only while the view lifecycle is
        // active.
        viewModel.backgroundThemes.observe(viewLifecycleOwner) { applyList(it) }
    }
}
