/*
 * Room data access for cached weather data: AQI details and forecasts, current conditions, daily
 * and hourly forecasts, location lookups and saved cities. Each observe method wraps its query's
 * Flowable in a one-shot read. first takes the current result, or an empty list if the stream ends
 * without one. filter drops an empty result, so the Observable completes without a value, and map
 * picks the first row. Only observeLocations keeps streaming and emits the full city table on
 * every change. Writes use conflict strategy 1, Room's REPLACE, so a row whose primary key already
 * exists is overwritten.
 */
package app.weather

import io.reactivex.Observable
import io.reactivex.Flowable
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiForecastBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Query

/**
 * The class is abstract so Room can generate the query methods while the observe helpers keep
 * their own bodies.
 */
@Dao
abstract class WeatherDao {

    //--------------------AqiDetailBean----------------------------
    fun observeAqiDetail(lat: String, language: String): Observable<AqiDetailBean> =
        queryAqiDetails(lat, language).first(ArrayList()).toObservable().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * Matches rows on locationKey and language; observeAqiDetail passes its lat argument as the
     * key.
     */
    @Query("SELECT * FROM aqidetail_bean WHERE locationKey = :key   AND language = :lang")
    abstract fun queryAqiDetails(key: String, lang: String): Flowable<List<AqiDetailBean>>

    //-------------------AqiForecast----------------------------
    fun observeAqiForecast(lat: String, language: String): Observable<AqiForecastBean> =
        queryAqiForecasts(lat, language).first(ArrayList()).toObservable().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    @Query("SELECT * FROM aqiforecast_bean WHERE locationKey = :key   AND language = :lang")
    abstract fun queryAqiForecasts(key: String, lang: String): Flowable<List<AqiForecastBean>>


    @Query("DELETE FROM aqidetail_bean")
    abstract fun deleteAqiDetails()

    @Query("DELETE FROM aqiforecast_bean")
    abstract fun deleteAqiForecasts()

    @Query("DELETE FROM custom_today")
    abstract fun deleteTodays()

    /**
     * Clears the saved-cities table, which observeLocations then reports as an empty list.
     */
    @Query("DELETE FROM Citys")
    abstract fun deleteLocations()

    //----------------------LocationListParcelable------------------------
    fun observeLocation(lat: String): Observable<LocationListParcelable> =
        queryLocation(lat).first(ArrayList()).toObservable().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * Inserts the whole list, replacing rows whose keys already exist.
     */
    @Insert(onConflict = 1)
    abstract fun insertLocationList(locations: List<LocationListParcelable>)

    /** Despite its name this deletes the given saved cities (LocateRepository.updateLocationAsync). */
    @Delete
    abstract fun insertLocations(vararg location: LocationListParcelable)

    @Query(value = "SELECT * FROM Citys WHERE locationKey = :key ")
    abstract fun queryLocation(key: String): Flowable<List<LocationListParcelable>>

    //----------------------TodayParcelable------------------------
    fun observeToday(lat: String, language: String, unit: Boolean): Observable<TodayParcelable> =
        queryToday(lat, language, unit).first(ArrayList()).toObservable().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * observeToday binds its unit flag to the details column, so a cached entry is found only for
     * the same key, language and flag.
     */
    @Query(value = "SELECT * FROM custom_today WHERE locationKey = :key AND details = :details AND language = :lang")
    abstract fun queryToday(
        key: String,
        lang: String,
        details: Boolean
    ): Flowable<List<TodayParcelable>>

    //----------------------DayDetailBean-----------------------------
    fun observeDayDetail(
        lat: String,
        unit: Boolean,
        day: Int,
        language: String
    ): Observable<DayDetailBean> =
        queryDayDetails(lat, unit, day, language).first(ArrayList()).toObservable().filter { it.isNotEmpty() }.map { models ->
            models[0]
        }

    /**
     * observeDayDetail maps unit to details and day to num, so one call reads the row for one day
     * number.
     */
    @Query(value = "SELECT * FROM custom_day WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
    abstract fun queryDayDetails(
        key: String,
        details: Boolean,
        num: Int,
        lang: String
    ): Flowable<List<DayDetailBean>>

    //----------------------HourListBean-----------------------------
    fun observeHourly(
        lat: String,
        groupNum: Int,
        language: String,
        isDetail: Boolean
    ): Observable<List<HourListBean>> =
        queryHourly(lat, groupNum, language, isDetail).first(ArrayList()).toObservable().filter { it.isNotEmpty() }

    /**
     * Rows come back ordered by position, and observeHourly emits the whole list instead of a
     * single row.
     */
    @Query(value = "SELECT * FROM custom_hourly WHERE locationKey = :key AND groupNum = :num AND language = :lang AND isDetail = :isDetail ORDER BY position")
    abstract fun queryHourly(
        key: String,
        num: Int,
        lang: String,
        isDetail: Boolean
    ): Flowable<List<HourListBean>>

    //----------------------LocListBean-----------------------------
    fun observeLocList(lat: String, lang: String): Observable<LocListBean> =
        queryLocLists(lat, lang).first(ArrayList()).toObservable().filter { it.isNotEmpty() }.map {
            // The filter above guarantees at least one row, so this always yields the first one.
            it.firstOrNull()
        }

    /**
     * Returns every cached location row regardless of key or language.
     */
    @Query(value = "SELECT * FROM custom_location")
    abstract fun queryAllLocLists(): Flowable<List<LocListBean>>

    @Query(value = "SELECT * FROM custom_location WHERE locationKey = :key AND language = :lang")
    abstract fun queryLocLists(key: String, lang: String): Flowable<List<LocListBean>>

    /**
     * Like the other DELETE queries here, this clears one cache table completely, with no key
     * filter.
     */
    @Query("DELETE FROM custom_day")
    abstract fun deleteDayDetails()

    @Query("DELETE FROM custom_hourly")
    abstract fun deleteHourly()

    @Insert(onConflict = 1)
    abstract fun replaceLocationList(locations: List<LocationListParcelable>)

    @Insert(onConflict = 1)
    abstract fun replaceAqiDetails(vararg data: AqiDetailBean)

    @Insert(onConflict = 1)
    abstract fun replaceAqiForecasts(vararg data: AqiForecastBean)

    @Insert(onConflict = 1)
    abstract fun replaceLocations(vararg data: LocationListParcelable)

    @Insert(onConflict = 1)
    abstract fun replaceTodays(vararg data: TodayParcelable)

    @Insert(onConflict = 1)
    abstract fun replaceDayDetails(vararg data: DayDetailBean)

    @Insert(onConflict = 1)
    abstract fun replaceLocLists(vararg data: LocListBean)

    /**
     * Takes a list rather than varargs, so a whole hourly group is replaced in one call.
     */
    @Insert(onConflict = 1)
    abstract fun replaceHourly(data: List<HourListBean>)


    //----------------------observeLocations-----------------------------
    fun observeLocations(): Observable<List<LocationListParcelable>> =
        queryLocations().toObservable()

    /**
     * Feeds observeLocations; Room re-runs the query and emits again whenever the Citys table
     * changes.
     */
    @Query("SELECT * FROM Citys")
    abstract fun queryLocations(): Flowable<List<LocationListParcelable>>

}
