package app.main;

import java.util.List;

import rb.l_2;

public final class ListMapper implements l_2 {
  public ListMapper() {}

  @Override
  public final Object invoke(final Object skus) {
    // Raw List cast; element types are not checked here.
    return ForHomeViewModel.saveSkus((List) skus);
  }

  public ListMapper(int i) {}
}
