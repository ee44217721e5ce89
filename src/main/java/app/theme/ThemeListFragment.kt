/*
 * Lists notification themes in a RecyclerView fed by ThemeViewModel's LiveData and lets the user
 * switch themes. A tapped row goes through chooseTheme to ThemePreviewDialog, and only when that
 * dialog confirms does applyTheme store the id through the view model, rebind the rows, show a
 * toast, log an event and run the permission check. The binding is built once per fragment
 * instance, so the same RecyclerView comes back each time the view is recreated.
 */
package app.theme

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerFragmentBinding
import util.Dimens
import app.settings.DataStoreManager
import app.settings.ThemeViewModel
import app.weather.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme

@AndroidEntryPoint
class ThemeListFragment : BaseFragment() {
    private val binding: PagerFragmentBinding by lazy { inflateBinding() }
    lateinit var viewModel: ThemeViewModel
    lateinit var adapter: ThemeAdapter

    private fun inflateBinding(): PagerFragmentBinding {
        return PagerFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.rootRecyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ThemeViewModel::class.java)

        adapter = ThemeAdapter()
        adapter.onThemeClicked = { theme: NotificationTheme -> this.chooseTheme(theme) }

        binding.recyclerView.setAdapter(adapter)
        // Because the lazily built binding outlives a destroyed view, the same RecyclerView
        // returns on recreation, and this check keeps a second spacing decoration from stacking on
        // it.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        }

        // Tied to the view lifecycle so updates stop when the view is destroyed; each emitted list
        // replaces the adapter data whole.
        viewModel.notificationThemes.observe(
            viewLifecycleOwner
        ) { themes: List<NotificationTheme?> -> this.applyThemes(themes) }
    }

    override fun surtic() {
    }

    // Only offer the preview dialog for a theme that is not already chosen.
    private fun chooseTheme(theme: NotificationTheme) {
        if (DataStoreManager.getNotifyChosen() != theme.id) {
            ThemePreviewDialog.show(childFragmentManager, theme) { newTheme ->
                this.applyTheme(
                    newTheme
                )
            }
        }
    }

    private fun applyTheme(theme: NotificationTheme) {
        viewModel.setNotificationTheme(theme.id)
        // Rebinds every row so the list reflects the theme id just stored.
        adapter.notifyDataSetChanged()
        Toast.makeText(context, getText(R.string.string_s_success_ful), Toast.LENGTH_SHORT)
            .show()
        AnalyticsUtils.logEvent("Theme", "ChooseTheme", theme.id)
        // Anything the permission check throws is only printed, and the theme stays stored.
        try {
            PermissionHelper.checkPermissions(requireActivity())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun applyThemes(themes: List<NotificationTheme?>) {
        adapter.data = (themes)
    }

    // Even positions get the wider start spacing, odd positions the wider end spacing.
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        var spacing: Int = Dimens.dp(4)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With spacing = dp(4), position 0 gets left 8dp, top 8dp, right 4dp, and position 1
            // gets left 4dp, top 8dp, right 8dp, bottom always 0; NO_POSITION (-1) gives -1 here
            // and takes the odd branch.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.set(spacing * 2, spacing * 2, spacing, 0)
            } else {
                outRect.set(spacing, spacing * 2, spacing * 2, 0)
            }
        }
    }
}
