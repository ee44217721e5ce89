/*
 * Shows a set of unit rows; each opens a single-choice dialog for one setting and is labelled from
 * a stored value. onViewCreated gets the SettingsViewModel, wires the row clicks to the
 * show...Dialog methods and observes DataStoreManager LiveData so the labels follow changes. Each
 * dialog preselects the index read from DataStoreManager, passes the tapped index to a viewModel
 * setter and then dismisses itself. The dialogs use viewModel, a lateinit field, so neither the
 * row clicks nor the public on...Click methods may run before onViewCreated has assigned it.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.SetUnitDialogBinding
import app.settings.DataStoreManager
import app.settings.SettingsViewModel
import app.weather.setDebouncedClickListener
import live.weather.vitality.studio.forecast.widget.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnitSettingsFragment : HiltSplashActivity() {
    /**
     * Inflated once, on first access, with no parent; onCreateView returns this same root every
     * time.
     */
    private val binding by lazy { SetUnitDialogBinding.inflate(layoutInflater, null, false) }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        binding.lyTempUnit.setDebouncedClickListener {
            showTempDialog()
        }

        binding.lyWindUnit.setDebouncedClickListener {
            showWindDialog()
        }

        binding.lyPressureUnit.setDebouncedClickListener {
            showPressureDialog()
        }

        binding.lyPrecipUnit.setDebouncedClickListener {
            showPrecipDialog()
        }

        binding.lyVisibilityUnit.setDebouncedClickListener {
            showVisibilityDialog()
        }

        binding.lyTimeUnit.setDebouncedClickListener {   showHourSystemDialog()}

        binding.lyDateUnit.setDebouncedClickListener {   showDateFormatDialog()}

        binding.btnOk.setDebouncedClickListener {
            // Closes without saving anything more, because each dialog choice already went to
            // viewModel when it was tapped.
            dismissAllowingStateLoss()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Here
        // 0 shows string_c and any other value, including null, shows string_f.
        DataStoreManager.getTemperatureUnitLive().observe(viewLifecycleOwner) { temp ->
            binding.tvTempUnit.setText(if (temp == 0) R.string.string_c else R.string.string_f)
        }
        // In this and the following when blocks, null or an unlisted value leaves the previous
        // text in place.
        DataStoreManager.getWeedUnitLive().observe(viewLifecycleOwner) { temp ->
            when (temp) {
                0 -> binding.tvWindUnit.setText(R.string.str_kmh)
                1 -> binding.tvWindUnit.setText(R.string.str_mph)
                2 -> binding.tvWindUnit.setText(R.string.str_ms)
                3 -> binding.tvWindUnit.setText(R.string.str_kt)
            }
        }
        DataStoreManager.getTimeUnitLive().observe(viewLifecycleOwner) { temp ->
            when (temp) {
                0 -> binding.tvTitleTimeUnit.setText(R.string.string_s_system_12)
                1 -> binding.tvTitleTimeUnit.setText(R.string.string_s_system_24)
            }
        }
        DataStoreManager.getDateUnitLive().observe(viewLifecycleOwner) { temp ->
            when (temp) {
                0 -> binding.tvDateUnit.setText(R.string.string_s_dd_mm_yyyy)
                1 -> binding.tvDateUnit.setText(R.string.string_s_mm_dd_yyyy)
                2 -> binding.tvDateUnit.setText(R.string.string_s_yyyy_mm_dd)
            }
        }
        DataStoreManager.getPrecipUnitLive().observe(viewLifecycleOwner) { temp ->
            when (temp) {
                0 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_cm)
                1 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_mm)
                2 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_in)
                3 -> binding.tvPrecipUnit.setText(R.string.string_s_precip_percent)
            }
        }
        DataStoreManager.getVisibilityUnitLive().observe(viewLifecycleOwner) { temp ->

            when (temp) {
                0 -> binding.tvVisibilityUnit.setText(R.string.string_s_km)
                1 -> binding.tvVisibilityUnit.setText(R.string.string_s_mile)
                2 -> binding.tvVisibilityUnit.setText(R.string.string_s_m)
            }
        }
        // The stored index picks text from the same array the pressure dialog lists, so the label
        // matches the chosen entry. A null value fails at !!, and an index past the array's end
        // throws.
        DataStoreManager.getPressureUnitLive().observe(viewLifecycleOwner) { temp ->
            binding.tvPressureUnit.text =
                resources.getTextArray(R.array.str_array_pressure_unit)[temp!!]
        }
    }

    private fun showTempDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_temparute_unit)
        // Index 0 sends 0 and every other index sends 1 to setDisplayMode, whatever the array's
        // length.
        builder.setSingleChoiceItems(
            R.array.string_list_temp_unit, DataStoreManager.getTemperatureUnit()
        ) { dialog, which ->
            viewModel.setDisplayMode(if (which == 0) 0 else 1)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showWindDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_wind_unit)
        // The tapped index goes unchanged to setUpdateFrequency; the wind observer reads 0 to 3
        // back as str_kmh, str_mph, str_ms and str_kt.
        builder.setSingleChoiceItems(
            R.array.str_array_wind_unit, DataStoreManager.getWeedUnit()
        ) { dialog, which ->
            viewModel.setUpdateFrequency(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showPressureDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.str_pressure_unit)
        // The tapped index goes to setFontSize and is read back by the pressure observer as a
        // position in str_array_pressure_unit.
        builder.setSingleChoiceItems(
            R.array.str_array_pressure_unit, DataStoreManager.getPressureUnit()
        ) { dialog, which ->
            viewModel.setFontSize(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showPrecipDialog() {
        // This order must match the precip observer's branches (0 cm, 1 mm, 2 in, 3 percent),
        // because the tapped index is stored and read back as that same number.
        val items = arrayOf(
            getString(R.string.string_s_precip_cm),
            getString(R.string.string_s_precip_mm),
            getString(R.string.string_s_precip_in),
            getString(R.string.string_s_precip_percent)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_pitation_unit)
        builder.setSingleChoiceItems(items, DataStoreManager.getPrecipUnit()) { dialog, which ->
            viewModel.setLayoutMode(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showVisibilityDialog() {
        // The order km, mile, m matches the visibility observer's indexes 0, 1 and 2.
        val items = arrayOf(
            getString(R.string.string_s_km),
            getString(R.string.string_s_mile),
            getString(R.string.string_s_m)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_unit_visibility)
        builder.setSingleChoiceItems(items, DataStoreManager.getVisibilityUnit()) { dialog, which ->
            viewModel.setAlertLevel(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showHourSystemDialog() {
        // Index 0 is the 12-hour item and 1 the 24-hour item, matching the getTimeUnitLive
        // observer, while the preselection comes from getHourSystem.
        val items = arrayOf(
            getString(R.string.string_s_system_12), getString(R.string.string_s_system_24)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_hour_system)
        builder.setSingleChoiceItems(items, DataStoreManager.getHourSystem()) { dialog, which ->
            viewModel.setForecastDays(which)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showDateFormatDialog() {
        // The order dd_mm_yyyy, mm_dd_yyyy, yyyy_mm_dd matches the date observer's indexes 0, 1
        // and 2.
        val items = arrayOf(
            getString(R.string.string_s_dd_mm_yyyy),
            getString(R.string.string_s_mm_dd_yyyy),
            getString(R.string.string_s_yyyy_mm_dd)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_date_system)
        builder.setSingleChoiceItems(items, DataStoreManager.getDateFormat()) { dialog, which ->
            viewModel.setUpdateInterval(which)
            dialog.dismiss()
        }
        builder.show()
    }

    // The row clicks under the names the click actions call (TemperatureUnitClickAction ...).
    fun onTemperatureUnitClick() = showTempDialog()
    /**
     * These open the same dialogs as the row clicks, so they also need viewModel to be set first.
     */
    fun onWindSpeedUnitClick() = showWindDialog()
    fun onPressureUnitClick() = showPressureDialog()
    fun onPrecipitationUnitClick() = showPrecipDialog()
    fun onVisibilityUnitClick() = showVisibilityDialog()
    fun onTimeFormatClick() = showHourSystemDialog()

    override fun surtic() {

    }
}
