/*
 * Retrofit interface for an air-quality feed: the companion exposes the fixed base URL, and
 * getAirQualityFeed puts latitude and longitude into the path and adds the token as a query
 * parameter, returning an RxJava Observable of AqiResponse.
 */
package app.weather;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

import live.weather.vitality.studio.forecast.widget.model.AqiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AqiService {
    @NotNull
    AqiServiceCompanion Companion = AqiServiceCompanion.INSTANCE;

    public static final class AqiServiceCompanion {
        @NotNull
        public static final String BASE_URL = "https://api.waqi.info/";
        public static final AqiServiceCompanion INSTANCE = new AqiServiceCompanion(0);

        public AqiServiceCompanion() {
        }

        @NotNull
        public final String getBaseUrl() {
            return BASE_URL;
        }

        public AqiServiceCompanion(int marker) {
        }
    }

    /**
     * Path values are turned into text with their string form; for lat 51.5f and lng -0.12f the
     * relative path becomes feed/geo:51.5;-0.12/ with the token query appended.
     */
    @GET("feed/geo:{lat};{lng}/")
    @NotNull
    Observable<AqiResponse> getAirQualityFeed(
            @Path("lat") float lat,
            @Path("lng") float lng,
            @Query("token") @NotNull String token
    );

}
