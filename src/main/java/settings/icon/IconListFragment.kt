/*
 * Lists icon themes in a RecyclerView fed by the ThemeViewModel iconThemes LiveData. Tapping a
 * theme other than the stored one opens IconDialogFragment. Confirming in that dialog saves the
 * theme through the view model, flags SettingsWidgetListActivity.themeChanged, refreshes the list,
 * shows a toast, logs an event and requests a permission. ItemSpacingDecoration sets per-item
 * margins by position parity.
 */
package settings.icon

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerFragmentBinding
import app.settings.DataStoreManager
import app.settings.ThemeViewModel
import util.Dimens
import app.weather.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.IconTheme
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity

@AndroidEntryPoint
class IconListFragment : BaseFragment() {
    override fun surtic() {

    }

    private lateinit var adapter: IconAdapter

    lateinit var viewModel: ThemeViewModel
    /**
     * Created once per fragment instance, so a recreated view reuses the same RecyclerView. The
     * itemDecorationCount check below keeps that reuse from stacking decorations.
     */
    private val binding: PagerFragmentBinding by lazy {
        PagerFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootRecyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same ThemeViewModel survives view recreation.
        viewModel = ViewModelProvider(this).get(ThemeViewModel::class.java)
        adapter = IconAdapter().apply {
            onItemClick = ::onIconPicked
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        }
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // repeated onViewCreated calls do not leave duplicates behind.
        viewModel.iconThemes.observe(viewLifecycleOwner, ::updateAdapterData)
    }



    private fun updateAdapterData(themes: List<IconTheme>) {
        adapter.setData(themes)
    }

    private fun onIconPicked(theme: IconTheme) {
        viewModel
        // Tapping the theme that is already stored does nothing.
        if (DataStoreManager.getIconThemeId() != theme.id) {
            IconDialogFragment.show(childFragmentManager, theme, ::onIconSelected)
        }
    }

    private fun onIconSelected(theme: IconTheme) {
        // Runs only through the dialog's Apply button.
        SettingsWidgetListActivity.themeChanged = true
        viewModel.setIconTheme(theme.id)
        // Rebinds every row after the selection changes.
        adapter.notifyDataSetChanged()
        val message = getText(R.string.string_s_success_ful)
        Toast.makeText(
            context,
            message, Toast.LENGTH_SHORT
        ).show()
        AnalyticsUtils.logEvent("ChooseIcon", "ChooseIconSelecect", theme.id)
        // Any Throwable from the permission request is only printed, and the theme change stays in
        // place.
        try {
            PermissionHelper.requestPermission(requireActivity())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Pixels computed once per decoration instance from 4 dp.
         */
        var spacing = Dimens.dpToPx(4)
        override fun getItemOffsets(
            c: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // NO_POSITION (-1) gives -1 % 2 == -1 and so takes the odd branch.
            val position = parent.getChildAdapterPosition(view)
            // With items two to a row, the inner gap is spacing + spacing and equals the outer 2 *
            // spacing margin. For example, with spacing 8 px, an even item gets left 16, top 16,
            // right 8, and an odd item gets left 8, top 16, right 16. The bottom margin is always
            // 0.
            if (position % 2 == 0) {
                c.set(spacing * 2, spacing * 2, spacing, 0)
            } else {
                c.set(spacing, spacing * 2, spacing * 2, 0)
            }
        }
    }
}
