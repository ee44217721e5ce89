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
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TileFragmentBinding
import kotlinx.coroutines.launch
import live.weather.vitality.studio.forecast.widget.locations.radar.Coordinate
import live.weather.vitality.studio.forecast.widget.locations.radar.RadarViewProvider
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.weather.FragmentArgs

@AndroidEntryPoint
class ForRadarFeatureFragment : Hilt_ForRadarFeatureFragment() {
    /**
     * Inflated once per fragment instance, so every view this fragment creates reuses the same
     * binding root.
     */
    private val binding by lazy { TileFragmentBinding.inflate(layoutInflater, null, false) };

    private var radarViewProvider: RadarViewProvider? = null

    /** Called when the configuration of the device has been changed.  */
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
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A new provider is created for each view and released in onDestroyView.
        radarViewProvider = RainViewerViewProvider(requireContext(), binding.frameLayoutContainer)
        radarViewProvider!!.enableInteractions(true)
        radarViewProvider!!.onCreateView(savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        radarViewProvider?.onDestroyView()
        // Cleared so that later lifecycle callbacks, all made through ?., do nothing once the view
        // is gone.
        radarViewProvider = null
        super.onDestroyView()
    }

    /** Called when the overall system is running low on memory.  */
    override fun onLowMemory() {
        super.onLowMemory()
        radarViewProvider?.onLowMemory()
    }

    /**
     * Called when Fragment is no longer resumed and ensure we call the Radar LifeCycle method.
     */
    override fun onPause() {
        // The provider pauses before super and resumes after it, in reverse order of entry. onStop
        // and onStart follow the same pattern.
        radarViewProvider?.onPause()
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        radarViewProvider?.onResume()
    }



    /**
     * Save the current state of this fragment's view sensitive data in the given Bundle. This bundle
     * is passed to {@link #onCreate} if the fragment is being re-created.
     *
     * @param outState the bundle to save the state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The provider writes its state before super stores the bundle.
        radarViewProvider?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /** Called when the fragment is becoming visible to the user.  */
    override fun onStart() {
        super.onStart()
        radarViewProvider?.onStart()
    }

    /** Called when the fragment is no longer started.  */
    override fun onStop() {
        radarViewProvider?.onStop()
        super.onStop()
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but
     * before any saved state has been restored in to the view,
     *
     * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState The previously saved state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshes the radar each time the view lifecycle reaches RESUMED, stopping when it drops
        // below.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                radarViewProvider?.updateRadarView()

            }
        }
        // The fragment argument must be a LocListBean. A missing argument fails the assertion, and
        // any other type fails the cast.
        val data: LocListBean = FragmentArgs.getParcelableArg(this)!! as LocListBean
        val latLong = data.geoPosition
        val timeZoneBean = data.timeZone

        // Without geoPosition the provider never receives onViewCreated, a coordinate or the time
        // zone.
        if(latLong!=null){
            val coordinate= Coordinate(latLong.latitude, latLong.longitude)
            radarViewProvider?.onViewCreated(coordinate)
            radarViewProvider?.updateRadarView()

            radarViewProvider?.updateTimeZone(timeZoneBean)
        }

    }

    override fun surtic() {}
}
