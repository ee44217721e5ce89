package app.weather;

import app.annotations.contracts.l_2;

import f9.b0_2;

import retrofit2.http.GET;

public interface IpService {

    /**
     * Relative path with no leading slash, so it resolves under the base URL.
     */
    @GET("getip.aspx")
    @l_2
    b0_2<df.h0_2> getIpAddress();

}
