/*
 * Shows the widget styles in a RecyclerView and, when one is tapped, opens that widget's configure
 * screen or a tip dialog. Items come from ThemeViewModel.widgetItems and go through
 * submitWidgetList into WidgetAdapter. Taps go from the adapter's onItemClick to onWidgetClick.
 * That method picks a path with isPinSupported. A receiver is registered on the activity in
 * onCreate and removed in onDestroy; it shows a success toast when ACTION_APP_ADD_WIDGET arrives.
 */
package live.weather.vitality.studio.forecast.widget.settings.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.main.ForWidgetTipDialogFragment as WidgetTipDialogFragment
import live.weather.vitality.studio.forecast.widget.model.WidgetItem
import app.binding.PagerFragmentBinding
import app.settings.ThemeViewModel
import live.weather.vitality.studio.forecast.widget.base.BaseFragment
import se.WidgetAdapter
import app.weather.AnalyticsUtils
import app.weather.FragmentArgs

@AndroidEntryPoint
class WidgetThemeFragment : BaseFragment() {

    /**
     * Created once per fragment instance, so each onCreateView returns the same root view even
     * when the view is made again.
     */
    private val binding by lazy {
        PagerFragmentBinding.inflate(layoutInflater, null, false)
    }


    lateinit var viewModel: ThemeViewModel
    lateinit var adapter: WidgetAdapter

    companion object {
        /**
         * One extra key carries a String (the simple class name) in the success intent and a Class
         * object in the configure intent.
         */
        val widgetClazzKey = "KEY_WIDGET_CLAZZ"
        val addWidgetAction = "ACTION_APP_ADD_WIDGET"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, where the fragment is already attached, so requireActivity does not
        // throw here.
        registerAddWidgetReceiver()
    }

    override fun surtic() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootRecyclerView
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The catch covers the case where registration failed and the receiver was never
            // added.
            activity?.unregisterReceiver(addWidgetReceiver)
        } catch (e: Exception) {

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ThemeViewModel::class.java]


        adapter = WidgetAdapter().apply {
            onItemClick = this@WidgetThemeFragment::onWidgetClick
        }
        binding.recyclerView.adapter = adapter
        // The list outlives its view (the binding is the fragment's), so it is decorated once.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        }
        // Bound to viewLifecycleOwner, so no updates reach the adapter once the view is destroyed.
        viewModel.widgetItems.observe(viewLifecycleOwner, this::submitWidgetList)

    }

    /**
     * Top offset is 2s and bottom is 0, so rows sit 2s apart. An even position gets 2s on the left
     * and s on the right. An odd position gets s on the left and 2s on the right. In two columns
     * the middle gap is s + s = 2s, the same as each outer edge.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        var spacing = Dimens.dp(4)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // getChildAdapterPosition gives -1 for a view without a position, and -1 % 2 is -1, so
            // such a view takes the odd branch.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.set(spacing * 2, spacing * 2, spacing, 0)
            } else {
                outRect.set(spacing, spacing * 2, spacing * 2, 0)
            }
        }
    }

    private val addWidgetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only this action is handled; any other action, or a null action, is ignored.
            if (intent != null && intent.action != null) {
                if (intent.action == addWidgetAction) {
                    Toast.makeText(
                        this@WidgetThemeFragment.context, R.string.string_s_success_ful, Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsUtils.logEvent("AddWidgetInApp")
                }
            }
        }
    }


    fun registerAddWidgetReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(addWidgetAction)
            // From Android 14 a receiver of app broadcasts must say whether other apps may send to it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireActivity().registerReceiver(addWidgetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                requireActivity().registerReceiver(addWidgetReceiver, intentFilter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false below API 26, when the service or its answer is null, and when any exception
     * is thrown, for example from requireContext while the fragment is detached.
     */
    fun isPinSupported(): Boolean {
        return try {
            Build.VERSION.SDK_INT >= 26 && requireContext().getSystemService(AppWidgetManager::class.java)
                ?.isRequestPinAppWidgetSupported() ?: false
        } catch (e: Exception) {
            false
        }
    }

    @RequiresApi(26)
    fun requestPinWidget(item: WidgetItem) {
        // Null when the fragment has no context, and then nothing is started.
        val myProvider = context?.let {
            ComponentName(it, item.clazz)
        }
        if (isPinSupported()) {
            val successCallback = Intent(addWidgetAction).apply {
                putExtra(widgetClazzKey, item.clazz.simpleName)
            }
            if (myProvider != null) {
                // Opens the configure activity given by item.providerClazz and passes it the
                // widget class under widgetClazzKey.
                val intent = Intent(context, item.providerClazz).apply {
                    action = "android.appwidget.action.APPWIDGET_CONFIGURE"
                    putExtra(widgetClazzKey, item.clazz)
                }
                startActivity(intent)
            }
        }

    }


    private fun onWidgetClick(item: WidgetItem) {
        if (isPinSupported()) {
            if (Build.VERSION.SDK_INT >= 26) {
                requestPinWidget(item)
            }
        } else {
            AnalyticsUtils.logEvent("AddWidget", "ClickWidgetReview", item.id)

            FragmentArgs.instance.showDialog(
                WidgetTipDialogFragment::class.java, parentFragmentManager
            )
        }
    }


    private fun submitWidgetList(list: List<WidgetItem>) {
        // The whole list goes to the adapter on every emission from widgetItems.
        adapter.setData(list)
    }


}
