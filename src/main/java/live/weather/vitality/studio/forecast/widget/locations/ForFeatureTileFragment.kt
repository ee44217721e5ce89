/*
 * Shows a rain radar map for one saved location in a Hilt-injected fragment. Each view creation
 * builds a TileViewerViewProvider in the binding's container, using radar URLs, a path and a token
 * from RemoteConfigManager. The fragment forwards its view lifecycle, configuration and low-memory
 * callbacks to that provider. The location comes from the fragment's parcelable argument, and its
 * coordinates and time zone reach the provider only when it has a geo position.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialFadeThrough
import kotlinx.coroutines.launch
import live.weather.vitality.studio.forecast.widget.locations.radar.Coordinate
import live.weather.vitality.studio.forecast.widget.locations.radar.RadarViewProvider
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.binding.TileFragmentBinding
import app.injection.RemoteConfigManager
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForFeatureTileFragment : Hilt_ForFeatureTileFragment() {
    /**
     * Inflated with no parent on first access and then kept for the fragment's whole lifetime, so
     * a re-created view reuses this same root.
     */
    private val binding: TileFragmentBinding by lazy {
        TileFragmentBinding.inflate(
            layoutInflater, null, false
        )
    }

    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigManager

    var radarViewProvider: RadarViewProvider? = null

    override fun surtic() {
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        radarViewProvider?.onConfigurationChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = MaterialFadeThrough()
        enterTransition = MaterialFadeThrough()
        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A new provider is built on every view creation, and onDestroyView releases and clears
        // the previous one.
        radarViewProvider =
            TileViewerViewProvider(
                requireContext(),
                binding.frameLayoutContainer,
                firebaseConfigRepository.getRainRadarUrl(),
                firebaseConfigRepository.getRainRadarUrlShort(),
                firebaseConfigRepository.getRainRadarPathShort(),
                firebaseConfigRepository.getRainRadarToken()
            )
        radarViewProvider?.enableInteractions(true)
        // The non-null assertion holds because the field was assigned just above.
        radarViewProvider!!.onCreateView(savedInstanceState)
        return binding.root
    }

    /**
     * The provider is told before super and then dropped, so the later safe calls do nothing until
     * the next onCreateView.
     */
    override fun onDestroyView() {
        radarViewProvider?.onDestroyView()
        radarViewProvider = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        radarViewProvider?.onLowMemory()
    }

    /**
     * Pause, stop and state-saving reach the provider before super, while start and resume reach
     * it after super.
     */
    override fun onPause() {
        radarViewProvider?.onPause()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        radarViewProvider?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        radarViewProvider?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        radarViewProvider?.onStart()
    }

    override fun onStop() {
        radarViewProvider?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every return to RESUMED and is cancelled on leaving it, so the radar refreshes
        // again after the first update below.
        viewLifecycleOwner.lifecycleScope.launch {
            // Refreshes the radar each time the fragment is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                radarViewProvider?.updateRadarView()
            }
        }
        // Throws if the argument is missing or is not a LocListBean.
        val locListBean = FragmentArgs.getParcelableArg(this)!! as LocListBean
        val geoPosition = locListBean.geoPosition
        val timeZone = locListBean.timeZone
        // Without a geo position, the provider gets no coordinate and no time zone.
        if (geoPosition != null) {
            Coordinate(geoPosition.latitude, geoPosition.longitude).also {
                radarViewProvider?.onViewCreated(it)
                radarViewProvider?.updateRadarView()
                radarViewProvider?.updateTimeZone(timeZone)
            }
        }
    }

}
