/*
 * Shows an animated, time-stepped forecast overlay on a Google map, with a seekbar and a play
 * toggle to move between frames. When the map is ready, a request for the product chosen in
 * preferences returns a list of frame times, and the response callback stores them on a background
 * thread. It then posts showFrame to the main thread, which runs through nextUpgradePos and
 * addLayer to create one tile overlay per frame as it is first needed. Moving between frames only
 * swaps overlay transparency. mProcessingFrames and the object monitor keep frame stepping away
 * from the frame list while a response rebuilds it.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import okhttp3.OkHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.gson.stream.JsonReader

import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager

import java.io.IOException
import java.io.InputStreamReader

import app.binding.TileContainerBinding

import live.weather.vitality.studio.forecast.widget.locations.locutil.ForHttpClientInstance
import live.weather.vitality.studio.forecast.widget.locations.locutil.ForOkHttpUtils
import live.weather.vitality.studio.forecast.widget.locations.radar.CachingUrlTileProvider
import live.weather.vitality.studio.forecast.widget.locations.radar.Coordinate
import live.weather.vitality.studio.forecast.widget.locations.radar.MapTileRadarViewProvider
import live.weather.vitality.studio.forecast.widget.locations.radar.RateLimitedRequest
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyTypeConverters

import app.weather.TimeFormatter

 class TileViewerViewProvider(
    context: Context,
    rootView: ViewGroup,

     val url: String?,
     val rainConfigUrlShort: String?,
     val rainConfigPathShort: String?,
     val key: String?




    ) :
    MapTileRadarViewProvider(context, rootView) {
    /**
     * Set in onMapReady; until then addTileOverlay is not reached and addLayer adds nothing.
     */
    private var googleMap: GoogleMap? = null
    private var radarContainerBinding: TileContainerBinding? = null
    /**
     * Indexed by the stored preference value 0..5; the same index picks the series branch in
     * onResponse, and the name is appended to both the frame-list URL and each tile URL.
     */
    val productList = arrayOf(
        "radarFcst",
        "tempFcst",
        "windSpeedFcst",
        "cloudsFcst",
        "dewpointFcst",
        "uvFcst"
    )

    /**
     * The ts value of the first series entry from the last response, sent as the ts parameter of
     * every tile URL.
     */
    private var coustomts:Int = 0
    /**
     * Frame values (fts) in response order; a seekbar position or animationPosition is an index
     * into this list.
     */
    private val availableRadarFrames: MutableList<Int> = ArrayList()
    /**
     * Keyed by frame value, not by index, so a frame keeps its overlay across positions until a
     * new response clears the map.
     */
    private val radarLayers: MutableMap<Int?, TileOverlay> = HashMap()
    /**
     * Index of the frame that is currently visible; it is reset to 0 when new frames arrive.
     */
    private var animationPosition = 0
    /**
     * True while onResponse rebuilds the frame list; addLayer, nextUpgradePos and showFrame return
     * at once while it is set.
     */
    private var mProcessingFrames = false
    /**
     * Holds only the latest frame-list request, so a new fetch cancels the old one.
     */
    private var mFrameCall: Call? = null
    private val mFrameCallBack: FrameCallBack = FrameCallBack()
    private val mMainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Moves one frame forward every 500 ms, wrapping past the last frame, and stops rescheduling
     * itself once the view is no longer alive.
     */
    private val animationRunnable = object : Runnable {
        override fun run() {
            if (isViewAlive) {
                showFrame(animationPosition + 1)
                mMainHandler.postDelayed(this, 500)
            } else {
                mMainHandler.removeCallbacks(this)
            }
        }
    }

    /**
     * Creates the overlay for a frame at most once, fully transparent so it stays hidden until
     * nextUpgradePos reveals it.
     */
    private fun addLayer(position: Int) {
        if (mProcessingFrames) {
            return
        }
        if (!radarLayers.containsKey(position)) {
            val layer = googleMap?.addTileOverlay(
                TileOverlayOptions()
                    .tileProvider(TileViewTileProvider(context, position))
                    .transparency(1.0f)
            )
            if (layer != null) {
                radarLayers[position] = layer
            }
        }
        // Resets the seekbar range on each call; with 12 frames it runs from 0 to 11 in steps of
        // 1.
        radarContainerBinding?.animationSeekbar?.stepSize = 1f
        radarContainerBinding?.animationSeekbar?.valueFrom = 0f
        radarContainerBinding?.animationSeekbar?.valueTo = (availableRadarFrames.size - 1).toFloat()
    }

    /**
     * The URL is rainConfigUrlShort, then rainConfigPathShort, then the product name, then the
     * apiKey parameter, joined with no separators added.
     */
    private fun getRadarFrames() {

        val client: OkHttpClient = ForHttpClientInstance.instance.httpClient

        val request: Request = Request.Builder()
            .get()
            .url(rainConfigUrlShort + rainConfigPathShort +productList[PreferenceManager.getInstance().getInt("shared_perference_vip_two_type_local", 0)] + "&apiKey=" + key)
            .build()
        // Cancelling the earlier call lets its callback detect isCanceled and drop a stale
        // response.
        this.mFrameCall?.cancel()
        this.mFrameCall = client.newCall(request)
        mFrameCall?.enqueue(mFrameCallBack)
    }


    /**
     * Shows the frame at position (wrapped into range) and hides the previous one; with justLoad
     * it only creates the overlay, as a preload.
     */
    private fun nextUpgradePos(position: Int, justLoad: Boolean = false) {
        if (mProcessingFrames) {
            return
        }
        // Returns without doing anything when there are 10 or fewer frames or when
        // animationPosition is out of range.
        if (availableRadarFrames.isEmpty() || animationPosition >= availableRadarFrames.size
            || 10 >= availableRadarFrames.size)
            return

        // Wraps the position into range; with 12 frames, 13 becomes 1 and -1 becomes 11.
        var positionVar = position
        while (positionVar >= availableRadarFrames.size) {
            positionVar -= availableRadarFrames.size
        }
        while (positionVar < 0) {
            positionVar += availableRadarFrames.size
        }
        if (positionVar >= availableRadarFrames.size) {
            return
        }
        // Read before animationPosition changes, so the old frame can be hidden after the new one
        // is known.
        val fromFrame = availableRadarFrames[animationPosition]
        val toFrame = availableRadarFrames[positionVar]
        addLayer(toFrame)
        if (justLoad) {
            return
        }
        animationPosition = positionVar
        if (radarLayers.containsKey(fromFrame)) {
            // Transparency 1 hides an overlay and 0 shows it, so exactly this swap moves the
            // visible frame.
            radarLayers[fromFrame]?.transparency = 1f
        }
        radarLayers[toFrame]?.transparency = 0f
        updateToolbar(positionVar, toFrame)
    }

    /**
     * Locks the same monitor as the rebuild block in onResponse, so stepping and rebuilding the
     * frame list do not interleave.
     */
    @Synchronized
    private fun showFrame(position: Int) {

        if (mProcessingFrames) {
            return
        }
        // Picks the direction of travel so the next frame that way is preloaded; going from 4 to 5
        // gives i = 1 and preloads 6.
        val i = if (position - animationPosition > 0) 1 else -1
        nextUpgradePos(position)
        nextUpgradePos(position + i, true)
    }

    /**
     * The frame value is treated as seconds and multiplied by 1000 to give milliseconds for the
     * formatter.
     */
    private fun updateToolbar(position: Int, frame: Int = availableRadarFrames[position]) {
        radarContainerBinding?.animationSeekbar?.value = position.toFloat()
        radarContainerBinding?.timestampText?.text =
            TimeFormatter.formatSmartTime(1000L * frame)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        radarContainerBinding = TileContainerBinding.inflate(
            LayoutInflater.from(context)
        )
        viewContainer.addView(radarContainerBinding?.root)

        // The play button and seekbar stay disabled until a response is processed and re-enables
        // them.
        radarContainerBinding?.playButton?.isEnabled = false
        radarContainerBinding?.playButton?.setOnCheckedChangeListener { _, check ->
            if (check) {
                mMainHandler.post(animationRunnable)
            } else {
                mMainHandler.removeCallbacks(animationRunnable)
            }
        }
        // Only user drags stop the animation and jump; programmatic value changes from
        // updateToolbar are ignored here, which avoids a feedback loop.
        radarContainerBinding?.animationSeekbar?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                mMainHandler.removeCallbacks(animationRunnable)
                showFrame(value.toInt())
            }
        }
        radarContainerBinding?.animationSeekbar?.isEnabled = false
        radarContainerBinding?.animationSeekbar?.value = 0f

        // Adds the map view only once, so repeated view creation does not add it twice.
        if (radarContainerBinding?.radarContainer?.childCount == 0) {
            radarContainerBinding?.radarContainer?.addView(mapView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.radarContainerBinding = null
    }

    /**
     * Builds 256×256 tile URLs for one frame from the current product, tile x, y and zoom,
     * coustomts and the frame value; a null frame yields no URL.
     */
    inner class TileViewTileProvider(context: Context, private val mapFrame: Int?) :
        CachingUrlTileProvider(context, 256, 256) {
        override fun getTileUrl(x: Int, y: Int, zoom: Int): String? {
            val mproductList = productList[PreferenceManager.getInstance().getInt("shared_perference_vip_two_type_local", 0)]
            return if (mapFrame != null) "${url}$mproductList&xyz=$x:$y:$zoom&ts=${coustomts}&fts=${mapFrame}&apiKey=${key}" else null
        }
    }

    /**
     * Handles the frame-list response; getRetryTime reports 5000 for the RateLimitedRequest
     * contract.
     */
    private inner class FrameCallBack : Callback, RateLimitedRequest {
        override fun getRetryTime(): Long {
            return 5000
        }

        @Synchronized
        override fun onResponse(call: Call, response: Response) {
            try {
                val stream = ForOkHttpUtils.getStream(response)
                if (call.isCanceled) return
                val info: MRadarTileModel =
                    DailyTypeConverters.gson.fromJson(JsonReader(InputStreamReader(stream)),
                        MRadarTileModel::class.java)
                if (call.isCanceled) return
                synchronized(this@TileViewerViewProvider) {
                mProcessingFrames = true
                // The layers are copied before the map is cleared, and the removals are posted to
                // the main thread, where map objects must be changed.
                val layersCopy = ArrayList(radarLayers.values)

                radarLayers.clear()
                for (layer in layersCopy) {
                    mMainHandler.post { layer.remove() }
                }
                if (call.isCanceled) {
                    mProcessingFrames = false
                    return
                }
                availableRadarFrames.clear()
                animationPosition = 0
                // The preference value picks which series supplies the frames, in productList
                // order: 1 temp, 2 wind speed, 3 clouds, 4 dewpoint, 5 UV, and anything else
                // radar.
                when (PreferenceManager.getInstance()
                    .getInt("shared_perference_vip_two_type_local", 0)) {
                    1 -> {

                        // Any missing part of the parsed model throws here; the catch below prints
                        // it, and the posted block that enables the controls and hides the loading
                        // view is never reached.
                        availableRadarFrames.addAll(info.seriesInfo!!.tempFcst!!.series!![0]!!.fts!!)
                        coustomts = info.seriesInfo!!.tempFcst!!.series!![0]!!.ts
                        // Asks for the position equal to the series count minus one;
                        // nextUpgradePos then wraps it into the frame range.
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(info.seriesInfo!!.tempFcst!!.series!!.size - 1)
                            }

                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekbar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE

                        }

                    }

                    2 -> {
                        availableRadarFrames.addAll(info.seriesInfo!!.windSpeedFcst!!.series!![0]!!.fts!!)
                        coustomts = info.seriesInfo!!.windSpeedFcst!!.series!![0]!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(info.seriesInfo!!.windSpeedFcst!!.series!!.size - 1)
                            }

                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekbar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE

                        }

                    }

                    3 -> {
                        availableRadarFrames.addAll(info.seriesInfo!!.cloudsFcst!!.series!![0]!!.fts!!)
                        coustomts = info.seriesInfo!!.cloudsFcst!!.series!![0]!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(info.seriesInfo!!.cloudsFcst!!.series!!.size - 1)
                            }

                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekbar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE

                        }

                    }

                    4 -> {
                        availableRadarFrames.addAll(info.seriesInfo!!.dewpointFcst!!.series!![0]!!.fts!!)
                        coustomts = info.seriesInfo!!.dewpointFcst!!.series!![0]!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(info.seriesInfo!!.dewpointFcst!!.series!!.size - 1)
                            }

                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekbar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE

                        }

                    }

                    5 -> {
                        availableRadarFrames.addAll(info.seriesInfo!!.uvFcst!!.series!![0]!!.fts!!)
                        coustomts = info.seriesInfo!!.uvFcst!!.series!![0]!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(info.seriesInfo!!.uvFcst!!.series!!.size - 1)
                            }

                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekbar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE

                        }

                    }

                    else -> {
                        availableRadarFrames.addAll(info.seriesInfo!!.radarFcst!!.series!![0]!!.fts!!)
                        coustomts = info.seriesInfo!!.radarFcst!!.series!![0]!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(info.seriesInfo!!.radarFcst!!.series!!.size - 1)
                            }

                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekbar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE

                        }

                    }
                }

                mProcessingFrames = false
                }
                // The stream is closed only on success; the finally block closes the response in
                // every case.
                stream.close()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            } finally {
                response.close()
                // Clearing the flag again here unblocks frame stepping even when parsing or the
                // rebuild threw.
                mProcessingFrames = false
            }
        }

        /**
         * Failures are ignored, so the loading view stays visible and the controls stay disabled.
         */
        override fun onFailure(call: Call, e: IOException) {
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Moves the camera and places or moves the single location marker only when a camera
        // position was supplied.
        if (mapCameraPosition != null) {
            googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    mapCameraPosition!!
                )
            )
            if (interactionsEnabled()) {
                if (locationMarker == null) {
                    locationMarker = googleMap.addMarker(
                        MarkerOptions().position(mapCameraPosition!!.target)
                    )
                } else {
                    locationMarker!!.position = mapCameraPosition!!.target
                }
            }
        }
        val radarSettings = googleMap.uiSettings
        radarSettings.isScrollGesturesEnabled = interactionsEnabled()
        radarSettings.isZoomControlsEnabled = true
        // Frames are fetched only after the map exists, because addLayer needs googleMap.
        getRadarFrames()
    }

    override fun onPause() {
        super.onPause()
        // Unchecking the button fires its listener, which removes the pending animation callback.
        radarContainerBinding?.playButton?.isChecked = false
    }

    override fun updateRadarView() {
        radarContainerBinding?.radarToolbar?.visibility = if (interactionsEnabled()) View.VISIBLE else View.GONE
        // Leads to onMapReady again, which refetches the frame list for the current product.
        mapView.getMapAsync(this)
    }

    override fun onViewCreated(coordinates: Coordinate) {
        super.onViewCreated(coordinates)
    }
}
