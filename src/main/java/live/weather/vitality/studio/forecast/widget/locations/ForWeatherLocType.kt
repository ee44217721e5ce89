package live.weather.vitality.studio.forecast.widget.locations

import androidx.annotation.IntDef

/** A city entry's kind: 0 the device's current location, 1 a saved city. */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class ForWeatherLocType
