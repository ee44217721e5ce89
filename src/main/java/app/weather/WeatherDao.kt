package app.weather

import f9.b0_2
import f9.l_2
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import p4.g0_2
import p4.k_2
import p4.p_2
import p4.t0_2

/**
 * The observe methods drop empty results and emit only the first matching row; further matches are
 * ignored. Their lat argument is matched against locationKey.
 */
@k_2
abstract class WeatherDao {

    //--------------------AqiDetailBean----------------------------
    fun observeAqiDetail(lat: String, language: String): b0_2<AqiDetailBean> =
        queryAqiDetails(lat, language).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * Rows are split by language as well as key, so each language keeps its own cached copy.
     */
    @t0_2("SELECT * FROM aqidetail_bean WHERE locationKey = :key   AND language = :lang")
    abstract fun queryAqiDetails(key: String, lang: String): l_2<List<AqiDetailBean>>

    //-------------------AqiForecast----------------------------
    fun observeAqiForecast(lat: String, language: String): b0_2<AqiForecastBean> =
        queryAqiForecasts(lat, language).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    @t0_2("SELECT * FROM aqiforecast_bean WHERE locationKey = :key   AND language = :lang")
    abstract fun queryAqiForecasts(key: String, lang: String): l_2<List<AqiForecastBean>>


    /**
     * These deletes clear the whole table, for every location and language.
     */
    @t0_2("DELETE FROM aqidetail_bean")
    abstract fun deleteAqiDetails()

    @t0_2("DELETE FROM aqiforecast_bean")
    abstract fun deleteAqiForecasts()

    @t0_2("DELETE FROM custom_today")
    abstract fun deleteTodays()

    @t0_2("DELETE FROM Citys")
    abstract fun deleteLocations()

    //----------------------LocationListParcelable------------------------
    fun observeLocation(lat: String): b0_2<LocationListParcelable> =
        queryLocation(lat).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    @p_2
    abstract fun insertLocationList(locations: List<LocationListParcelable>)

    @p_2
    abstract fun insertLocations(vararg location: LocationListParcelable)

    /**
     * Matches on locationKey only; language is not part of this table's filter.
     */
    @t0_2(value = "SELECT * FROM Citys WHERE locationKey = :key ")
    abstract fun queryLocation(key: String): l_2<List<LocationListParcelable>>

    //----------------------TodayParcelable------------------------
    fun observeToday(lat: String, language: String, unit: Boolean): b0_2<TodayParcelable> =
        queryToday(lat, language, unit).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * observeToday passes its unit flag as details. Here lang comes before details, unlike in the
     * SQL.
     */
    @t0_2(value = "SELECT * FROM custom_today WHERE locationKey = :key AND details = :details AND language = :lang")
    abstract fun queryToday(
        key: String,
        lang: String,
        details: Boolean
    ): l_2<List<TodayParcelable>>

    //----------------------DayDetailBean-----------------------------
    fun observeDayDetail(
        lat: String,
        unit: Boolean,
        day: Int,
        language: String
    ): b0_2<DayDetailBean> =
        queryDayDetails(lat, unit, day, language).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * observeDayDetail passes unit as details and day as num.
     */
    @t0_2(value = "SELECT * FROM custom_day WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
    abstract fun queryDayDetails(
        key: String,
        details: Boolean,
        num: Int,
        lang: String
    ): l_2<List<DayDetailBean>>

    //----------------------HourListBean-----------------------------
    fun observeHourly(
        lat: String,
        groupNum: Int,
        language: String,
        isDetail: Boolean
    ): b0_2<List<HourListBean>> =
        queryHourly(lat, groupNum, language, isDetail).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }

    /**
     * Unlike the other observers, observeHourly keeps the whole list, in position order.
     */
    @t0_2(value = "SELECT * FROM custom_hourly WHERE locationKey = :key AND groupNum = :num AND language = :lang AND isDetail = :isDetail ORDER BY position")
    abstract fun queryHourly(
        key: String,
        num: Int,
        lang: String,
        isDetail: Boolean
    ): l_2<List<HourListBean>>

    //----------------------LocListBean-----------------------------
    fun observeLocList(lat: String, lang: String): b0_2<LocListBean> =
        queryLocLists(lat, lang).j2(0L, ArrayList()).v1().filter { it.isNotEmpty() }.map {
            // After the empty-list filter above, firstOrNull never yields null here.
            it.firstOrNull()
        }

    /**
     * Returns rows for every location and language.
     */
    @t0_2(value = "SELECT * FROM custom_location")
    abstract fun queryAllLocLists(): l_2<List<LocListBean>>

    @t0_2(value = "SELECT * FROM custom_location WHERE locationKey = :key AND language = :lang")
    abstract fun queryLocLists(key: String, lang: String): l_2<List<LocListBean>>

    @t0_2("DELETE FROM custom_day")
    abstract fun deleteDayDetails()

    @t0_2("DELETE FROM custom_hourly")
    abstract fun deleteHourly()

    @g0_2(onConflict = 1)
    abstract fun replaceLocationList(locations: List<LocationListParcelable>)

    @g0_2(onConflict = 1)
    abstract fun replaceAqiDetails(vararg data: AqiDetailBean)

    @g0_2(onConflict = 1)
    abstract fun replaceAqiForecasts(vararg data: AqiForecastBean)

    @g0_2(onConflict = 1)
    abstract fun replaceLocations(vararg data: LocationListParcelable)

    @g0_2(onConflict = 1)
    abstract fun replaceTodays(vararg data: TodayParcelable)

    @g0_2(onConflict = 1)
    abstract fun replaceDayDetails(vararg data: DayDetailBean)

    @g0_2(onConflict = 1)
    abstract fun replaceLocLists(vararg data: LocListBean)

    @g0_2(onConflict = 1)
    abstract fun replaceHourly(data: List<HourListBean>)


    //----------------------observeLocations-----------------------------
    fun observeLocations(): b0_2<List<LocationListParcelable>> =
        queryLocations().N7()

    /**
     * observeLocations has no empty-list filter, unlike the single-row observers.
     */
    @t0_2("SELECT * FROM Citys")
    abstract fun queryLocations(): l_2<List<LocationListParcelable>>

}
