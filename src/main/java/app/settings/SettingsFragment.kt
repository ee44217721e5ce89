/*
 * Builds the settings screen: it shows each stored display preference and lets the user change it
 * through single-choice dialogs. Each row's click handler opens a dialog that preselects an index
 * read from SettingsPreferences or the view model. The chosen index is passed to a view-model
 * setter, and the row labels are refreshed only by the LiveData observers registered in
 * onViewCreated. The location label is recomputed from three cached fields whenever any one of
 * them changes. onResume re-reads location permissions, so the background-location entry and
 * switch follow permission changes made outside this screen.
 */
package app.settings

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import app.weather.setDebouncedClickListener
import androidx.core.content.ContextCompat as PermissionHelper
import dialogs.ForLocationAdvancedDialog
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import app.settings.DataStoreManager as SettingsPreferences

@AndroidEntryPoint
class SettingsFragment : HiltDialogFragmentBase() {

    /**
     * Inflated on first access, which happens in onCreateView. Because the delegate is lazy and
     * belongs to the fragment object, later accesses by this fragment return the same binding
     * instance.
     */
    val binding by lazy { createBinding() }
    /**
     * Assigned in onViewCreated. Any handler or observer that reached it earlier would throw,
     * because the property is lateinit.
     */
    lateinit var viewModel: SettingsViewModel
    /**
     * Last selected-location key from the view model. Null or empty means the current location's
     * name is shown instead of a saved entry.
     */
    private var locationKey: String? = null
    /**
     * Saved locations; null until the first list emission. Both openCityManager and
     * findLocationByKey depend on this list having arrived.
     */
    private var locationList: List<LocationListParcelable>? = null
    /**
     * Null until the first emission. openCityManager waits for it, and updateLocationText falls
     * back to the my_location string while it is null.
     */
    private var currentLocation: LocListBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Permissions are rechecked on every resume because the user can grant or revoke them in
        // system settings while this screen is paused. The two checks run in order, and the second
        // can hide what the first showed. As a result, the advanced entry is visible only when
        // fine location is granted and background location is not. Any exception, such as
        // requireActivity failing when the fragment is detached, is printed and leaves the views
        // as they were.
        try {
            // API 29 is the level that introduced the separate background location permission.
            // Below it, the entry and its divider are always hidden.
            if (Build.VERSION.SDK_INT >= 29) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (PermissionHelper.checkSelfPermission(
                        requireActivity(),
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == 0
                ) {
                    binding.llLocationAdvanceBackground.visibility = View.VISIBLE
                    binding.locationAdvanceDivider.visibility = View.VISIBLE
                } else {
                    binding.llLocationAdvanceBackground.visibility = View.GONE
                    binding.locationAdvanceDivider.visibility = View.GONE
                }

                // The advanced location entry is only needed while background access is missing
                if (PermissionHelper.checkSelfPermission(requireContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                    // Granted background access checks the switch and hides the entry, whatever
                    // the fine-location branch just set.
                    binding.switchBackgroundLocation.isChecked = true
                    binding.llLocationAdvanceBackground.visibility = View.GONE
                    binding.locationAdvanceDivider.visibility = View.GONE
                } else {
                    binding.switchBackgroundLocation.isChecked = false
                }
            } else {
                binding.llLocationAdvanceBackground.visibility = View.GONE
                binding.locationAdvanceDivider.visibility = View.GONE
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Scoped to this fragment, so the view model survives configuration changes but is not the
        // activity-scoped instance.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // The safe calls skip toolbar setup when getAppCompatActivity returns null.
        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.lyTempUnit.setDebouncedClickListener {
            onTempUnitClicked()
        }
        binding.lyWindUnit.setDebouncedClickListener {
            onWindUnitClicked()
        }
        binding.lyPressureUnit.setDebouncedClickListener {
            onPressureUnitClicked()
        }
        binding.lyPrecipUnit.setDebouncedClickListener {
            onPrecipUnitClicked()
        }
        binding.lyVisibilityUnit.setDebouncedClickListener {
            onVisibilityUnitClicked()
        }
        binding.lyRadarUnit.setDebouncedClickListener {
            showRadarMapTypeDialog()
        }
        binding.lyTimeUnit.setDebouncedClickListener {
            onHourSystemClicked()
        }
        binding.lyDateUnit.setDebouncedClickListener {
            onDateUnitClicked()
        }
        binding.lySwitchNotification.setDebouncedClickListener {
            onNotificationClicked()
        }
        binding.lySwitchWeatherDaily.setDebouncedClickListener {
            onWeatherDailyTapped()
        }
        binding.lyLocation.setDebouncedClickListener {
            openCityManager()
        }
        binding.lyRefreshHide.setDebouncedClickListener {
            syncRefreshSwitch()
        }
        // Read once here rather than observed. After this, only syncRefreshSwitch changes the
        // switch.
        binding.switchRefreshHide.isChecked = viewModel.widgetRefresh
        // Types 3, 4, 5 and 8 show the indicator, and 0, 1, 2, 6 and 7 hide it. Any value outside
        // 0–8 matches no branch and leaves the indicator's visibility as inflated.
        when (SettingsPreferences.bgType) {
            0 -> binding.bgTypeIndicator.setVisibility(View.GONE)
            1 -> binding.bgTypeIndicator.setVisibility(View.GONE)
            2 -> binding.bgTypeIndicator.setVisibility(View.GONE)
            3 -> binding.bgTypeIndicator.setVisibility(View.VISIBLE)
            4 -> binding.bgTypeIndicator.setVisibility(View.VISIBLE)
            5 -> binding.bgTypeIndicator.setVisibility(View.VISIBLE)
            6 -> binding.bgTypeIndicator.setVisibility(View.GONE)
            7 -> binding.bgTypeIndicator.setVisibility(View.GONE)
            8 -> binding.bgTypeIndicator.setVisibility(View.VISIBLE)
        }
        binding.llLocationAdvanceBackground.setDebouncedClickListener {
            showLocationAdvancedDialog()
        }
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on the next onViewCreated. Each one forwards the new value to a
        // handler that updates a single label or switch.
        viewModel.temperatureUnitLive.observe(viewLifecycleOwner) { onTempUnitChanged(it) }
        viewModel.weedUnitLive.observe(viewLifecycleOwner) { onWindUnitChanged(it) }
        viewModel.pressureUnitLive.observe(viewLifecycleOwner) { onPressureUnitChanged(it) }
        viewModel.selectedLocationLive.observe(viewLifecycleOwner) { onLocationKeyChanged(it) }
        viewModel.locationListLiveData.observe(viewLifecycleOwner) { onLocationListChanged(it) }
        viewModel.currentLocationLiveData.observe(viewLifecycleOwner) { onCurrentLocationChanged(it) }
        viewModel.timeUnitLive.observe(viewLifecycleOwner) { onHourSystemChanged(it) }
        viewModel.dateUnitLive.observe(viewLifecycleOwner) { onDateFormatChanged(it) }
        viewModel.precipUnitLive.observe(viewLifecycleOwner) { onPrecipUnitChanged(it) }
        viewModel.visibilityUnitLive.observe(viewLifecycleOwner) { onDistanceUnitChanged(it) }
        viewModel.radarTypeUnitLive.observe(viewLifecycleOwner) { onMapTypeChanged(it) }
        viewModel.notifyLive.observe(viewLifecycleOwner) { onNotificationSwitchChanged(it) }
        viewModel.briefingLive.observe(viewLifecycleOwner) { onDailySwitchChanged(it) }

        // Prefixes the version name with "v"; for example, a version name of 3.1.0 is shown as
        // "v3.1.0".
        binding.tvVersion.text = String.format(
            "v%s",
            CommonUtils.getVersionName(requireContext())
        )
    }

    override fun surtic() {

    }

    private fun createBinding(): FragmentSettingsBinding {
        // Uses a null parent with attachToParent false, because the root is returned from
        // onCreateView and attached by the framework.
        return FragmentSettingsBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Each of the three location observers stores its value and then recomputes the label from all
     * three fields. This way, the result does not depend on the order in which the LiveData values
     * arrive.
     */
    private fun onLocationKeyChanged(key: String?) {
        locationKey = key
        updateLocationText()
    }

    private fun onLocationListChanged(list: List<LocationListParcelable>?) {
        locationList = list
        updateLocationText()
    }

    private fun onCurrentLocationChanged(location: LocListBean?) {
        currentLocation = location
        updateLocationText()
    }

    /**
     * Without a non-empty key, shows the current location's name, or the my_location string while
     * that is still null. With a key, looks the key up in the saved list. If the list has not
     * loaded or has no match, the label keeps its previous text. For example, key "" shows the
     * current location name, while key "abc" with no matching entry changes nothing.
     */
    fun updateLocationText() {
        if (!hasLocationKey()) {
            binding.tvLocation.text = currentLocation?.locationName ?: getString(R.string.my_location)
            return
        }
        // Copies the field into a local so the nullable var can be smart-cast. hasLocationKey has
        // already ruled out null, so this return is not taken in practice.
        val konfiguracja = locationKey ?: return
        val location = findLocationByKey(konfiguracja)
        if (location != null) {
            binding.tvLocation.text = location.localizedName
        }
    }

    private fun onTempUnitChanged(unit: Int?) {
        updateTemperatureUnitText(unit)
    }

    private fun onWindUnitChanged(unit: Int?) {
        updateSpeedUnitText(unit)
    }

    private fun onPressureUnitChanged(unit: Int?) {
        updatePressureUnitText(unit)
    }
    private fun onHourSystemChanged(system: Int?) {
        updateHourSystemText(system)
    }

    private fun onDateFormatChanged(format: Int?) {
        updateDateFormatText(format)
    }

    private fun onPrecipUnitChanged(unit: Int?) {
        updatePrecipUnitText(unit)
    }

    private fun onDistanceUnitChanged(unit: Int?) {
        updateDistanceUnitText(unit)
    }

    private fun onMapTypeChanged(unit: Int?) {
        updateMapTypeText(unit)
    }

    private fun onNotificationSwitchChanged(enabled: Boolean) {
        updateNotificationSwitch(enabled)
    }

    private fun onDailySwitchChanged(enabled: Boolean) {
        updateDailySwitch(enabled)
    }

    /**
     * Returns null when the list has not arrived yet or no entry matches. With duplicate keys, the
     * first entry in list order wins.
     */
    fun findLocationByKey(key: String): LocationListParcelable? {
        val list = locationList ?: return null
        return list.firstOrNull { it.key == key }
    }

    /**
     * Both null and "" count as having no key.
     */
    fun hasLocationKey(): Boolean {
        val value = locationKey
        return value?.isNotEmpty() == true
    }

    private fun onTempUnitClicked() {
        showTempUnitDialog()
    }

    private fun onWindUnitClicked() {
        showWindUnitDialog()
    }

    private fun onPressureUnitClicked() {
        showPressureUnitDialog()
    }
    private fun onHourSystemClicked() {
        showHourSystemDialog()
    }

    private fun onDateUnitClicked() {
        showDateSystemDialog()
    }

    private fun onPrecipUnitClicked() {
        showPrecipUnitDialog()
    }

    private fun onVisibilityUnitClicked() {
        showVisibilityUnitDialog()
    }

    private fun onNotificationClicked() {
        toggleNotification()
    }

    private fun onWeatherDailyTapped() {
        onWeatherDailyClicked()
    }

    private fun onWeatherDailyClicked() {
        viewModel.toggleBrief()
    }

    private fun toggleNotification() {
        viewModel.toggleNotificationBar()
    }

    private fun openCityManager() {
        // Opens the city manager only after both the saved list and the current location have been
        // delivered. Taps before that do nothing.
        if (locationList != null && currentLocation != null) {
            DrawerCityManagerActivity.start(requireContext())
        }
    }

    private fun syncRefreshSwitch() {
        // The switch takes the value returned by toggleWidget instead of flipping itself, so it
        // shows whatever state the view model reports after the toggle.
        binding.switchRefreshHide.isChecked = viewModel.toggleWidget()
    }

    private fun showTempUnitDialog() {
        // The preselected index is read from SettingsPreferences each time the dialog opens. The
        // temperature label changes only when temperatureUnitLive emits, not from this dialog
        // directly.
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_temparute_unit)
        builder.setSingleChoiceItems(
            R.array.string_list_temp_unit,
            SettingsPreferences.temperatureUnit
        ) { dialog, which -> setTempUnit(dialog, which) }
        builder.show()
    }

    private fun setTempUnit(dialog: DialogInterface, which: Int) {
        // Only two stored values exist: index 0 stores 0 and every other index stores 1. For
        // example, which = 1 stores 1, and which = 2 would also store 1.
        viewModel.setDisplayMode(if (which == 0) 0 else 1)
        // No confirm button is added, so dismissing here makes a single tap both choose the option
        // and close the picker. The same pattern applies to every setter below.
        dialog.dismiss()
    }

    private fun showWindUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_wind_unit)
        builder.setSingleChoiceItems(
            R.array.str_array_wind_unit,
            SettingsPreferences.weedUnit
        ) { dialog, which -> setWindUnit(dialog, which) }
        builder.show()
    }

