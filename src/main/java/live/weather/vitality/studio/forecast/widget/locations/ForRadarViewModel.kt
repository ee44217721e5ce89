/*
 * Keeps, for each radar map type, a flag in preferences under a key built from that type.
 * isFirstShowMap returns true until recordMapShown has stored false for the same type.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.injection.RemoteConfigManager as FirebaseConfigRepository
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager as SpUtils
import javax.inject.Inject

@HiltViewModel
class ForRadarViewModel @Inject constructor(
    application: Application,
    val firebaseReposity: FirebaseConfigRepository,
    val sputils: SpUtils) : AndroidViewModel(application) {
    fun recordMapShown(type:Int) {
        sputils.putBoolean("RADAR_SHOW:${type}", false)
    }

    fun isFirstShowMap(type:Int): Boolean {
        return sputils.getBoolean("RADAR_SHOW:${type}", true)
    }

}
