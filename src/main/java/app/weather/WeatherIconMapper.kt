/*
 * Maps weather icon codes plus a day/night flag to drawable, mipmap and color resource ids, and
 * also turns moon phase names into icons or text and wind speeds into a Beaufort force. Every
 * weather lookup first calls normalizeCode, then reads codeToIndex to get an index from 0 to 21,
 * or -1. Each resource method then switches on that index and has its own fallback. The table is
 * filled in the object's init block before any method can run. Two dispatch methods read
 * DataStoreManager.iconType or bgType on every call, so a changed setting takes effect on the next
 * lookup.
 */
package app.weather

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.settings.DataStoreManager
import live.weather.vitality.studio.forecast.widget.R

/**
 * A Kotlin object is a single shared instance, created on first access. Its only state is
 * codeToIndex, so every method gives the same answer for the same arguments, apart from the two
 * methods that read settings.
 */
object WeatherIconMapper {

    /**
     * These ten codes are exactly the ones that normalizeCode suffixes with "n" at night. Each has
     * a matching "n" key in codeToIndex. If a code is added here without a night key, night
     * lookups for it fall to -1.
     */
    const val code07 = "07"
    const val code08 = "08"
    const val code11 = "11"
    const val code18 = "18"
    const val code19 = "19"
    const val code22 = "22"
    const val code24 = "24"
    const val code30 = "30"
    const val code31 = "31"
    const val code32 = "32"

    // Normalized icon code -> weather index used by the resource lookups
    val codeToIndex = HashMap<String, Int>()

    /**
     * Keys are two-digit strings, plus night forms and "-1". Codes such as "09", "10" or anything
     * above "44" have no entry, so getIconIndex returns -1 for them and every resource method uses
     * its else branch.
     */
    init {
        // Matches the "-1" that normalizeCode returns for an empty code, so empty input resolves
        // to index -1.
        codeToIndex["-1"] = -1

        codeToIndex["01"] = 0
        codeToIndex["02"] = 0

        codeToIndex["03"] = 2
        codeToIndex["04"] = 2
        codeToIndex["05"] = 10
        codeToIndex["06"] = 4
        // Day and night differ here. For example, normalizeCode("7", false) gives "07n", which
        // maps to 7, while the day lookup gives "07", which maps to 6.
        codeToIndex["07"] = 6
        codeToIndex["07n"] = 7
        codeToIndex["08"] = 6
        codeToIndex["08n"] = 7
        codeToIndex["11"] = 8
        codeToIndex["11n"] = 9
        codeToIndex["12"] = 11

        codeToIndex["13"] = 14
        codeToIndex["14"] = 14
        codeToIndex["15"] = 13
        codeToIndex["16"] = 13
        codeToIndex["17"] = 13
        codeToIndex["18"] = 11
        // The night key maps to the same index as the day key, so the isDay flag does not change
        // the result for 18. The same holds for 19, 22 and 24.
        codeToIndex["18n"] = 11
        codeToIndex["19"] = 17
        codeToIndex["19n"] = 17
        codeToIndex["20"] = 18
        codeToIndex["21"] = 18
        codeToIndex["22"] = 12
        codeToIndex["22n"] = 12
        codeToIndex["23"] = 20
        codeToIndex["24"] = 12
        codeToIndex["24n"] = 12
        codeToIndex["25"] = 16
        codeToIndex["26"] = 16
        codeToIndex["27"] = 16
        codeToIndex["28"] = 16
        codeToIndex["29"] = 16
        // For 30 to 32 the flag chooses between index 0 and index 1. Codes 33 and 34 are not in
        // the night list and map to 1 whatever isDay is.
        codeToIndex["30"] = 0
        codeToIndex["30n"] = 1
        codeToIndex["31"] = 0
        codeToIndex["31n"] = 1
        codeToIndex["32"] = 0
        codeToIndex["32n"] = 1
        codeToIndex["33"] = 1
        codeToIndex["34"] = 1
        codeToIndex["35"] = 3
        codeToIndex["36"] = 5
        codeToIndex["37"] = 7
        codeToIndex["38"] = 7
        codeToIndex["39"] = 15
        codeToIndex["40"] = 15
        codeToIndex["41"] = 13
        codeToIndex["42"] = 13
        codeToIndex["43"] = 19
        codeToIndex["44"] = 21

    }

