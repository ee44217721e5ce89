/*
 * Sets app keys and feature flags. First it installs built-in fallbacks: a token decoded from an
 * embedded Base64 string, plus a session key picked at random from a comma-separated list. It then
 * asks Firebase Remote Config to fetch and activate values. When both steps succeed, the
 * completion listener replaces the token and session key and Base64-decodes further values into
 * AppConfig fields and this object's rain-radar fields. It also copies flags, ad types, ad timing
 * and update-prompt values into PreferenceManager. Most steps have their own try, so one bad value
 * skips only that step.
 */
package app.injection

import android.util.Base64.decode
import app.lifecycle.AppConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance; its fields are written once synchronously in fetchRemoteConfig and
 * again later from the Task listener, which runs on the main thread because no executor is given.
 */
@Singleton
class RemoteConfigManager @Inject constructor() {

    //从Firebase远程配置表中获取
    private var apiToken: String? = null

    /**
     * Each call resets the token and session key to the fallbacks before fetching. A value set by
     * an earlier successful fetch is therefore replaced by the fallback until the new listener
     * runs, or for good if this fetch fails.
     */
    fun fetchRemoteConfig() {
        val base64str = "ZWtoQTVQeFBDbTNLZ05JbUdjWHRqVUpxUmQ0UnQzQ2I="
        // Flag 0 is Base64.DEFAULT, and String(bytes) uses the platform default charset.
        apiToken = String(decode(base64str, 0))

        val defaultToken = "YOUR_AQI_TOKEN_1,YOUR_AQI_TOKEN_2,YOUR_AQI_TOKEN_3"
        // split always returns at least one element, so random() here cannot hit an empty list.
        val defaultKeys: List<String> = defaultToken.split(*arrayOf(","))
        AppConfig.sessionKey = defaultKeys.random()

        // This try only catches synchronous failures, such as getInstance or fetch throwing. Work
        // inside the listener runs later and is covered by its own try blocks.
        try {
            //60 * 15 15分钟更新一次
            val cacheExpiration: Long = 60 * 15
            // 60 * 15 is 900 seconds; within that window fetch may use cached values and skip the
            // network. onSuccessTask activates only after a successful fetch, so a failed fetch
            // fails the whole chain. The listener then sees isSuccessful false and changes
            // nothing, which leaves the fallbacks in place.
            FirebaseRemoteConfig.getInstance().fetch(cacheExpiration)
                .onSuccessTask { FirebaseRemoteConfig.getInstance().activate() }
                .addOnCompleteListener { it: Task<Boolean> ->
                    if (it.isSuccessful) {
                        try {
                            // The fetched values were already activated before this listener ran,
                            // so the getString/getLong/getBoolean calls below see them.
                            // A key absent from Remote Config reads as "", which decodes to "",
                            // and the check below restores the fallback. Invalid Base64 throws,
                            // and the outer catch then skips every later step.
                            apiToken = String(
                                decode(
                                    FirebaseRemoteConfig.getInstance()
                                        .getString(RemoteConfigManager.newKey), 0
                                )
                            )
                            // Example: "k1,k2,k3" splits into three parts and one is picked at
                            // random. A missing key reads as "", which splits into [""], so the
                            // pick is "" and the check below restores a fallback key.
                            val str = FirebaseRemoteConfig.getInstance()
                                .getString(RemoteConfigManager.aqiKey)

                            //拆解~分离、再取随机一个
                            val parts: List<String> = str.split(*arrayOf(","))
                            AppConfig.sessionKey = parts.random()

                            if (apiToken.isNullOrEmpty()) {
                                apiToken = String(
                                    decode(base64str, 0)
                                )
                            }
                            // Only an empty pick triggers the fallback. A list such as "k1,,k2"
                            // can still pick the empty middle part, which is then replaced here.
                            if (AppConfig.sessionKey.isNullOrEmpty()) {
                                AppConfig.sessionKey = defaultKeys.random()
                            }

                            // Absent Remote Config keys read as 0 for getLong and false for
                            // getBoolean, so those defaults are what gets stored.
                            try {
                                PreferenceManager.getInstance().putLong(
                                    RemoteConfigManager.adTime, FirebaseRemoteConfig.getInstance().getLong(
                                    RemoteConfigManager.adTime), false
                                )
                                PreferenceManager.getInstance().putBoolean(
                                    RemoteConfigManager.adShowActionColor, FirebaseRemoteConfig.getInstance().getBoolean(
                                    RemoteConfigManager.adShowActionColor), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                PreferenceManager.getInstance().putBoolean(
                                    RemoteConfigManager.rainRadar, FirebaseRemoteConfig.getInstance().getBoolean(
                                    RemoteConfigManager.rainRadar), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            // Unlike the token, this value has no fallback: a missing key stores
                            // "", replacing any earlier value. Invalid Base64 throws, so the
                            // previous value is kept.
                            try {
                                AppConfig.deviceKey = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.adInterGroupId), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                AppConfig.accountKey = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.adNativeOneGroupId), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                AppConfig.configToken = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.adNativeTwoGroupId), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            // The four rain-radar fields follow the same rule. They stay null
                            // until a successful listener run and become "" when their key is
                            // missing.
                            try {
                                rainRadarUrl = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.rainRadarUrlKey), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                rainRadarUrlShort = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.rainRadarUrlShortKey), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                rainRadarPathShort = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.rainRadarPathShortKey), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                rainRadarToken = String(
                                    decode(
                                        FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.rainRadarKeyName), 0
                                    )
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                PreferenceManager.getInstance().putBoolean(
                                    RemoteConfigManager.newAqi, FirebaseRemoteConfig.getInstance().getBoolean(
                                    RemoteConfigManager.newAqi), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                PreferenceManager.getInstance().putBoolean(
                                    RemoteConfigManager.newMinute, FirebaseRemoteConfig.getInstance().getBoolean(
                                    RemoteConfigManager.newMinute), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                PreferenceManager.getInstance().putBoolean(
                                    RemoteConfigManager.adIniposGroup, FirebaseRemoteConfig.getInstance().getBoolean(
                                    RemoteConfigManager.adIniposGroup), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            // The three ad type values are stored as plain strings without Base64
                            // decoding; a missing key stores "".
                            try {
                                PreferenceManager.getInstance().putString(
                                    RemoteConfigManager.adInterType, FirebaseRemoteConfig.getInstance().getString(
                                    RemoteConfigManager.adInterType), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                PreferenceManager.getInstance().putString(
                                    RemoteConfigManager.adNativeOneType, FirebaseRemoteConfig.getInstance().getString(
                                    RemoteConfigManager.adNativeOneType), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            try {
                                PreferenceManager.getInstance().putString(
                                    RemoteConfigManager.adNativeTwoType, FirebaseRemoteConfig.getInstance().getString(
                                    RemoteConfigManager.adNativeTwoType), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                            // The five update-prompt values share one try. If one put throws, the
                            // earlier puts in this group stay written and the later ones are
                            // skipped.
                            try {
                                PreferenceManager.getInstance().putLong(RemoteConfigManager.newVersionCode, FirebaseRemoteConfig.getInstance().getLong(
                                    RemoteConfigManager.newVersionCode), false)
                                PreferenceManager.getInstance().putString(
                                    RemoteConfigManager.newVersionTitle, FirebaseRemoteConfig.getInstance().getString(
                                    RemoteConfigManager.newVersionTitle), false
                                )
                                PreferenceManager.getInstance().putString(
                                    RemoteConfigManager.newVersionMessage, FirebaseRemoteConfig.getInstance().getString(
                                    RemoteConfigManager.newVersionMessage), false
                                )
                                PreferenceManager.getInstance().putBoolean(
                                    RemoteConfigManager.newVersionCancel, FirebaseRemoteConfig.getInstance().getBoolean(
                                    RemoteConfigManager.newVersionCancel), false
                                )
                                PreferenceManager.getInstance().putString(
                                    RemoteConfigManager.newVersionPackageName, FirebaseRemoteConfig.getInstance().getString(
                                    RemoteConfigManager.newVersionPackageName), false
                                )
                            } catch (e:Throwable) {
                                e.printStackTrace()
                            }

                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Null only before the first fetchRemoteConfig call. After that it is never null, because it
     * is always set through the String constructor, though it can be empty until the listener's
     * fallback check runs.
     */
    fun getApiToken(): String? {
        return apiToken
    }

    /**
     * These four fields are written only inside the Remote Config listener and read through their
     * getters.
     */
    private var rainRadarUrl:String? = null
    fun getRainRadarUrl():String? {
        return rainRadarUrl
    }

    private var rainRadarUrlShort:String? = null
    fun getRainRadarUrlShort():String? {
        return rainRadarUrlShort
    }

    private var rainRadarPathShort:String? = null
    fun getRainRadarPathShort():String? {
        return rainRadarPathShort
    }
    private var rainRadarToken:String? = null
    fun getRainRadarToken():String? {
        return rainRadarToken
    }

    /**
     * These names serve as Remote Config keys and, for copied values, as the PreferenceManager
     * keys the values are stored under, so they must match the Remote Config entries exactly.
     */
    companion object {
        const val adNativeTwoGroupId = "ad_native_two_g_id"

        const val adIniposGroup = "ad_inipos_g"
        const val newVersionCode = "dd_new_version_code"
        const val newVersionTitle = "dd_new_version_title"
        const val newVersionMessage = "dd_new_version_message"
        const val newVersionCancel = "dd_new_version_cancle"
        const val newVersionPackageName = "dd_new_version_package_name"

        const val adShowTimesInter = "dd_custom_ad_show_times_inter"
        const val adShowTimesNative = "dd_custom_ad_show_times_native"
        const val adShowTimesRequestTime = "dd_custom_ad_show_times_ad_request_time"
        const val adShowActionColor = "dd_custom_ad_show_action_color"

        const val aqiKey = "dd_custom_aqi_key"
        const val newKey = "dd_custom_new_key"
        const val adTime = "dd_custom_ad_time"
        const val adTimeLocal = "dd_custom_ad_time_LOCAL"
        const val rainRadar = "dd_custom_rainradar"
        const val rainRadarUrlKey = "dd_custom_rainradar_url"
        const val rainRadarUrlShortKey = "dd_custom_rainradar_url_short"
        const val rainRadarPathShortKey = "dd_custom_rainradar_path_short"
        const val rainRadarKeyName = "dd_custom_rainradar_key"
        const val newAqi = "dd_custom_new_aqi"
        const val newMinute = "dd_custom_new_minute"

        const val adInterType = "ad_inter_type"
        const val adNativeOneType = "ad_native_one_type"
        const val adNativeTwoType = "ad_native_two_type"

        const val adInterGroupId = "ad_inter_g_id"
        const val adNativeOneGroupId = "ad_native_one_g_id"
    }
}
