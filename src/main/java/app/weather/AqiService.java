package app.weather;

import app.annotations.contracts.l_2;

import f9.b0_2;

import live.weather.vitality.studio.forecast.widget.model.AqiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AqiService {
    @l_2
    AqiServiceCompanion Companion = AqiServiceCompanion.INSTANCE;

    public static final class AqiServiceCompanion {
        @l_2
        public static final String BASE_URL = "https://api.waqi.info/";
        public static final AqiServiceCompanion INSTANCE = new AqiServiceCompanion(0);

        public AqiServiceCompanion() {
        }

        @l_2
        public final String getBaseUrl() {
            return BASE_URL;
        }

        public AqiServiceCompanion(int marker) {
        }
    }

    /**
     * Latitude comes first, separated by a semicolon. For example, 39.9 and 116.4 give
     * feed/geo:39.9;116.4/, with the token as a query parameter.
     */
    @GET("feed/geo:{lat};{lng}/")
    @l_2
    b0_2<AqiResponse> getAirQualityFeed(
            @Path("lat") float lat,
            @Path("lng") float lng,
            @Query("token") @l_2 String token
    );

}
