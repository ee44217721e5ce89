package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WeatherServiceHolder {
    /**
     * Paired with the typed field below; keep both together when renaming.
     */
    public static String lookupName = "ie.w";
    @KeepFieldType public static ForHomeViewModel instance;
}