    // Pads single-digit codes and adds the "n" suffix to codes that have a night variant
    fun normalizeCode(code: String, isDay: Boolean): String {
        // The early return maps empty input straight to the table's "-1" key. The padding step
        // would not touch an empty string anyway, since it only pads length 1.
        if (code.isEmpty()) {
            return "-1"
        }

        var ncode = code
        // Only single characters are padded, so "7" becomes "07". Longer inputs such as "007" or
        // "7n" pass through unchanged and must match a key exactly.
        if (ncode.length == 1) {
            ncode = "0$ncode"
        }

        // The list is built on each call. It is checked after padding, so "8" counts as "08".
        val need = listOf(code07, code08, code11, code18, code19, code22, code24
            , code30, code31, code32)

        // Two traces: ("8", false) gives "08", then "08n"; ("33", false) gives "33" unchanged,
        // because 33 has no night variant.
        return if (need.contains(ncode)) {
            if (isDay) {
                ncode
            } else {
                "$ncode" + "n"
            }
        } else {
            ncode
        }
    }

    /**
     * Any code that normalizes to a string with no table entry returns -1 rather than throwing. A
     * caller can test for -1 to detect an unrecognised code.
     */
    fun getIconIndex(iconId: String, isDay: Boolean): Int {
        val code = normalizeCode(iconId, isDay)
        return codeToIndex[code] ?: -1
    }

