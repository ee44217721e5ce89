package live.weather.vitality.studio.forecast.widget.locations.locutil

import okhttp3.Response
import java.io.InputStream

object ForOkHttpUtils {
    /** The body of a response as a stream; the caller closes it (or the response). */
    @JvmStatic
    fun getStream(response: Response): InputStream = response.body()!!.byteStream()
}
