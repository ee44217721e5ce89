/*
 * Wraps WeatherApiRepository.mapList as a Kotlin Function1 taking a List.
 */
package repository;

import app.injection.WeatherApiRepository;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RepositoryMapListFunction implements Function1 {
    public RepositoryMapListFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // The raw cast checks only that the argument is a List, never its element types.
        return WeatherApiRepository.mapList((List) obj);
    }

    public RepositoryMapListFunction(int i) {
    }
}
