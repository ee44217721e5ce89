package live.weather.vitality.studio.forecast.widget.locations.radar

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import java.util.TimeZone

/**
 * A radar view that a fragment places into one of its containers. The fragment forwards its
 * lifecycle calls; the view is alive from onCreateView until onDestroyView.
 */
abstract class RadarViewProvider(val context: Context, protected val viewContainer: ViewGroup) {
    private var interactionsEnabled = true

    var isViewAlive = false
        private set

    /** The zone frame times are shown in; null shows them in the device's zone. */
    protected var timeZone: TimeZone? = null
        private set

    /** Shows the radar for the current position, fetching its frames again. */
    abstract fun updateRadarView()

    fun enableInteractions(enable: Boolean) {
        interactionsEnabled = enable
    }

    fun interactionsEnabled(): Boolean = interactionsEnabled

    fun updateTimeZone(zone: TimeZoneBean?) {
        timeZone = zone?.timeZone
    }

    open fun onCreateView(savedInstanceState: Bundle?) {
        isViewAlive = true
    }

    open fun onViewCreated(coordinates: Coordinate) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onSaveInstanceState(outState: Bundle) {}

    open fun onLowMemory() {}

    open fun onConfigurationChanged() {}

    open fun onDestroyView() {
        isViewAlive = false
    }
}
