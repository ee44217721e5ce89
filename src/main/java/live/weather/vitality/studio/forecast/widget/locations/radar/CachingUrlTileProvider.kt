package live.weather.vitality.studio.forecast.widget.locations.radar

import android.content.Context
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import live.weather.vitality.studio.forecast.widget.locations.locutil.ForHttpClientInstance
import okhttp3.Request
import java.io.IOException

/**
 * Map tiles (PNG images of width x height pixels) fetched from the URL a subclass gives for each
 * tile, through the app's shared HTTP client, whose disk cache keeps them for an hour.
 */
abstract class CachingUrlTileProvider(context: Context, private val width: Int, private val height: Int) : TileProvider {

    /** Null when there is no tile to show at x, y and zoom. */
    abstract fun getTileUrl(x: Int, y: Int, zoom: Int): String?

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val url = getTileUrl(x, y, zoom) ?: return TileProvider.NO_TILE
        return try {
            ForHttpClientInstance.instance.httpClient.newCall(Request.Builder().url(url).build()).execute().use {
                if (it.isSuccessful) Tile(width, height, it.body()!!.bytes()) else TileProvider.NO_TILE
            }
        } catch (e: IOException) {
            // Null lets the map ask for this tile again later.
            null
        }
    }
}
