package live.weather.vitality.studio.forecast.widget.locations.radar

/** A request to a rate-limited service, which names how long to wait before trying again. */
interface RateLimitedRequest {
    /** In milliseconds. */
    fun getRetryTime(): Long
}
