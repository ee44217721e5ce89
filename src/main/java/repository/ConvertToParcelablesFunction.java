package repository;

import app.injection.LocateRepository;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to LocateRepository.convertToParcelables. Element types in the list are not checked
 * here.
 */
public final class ConvertToParcelablesFunction implements Function1 {
    public ConvertToParcelablesFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LocateRepository.convertToParcelables((List) obj);
    }

    public ConvertToParcelablesFunction(int i) {
    }
}
