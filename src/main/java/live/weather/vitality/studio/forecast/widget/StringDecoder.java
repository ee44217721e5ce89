package live.weather.vitality.studio.forecast.widget;

/**
 * The app's hidden-string decoder. Its encoded texts are not recovered here: decode hands its
 * argument back, which keeps the code that calls it running.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
