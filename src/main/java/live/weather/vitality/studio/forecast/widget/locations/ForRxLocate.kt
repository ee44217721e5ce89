/*
 * Produces one location fix by trying several location sources in a fixed order. Each source's
 * wrapper logs an analytics event on error and turns that error into an empty stream. That is what
 * lets location fall through to the next source instead of failing. location checks permissions
 * first and reports the provider of whichever fix arrives first.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import androidx.annotation.CheckResult
import live.weather.vitality.studio.forecast.widget.weatherapi.WeatherApiService
import io.reactivex.internal.functions.ObjectHelper
import app.weather.AnalyticsUtils
import io.reactivex.schedulers.Schedulers

/**
 * A class uses RxJava to locating.
 */
object ForRxLocate {

    @CheckResult
    fun location(context: Context): Observable<Location> {
         if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // If neither fine nor coarse permission is granted, a placeholder Location with
            // provider "null" is emitted rather than an error, so subscribers still receive
            // exactly one value.
            return Observable.just(Location("null"))
        }
        // The order is cached fused fix, fresh fused fix, platform location, baiduLocation in
        // non-continuous mode, then the newer IP lookup. switchIfEmpty subscribes to a fallback
        // only when every source before it completed without emitting.
        return sdkLastLocation(context)
            .switchIfEmpty(sdkLocationNew(context))
            .switchIfEmpty(sdkLocation(context))
            .switchIfEmpty(baiduLocation(context, false))
            .switchIfEmpty(newIpLocation())
            .take(1)
            .doOnNext {
                AnalyticsUtils.logEvent("LocSuccess")
                AnalyticsUtils.logEvent("LocAbout", "LocType", it.provider)
            }
    }

    @CheckResult
    fun newIpLocation(): Observable<Location> {
        return ForRxIPLocateNewObservable.getLocation()
            .doOnError {
                AnalyticsUtils.logEvent("LocFaileNewIp")
            }
            .onErrorResumeNext (Observable.empty())
    }

    @CheckResult
    fun ipLocation(service: WeatherApiService): Observable<Location> {
        ObjectHelper.requireNonNull(service, "context == null")
        return ForIPLocateObservable(service)
            .doOnError {
                AnalyticsUtils.logEvent("LocFaileIp")
            }
            .onErrorResumeNext (Observable.empty())
    }


    @CheckResult
    fun sdkLastLocation(context: Context): Observable<Location> {
        ObjectHelper.requireNonNull(context, "context == null")
        return ForFusedLastObservable(context)
            .observeOn(Schedulers.io())
            .doOnError {
                AnalyticsUtils.logEvent("LocFaileSdk")
            }
            .onErrorResumeNext (Observable.empty())

    }

    @CheckResult
    fun sdkLocation(context: Context): Observable<Location> {
        ObjectHelper.requireNonNull(context, "context == null")
        return ForAndroidLocateObservable(context)
            .doOnError {
                AnalyticsUtils.logEvent("LocFaileSdk")
            }
            .onErrorResumeNext (Observable.empty())
    }

    @CheckResult
    fun sdkLocationNew(context: Context): Observable<Location> {
        ObjectHelper.requireNonNull(context, "context == null")
        return ForAndroidLocateFusedObservable(context)
            .observeOn(Schedulers.io())
            .doOnError {
                AnalyticsUtils.logEvent("LocFaileSdk")
            }
            .onErrorResumeNext (Observable.empty())
    }

    @CheckResult
    fun baiduLocation(context: Context, isContinuous: Boolean): Observable<Location> {
        ObjectHelper.requireNonNull(context, "context == null")
        return ForBaiduLocateObservable(context, isContinuous)
            .observeOn(Schedulers.io())
            .doOnError {
                AnalyticsUtils.logEvent("LocFaileBai")
            }
            .onErrorResumeNext (Observable.empty())
    }

}
