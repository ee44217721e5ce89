/*
 * Stand-in for the weather API (WeatherApiService), the AQI feed (AqiService, waqi.info style) and the
 * IP lookup (IpService, getip.aspx) that the app calls; the app's settings weather.api.url, aqi.api.url
 * and ip.api.url default to http://127.0.0.1:8089/. It listens on the loopback address only and serves
 * the cities of cities.csv (next to this file): every answer is computed from the request, the city's
 * position and the current time (temperatures by latitude, season and hour, the rest from the place
 * and the hour), in the models' field names, metric and imperial as the models hold them. An unknown
 * location key answers 404. It serves weather indices (indices/{key}), and also the radar's frame lists
 * and map tiles (see radar()).
 *
 * Start: java stubs/weather-server/WeatherServer.java [port]   (from the project root; port 8089 by default)
 * Tests: WeatherServer.start(0) returns the bound port, WeatherServer.stop() ends it.
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringJoiner;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * All state is static: CITIES, loaded once when the class initialises, and the single running
 * server, which start and stop replace under the class lock; handle is the one entry for every
 * request.
 */
public final class WeatherServer {
    /**
     * lat and lon drive every computed value, and zone sets the local hour, date, sunrise day and
     * the zone fields of a location.
     */
    record City(String key, String name, String admin, String countryCode, String country, double lat, double lon, ZoneId zone) {}

    /** The weather at a place and hour: the same place and hour always give the same answer. */
    record Wx(double temp, double feel, double dew, int humidity, int cloud, int prob, double precip, boolean snow,
              double wind, double gust, int dir, double pressure, double visibility, int uv, boolean day, String icon, String phrase) {}

    /** JSON text, kept as it is inside an object or array. */
    record Json(String text) {}

