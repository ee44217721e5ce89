package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RadarContainerBinding
import app.weather.TimeFormatter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import live.weather.vitality.studio.forecast.widget.locations.locutil.ForHttpClientInstance
import live.weather.vitality.studio.forecast.widget.locations.radar.CachingUrlTileProvider
import live.weather.vitality.studio.forecast.widget.locations.radar.MapTileRadarViewProvider
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyTypeConverters
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The basic radar: RainViewer's past radar frames as tile overlays on the map, played by the
 * radar container's toggle and slider. The frame list is public/weather-maps.json under the
 * setting rainviewer.api.url (this machine by default); each frame's tiles come from the host and
 * path that list gives.
 */
class RainViewerViewProvider(context: Context, rootView: ViewGroup) : MapTileRadarViewProvider(context, rootView) {
    private class WeatherMaps(val host: String, val radar: Radar)
    private class Radar(val past: List<Frame>)
    private class Frame(val time: Long, val path: String)

    private var binding: RadarContainerBinding? = null
    private var googleMap: GoogleMap? = null
    private var host = ""
    private val frames = ArrayList<Frame>()
    private val layers = HashMap<Frame, TileOverlay>()
    private var position = 0
    private var framesCall: Call? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val animation = object : Runnable {
        override fun run() {
            // One frame every 500 ms, looping, until the view is gone.
            if (isViewAlive) {
                showFrame(position + 1)
                mainHandler.postDelayed(this, 500)
            }
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        val binding = RadarContainerBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        viewContainer.addView(binding.root)
        binding.radarContainer.addView(mapView)
        // The toggle and the slider wait for the frames.
        binding.playButton.isEnabled = false
        binding.playButton.setOnCheckedChangeListener { _, checked ->
            if (checked) mainHandler.post(animation) else mainHandler.removeCallbacks(animation)
        }
        binding.animationSeekbar.isEnabled = false
        binding.animationSeekbar.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                mainHandler.removeCallbacks(animation)
                showFrame(value.toInt())
            }
        }
    }

    override fun updateRadarView() {
        binding?.radarToolbar?.visibility = if (interactionsEnabled()) View.VISIBLE else View.GONE
        mapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        this.googleMap = googleMap
        googleMap.uiSettings.isScrollGesturesEnabled = interactionsEnabled()
        val url = System.getProperty("rainviewer.api.url", "http://127.0.0.1:8089/") + "public/weather-maps.json"
        // Only the latest request may deliver frames.
        framesCall?.cancel()
        framesCall = ForHttpClientInstance.instance.httpClient.newCall(Request.Builder().url(url).build())
        framesCall!!.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // An answer that is no frame list leaves the map without frames.
                val maps = try {
                    response.use { if (!it.isSuccessful) null else DailyTypeConverters.gson.fromJson(it.body()!!.charStream(), WeatherMaps::class.java) }
                } catch (e: Exception) {
                    null
                } ?: return
                mainHandler.post { if (!call.isCanceled && isViewAlive) showFrames(maps) }
            }

            override fun onFailure(call: Call, e: IOException) {}
        })
    }

    /** Replaces the frames and shows the newest. */
    private fun showFrames(maps: WeatherMaps) {
        layers.values.forEach { it.remove() }
        layers.clear()
        host = maps.host
        frames.clear()
        frames.addAll(maps.radar.past)
        if (frames.isEmpty()) return
        position = 0
        val binding = binding ?: return
        binding.animationSeekbar.stepSize = 1f
        binding.animationSeekbar.valueFrom = 0f
        binding.animationSeekbar.valueTo = (frames.size - 1).coerceAtLeast(1).toFloat()
        showFrame(frames.size - 1)
        binding.playButton.isEnabled = true
        binding.animationSeekbar.isEnabled = true
        binding.loadingView.visibility = View.GONE
    }

    /** Shows the frame at index (wrapped into the list), hiding the one shown before. */
    private fun showFrame(index: Int) {
        if (frames.isEmpty()) return
        val from = frames[position]
        position = Math.floorMod(index, frames.size)
        val frame = frames[position]
        layers[from]?.transparency = 1f
        if (!layers.containsKey(frame)) {
            googleMap?.addTileOverlay(TileOverlayOptions().tileProvider(FrameTileProvider(frame)).transparency(1f))
                ?.let { layers[frame] = it }
        }
        layers[frame]?.transparency = 0f
        binding?.animationSeekbar?.value = position.toFloat()
        binding?.timestampText?.text = TimeFormatter.formatSmartTime(1000L * frame.time, timeZone)
    }

    private inner class FrameTileProvider(private val frame: Frame) : CachingUrlTileProvider(context, 256, 256) {
        // 256-pixel tiles in colour scheme 1, smoothed, with snow.
        override fun getTileUrl(x: Int, y: Int, zoom: Int): String = "$host${frame.path}/256/$zoom/$x/$y/1/1_1.png"
    }

    override fun onPause() {
        super.onPause()
        // Unchecking the toggle stops the animation.
        binding?.playButton?.isChecked = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
