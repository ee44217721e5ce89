/*
 * Retrofit interface with one GET to getip.aspx, returning the raw response body as an Observable.
 */
package app.weather;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface IpService {

    @GET("getip.aspx")
    @NotNull
    Observable<ResponseBody> getIpAddress();

}