    /**
     * Built at class initialisation, so a missing or malformed cities.csv makes the first use of
     * the class fail rather than any single request.
     */
    static final List<City> CITIES = load();
    /**
     * Sixteen compass points 22.5 degrees apart; a bearing maps to index round(deg / 22.5) % 16,
     * so 350 gives 15.6, rounds to 16 and wraps to 0, "N".
     */
    static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        // A non-numeric port argument throws NumberFormatException before anything is bound.
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Weather stand-in on http://127.0.0.1:" + port + "/ with " + CITIES.size() + " cities");
    }

    /** Starts the server on the loopback address (port 0: any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        // Backlog 0 leaves the queue length to the system default; binding the loopback address
        // keeps other hosts from reaching the server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context at the root receives every path; handle splits the path itself.
        server.createContext("/", WeatherServer::handle);
        server.start();
        // With port 0 the system picks the port, so the bound one is read back for tests to use.
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        // stop(0) closes without waiting for exchanges in progress; clearing the field lets a
        // later start bind again.
        if (server != null) server.stop(0);
        server = null;
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body; // Json, or the bytes of a PNG tile
        try {
            // The leading slash is dropped before splitting, so "/forecasts/daily/5/1003" gives
            // ["forecasts", "daily", "5", "1003"]; a path with too few segments throws
            // ArrayIndexOutOfBoundsException and is answered 400.
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            // Read once so that every part of one answer is computed for the same second.
            long now = Instant.now().getEpochSecond();
            // Radar paths get the Host header as the base URL that the frame list announces; every
            // other path goes to answer with the caller's address for the IP lookup.
            body = path[0].matches("radar|public|v2") ? radar(path, q, "http://" + exchange.getRequestHeaders().getFirst("Host"), now)
                    : answer(path, q, exchange.getRemoteAddress().getAddress().getHostAddress(), now);
        } catch (NoSuchElementException e) {
            body = null;
        } catch (RuntimeException e) {
            // Any other failure, such as a bad number in the path or a missing query parameter,
            // becomes a 400 carrying the exception's text.
            status = 400;
            body = obj("message", String.valueOf(e));
        }
        // answer and radar return null for paths they do not know, so those share the 404 of
        // unknown keys.
        if (body == null) {
            status = 404;
            body = obj("message", "Not found");
        }
        // The pattern binding passes the PNG bytes on as they are; anything else is Json and goes
        // out as UTF-8 text.
        byte[] bytes = body instanceof byte[] png ? png : ((Json) body).text().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The answer to a path, or null when there is none (404). */
    static Json answer(String[] p, Map<String, String> q, String ip, long now) {
        // Dispatches on the first path segment; a missing second segment throws and becomes 400 in
        // handle.
        switch (p[0]) {
            case "locations":
                switch (p[1]) {
                    // Autocomplete matches name prefixes only, while search also looks inside area
                    // and country (see match); an absent or blank q gives [].
                    case "autocomplete": return arr(match(q.get("q"), true).map(WeatherServer::location));
                    case "search": return arr(match(q.get("q"), false).map(WeatherServer::location));
                    // The first N cities in file order: /locations/top/3 gives keys 1000, 1001 and
                    // 1002.
                    case "top": return arr(CITIES.stream().limit(Integer.parseInt(p[2])).map(WeatherServer::location));
                    // q is "lat,lon"; without q, nearest fails and the request becomes a 400.
                    case "geoposition": return location(nearest(q.get("q")));
                    // Any other second segment is taken as a location key.
                    default: return location(city(p[1]));
                }
            // For example now = 1000000 floors to 997200, since 1000000 % 3600 = 2800.
            case "currentconditions": return current(city(p[1]), now - now % 3600); // observed on the hour, as stations report
            // Only "hourly" picks the hourly list, and any other word there gets the daily
            // forecast; the count is the third segment and the key the fourth.
            case "forecasts": return p[1].equals("hourly") ? hourly(city(p[3]), Integer.parseInt(p[2]), now) : daily(city(p[3]), Integer.parseInt(p[2]), now);
            case "alerts": return alerts(city(p[1]), now - now % 3600); // issued on the hour, so a second read agrees
            case "indices": return indices(city(p[1]), now);
            case "airquality": {
                // The key is taken from the last segment, so both current/{key} and a forecast
                // path with its count in the third segment end with it.
                City c = city(p[p.length - 1]);
                long hour = now - now % 3600;
                // The forecast list starts at the current hour: a count of 3 gives that hour and
                // the next two.
                return p[1].equals("current") ? obj("data", aqiData(c.lat, c.lon, hour))
                        : obj("data", arr(IntStream.range(0, Integer.parseInt(p[2])).mapToObj(h -> aqiData(c.lat, c.lon, hour + h * 3600L))));
            }
            case "minutecast": return minutes(q.get("q"), now);
            case "feed": {
                // The segment looks like "geo:51.5;-0.1": the prefix is cut off and latitude and
                // longitude are split at the semicolon.
                String[] ll = p[1].substring("geo:".length()).split(";");
                // The index is computed for the current hour; with index 80 the parts come to pm25
                // 28.0, pm10 48.0, co 3.6, no2 32.0 and so2 8.0, and aqi itself is rounded to a
                // whole number.
                double lat = Double.parseDouble(ll[0]), lon = Double.parseDouble(ll[1]), index = aqi(lat, lon, now - now % 3600);
                return obj("status", "ok", "data", obj("aqi", Math.round(index), "iaqi", obj("pm25", obj("v", round(index * 0.35)),
                        "pm10", obj("v", round(index * 0.6)), "co", obj("v", round(2 + index / 50)), "no2", obj("v", round(index * 0.4)),
                        "so2", obj("v", round(index * 0.1)))));
            }
            case "getip.aspx": {
                // The caller's address picks a city by its string hash, so one address resolves to
                // the same city on every request; floorMod keeps the index non-negative when the
                // hash is negative.
                City c = CITIES.get(Math.floorMod(ip.hashCode(), CITIES.size()));
                return obj("ip", ip, "city", c.name, "country", c.country, "latitude", c.lat, "longitude", c.lon);
            }
            // An unknown first segment returns null, which handle turns into 404.
            default: return null;
        }
    }

    // ---------------------------------------------------------------- radar

    /**
     * The radar's frames and tiles, or null. Frames are 10 minutes apart. The basic radar (setting
     * rainviewer.api.url) asks public/weather-maps.json for the 12 frames of the past two hours, each
     * with its tiles under v2/radar/TIME/256/z/x/y/...; the VIP tile map (remote config
     * dd_custom_rainradar_url_short + _path_short = .../radar/series?product=, dd_custom_rainradar_url =
     * .../radar/tile?product=, Base64 as Remote Config holds them) asks for the 12 frames of the next two
     * hours of a product and for its tiles by xyz=x:y:z.
     */
    static Object radar(String[] p, Map<String, String> q, String host, long now) {
        // Frames fall on ten-minute marks: now = 1000000 gives frame 999600.
        long frame = now - now % 600;
        // Keyed by the first two segments, so a one-segment path throws here and is answered 400.
        switch (p[0] + "/" + p[1]) {
            // Twelve past frames, oldest first, from frame - 6600 up to frame itself; nowcast
            // stays empty.
            case "public/weather-maps.json": return obj("version", "2.0", "generated", now, "host", host, "radar", obj("past",
                    arr(IntStream.range(0, 12).mapToObj(i -> obj("time", frame - (11 - i) * 600L, "path", "/v2/radar/" + (frame - (11 - i) * 600L)))),
                    "nowcast", arr(Stream.empty())));
            // Segments run v2/radar/TIME/256/z/x/y and only z, x and y are read, so a tile looks
            // the same in every frame.
            case "v2/radar": return png(Integer.parseInt(p[4]), Integer.parseInt(p[5]), Integer.parseInt(p[6]));
            // The product name from the query becomes the key of seriesInfo; ts is the current
            // frame and fts lists it and the 11 after it, up to frame + 6600. Without product the
            // null key makes string throw, giving 400.
            case "radar/series": return obj("seriesInfo", obj(q.get("product"), obj("nativeZoom", 7, "maxZoom", 12, "series",
                    arr(Stream.of(obj("ts", frame, "fts", arr(IntStream.range(0, 12).mapToObj(i -> new Json(String.valueOf(frame + i * 600L))))))))));
            case "radar/tile": {
                // xyz is "x:y:z", so the values are passed on reordered as z, x, y.
                String[] xyz = q.get("xyz").split(":");
                return png(Integer.parseInt(xyz[2]), Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]));
            }
            default: return null;
        }
    }

    /** A 256-pixel PNG tile of one half-transparent colour made from the tile's z, x and y. */
    static byte[] png(int z, int x, int y) {
        int[] pixels = new int[256 * 256];
        // & binds tighter than |, so the colour's own opaque alpha byte is masked away and 0x80,
        // about half opacity, takes its place; the hue is noise of the tile coordinates, so a
        // given tile always has one colour.
        Arrays.fill(pixels, 0x80000000 | Color.HSBtoRGB((float) noise(x, y, z), 0.8f, 1f) & 0xFFFFFF);
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 256, 256, pixels, 0, 256);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // Wrapped so that a failure reaches handle as a RuntimeException and is answered 400.
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- locations

    static City city(String key) {
        // A linear scan; an unknown key throws NoSuchElementException, which handle answers with
        // 404.
        return CITIES.stream().filter(c -> c.key.equals(key)).findFirst().orElseThrow();
    }

    /** Cities whose name starts with the query (autocomplete) or whose name, area or country holds it. */
    static Stream<City> match(String query, boolean prefix) {
        // Null, empty or blank queries match no city; matching ignores case under the root locale.
        // For search the three fields are joined with commas, so a query like "name,area" can
        // match across them.
        String s = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        return s.isEmpty() ? Stream.empty() : CITIES.stream().filter(c -> prefix ? c.name.toLowerCase(Locale.ROOT).startsWith(s)
                : (c.name + "," + c.admin + "," + c.country).toLowerCase(Locale.ROOT).contains(s));
    }

    /** The city nearest to "lat,lon". */
    static City nearest(String position) {
        // Both parts must parse as numbers; a missing comma or text throws and the request becomes
        // a 400.
        String[] ll = position.split(",");
        double lat = Double.parseDouble(ll[0].trim()), lon = Double.parseDouble(ll[1].trim());
        // Squared flat-map distance: IEEEremainder wraps the longitude gap into -180..180, so 179
        // and -179 are 2 degrees apart, and cos of the query latitude shrinks east-west gaps
        // towards the poles.
        return CITIES.stream().min(Comparator.comparingDouble(c -> Math.pow(c.lat - lat, 2)
                + Math.pow(Math.IEEEremainder(c.lon - lon, 360) * Math.cos(Math.toRadians(lat)), 2))).orElseThrow();
    }

    /** A location (LocListBean; LocationListParcelable reads the same, its position in country). */
    static Json location(City c) {
        // Uses the clock here rather than handle's now, so the zone fields reflect the moment of
        // this call.
        Instant now = Instant.now();
        boolean dst = c.zone.getRules().isDaylightSavings(now);
        // Fixed-offset zones have no next transition, which leaves nextOffsetChange null.
        ZoneOffsetTransition next = c.zone.getRules().nextTransition(now);
        Json geo = obj("latitude", c.lat, "longitude", c.lon);
        // gmtOffset is in hours: an offset of 19800 seconds gives 5.5.
        return obj("key", c.key, "type", "City", "rank", 10, "localizedName", c.name,
                "country", obj("id", c.countryCode, "localizedName", c.country, "englishName", c.country, "geoPosition", geo),
                "administrativeArea", obj("id", c.admin, "localizedName", c.admin, "englishName", c.admin, "level", 1, "countryID", c.countryCode),
                "timeZone", obj("code", TimeZone.getTimeZone(c.zone).getDisplayName(dst, TimeZone.SHORT, Locale.ENGLISH), "name", c.zone.getId(),
                        "gmtOffset", c.zone.getRules().getOffset(now).getTotalSeconds() / 3600.0, "isDaylightSaving", dst,
                        "nextOffsetChange", next == null ? null : next.getInstant().toString()),
                "geoPosition", geo);
    }

    // ---------------------------------------------------------------- weather

    static Wx wx(double lat, double lon, ZoneId zone, long t) {
        // Local time decides the hour of day, the day of year and the date for sunrise; the noise
        // terms use UTC epoch buckets.
        ZonedDateTime local = Instant.ofEpochSecond(t).atZone(zone);
        // 14:30 gives 14.5.
        double hour = local.getHour() + local.getMinute() / 60.0;
        // Cloud cover in [0, 1): 60% from a term that changes once per UTC day (t / 86400) and 40%
        // from one that changes every three hours (t / 10800).
        double cloud = 0.6 * noise(lat, lon, t / 86400) + 0.4 * noise(lon, lat, t / 10800);
        // The base of 27 °C falls with latitude squared (by 19.8 at 60°); the season term peaks
        // near day 200 and flips sign south of the equator; the day term swings ±4.5 with its peak
        // at 15:00; cloud shifts it by up to ±2.
        double temp = 27 - 0.0055 * lat * lat + 0.2 * lat * Math.cos(2 * Math.PI * (local.getDayOfYear() - 200) / 365.25)
                + 4.5 * Math.cos(2 * Math.PI * (hour - 15) / 24) - 4 * (cloud - 0.5);
        // From 4 to under 34 km/h, fixed within each three-hour bucket.
        double wind = 4 + 30 * noise(lat + 1, lon, t / 10800);
        // 40 to 89 percent after truncation.
        int humidity = (int) (40 + 50 * cloud);
        // Zero up to cloud 0.55, then 220 per unit of cloud: cloud 0.8 gives 55.
        int prob = (int) Math.max(0, Math.min(100, (cloud - 0.55) * 220));
        // Only at probability 40 or more, that is from cloud of about 0.73; cloud 0.8 gives 2.0
        // mm.
        double precip = prob >= 40 ? (cloud - 0.55) * 8 : 0;
        boolean snow = temp < 0.5;
        long[] sun = sun(lat, lon, local.toLocalDate());
        // Day runs from sunrise inclusive to sunset exclusive; at polar night both are equal, so
        // it is never day.
        boolean day = t >= sun[0] && t < sun[1];
        // A sine from sunrise to sunset, scaled by cos(lat - declination) for the noon sun's
        // strength; it is 0 at night and feeds only the UV index.
        double height = day ? Math.sin(Math.PI * (t - sun[0]) / (sun[1] - sun[0])) * Math.cos(Math.toRadians(lat - declination(local.getDayOfYear()))) : 0;
        String[] look = look(cloud, prob, snow, temp, day);
        // Fields are positional. Feels-like adds humidity above 20 °C (30 °C at 80% gives 34) and
        // subtracts wind/10 otherwise; gust is 1.6 × wind; pressure is 1000 to 1030 mb, higher
        // when clear; visibility is 16 km up to cloud 0.55 and falls to 4 km at cloud 1.
        return new Wx(round(temp), round(temp > 20 ? temp + (humidity - 40) / 10.0 : temp - wind / 10), round(temp - (100 - humidity) / 5.0),
                humidity, (int) (cloud * 100), prob, round(precip), snow, round(wind), round(wind * 1.6), (int) (360 * noise(lat, lon + 1, t / 21600)),
                round(1000 + 30 * (1 - cloud)), round(16 - 12 * Math.max(0, cloud - 0.55) / 0.45), (int) Math.round(Math.max(0, height) * 11 * (1 - 0.6 * cloud)),
                day, look[0], look[1]);
    }

    static Wx wx(City c, long t) {
        return wx(c.lat, c.lon, c.zone, t);
    }

    /** Icon code and phrase. */
    static String[] look(double cloud, int prob, boolean snow, double temp, boolean day) {
        // Probability 60 and up gives snow, thunderstorms above 22 °C, or rain; 30 to 59 gives
        // flurries or showers.
        if (prob >= 60) return snow ? new String[]{"22", "Snow"} : temp > 22 ? new String[]{"15", "Thunderstorms"} : new String[]{"18", "Rain"};
        if (prob >= 30) return snow ? new String[]{"19", "Flurries"} : new String[]{"12", "Showers"};
        // Below 30 the cloud band picks index 0 (under 0.2) to 4 (0.75 and over) into the day or
        // night table; both tables end with the same code.
        int i = cloud < 0.2 ? 0 : cloud < 0.4 ? 1 : cloud < 0.6 ? 2 : cloud < 0.75 ? 3 : 4;
        return day ? new String[]{new String[]{"01", "02", "03", "06", "07"}[i], new String[]{"Sunny", "Mostly sunny", "Partly sunny", "Mostly cloudy", "Cloudy"}[i]}
                : new String[]{new String[]{"33", "34", "35", "38", "07"}[i], new String[]{"Clear", "Mostly clear", "Partly cloudy", "Mostly cloudy", "Cloudy"}[i]};
    }

    static Json current(City c, long now) {
        Wx w = wx(c, now);
        // Pressure three hours earlier sets the tendency: more than 1 mb higher now is Rising,
        // more than 1 mb lower is Falling.
        double before = wx(c, now - 3 * 3600).pressure;
        // The 24-hour departure compares with the same hour a day earlier, and its Fahrenheit form
        // is the difference × 1.8 with no +32, since it is a change, not a reading.
        return obj("localObservationDataTime", Instant.ofEpochSecond(now).atZone(c.zone).truncatedTo(ChronoUnit.MINUTES).toOffsetDateTime().toString(),
                "epochTime", now, "weatherDesc", w.phrase, "iconId", w.icon, "isDayTime", w.day, "relativeHumidity", w.humidity,
                "uvIndex", w.uv, "uvIndexStr", uvText(w.uv), "cloudCover", w.cloud,
                "temperature", temp(w.temp), "realFeelTemperature", temp(w.feel), "realFeelTemperatureShade", temp(w.feel - 2),
                "dewPoint", temp(w.dew), "apparentTemperature", temp(w.feel), "wetBulbTemperature", temp((w.temp + w.dew) / 2),
                "past24HourTemperatureDeparture", units(w.temp - wx(c, now - 86400).temp, "C", (w.temp - wx(c, now - 86400).temp) * 1.8, "F"),
                "wind", obj("direction", direction(w.dir), "speed", units(w.wind, "km/h", w.wind / 1.609344, "mi/h")),
                "windGust", obj("speed", units(w.gust, "km/h", w.gust / 1.609344, "mi/h")),
                "visibility", units(w.visibility, "km", w.visibility / 1.609344, "mi"),
                "ceiling", units(ceiling(w), "m", ceiling(w) * 3.2808, "ft"),
                "pressure", units(w.pressure, "mb", w.pressure * 0.02953, "inHg"),
                "pressureTendency", w.pressure > before + 1 ? obj("localizedText", "Rising", "code", "R")
                        : w.pressure < before - 1 ? obj("localizedText", "Falling", "code", "F") : obj("localizedText", "Steady", "code", "S"),
                "precip1hr", mm(w.precip),
                "precipitationSummary", obj("precipitation", mm(w.precip), "pastHour", mm(past(c, now, 1)[2]), "past3Hours", mm(past(c, now, 3)[2]),
                        "past6Hours", mm(past(c, now, 6)[2]), "past9Hours", mm(past(c, now, 9)[2]), "past12Hours", mm(past(c, now, 12)[2]),
                        "past18Hours", mm(past(c, now, 18)[2]), "past24Hours", mm(past(c, now, 24)[2])),
                "past6HourMinimum", temp(past(c, now, 6)[0]), "past6HourMaximum", temp(past(c, now, 6)[1]),
                "past12HourMinimum", temp(past(c, now, 12)[0]), "past12HourMaximum", temp(past(c, now, 12)[1]),
                "past24HourMinimum", temp(past(c, now, 24)[0]), "past24HourMaximum", temp(past(c, now, 24)[1]));
    }

    /** Minimum and maximum temperature and the precipitation of the past hours. */
    static double[] past(City c, long now, int hours) {
        // The minimum starts at the largest double and the maximum at its negative, so the first
        // hour sets both; hours = 0 would return these sentinels and no precipitation.
        double[] r = {Double.MAX_VALUE, -Double.MAX_VALUE, 0};
        for (int h = 0; h < hours; h++) {
            // h = 0 is the given hour itself, so a 6-hour window covers it and the five hours
            // before.
            Wx w = wx(c, now - h * 3600L);
            r[0] = Math.min(r[0], w.temp);
            r[1] = Math.max(r[1], w.temp);
            r[2] += w.precip;
        }
        return r;
    }

    static Json hourly(City c, int hours, long now) {
        // Starts at the next full hour: at 10:20 the first entry is 11:00.
        long start = now - now % 3600 + 3600;
        return arr(IntStream.range(0, hours).mapToObj(h -> {
            long t = start + h * 3600L;
            Wx w = wx(c, t);
            // Each value carries one unit: Celsius for temperatures, Fahrenheit for dewPoint;
            // precipitation goes to rain or to snow by the snow flag.
            return obj("dateTime", Instant.ofEpochSecond(t).atZone(c.zone).toOffsetDateTime().toString(), "epochDateTime", t,
                    "weatherIcon", w.icon, "iconPhrase", w.phrase, "isDaylight", w.day, "relativeHumidity", w.humidity,
                    "uvIndex", w.uv, "uvIndexText", uvText(w.uv), "precipitationProbability", w.prob,
                    "rainProbability", w.snow ? 0 : w.prob, "snowProbability", w.snow ? w.prob : 0, "iceProbability", 0, "cloudCover", w.cloud,
                    "temperature", unit(w.temp, "C"), "realFeelTemperature", unit(w.feel, "C"), "wetBulbTemperature", unit((w.temp + w.dew) / 2, "C"),
                    "dewPoint", unit(w.dew * 1.8 + 32, "F"), "wind", wind(w.wind, w.dir), "windGust", wind(w.gust, w.dir),
                    "visibility", unit(w.visibility, "km"), "ceiling", unit(ceiling(w), "m"),
                    "rain", unit(w.snow ? 0 : w.precip, "mm"), "snow", unit(w.snow ? w.precip : 0, "cm"), "ice", unit(0, "mm"),
                    "totalLiquid", unit(w.precip, "mm"));
        }));
    }

    static Json daily(City c, int days, long now) {
        // The city's local date, so the first day can differ from the UTC date.
        LocalDate today = Instant.ofEpochSecond(now).atZone(c.zone).toLocalDate();
        String headline = null;
        List<Json> list = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            // atStartOfDay with the zone gives local midnight even on a day a DST change shifts.
            long midnight = date.atStartOfDay(c.zone).toEpochSecond();
            // Twenty-four hourly samples from local midnight; the day's extremes, UV and both
            // parts all come from this list.
            List<Wx> hours = IntStream.range(0, 24).mapToObj(h -> wx(c, midnight + h * 3600L)).collect(Collectors.toList());
            // Index 14 (14:00) stands for the day and index 23 (23:00) for the night.
            Wx noon = hours.get(14), night = hours.get(23);
            long[] sun = sun(c.lat, c.lon, date);
            // Age in days within a 29.530589-day cycle counted from a fixed epoch second; adding
            // the cycle before the second modulo keeps it non-negative for earlier dates. Age 14.8
            // gives 14.8 / 29.53 × 8 + 0.5 = 4.5, phase index 4, Full; age 29.4 gives 8.46, which
            // wraps to 0, New.
            double age = ((midnight - 947182440L) / 86400.0 % 29.530589 + 29.530589) % 29.530589;
            // Moonrise trails sunrise by the cycle's fraction of a day; moonset follows 12 h 25
            // min later.
            long moonRise = sun[0] + (long) (age / 29.530589 * 86400);
            int uv = hours.stream().mapToInt(Wx::uv).max().orElse(0);
            // Pollen season peaks on day 150 in the north and day 330 in the south and is clamped
            // to 0 for the opposite half year.
            int season = (int) Math.max(0, 100 * Math.cos(2 * Math.PI * (date.getDayOfYear() - (c.lat >= 0 ? 150 : 330)) / 365.25));
            // Only the first day whose 14:00 probability reaches 60 sets the headline, e.g. "Rain
            // today" or "Snow on Friday".
            if (headline == null && noon.prob >= 60) {
                headline = noon.phrase + (d == 0 ? " today" : " on " + date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            }
            // epochDate is 07:00 local; the day part covers hours 7 to 18 and the night part 19 to
            // 23.
            list.add(obj("epochDate", midnight + 7 * 3600,
                    "temperatureMinimum", unit(hours.stream().mapToDouble(Wx::temp).min().orElse(0), "C"),
                    "temperatureMaximum", unit(hours.stream().mapToDouble(Wx::temp).max().orElse(0), "C"),
                    "realFeelTemperatureMinimum", unit(hours.stream().mapToDouble(Wx::feel).min().orElse(0), "C"),
                    "realFeelTemperatureMaximum", unit(hours.stream().mapToDouble(Wx::feel).max().orElse(0), "C"),
                    "sun", obj("epochRise", sun[0], "epochSet", sun[1]),
                    "moon", obj("epochRise", moonRise, "epochSet", moonRise + 12 * 3600 + 25 * 60, "moonPhase",
                            new String[]{"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent"}[(int) (age / 29.530589 * 8 + 0.5) % 8]),
                    "airAndPollen", arr(Stream.of(level("AirQuality", (int) aqi(c.lat, c.lon, midnight + 12 * 3600)), level("UVIndex", uv),
                            level("Grass", (int) (season * noise(c.lat, 1, d))), level("Mold", (int) (season * noise(c.lat, 2, d))),
                            level("Ragweed", (int) (season * noise(c.lat, 3, d) / 2)), level("Tree", (int) (season * noise(c.lat, 4, d))))),
                    "day", part(noon, hours.subList(7, 19)), "night", part(night, hours.subList(19, 24))));
        }
        return obj("headline", obj("text", headline == null ? "No rain or snow in the days ahead" : headline), "dailyForecasts", arr(list.stream()));
    }

    /** The day or night part of a forecast day. */
    static Json part(Wx w, List<Wx> hours) {
        // Precipitation is summed over the part's hours, while the other values come from the
        // single sample w.
        double precip = round(hours.stream().mapToDouble(Wx::precip).sum());
        // The compass lookup of direction: 100° gives 4.44, which rounds to 4, "E".
        String longPhrase = w.phrase + "; wind " + DIRECTIONS[Math.round(w.dir / 22.5f) % 16] + " " + Math.round(w.wind) + " km/h";
        // thunderstormProbability is the full probability only under the thunderstorm icon,
        // otherwise a fifth of it.
        return obj("iconId", w.icon, "iconPhrase", w.phrase, "shortPhrase", w.phrase, "longPhrase", longPhrase,
                "precipitationProbability", w.prob, "thunderstormProbability", w.icon.equals("15") ? w.prob : w.prob / 5,
                "wind", wind(w.wind, w.dir), "windGust", wind(w.gust, w.dir),
                "rain", unit(w.snow ? 0 : precip, "mm"), "snow", unit(w.snow ? precip : 0, "cm"), "ice", unit(0, "mm"));
    }

    /** A pollen, air quality or UV value with its category 1 (low) to 5. */
    static Json level(String name, int value) {
        // UV uses 1 + uv/3, so 7 gives 3 (High); the others use 1 + value/50, so 120 gives 3; both
        // are capped at 5, and no caller passes a negative value.
        int category = name.equals("UVIndex") ? Math.min(5, 1 + value / 3) : Math.min(5, 1 + value / 50);
        return obj("name", name, "value", value, "category", new String[]{"Low", "Moderate", "High", "Very High", "Extreme"}[category - 1],
                "categoryValue", category);
    }

    static Json alerts(City c, long now) {
        // Twenty-four hours from the current hour, which the caller has already floored, so a
        // second read in the same hour agrees.
        List<Wx> next = IntStream.range(0, 24).mapToObj(h -> wx(c, now + h * 3600L)).collect(Collectors.toList());
        double max = next.stream().mapToDouble(Wx::temp).max().orElse(0), min = next.stream().mapToDouble(Wx::temp).min().orElse(0);
        double gust = next.stream().mapToDouble(Wx::gust).max().orElse(0);
        List<Json> list = new ArrayList<>();
        // Thresholds are 35 °C, -15 °C and 53 km/h gusts; several can apply at once and appear in
        // this order, ahead of the statement.
        if (max >= 35) list.add(alert(c, "Heat Advisory", "#FF8C00", "Temperatures up to " + Math.round(max) + "\u00b0C in the next 24 hours."));
        if (min <= -15) list.add(alert(c, "Extreme Cold Warning", "#1E90FF", "Temperatures down to " + Math.round(min) + "\u00b0C in the next 24 hours."));
        if (gust >= 53) list.add(alert(c, "Wind Advisory", "#FFD700", "Gusts up to " + Math.round(gust) + " km/h in the next 24 hours."));
        // A statement of the coming day's temperatures stands for every city, so each has an alert to show.
        list.add(alert(c, "Special Weather Statement", "#708090", "Temperatures from " + Math.round(min) + " to " + Math.round(max) + "\u00b0C in the next 24 hours."));
        return arr(list.stream());
    }

    /**
     * Today's indices: each rates the coming twelve hours 1 (worst) to 5. Outdoor activities want mild, dry, calm
     * weather; the health risks rise with cold, damp, sun or dirty air; id 2 (fishing) is served too.
     */
    static Json indices(City c, long now) {
        // Twelve hours from the exact second rather than the hour, so the inputs shift within an
        // hour.
        List<Wx> next = IntStream.range(0, 12).mapToObj(h -> wx(c, now + h * 3600L)).collect(Collectors.toList());
        double temp = next.stream().mapToDouble(Wx::temp).average().orElse(0), wind = next.stream().mapToDouble(Wx::wind).max().orElse(0);
        int prob = next.stream().mapToInt(Wx::prob).max().orElse(0), uv = next.stream().mapToInt(Wx::uv).max().orElse(0);
        int humidity = (int) next.stream().mapToInt(Wx::humidity).average().orElse(0);
        // 5 at 18 °C, dry and calm; each 6 °C away, 40 points of probability or 25 km/h of wind
        // costs one: 30 °C, 40% and 25 km/h give 5 - 2 - 1 - 1 = 1.
        double outdoor = 5 - Math.abs(temp - 18) / 6 - prob / 40.0 - wind / 25;
        // 4 °C at 75% humidity gives 1 + 1 + 1.5 = 3.5, which rounds to 4.
        double cold = 1 + Math.max(0, 10 - temp) / 6 + humidity / 50.0;
        // id, name, score, and whether the score is a risk (Low to Extreme) rather than a condition (Poor to Excellent)
        Object[][] table = {{1, "Running", outdoor, false}, {-1, "Flu", cold, true}, {-2, "Arthritis", cold + prob / 50.0, true},
                {4, "Hiking", outdoor - wind / 50, false}, {5, "Cycling", outdoor - wind / 20, false}, {9, "Outdoor concert", outdoor, false},
                {40, "Mosquito activity", (temp - 5) / 5 + humidity / 50.0, true}, {29, "Dust and dander", 1 + aqi(c.lat, c.lon, now) / 40, true},
                {25, "Sun protection", 1 + uv / 2.5, true}, {16, "Air travel", 5 - wind / 15 - prob / 35.0, false},
                {13, "Lawn mowing", outdoor - prob / 30.0, false}, {2, "Fishing", outdoor, false}};
        return arr(Arrays.stream(table).map(row -> {
            // Rounded, then clamped to 1..5 so that each row indexes the five-word scale.
            int score = (int) Math.max(1, Math.min(5, Math.round((double) row[2])));
            // Score 1 reads Low on a risk scale but Poor on a condition scale; the id is a boxed
            // Integer and goes out unquoted.
            return obj("id", row[0], "category", row[1], "text", ((boolean) row[3] ? new String[]{"Low", "Moderate", "High", "Very High", "Extreme"}
                    : new String[]{"Poor", "Fair", "Good", "Very Good", "Excellent"})[score - 1]);
        }));
    }

    static Json alert(City c, String title, String color, String detail) {
        // The summary joins the title and the city name, e.g. "Wind Advisory for " followed by the
        // name.
        return obj("descriptionString", title, "color", color, "aeraBean", obj("summary", title + " for " + c.name, "detail", detail));
    }

    /** Precipitation minute by minute for the next two hours at "lat,lon". */
    static Json minutes(String position, long now) {
        // The nearest city supplies only the time zone and the name in longPhrase; the weather
        // itself uses the exact position.
        City c = nearest(position);
        // Malformed input has already failed in nearest, so these parses succeed.
        String[] ll = position.split(",");
        double lat = Double.parseDouble(ll[0].trim()), lon = Double.parseDouble(ll[1].trim());
        // Start of the current minute; 120 one-minute steps follow.
        long start = now - now % 60;
        int first = -1, wet = 0;
        List<Json> intervals = new ArrayList<>();
        for (int m = 0; m < 120; m++) {
            long t = start + m * 60L;
            Wx w = wx(lat, lon, c.zone, t);
            // Scales the hour's precipitation by 0.6 to 1.4 per ten-minute bucket; it is 0
            // whenever the hour has none.
            double rate = w.precip * (0.6 + 0.8 * noise(lat, lon, t / 600));
            if (rate > 0 && first < 0) first = m;
            // Counts every wet minute in the window, not only a first unbroken run.
            if (rate > 0) wet++;
            // Reflectivity in decibels from Z = 200·R^1.6: a rate of 1 gives 10·log10(200) = 23.0.
            // Times go out in milliseconds.
            intervals.add(obj("startEpochDateTime", t * 1000, "dbz", rate > 0 ? round(10 * Math.log10(200 * Math.pow(rate, 1.6))) : 0,
                    "shortPhrase", rate == 0 ? "No precipitation" : w.snow ? "Snow" : rate < 2.5 ? "Light rain" : "Rain",
                    "iconCode", Integer.parseInt(w.icon), "precipitationType", rate == 0 ? null : w.snow ? "Snow" : "Rain"));
        }
        // With no wet minute the phrase covers the whole window; wet from the first minute, it
        // gives the wet count; otherwise the delay to the first wet minute.
        String phrase = first < 0 ? "No precipitation for at least 120 min" : first == 0 ? "Precipitation for the next " + wet + " min"
                : "Precipitation starting in " + first + " min";
        return obj("Summary", obj("phrase", phrase, "shortPhrase", phrase, "longPhrase", phrase + " near " + c.name),
                "Summaries", arr(Stream.empty()), "Intervals", arr(intervals.stream()));
    }

    /** Air quality index 0-500 of a place and hour. */
    static double aqi(double lat, double lon, long t) {
        // Both noise factors stay below 1, so values run from 15 to under 155 with one decimal: a
        // base that changes daily, scaled by 0.7 to 1.0 each hour.
        return round(15 + 140 * noise(lat * 3, lon * 3, t / 86400) * (0.7 + 0.3 * noise(lon, lat * 2, t / 3600)));
    }

    static Json aqiData(double lat, double lon, long t) {
        double i = aqi(lat, lon, t);
        // Bands end at 50, 100 and 150; everything above 150 shares one statement.
        String hazard = i <= 50 ? "Air quality is good." : i <= 100 ? "Unusually sensitive people should limit long outdoor exertion."
                : i <= 150 ? "Sensitive groups should limit outdoor exertion." : "Everyone should limit outdoor exertion.";
        // Carbon monoxide starts at 200 and adds 3 per index point.
        return obj("epochDate", t, "overallPlumeLabsIndex", i, "hazardStatement", hazard, "pM2_5", concentration(i * 0.35),
                "pM10", concentration(i * 0.6), "cO", concentration(200 + i * 3), "nO2", concentration(i * 0.4), "sO2", concentration(i * 0.1));
    }

    static Json concentration(double value) {
        return obj("concentration", obj("value", round(value)));
    }

    // ---------------------------------------------------------------- helpers

    /** Sunrise and sunset (epoch seconds) of a date, from the sun's declination; equal at polar night. */
    static long[] sun(double lat, double lon, LocalDate date) {
        // Sunrise equation: the cosine of the half-day hour angle is -tan(lat)·tan(declination).
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(declination(date.getDayOfYear())));
        // Clamping covers polar day (half = 12 h) and polar night (half = 0, so rise equals set);
        // degrees / 15 gives hours.
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15 * 3600;
        // Solar noon in UTC moves 4 minutes per degree of longitude: lon 15 gives 11:00 UTC on the
        // date taken as a UTC day.
        long noon = date.toEpochDay() * 86400 + (long) ((12 - lon / 15) * 3600);
        return new long[]{noon - (long) half, noon + (long) half};
    }

    static double declination(int dayOfYear) {
        // Day 172 gives a sine of about 1, so about +23.44°.
        return 23.44 * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
    }

    /** A number in [0, 1) that depends only on its arguments. */
    static double noise(double a, double b, long n) {
        // The fractional part of a scaled sine, in [0, 1); n is a time bucket, so the value holds
        // within each bucket.
        double x = Math.sin(a * 12.9898 + b * 78.233 + n * 0.61803) * 43758.5453;
        return x - Math.floor(x);
    }

    static double ceiling(Wx w) {
        // 12000 m with no cloud, down to 1000 m at 100%.
        return Math.round(12000 - 11000 * w.cloud / 100.0);
    }

    static String uvText(int uv) {
        // Bands end at 2, 5, 7 and 10.
        return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme";
    }

    static Json direction(int degrees) {
        // 359 gives 15.96, which rounds to 16 and wraps to 0, "N".
        String name = DIRECTIONS[Math.round(degrees / 22.5f) % 16];
        return obj("degrees", degrees, "localized", name, "english", name);
    }

    static Json wind(double kmh, int degrees) {
        return obj("direction", direction(degrees), "speed", unit(kmh, "km/h"));
    }

    static Json unit(double value, String unit) {
        // The value goes out as a string with one decimal: 21 gives "21.0".
        return obj("value", String.valueOf(round(value)), "unit", unit);
    }

    static Json units(double metric, String metricUnit, double imperial, String imperialUnit) {
        return obj("metric", unit(metric, metricUnit), "imperial", unit(imperial, imperialUnit));
    }

    static Json temp(double celsius) {
        return units(celsius, "C", celsius * 1.8 + 32, "F");
    }

    static Json mm(double mm) {
        return units(mm, "mm", mm / 25.4, "in");
    }

    static double round(double v) {
        // Halves round toward positive infinity: 2.25 gives 2.3 but -2.25 gives -2.2.
        return Math.round(v * 10) / 10.0;
    }

    static Json obj(Object... keysAndValues) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        // Keys keep the given order and are not checked for duplicates.
        for (int i = 0; i < keysAndValues.length; i += 2) j.add(string(keysAndValues[i]) + ":" + value(keysAndValues[i + 1]));
        return new Json(j.toString());
    }

    static Json arr(Stream<Json> items) {
        // Items are already JSON and are joined as they are; an empty stream gives [].
        return new Json(items.map(Json::text).collect(Collectors.joining(",", "[", "]")));
    }

    static String value(Object v) {
        // Json is inlined, numbers and booleans go out bare, and anything else, such as a String,
        // is quoted.
        return v == null ? "null" : v instanceof Json j ? j.text() : v instanceof Number || v instanceof Boolean ? String.valueOf(v) : string(v);
    }

    static String string(Object s) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again.
        return '"' + s.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                // Pairs with no '=' or an empty name are dropped, and a repeated name keeps its
                // last value; URLDecoder also turns '+' into a space.
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** cities.csv, found from the project root or a module directory. */
    static List<City> load() {
        try {
            // Tried from the project root, then from one level down; if neither exists,
            // orElseThrow fails class initialisation.
            Path csv = Stream.of("stubs/weather-server/cities.csv", "../stubs/weather-server/cities.csv").map(Path::of)
                    .filter(Files::exists).findFirst().orElseThrow();
            List<City> cities = new ArrayList<>();
            for (String line : Files.readAllLines(csv)) {
                // Blank and # lines are skipped and take no key.
                if (line.isBlank() || line.startsWith("#")) continue;
                // Seven plain comma-separated fields (name, area, country code, country, latitude,
                // longitude, zone id) with no quoting, so no field may hold a comma.
                String[] f = line.split(",");
                // The key is 1000 plus the number of cities read so far: the first city is "1000",
                // the third "1002".
                cities.add(new City(String.valueOf(1000 + cities.size()), f[0], f[1], f[2], f[3], Double.parseDouble(f[4]),
                        Double.parseDouble(f[5]), ZoneId.of(f[6])));
            }
            return cities;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
