package repository;

import app.injection.LocateRepository;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to LocateRepository.convertBeans. Element types in the list are not checked
 * here.
 */
public final class ConvertToParcelablesFunction implements Function1 {
    public ConvertToParcelablesFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LocateRepository.convertBeans((List) obj);
    }

    public ConvertToParcelablesFunction(int i) {
    }
}
