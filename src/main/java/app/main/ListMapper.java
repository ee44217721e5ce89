/*
 * Kotlin function that casts its argument to List and returns ForHomeViewModel.saveSkus's result
 * for it.
 */
package app.main;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListMapper implements Function1 {
  public ListMapper() {}

  @Override
  public final Object invoke(final Object skus) {
    return ForHomeViewModel.saveSkus((List) skus);
  }

  public ListMapper(int i) {}
}