    @DrawableRes
    fun getForecastIcon(iconId: String, isDay: Boolean): Int {
        // Night indices 8 and 9 share the fog icon, and 14 to 18 share the rain icon. For index
        // -1, or any value outside 0 to 21, this returns 0 instead of a resource id, so a caller
        // setting an image from it needs to handle 0.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.mipmap.forecast_icon_sunnny
            1 -> R.mipmap.forecast_icon_night
            2 -> R.mipmap.forecast_icon_clound
            3 -> R.mipmap.forecast_icon_night_partlycloundy
            4 -> R.mipmap.forecast_icon_clound
            5 -> R.mipmap.forecast_icon_night_partlycloundy
            6 -> R.mipmap.forecast_icon_overcast2
            7 -> R.mipmap.forecast_icon_night_partlycloundy
            8, 9 -> R.mipmap.forecast_icon_fog
            10 -> R.mipmap.forecast_icon_haze
            11 -> R.mipmap.forecast_icon_heavyrain
            12 -> R.mipmap.forecast_icon_heavysnow
            13 -> R.mipmap.forecast_icon_thundershower
            14, 15, 16, 17, 18 -> R.mipmap.forecast_icon_rain
            19 -> R.mipmap.forecast_icon_nightshower
            20 -> R.mipmap.forecast_icon_daytimesnow
            21 -> R.mipmap.forecast_icon_nightsnow
            else -> 0
        }
    }

    @DrawableRes
    fun getNewForecastIcon(iconId: String, isDay: Boolean): Int {
        // Uses the same index grouping as getForecastIcon but with the "_new" mipmaps. Unknown
        // codes fall back to the sunny icon, so this method never returns 0.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.mipmap.forecast_icon_sunnny_new
            1 -> R.mipmap.forecast_icon_night_new
            2 -> R.mipmap.forecast_icon_clound_new
            3 -> R.mipmap.forecast_icon_night_partlycloundy_new
            4 -> R.mipmap.forecast_icon_clound_new
            5 -> R.mipmap.forecast_icon_night_partlycloundy_new
            6 -> R.mipmap.forecast_icon_overcast2_new
            7 -> R.mipmap.forecast_icon_night_partlycloundy_new
            8, 9 -> R.mipmap.forecast_icon_fog_new
            10 -> R.mipmap.forecast_icon_haze_new
            11 -> R.mipmap.forecast_icon_heavyrain_new
            12 -> R.mipmap.forecast_icon_heavysnow_new
            13 -> R.mipmap.forecast_icon_thundershower_new
            14, 15, 16, 17, 18 -> R.mipmap.forecast_icon_rain_rain
            19 -> R.mipmap.forecast_icon_nightshower_new
            20 -> R.mipmap.forecast_icon_daytimesnow_new
            21 -> R.mipmap.forecast_icon_nightsnow_new
            else -> R.mipmap.forecast_icon_sunnny_new
        }
    }

    @DrawableRes
    fun getBackground(iconId: String, isDay: Boolean): Int {
        // Indices 8, 9 and 10 share the fog background, 14 and 18 share one, as do 15 and 19, and
        // 20 and 21. An unrecognised code gets the sunny day background.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.drawable.bg_sunny_day_new
            1 -> R.drawable.bg_sunny_night_new
            2 -> R.drawable.bg_few_cloud_new
            3 -> R.drawable.bg_few_cloud_night_new
            4 -> R.drawable.bg_cloud_to_clear_day_new
            5 -> R.drawable.bg_cloud_to_clear_night_new
            6 -> R.drawable.bg_cloudy_day_new
            7 -> R.drawable.bg_cloudy_night_new
            8, 9, 10 -> R.drawable.bg_fog_new
            11 -> R.drawable.bg_large_rain_new
            12 -> R.drawable.bg_large_snow_new
            13 -> R.drawable.bg_thunder_rain_new
            14 -> R.drawable.bg_shoer_new
            15 -> R.drawable.bg_thunder_rain_night_new
            16 -> R.drawable.bg_rain_and_snow_new
            17 -> R.drawable.bg_thunder_new
            18 -> R.drawable.bg_shoer_new
            19 -> R.drawable.bg_thunder_rain_night_new
            20, 21 -> R.drawable.bg_light_snow_new
            else -> R.drawable.bg_sunny_day_new
        }
    }

    @DrawableRes
    fun getArtBackground(iconId: String, isDay: Boolean): Int {
        // Several day and night indices share art, for example 4 and 6, or 5 and 7. Unknown codes
        // fall back to the clear art background.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.drawable.bg_light_clear_art_new
            1 -> R.drawable.bg_light_clear_night_new
            2 -> R.drawable.bg_light_broken_cloud_art_day_new
            3 -> R.drawable.bg_light_clear_night_art_new
            4 -> R.drawable.bg_light_few_cloud_art_night_new
            5 -> R.drawable.bg_light_broken_cloud_art_night_new
            6 -> R.drawable.bg_light_few_cloud_art_night_new
            7 -> R.drawable.bg_light_broken_cloud_art_night_new
            8, 9, 10 -> R.drawable.bg_light_fog_art_new
            11 -> R.drawable.bg_large_rain_art_day_new
            12 -> R.drawable.bg_light_snow_art_new
            13 -> R.drawable.bg_large_rain_thunder_day_new
            14 -> R.drawable.bg_large_rain_art_day_new
            15 -> R.drawable.bg_large_rain_art_night_new
            16 -> R.drawable.bg_light_snow_art_new
            17, 18 -> R.drawable.bg_large_rain_art_day_new
            19 -> R.drawable.bg_large_rain_art_night_new
            20 -> R.drawable.bg_light_snow_art_new
            21 -> R.drawable.bg_light_snow_art_night_new
            else -> R.drawable.bg_light_clear_art_new
        }
    }

    /**
     * Ignores both arguments and always returns the same color resource.
     */
    @ColorRes
    fun getBlackColor(iconId: String, isDay: Boolean): Int {
        return R.color.black
    }

    @ColorRes
    fun getEffectColor(iconId: String, isDay: Boolean): Int {
        // Returns a color resource id, not a drawable. The odd night indices 1, 3, 5, 7 and 9 all
        // share the night color. The snow color covers 12 and 16 to 21, and unknown codes get the
        // clear color.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.color.effect_bg_clear
            1 -> R.color.effect_bg_night
            2 -> R.color.effect_bg_few_chouds
            3 -> R.color.effect_bg_night
            4 -> R.color.effect_bg_scattered_clouds
            5 -> R.color.effect_bg_night
            6 -> R.color.effect_bg_brocken_clouds
            7 -> R.color.effect_bg_night
            8 -> R.color.effect_bg_fog
            9 -> R.color.effect_bg_night
            10 -> R.color.effect_bg_hazy
            11 -> R.color.effect_bg_rain
            12, 16, 17, 18, 19, 20, 21 -> R.color.effect_bg_snow
            13 -> R.color.effect_bg_thunderstorm
            14, 15 -> R.color.effect_bg_rain
            else -> R.color.effect_bg_clear
        }
    }

    @DrawableRes
    fun getCardBackground(iconId: String, isDay: Boolean): Int{
        // Day and night share a card for 6 and 7 and for 8 and 9. Indices 13 to 16 reuse the rain
        // card, and 17 to 21 reuse the snow card.
        return when(getIconIndex(iconId, isDay)){
            0 -> R.drawable.bg_clear_day
            1 -> R.drawable.clear_night_bg_new
            2 -> R.drawable.partly_cloudy_day_bg_new
            3 -> R.drawable.bg_partly_cloud_night2
            4 -> R.drawable.bg_heavy_cloud_day
            5 -> R.drawable.bg_hevay_cloud_night_3
            6, 7 -> R.drawable.cloudy_bg_new
            8, 9 -> R.drawable.fog_bg_new
            10 -> R.drawable.haze_bg_new
            11 -> R.drawable.bg_rain
            12 -> R.drawable.bg_small_snow_1
            13,14,15, 16 -> R.drawable.bg_rain
            17,18,19,20, 21 -> R.drawable.bg_small_snow_1
            else -> R.drawable.bg_clear_day
        }
    }

    @DrawableRes
    fun getListIcon(iconId: String, isDay: Boolean): Int {
        // Uses the flat list icon set. As in getForecastIcon, index -1 or anything outside 0 to 21
        // returns 0 rather than a resource id.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.mipmap.ic_fl_clear_day
            1 -> R.mipmap.ic_fl_clear_night
            2 -> R.mipmap.ic_fl_few_clouds_day
            3 -> R.mipmap.ic_fl_few_clouds_night
            4 -> R.mipmap.ic_fl_scattered_clouds_day
            5 -> R.mipmap.ic_fl_scattered_clouds_night
            6, 7 -> R.mipmap.ic_fl_broken_clouds
            8, 9 -> R.mipmap.ic_fl_fog
            10 -> R.mipmap.ic_fl_hazy
            11 -> R.mipmap.ic_fl_rain
            12, 16, 17, 18, 19, 20, 21 -> R.mipmap.ic_fl_snow
            13 -> R.mipmap.ic_fl_thunderstorm
            14 -> R.mipmap.ic_fl_shower
            15 -> R.mipmap.ic_fl_shower_night
            else -> 0
        }
    }

    @DrawableRes
    fun getIconByStyle(iconId: String, isDay: Boolean): Int {
        // Reads iconType on each call. Any value other than 0 or 2, including negatives, takes the
        // same path as 1. With iconType 2, an unknown code yields 0 from getListIcon.
        return when (DataStoreManager.iconType) {
            0 -> getNewForecastIcon(iconId, isDay)
            1 -> getForecastIcon(iconId, isDay)
            2 -> getListIcon(iconId, isDay)
            else -> getForecastIcon(iconId, isDay)
        }
    }

    /** The brief page's name for the icon in the user's chosen style. */
    @DrawableRes
    fun getIcon(iconId: String, isDay: Boolean): Int = getIconByStyle(iconId, isDay)

    @DrawableRes
    fun getArtBackground11(iconId: String, isDay: Boolean): Int {
        // Mirrors getArtBackground index for index, with the "11" resources. When a mapping
        // changes in one, the other needs the same change to stay matched.
        return when (getIconIndex(iconId, isDay)) {
            0 -> R.drawable.bg_light_clear_art_new11
            1 -> R.drawable.bg_light_clear_night_new11
            2 -> R.drawable.bg_light_broken_cloud_art_day_new11
            3 -> R.drawable.bg_light_clear_night_art_new11
            4 -> R.drawable.bg_light_few_cloud_art_night_new11
            5 -> R.drawable.bg_light_broken_cloud_art_night_new11
            6 -> R.drawable.bg_light_few_cloud_art_night_new11
            7 -> R.drawable.bg_light_broken_cloud_art_night_new11
            8, 9, 10 -> R.drawable.bg_light_fog_art_new11
            11 -> R.drawable.bg_large_rain_art_day_new11
            12 -> R.drawable.bg_light_snow_art_new11
            13 -> R.drawable.bg_large_rain_thunder_day_new11
            14 -> R.drawable.bg_large_rain_art_day_new11
            15 -> R.drawable.bg_large_rain_art_night_new11
            16 -> R.drawable.bg_light_snow_art_new11
            17, 18 -> R.drawable.bg_large_rain_art_day_new11
            19 -> R.drawable.bg_large_rain_art_night_new11
            20 -> R.drawable.bg_light_snow_art_new11
            21 -> R.drawable.bg_light_snow_art_night_new11
            else -> R.drawable.bg_light_clear_art_new11
        }
    }

    @DrawableRes
    fun getBackground11(iconId: String, isDay: Boolean): Int {
        // Mirrors getBackground index for index, with the "11" resources. For example, index 14
        // gives the shower background in both methods.
        return when (getIconIndex(iconId,isDay)){
            0 -> R.drawable.bg_sunny_day_new11
            1 -> R.drawable.bg_sunny_night_new11
            2 -> R.drawable.bg_few_cloud_new11
            3 -> R.drawable.bg_few_cloud_night_new11
            4 -> R.drawable.bg_cloud_to_clear_day_new11
            5 -> R.drawable.bg_cloud_to_clear_night_new11
            6 -> R.drawable.bg_cloudy_day_new11
            7 -> R.drawable.bg_cloudy_night_new11
            8, 9, 10 -> R.drawable.bg_fog_new11
            11 -> R.drawable.bg_large_rain_new11
            12 -> R.drawable.bg_large_snow_new11
            13 -> R.drawable.bg_thunder_rain_new11
            14 -> R.drawable.bg_shoer_new11
            15 -> R.drawable.bg_thunder_rain_night_new11
            16 -> R.drawable.bg_rain_and_snow_new11
            17 -> R.drawable.bg_thunder_new11
            18 -> R.drawable.bg_shoer_new11
            19 -> R.drawable.bg_thunder_rain_night_new11
            20, 21 -> R.drawable.bg_light_snow_new11
            else -> R.drawable.bg_sunny_day_new11
        }
    }

    @DrawableRes
    fun getCardBackground11(iconId: String, isDay: Boolean): Int{
        // Mirrors getCardBackground index for index, with the "11" resources, including the
        // groupings 6 and 7, 8 and 9, 13 to 16, and 17 to 21.
        return when(getIconIndex(iconId, isDay)){
            0 -> R.drawable.bg_clear_day11
            1 -> R.drawable.clear_night_bg_new11
            2 -> R.drawable.partly_cloudy_day_bg_new11
            3 -> R.drawable.bg_partly_cloud_night211
            4 -> R.drawable.bg_heavy_cloud_day11
            5 -> R.drawable.bg_hevay_cloud_night_311
            6, 7 -> R.drawable.cloudy_bg_new11
            8, 9 -> R.drawable.fog_bg_new11
            10 -> R.drawable.haze_bg_new11
            11 -> R.drawable.bg_rain11
            12 -> R.drawable.bg_small_snow_111
            13,14,15, 16 -> R.drawable.bg_rain11
            17,18,19,20, 21 -> R.drawable.bg_small_snow_111
            else -> R.drawable.bg_clear_day11
        }
    }

    @DrawableRes
    fun getThemedBackground(iconId: String, isDay: Boolean): Int {
        // bgType 0 and 3 both give the card set, 1 and 4 the plain set, and 2 and 5 the art set.
        // Any other value, including negatives, reaches getEffectColor, which returns a color
        // resource id. A caller therefore has to use bgType to decide whether to treat the result
        // as a drawable or a color.
        return when (DataStoreManager.bgType) {
            0 -> getCardBackground11(iconId, isDay)
            1 -> getBackground11(iconId, isDay)
            2 -> getArtBackground11(iconId, isDay)
            3 -> getCardBackground11(iconId, isDay)
            4 -> getBackground11(iconId, isDay)
            5 -> getArtBackground11(iconId, isDay)
            6 -> getEffectColor(iconId, isDay)
            7 -> getEffectColor(iconId, isDay)
            8 -> getEffectColor(iconId, isDay)
            else -> getEffectColor(iconId, isDay)
        }
    }

    @DrawableRes
    fun moonPhaseIcon(context: Context, phase: String?): Int {
        // A null phase gets the new-moon icon directly, without reaching the when block or the
        // catch.
        if (phase == null) {
            return R.mipmap.moon_new
        }
        try {
            // Lowercasing makes the match case-insensitive, so "WaxingGibbous" becomes
            // "waxinggibbous" and gets that icon. Both "first" and "firstquarter" give the first
            // quarter, and "last" and "third" give the last quarter. Any other text, such as
            // "lastquarter", gets the new moon.
            return when (phase.lowercase()) {
                "firstquarter", "first" -> R.mipmap.moon_firstquarter
                "waningcrescent" -> R.mipmap.moon_wanningcrescent
                "new" -> R.mipmap.moon_new
                "full", "fullmoon" -> R.mipmap.moon_full
                "last" -> R.mipmap.moon_lastquarter
                "third" -> R.mipmap.moon_lastquarter
                "waxingcrescent" -> R.mipmap.moon_waxingcrescent
                "waxinggibbous" -> R.mipmap.moon_waxinggibbous
                "newmoon" -> R.mipmap.moon_new
                "waninggibbous" -> R.mipmap.moon_wanningbibbous
                else -> R.mipmap.moon_new
            }
        } catch (e: Throwable) {
            // This branch runs only if the try block throws. It prints the stack trace and then
            // matches the exact-case names, falling back to the new moon.
            e.printStackTrace()
            return when (phase) {
                "New" -> R.mipmap.moon_new
                "First" -> R.mipmap.moon_firstquarter
                "Last" -> R.mipmap.moon_lastquarter
                "Full" -> R.mipmap.moon_full
                "WaningGibbous" -> R.mipmap.moon_wanningbibbous
                "WaningCrescent" -> R.mipmap.moon_wanningcrescent
                "WaxingCrescent" -> R.mipmap.moon_waxingcrescent
                "WaxingGibbous" -> R.mipmap.moon_waxinggibbous
                else -> R.mipmap.moon_new
            }
        }
    }

    /**
     * Accepts the same phase names as moonPhaseIcon and resolves them to localized text through
     * context.getString. A null phase gets the new-moon description.
     */
    fun moonPhaseDescription(context: Context, phase: String?): String {
        if (phase == null) {
            return context.getString(R.string.string_s_phase_desc_new)
        }
        try {
            return when (phase.lowercase()) {
                "firstquarter" -> context.getString(R.string.string_s_phase_desc_first)
                "waningcrescent" -> context.getString(R.string.string_s_phase_desc_waning_crescent)
                "new" -> context.getString(R.string.string_s_phase_desc_new)
                "full" -> context.getString(R.string.string_s_phase_desc_full)
                "last" -> context.getString(R.string.string_s_phase_desc_last)
                "first" -> context.getString(R.string.string_s_phase_desc_first)
                "third" -> context.getString(R.string.string_s_phase_desc_last)
                "waxingcrescent" -> context.getString(R.string.string_s_desc_waxing_crescent)
                "waxinggibbous" -> context.getString(R.string.string_s_desc_waxing_gibbous)
                "fullmoon" -> context.getString(R.string.string_s_phase_desc_full)
                "newmoon" -> context.getString(R.string.string_s_phase_desc_new)
                "waninggibbous" -> context.getString(R.string.string_s_desc_waning_gibbous)
                else -> context.getString(R.string.string_s_phase_desc_new)
            }
        } catch (e: Throwable) {
            // Reached only if the try block throws. It matches exact-case names, and anything else
            // gets the new-moon text.
            e.printStackTrace()
            return when (phase) {
                "New" -> context.getString(R.string.string_s_phase_desc_new)
                "First" -> context.getString(R.string.string_s_phase_desc_first)
                "Last" -> context.getString(R.string.string_s_phase_desc_last)
                "Full" -> context.getString(R.string.string_s_phase_desc_full)
                "WaningGibbous" -> context.getString(R.string.string_s_desc_waning_gibbous)
                "WaningCrescent" -> context.getString(R.string.string_s_phase_desc_waning_crescent)
                "WaxingCrescent" -> context.getString(R.string.string_s_desc_waxing_crescent)
                "WaxingGibbous" -> context.getString(R.string.string_s_desc_waxing_gibbous)
                else -> context.getString(R.string.string_s_phase_desc_new)
            }
        }
    }
    /**
     * The limits up to force 12 are the Beaufort limits in metres per second, so speed is expected
     * in m/s. Each band is half-open, with the low end included, except the last, whose top of
     * 61.2 is included. For example, 9.0 fails every earlier test and returns 5 from the [8.0,
     * 10.8) band. The Float is widened to Double for the comparisons with the Double literals.
     */
    fun beaufortScale(speed: Float): Int {
        if (speed >= 0f && speed < 0.3) return 0
        if (speed >= 0.3 && speed < 1.6) return 1
        if (speed >= 1.6 && speed < 3.4) return 2
        if (speed >= 3.4 && speed < 5.5) return 3
        if (speed >= 5.5 && speed < 8.0) return 4
        if (speed >= 8.0 && speed < 10.8) return 5
        if (speed >= 10.8 && speed < 13.9) return 6
        if (speed >= 13.9 && speed < 17.2) return 7
        if (speed >= 17.2 && speed < 20.8) return 8
        if (speed >= 20.8 && speed < 24.5) return 9
        if (speed >= 24.5 && speed < 28.5) return 10
        if (speed >= 28.5 && speed < 32.7) return 11
        if (speed >= 32.7 && speed < 37.0) return 12

        // The bands go on above force 12 up to force 17, with the same half-open pattern.
        if (speed >= 37.0 && speed < 41.5) return 13
        if (speed >= 41.5 && speed < 46.2) return 14
        if (speed >= 46.2 && speed < 51.0) return 15
        if (speed >= 51.0 && speed < 56.1) return 16
        if (speed >= 56.1 && speed <= 61.2) return 17
        // Negative speeds, NaN and anything above 61.2 match no band and return 0, the same value
        // as calm air.
        return 0
    }

}
