package repository;

import java.util.List;

import rb.l_2;

/**
 * Delegates to WeatherApiRepository.wrapList. Only the List type is checked here, not its
 * elements.
 */
public final class RepositoryWrapListFunction implements l_2 {
    public RepositoryWrapListFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.wrapList((List) obj);
    }

    public RepositoryWrapListFunction(int i) {
    }
}