    private fun setWindUnit(dialog: DialogInterface, which: Int) {
        // The index is passed through unchanged. The order of str_array_wind_unit therefore has to
        // match the 0–3 cases in updateSpeedUnitText.
        viewModel.setUpdateFrequency(which)
        dialog.dismiss()
    }

    private fun showPressureUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.str_pressure_unit)
        builder.setSingleChoiceItems(
            R.array.str_array_pressure_unit,
            SettingsPreferences.pressureUnit
        ) { dialog, which -> setPressureUnit(dialog, which) }
        builder.show()
    }

    private fun setPressureUnit(dialog: DialogInterface, which: Int) {
        // Passes the raw index. updatePressureUnitText reads its label from the same
        // str_array_pressure_unit array, so the choice and the label stay aligned by position.
        viewModel.setFontSize(which)
        dialog.dismiss()
    }
    private fun showHourSystemDialog() {
        // Built in code: position 0 is the 12-hour label and position 1 is the 24-hour label, the
        // same order updateHourSystemText expects.
        val systemNames = arrayOf<CharSequence>(
            getString(R.string.string_s_system_12),
            getString(R.string.string_s_system_24)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_hour_system)
        builder.setSingleChoiceItems(
            systemNames,
            SettingsPreferences.hourUnit
        ) { dialog, which -> setHourSystem(dialog, which) }
        builder.show()
    }

    private fun setHourSystem(dialog: DialogInterface, which: Int) {
        viewModel.setForecastDays(which)
        dialog.dismiss()
    }

    private fun showDateSystemDialog() {
        // Positions 0, 1 and 2 correspond to the three branches of updateDateFormatText.
        // Reordering the entries here without changing that method would mislabel the stored
        // choice.
        val systemNames = arrayOf<CharSequence>(
            getString(R.string.string_s_dd_mm_yyyy),
            getString(R.string.string_s_mm_dd_yyyy),
            getString(R.string.string_s_yyyy_mm_dd)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_date_system)
        builder.setSingleChoiceItems(
            systemNames,
            SettingsPreferences.dateUnit
        ) { dialog, which -> setDateSystem(dialog, which) }
        builder.show()
    }

    private fun setDateSystem(dialog: DialogInterface, which: Int) {
        viewModel.setUpdateInterval(which)
        dialog.dismiss()
    }

    private fun showPrecipUnitDialog() {
        // The four entries follow the 0–3 order used by updatePrecipUnitText.
        val units = arrayOf<CharSequence>(
            getString(R.string.string_s_precip_cm),
            getString(R.string.string_s_precip_mm),
            getString(R.string.string_s_precip_in),
            getString(R.string.string_s_precip_percent)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_pitation_unit)
        // The preselection comes from viewModel.layoutMode rather than from SettingsPreferences.
        builder.setSingleChoiceItems(
            units,
            viewModel.layoutMode
        ) { dialog, which -> setPrecipUnit(dialog, which) }
        builder.show()
    }

    private fun setPrecipUnit(dialog: DialogInterface, which: Int) {
        viewModel.setLayoutMode(which)
        dialog.dismiss()
    }

    private fun showVisibilityUnitDialog() {
        // The order km, mile, m corresponds to indexes 0, 1 and 2 in updateDistanceUnitText.
        val units = arrayOf<CharSequence>(
            getString(R.string.string_s_km),
            getString(R.string.string_s_mile),
            getString(R.string.string_s_m)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.string_s_unit_visibility)
        builder.setSingleChoiceItems(
            units,
            SettingsPreferences.alertLevel
        ) { dialog, which -> setVisibilityUnit(dialog, which) }
        builder.show()
    }

    private fun setVisibilityUnit(dialog: DialogInterface, which: Int) {
        viewModel.setAlertLevel(which)
        dialog.dismiss()
    }

    fun showRadarMapTypeDialog() {
        // The labels are hard-coded. Their positions must match updateMapTypeText, which writes
        // the same three strings for indexes 0–2.
        val types = arrayOf<CharSequence>("HYBRID", "TERRAIN", "NORMAL")
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
        builder.setTitle("Radar map type")
        builder.setSingleChoiceItems(
            types,
            SettingsPreferences.radarTypeUnit
        ) { dialog, which -> setRadarMapType(dialog, which) }
        builder.show()
    }

    private fun setRadarMapType(dialog: DialogInterface, which: Int) {
        viewModel.setIconStyle(which)
        dialog.dismiss()
    }

    private fun showLocationAdvancedDialog() {
        val dialog = ForLocationAdvancedDialog()
        // Shown through the parent fragment manager under a fixed tag.
        dialog.show(parentFragmentManager, "LocationAdvancedDialog")
    }

    private fun updateTemperatureUnitText(unit: Int?) {
        // Only 0 selects the Celsius string. Null and any other value show the Fahrenheit string.
        binding.tvTempUnit.text =
            getString(if (unit != null && unit == 0) R.string.string_c else R.string.string_f)
    }

    private fun updateSpeedUnitText(unit: Int?) {
        // Maps 0–3 to a unit string; for example, 2 shows str_ms. Null or any other value leaves
        // the label unchanged.
        if (unit != null && unit == 0) {
            binding.tvWindUnit.setText(R.string.str_kmh)
        } else if (unit != null && unit == 1) {
            binding.tvWindUnit.setText(R.string.str_mph)
        } else if (unit != null && unit == 2) {
            binding.tvWindUnit.setText(R.string.str_ms)
        } else if (unit != null && unit == 3) {
            binding.tvWindUnit.setText(R.string.str_kt)
        }
    }

    private fun updatePressureUnitText(unit: Int?) {
        // The value is used directly as an index into the same array the picker shows. It must
        // therefore be non-null and within the array's bounds, or this line throws.
        binding.tvPressureUnit.text = resources.getTextArray(R.array.str_array_pressure_unit)[unit!!]
    }

    private fun updateHourSystemText(system: Int?) {
        // 0 shows the 12-hour label and 1 shows the 24-hour label. Null or any other value keeps
        // the current text.
        if (system != null && system == 0) {
            binding.tvTimeUnit.setText(R.string.string_s_system_12)
        } else if (system != null && system == 1) {
            binding.tvTimeUnit.setText(R.string.string_s_system_24)
        }
    }

    private fun updateDateFormatText(format: Int?) {
        // Indexes 0–2 select one of the three date-order strings. Any other value, including null,
        // is ignored.
        if (format != null && format == 0) {
            binding.tvDateUnit.setText(R.string.string_s_dd_mm_yyyy)
        } else if (format != null && format == 1) {
            binding.tvDateUnit.setText(R.string.string_s_mm_dd_yyyy)
        } else if (format != null && format == 2) {
            binding.tvDateUnit.setText(R.string.string_s_yyyy_mm_dd)
        }
    }

    private fun updatePrecipUnitText(unit: Int?) {
        // Index 3 shows the percent label rather than a length unit, in the same position it has
        // in the picker list.
        if (unit != null && unit == 0) {
            binding.tvPrecipUnit.setText(R.string.string_s_precip_cm)
        } else if (unit != null && unit == 1) {
            binding.tvPrecipUnit.setText(R.string.string_s_precip_mm)
        } else if (unit != null && unit == 2) {
            binding.tvPrecipUnit.setText(R.string.string_s_precip_in)
        } else if (unit != null && unit == 3) {
            binding.tvPrecipUnit.setText(R.string.string_s_precip_percent)
        }
    }

    private fun updateDistanceUnitText(unit: Int?) {
        // Follows the picker order of km, mile, m. Values outside 0–2 leave the label unchanged.
        if (unit != null && unit == 0) {
            binding.tvVisibilityUnit.setText(R.string.string_s_km)
        } else if (unit != null && unit == 1) {
            binding.tvVisibilityUnit.setText(R.string.string_s_mile)
        } else if (unit != null && unit == 2) {
            binding.tvVisibilityUnit.setText(R.string.string_s_m)
        }
    }

    private fun updateMapTypeText(unit: Int?) {
        // Writes the same literal strings the radar dialog lists; for example, index 1 shows
        // "TERRAIN".
        if (unit != null && unit == 0) {
            binding.tvRadarUnit.text = "HYBRID"
        } else if (unit != null && unit == 1) {
            binding.tvRadarUnit.text = "TERRAIN"
        } else if (unit != null && unit == 2) {
            binding.tvRadarUnit.text = "NORMAL"
        }
    }

    private fun updateNotificationSwitch(enabled: Boolean) {
        // Setting isChecked here only reflects the value emitted by notifyLive. Taps on the row go
        // through toggleNotification instead.
        binding.switchNotification.isChecked = enabled
    }

    private fun updateDailySwitch(enabled: Boolean) {
        // Mirrors briefingLive. The row's tap handler changes the value only through
        // viewModel.toggleBrief.
        binding.switchWeatherDaily.isChecked = enabled
    }
}
