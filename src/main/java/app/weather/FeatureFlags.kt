/*
 * Each flag is a boolean preference, false when unset, mirrored by a MutableLiveData that reads
 * the preference the first time it is used. Each setter writes the preference, then posts the new
 * value to observers.
 */
package app.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager

/**
 * What the user has bought: remove-ads, and the VIP features (45 days, 120 hours, radar layers).
 * Both are stored, and observable.
 */
object FeatureFlags {
    private const val REMOVE_ADS_KEY = "feature_remove_ads"
    private const val VIP_FEATURE_KEY = "feature_vip"

    /**
     * The lazy holders read their preference once, on first use; after that only the setters
     * change them.
     */
    private val removeAdsLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(loadRemoveAds()) }
    private val vipFeatureLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(loadVipFeature()) }

    @JvmStatic
    fun getRemoveAdsLiveData(): LiveData<Boolean> = removeAdsLiveData

    @JvmStatic
    fun getVipFeatureLiveData(): LiveData<Boolean> = vipFeatureLiveData

    @JvmStatic
    fun loadRemoveAds(): Boolean = PreferenceManager.getInstance().getBoolean(REMOVE_ADS_KEY, false)

    @JvmStatic
    fun loadVipFeature(): Boolean = PreferenceManager.getInstance().getBoolean(VIP_FEATURE_KEY, false)

    @JvmStatic
    fun setRemoveAds(value: Boolean) {
        PreferenceManager.getInstance().putBoolean(REMOVE_ADS_KEY, value, true)
        // postValue can be called off the main thread and delivers later on the main thread, so a
        // getValue right after may still return the old value.
        removeAdsLiveData.postValue(value)
    }

    @JvmStatic
    fun setVipFeature(value: Boolean) {
        PreferenceManager.getInstance().putBoolean(VIP_FEATURE_KEY, value, true)
        vipFeatureLiveData.postValue(value)
    }
}
