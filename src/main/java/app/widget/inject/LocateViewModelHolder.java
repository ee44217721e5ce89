/*
 * Static slots that pair a class-name string with a WeatherLocationViewModel reference; the view
 * model field starts null.
 */
package app.widget.inject;

import binding.KeepField;
import binding.NameHolder;

@binding.GeneratedCode
@NameHolder
// ViewModel保存类
public final class LocateViewModelHolder {
    public static String viewModelClassName = "bf.y0";
    @KeepField
    public static WeatherLocationViewModel viewModel;
}
