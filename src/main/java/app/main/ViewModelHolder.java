/*
 * Holds two static fields, a ForHomeViewModel reference and a preset String, and no methods.
 */
package app.main;

import b9.j_2;
import b9.m_2;

@b9.e_2
@j_2
public final class ViewModelHolder {
  @m_2
  public static ForHomeViewModel viewModel;

  public static String viewModelClassName = "ie.w";
}
