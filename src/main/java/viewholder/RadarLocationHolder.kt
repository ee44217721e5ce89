/*
 * Shows a tappable radar card that opens the radar screen for the current location. A tap reads
 * the view model's location and does nothing when it is null. Otherwise it goes through
 * PermissionHelper, whose first callback opens ForRadarActivity. If that request throws, the radar
 * opens directly. Theme changes repaint rlHoldBg using the same mapping as the other holders.
 */
package viewholder

import android.app.Activity
import android.view.View
import app.binding.ItemHolderRadarBinding
import app.lifecycle.LifecycleViewHolder
import app.main.WeatherViewModel
import app.weather.getViewContext
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.locations.ForRadarActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * 雷达
 */
class RadarLocationHolder(
    val binding: ItemHolderRadarBinding,
    viewModel: WeatherViewModel,
    val activity: Activity
) : LifecycleViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onItemClick(viewModel, this, it)
        }
        viewModel.selectedThemeView.observe(this) { applyStateBackground(it) }
    }

    /**
     * The holder parameter is always this instance, passed from the click listener in init.
     */
    private fun onItemClick(viewModel: WeatherViewModel, holder: RadarLocationHolder, it: View) {
        viewModel.getLocationValue()?.also {
            try {
                // The second callback is empty, so that path leaves the screen unchanged.
                PermissionHelper.request(holder.activity,
                    {
                        openRadar(holder, it)
                    }, {
                    })
            } catch (e: Throwable) {
                // On any throwable, the radar still opens without going through the permission
                // flow.
                e.printStackTrace()
                ForRadarActivity.start(getViewContext(holder), it)
            }

        }
    }

    private fun openRadar(holder: RadarLocationHolder, locationBean: LocListBean) {
        ForRadarActivity.start(getViewContext(holder), locationBean)
    }

    /**
     * Values 3, 4, 5 and 8 use the divider colour and 0, 1, 2, 6 and 7 use transparent. Any other
     * value, including null, keeps the previous background.
     */
    private fun applyStateBackground(integer: Int?) {
        when (integer) {
            0 ->{
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }
            2 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }
            3, 5, 4 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
            6 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }
            7 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }
            8 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }
    }
}
