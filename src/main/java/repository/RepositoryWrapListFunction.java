/*
 * Wraps WeatherApiRepository.wrapList as a Kotlin Function1 taking a List.
 */
package repository;

import app.injection.WeatherApiRepository;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RepositoryWrapListFunction implements Function1 {
    public RepositoryWrapListFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        // The raw cast checks only that the argument is a List, never its element types.
        return WeatherApiRepository.wrapList((List) obj);
    }

    public RepositoryWrapListFunction(int i) {
    }
}
