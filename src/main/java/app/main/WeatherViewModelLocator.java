package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WeatherViewModelLocator {
    /**
     * Same string as WeatherViewModelHolder; keep it paired with the field below.
     */
    public static String lookupName = "ie.k2";
    @KeepFieldType public static WeatherViewModel instance;
}
