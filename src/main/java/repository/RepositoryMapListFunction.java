package repository;

import java.util.List;

import rb.l_2;

/**
 * Delegates to WeatherApiRepository.mapList. Only the List type is checked here, not its elements.
 */
public final class RepositoryMapListFunction implements l_2 {
    public RepositoryMapListFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.mapList((List) obj);
    }

    public RepositoryMapListFunction(int i) {
    }
}
