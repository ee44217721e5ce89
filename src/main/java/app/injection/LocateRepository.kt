/*
 * Reads and writes saved locations and runs city searches. Write methods queue their DAO work on
 * RxJava's io scheduler and return at once, while read methods return DAO or API Observables for
 * the caller to subscribe to. Searches ask the API in the device language first; on non-English
 * devices they fall back to English results, and API beans are turned into local parcelables
 * through convertBeans. Bulk replace and cache clearing each run inside one db.runInTransaction
 * block.
 */
package app.injection

import android.content.Context
import android.location.Location
import app.weather.WeatherDao
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import live.weather.vitality.studio.forecast.widget.locations.ForRxLocate
import live.weather.vitality.studio.forecast.widget.util.DataDb
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import javax.inject.Inject
import javax.inject.Singleton
import java.util.Locale

@Singleton
class LocateRepository @Inject constructor(
    private val apiService: WeatherApiService,
    private val dao: WeatherDao,
    private val db: DataDb
) {

    /**
     * Returns before the write happens and gives no completion signal, so a read made right after
     * this call may still see the old list.
     */
    fun saveLocationsAsync(cities: List<LocationListParcelable>?) {
        Schedulers.io().scheduleDirect { replaceLocationsInTransaction(cities) }
    }

    /**
     * Queues one row through dao.replaceLocations on an io thread, with the same no-completion
     * rule as saveLocationsAsync.
     */
    fun saveLocationAsync(cityModel: LocationListParcelable) {
        Schedulers.io().scheduleDirect { saveLocation(cityModel) }
    }

    /**
     * Clears the cached weather tables listed in clearAllTables; saved locations are kept.
     */
    fun clearAllTablesAsync() {
        Schedulers.io().scheduleDirect { clearAllTablesInTransaction() }
    }
    fun updateLocationAsync(cityModel: LocationListParcelable) {
        Schedulers.io().scheduleDirect { updateLocation(cityModel) }
    }

    /**
     * The device's current language code is sent with the key, so the result depends on the locale
     * at the moment of the call.
     */
    fun fetchLocationByKey(locationKey: String): Observable<LocListBean> {
        val lang = Locale.getDefault().language
        return dao.observeLocList(locationKey, lang)
    }

    fun fetchLocationParcelable(key: String): Observable<LocationListParcelable> {
        return dao.observeLocation(key)
    }

    /**
     * A null or blank query gives an empty Observable that completes without emitting. For a blank
     * check, trim removes every char up to and including space, so a query made only of spaces or
     * tabs also counts as blank.
     */
    fun autocompleteCities(query: String?): Observable<List<LocationListParcelable>> {
        return if (query == null || query.trim { it <= ' ' } == "") {
            Observable.empty()
        } else {
            val lang = Locale.getDefault().language
            if (Locale.ENGLISH.language == lang) {
                apiService.requestAutocompleteCitys(query, lang)
                    .filter { res -> res != null && !res.isEmpty() }
                    .switchIfEmpty(searchCities(query))
            } else {
                // Non-English chain, e.g. language "fr": request in "fr", retry once on error,
                // then treat any remaining error as no result. A null or empty list is dropped,
                // which makes the stream empty, so the English request runs; if that is also
                // empty, searchCities is used.
                apiService.requestAutocompleteCitys(query, lang)
                    .retry(1)
                    .onErrorResumeNext(Observable.empty())
                    .filter { res -> res != null && !res.isEmpty() }
                    .switchIfEmpty(
                        apiService.requestAutocompleteCitys(
                            query,
                            Locale.ENGLISH.language
                        )
                    )
                    .switchIfEmpty(searchCities(query))
            }
        }
    }

    fun fetchAllLocations(): Observable<List<LocationListParcelable>> {
        return dao.observeLocations()
    }

    /**
     * With a null context the stream completes without a location; the application context is
     * passed so the stream holds no shorter-lived context.
     */
    fun getCurrentLocation(context: Context?): Observable<Location> {
        return if (context == null) {
            Observable.empty()
        } else {
            ForRxLocate.location(context.applicationContext)
        }
    }

    fun searchCities(query: String?): Observable<List<LocationListParcelable>> {
        return if (query == null || query.trim { it <= ' ' } == "") {
            Observable.empty()
        } else {
            val lang = Locale.getDefault().language
            if (Locale.ENGLISH.language == lang) {
                apiService.requestSearchByKey(query, lang, false)
                    .map { beans: List<LocListBean> -> convertBeans(beans) }//转成本地的
            } else {
                // Unlike autocompleteCities there is no retry here: one error in the device
                // language goes straight to the English request.
                apiService.requestSearchByKey(query, lang, false)//先请求当前手机系统的语言
                    .onErrorResumeNext(Observable.empty())
                    .filter { resources: List<LocListBean>? ->
                        resources != null && !resources.isEmpty()
                    }
                    .switchIfEmpty(
                        apiService.requestSearchByKey(
                            query,
                            Locale.ENGLISH.language,
                            false
                        )
                    )//再请求英语语言的
                    .map { beans: List<LocListBean> -> convertBeans(beans) }//转成本地的
            }
        }
    }

    /**
     * Groups the delete and the insert so they commit or fail together.
     */
    private fun replaceLocationsInTransaction(cities: List<LocationListParcelable>?) {
        db.runInTransaction {
            replaceLocations(cities)
        }
    }

    /**
     * A null list deletes every saved location and inserts nothing.
     */
    private fun replaceLocations(cities: List<LocationListParcelable>?) {
        dao.deleteLocations()
        if (cities != null) {
            dao.replaceLocationList(cities)
        }
    }
    private fun saveLocation(cityModel: LocationListParcelable) {
        dao.replaceLocations(cityModel)
    }

    private fun updateLocation(cityModel: LocationListParcelable) {
        dao.insertLocations(cityModel)
    }

    private fun clearAllTablesInTransaction() {
        db.runInTransaction {
            clearAllTables()
        }
    }

    /**
     * Only weather cache tables are deleted; the location table is left as it is.
     */
    private fun clearAllTables() {
        dao.deleteTodays()
        dao.deleteAqiForecasts()
        dao.deleteDayDetails()
        dao.deleteAqiDetails()
        dao.deleteHourly()
    }

    companion object {
    @JvmStatic
    fun convertBeans(beans: List<LocListBean>): MutableList<LocationListParcelable> {
        val result= MutableList<LocationListParcelable>(beans!!.size){
            LocationListParcelable(beans[it])
        }
        return result
    }
    }
}
