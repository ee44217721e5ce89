package repository;

import java.util.List;

import rb.l_2;

/**
 * Delegates to LocateRepository.convertToParcelables. Element types in the list are not checked
 * here.
 */
public final class ConvertToParcelablesFunction implements l_2 {
    public ConvertToParcelablesFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LocateRepository.convertToParcelables((List) obj);
    }

    public ConvertToParcelablesFunction(int i) {
    }
}
