/*
 * Stateless coordinate check, shared through the INSTANCE singleton.
 */
package app.weather;

import org.jetbrains.annotations.NotNull;

public final class CoordinateValidator {
    @NotNull
    public static final CoordinateValidator INSTANCE = new CoordinateValidator(0);

    public CoordinateValidator() {
    }

    public final boolean isValidCoordinate(double latitude, double longitude) {
        // Rejects latitudes outside [-90, 90], longitudes outside [-180, 180], the exact point (0,
        // 0), and either value equal to Double.MIN_VALUE or MAX_VALUE. Example: (91, 10) fails the
        // range check, (0, 0) fails the origin check, and (0, 10) passes.
        return !(latitude > 90.0d) && !(latitude < -90.0d) && !(longitude > 180.0d) && !(longitude < -180.0d) && (latitude != 0.0d || longitude != 0.0d) && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE && latitude != Double.MAX_VALUE && longitude != Double.MAX_VALUE;
    }

    public CoordinateValidator(int marker) {
    }
}
