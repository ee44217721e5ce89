/*
 * Holds only a fixed tag string and an annotated static HourlyForecastViewModel field, with no
 * methods.
 */
package app.cysavik;

import b9.j_2;
import b9.m_2;

@b9.e_2
@j_2
public final class RepositoryHolder {
  public static String tag = "td.w";

  @m_2
  public static HourlyForecastViewModel viewModel;
}
