/*
 * Drives a drawer panel of weather settings. It inflates one binding, fills a city list through
 * DrawerAdapter, and keeps each switch and unit label in step with LiveData from DataStoreManager,
 * SettingsViewModel and FeatureFlags. User taps all land in onClick, which does one of three
 * things: it opens a single-choice dialog whose chosen index goes to a SettingsViewModel setter,
 * it toggles a flag on the view model, or it closes the drawer through DrawerHost and starts
 * another screen or dialog. Runtime location and notification permissions are requested here, and
 * their results come back through onRequestPermissionsResult, told apart by request code. On API
 * 29 and below the app bar gets a top padding taken from the status or navigation bar height and
 * cached in PreferenceManager.
 */
package app.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.weather.AnalyticsUtils
import app.binding.DrawerFragmentBinding
import app.binding.SetDrawerLayoutBinding
import app.bus.EventBus
import app.chart.NavigationBarInfo
import app.chart.StatusBarUtils
import app.event.AppEvent
import app.event.PermissionEvent
import app.util.DelayedRunner
import app.lifecycle.AppConfig
import app.rate.RateDialogFragment
import app.settings.DataStoreManager
import app.settings.SettingsViewModel
import app.weather.CacheCleaner
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import dialogs.FeedbackDialogFragment
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerActivity
import live.weather.vitality.studio.forecast.widget.model.WrapCityBean
import live.weather.vitality.studio.forecast.widget.settings.SettingsActivity
import live.weather.vitality.studio.forecast.widget.views.FineLinearLayoutManager
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

@AndroidEntryPoint
class MainSettingsFragment : HiltDetailFragment(), View.OnClickListener, StatusBarPaddingHandler {

    /**
     * Inflated once per fragment instance with no parent. Because the lazy holds it, every
     * onCreateView call on the same fragment returns the same root View, and all the update
     * methods write to that one binding.
     */
    private val bindingLazy by lazy { createBinding() }
    private val binding get() = bindingLazy
    /**
     * Assigned in onViewCreated before the observers that call updateLocationList and
     * updateCurrentLocation are registered, so those callbacks find it set.
     */
    lateinit var adapter: DrawerAdapter
    /**
     * Scoped to this fragment through ViewModelProvider(this) in onViewCreated. onClick, the
     * dialog callbacks, onStart and onRequestPermissionsResult all rely on it being set by then.
     */
    lateinit var settingViewModel: SettingsViewModel

    private fun createBinding(): DrawerFragmentBinding {
        return DrawerFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Returns null when the hosting activity does not implement DrawerHost, which turns every
     * hostActivity?.onCloseDrawer() call into a no-op.
     */
    private fun findHostActivity(): DrawerHost? = activity as? DrawerHost

    /**
     * Resolved on first access and then kept. If that first access happens while activity is null,
     * the null stays cached for the fragment's life.
     */
    private val hostActivity by lazy { findHostActivity() }

    /**
     * Called from the ly_clear branch of onClick, 1500 ms after the caches are cleared.
     */
    private fun postSettingsEvent() {
        EventBus.post(AppEvent(AppEvent.SETTINGS_EVENT))
    }


    /**
     * Shown on the child fragment manager, so the dialog belongs to this fragment. onClick calls
     * this 201 ms after asking the host to close the drawer.
     */
    private fun showRateDialog() {
        RateDialogFragment.show(childFragmentManager)
    }

    /**
     * The stored pressure unit indexes straight into str_array_pressure_unit, the same array
     * showPressureDialog lists, so index i in the dialog and index i here name the same unit.
     */
    private fun updatePressureUnitText(type: Int?) {
        binding.tvPressureUnit.text =
            resources.getTextArray(R.array.str_array_pressure_unit)[type!!]
    }

    /**
     * Values 0, 1 and 2 map to cm, mm and in. A value of 3, or any other value including null,
     * shows the percent label. This order matches the units array built in showPrecipDialog.
     */
    private fun updatePrecipUnitText(type: Int?) {
        binding.tvPrecipUnit.text = when (type) {
            0 -> getString(R.string.string_s_precip_cm)
            1 -> getString(R.string.string_s_precip_mm)
            2 -> getString(R.string.string_s_precip_in)
            else -> getString(R.string.string_s_precip_percent)
        }
    }

    /**
     * 0 is km and 1 is mile; any other value, null included, falls back to the m label. This
     * matches the array order in showVisibilityDialog.
     */
    private fun updateVisibilityText(type: Int?) {
        binding.tvVisibilityUnit.text = when (type) {
            0 -> getString(R.string.string_s_km)
            1 -> getString(R.string.string_s_mile)
            else -> getString(R.string.string_s_m)
        }
    }

    /**
     * Hands the list, possibly null, to the adapter, which decides how to render it.
     */
    private fun updateLocationList(list: List<LocationListParcelable>?) {
        adapter.data = list
    }

    /**
     * Failures while setting the label are printed and swallowed, so an error here never stops the
     * LiveData observer. A null location passes a null name to the adapter.
     */
    private fun updateCurrentLocation(currentLocation: LocListBean?) {
        runCatching {
            adapter.locationLabel = currentLocation?.locationName
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Fed by settingViewModel.hourlyLiveData. Only the checked state is set here; taps reach the
     * view model through the ly_night_info row instead.
     */
    private fun updateAutoUpdateSwitch(isEnable: Boolean) {
        binding.switchNight.isChecked = isEnable
    }

    /**
     * true hides the remove-ads row with GONE, so it takes no space; false shows it. The value
     * comes from FeatureFlags.getRemoveAdsLiveData.
     */
    private fun updateRemoveAdVisibility(isVip: Boolean) {
        binding.lyRemoveAd.visibility = when (isVip) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * Same rule as the remove-ads row, driven by FeatureFlags.getVipFeatureLiveData.
     */
    private fun updatePremiumProVisibility(isVip: Boolean) {
        binding.lyPremiumPro.visibility = when (isVip) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * Codes 0, 1, 2, 6 and 7 hide viewThemeDark, and 3, 4, 5 and 8 show it. Any other code, null
     * included, leaves the current visibility untouched; for example, a 9 arriving after a 4 keeps
     * the view visible.
     */
    private  fun updateMenuVisibility(code: Int?) {
        when (code) {
            0, 1, 2, 6, 7 -> binding.viewThemeDark.visibility = View.GONE
            3, 4, 5, 8 -> binding.viewThemeDark.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * Closes the drawer first, then branches. A city with a null or empty locationKey, picked by a
     * non-VIP user, starts the location permission flow. Any other city, or any city picked by a
     * VIP user, has its key passed to setThemeKey. Example: an empty key with isVip false requests
     * permission, while an empty key with isVip true calls setThemeKey with that empty or null
     * key.
     */
    private fun handleCitySelected(city: WrapCityBean) {
        hostActivity?.onCloseDrawer()
        val isVip = CustomApplication.getInstance().isVip()

        if (city.locationKey.isNullOrEmpty() && !isVip) {
            requestLocationPermission()
        } else {
            settingViewModel.setThemeKey(city.locationKey)
        }
    }
    /**
     * Closes the drawer before starting the city manager screen.
     */
    private fun onManageCitiesClicked() {
        hostActivity?.onCloseDrawer()
        DrawerCityManagerActivity.start(requireContext())
    }

    /**
     * On API 33 and above the switch is on only when the stored flag is true and
     * POST_NOTIFICATIONS is granted; a true flag with the permission revoked leaves it off. Older
     * versions have no runtime notification permission, so the flag alone decides.
     */
    private fun updateNotificationSwitch(isEnable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.switchNotification.isChecked =
                isEnable && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
        } else {
            binding.switchNotification.isChecked = isEnable
        }
    }

    /**
     * Mirrors getBriefingLive onto switchDailyWeather; the ly_daily_weather row changes the value
     * through toggleBrief.
     */
    private fun updateSwitchM(type: Boolean) {
        binding.switchDailyWeather.isChecked = type
    }

    /**
     * Mirrors getBgLive onto switchBackground; the ly_background row changes the value through
     * toggleFahrenheit.
     */
    private fun updateSwitchL(type: Boolean) {
        binding.switchBackground.isChecked = type
    }

    /**
     * Only 0 shows Celsius. A 1, null or any other value shows Fahrenheit, which fits
     * onTemperatureUnitSelected writing only 0 or 1.
     */
    private fun updateTemperatureUnitText(type: Int?) {
        binding.tvTempUnit.text = getString(if (type == 0) R.string.string_c else R.string.string_f)
    }

    /**
     * 0, 1 and 2 give km/h, mph and m/s. Any other value, null included, gives knots.
     */
    private fun updateWindUnitText(type: Int?) {
        binding.tvWindUnit.text = when (type) {
            0 -> getString(R.string.str_kmh)
            1 -> getString(R.string.str_mph)
            2 -> getString(R.string.str_ms)
            else -> getString(R.string.str_kt)
        }
    }

    /**
     * The array order defines what the stored index means: cm at 0, mm at 1, in at 2 and percent
     * at 3, matching updatePrecipUnitText. The current DataStoreManager.precipUnit is pre-checked.
     */
    private fun showPrecipDialog() {
        val units = arrayOf(
            getString(R.string.string_s_precip_cm),
            getString(R.string.string_s_precip_mm),
            getString(R.string.string_s_precip_in),
            getString(R.string.string_s_precip_percent)
        )
        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
            .apply {
                setTitle(R.string.string_s_pitation_unit)
                setSingleChoiceItems(units, DataStoreManager.precipUnit, ::onPrecipUnitSelected)
                show()
            }
    }

    /**
     * Passes the picked index to setLayoutMode and closes the dialog. This method does not touch
     * the label; tvPrecipUnit changes only through the getPrecipUnitLive observer.
     */
    private fun onPrecipUnitSelected(di: DialogInterface, i: Int) {
        settingViewModel.setLayoutMode(i)
        di.dismiss()
    }

    /**
     * Lists str_array_pressure_unit with DataStoreManager.pressureUnit pre-checked. The chosen
     * index goes to setFontSize through onPressureUnitSelected.
     */
    private fun showPressureDialog() {
        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle).apply {
            setTitle(R.string.str_pressure_unit)
            setSingleChoiceItems(
                R.array.str_array_pressure_unit,
                DataStoreManager.pressureUnit,
                ::onPressureUnitSelected
            )
            show()
        }
    }

    /**
     * Here cancel closes the dialog just as dismiss would, since no cancel listener is set on the
     * builder.
     */
    private fun onPressureUnitSelected(di: DialogInterface, i: Int) {
        settingViewModel.setFontSize(i)
        di.cancel()
    }

    /**
     * Shows string_list_temp_unit with the stored temperature unit pre-checked.
     */
    private fun showTempDialog() {
        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle).apply {
            setTitle(R.string.string_temparute_unit)
            setSingleChoiceItems(
                R.array.string_list_temp_unit,
                DataStoreManager.temperatureUnit,
                ::onTemperatureUnitSelected
            )
            show()
        }
    }

    /**
     * Collapses the index to 0 or 1: 0 stays 0 and any other position becomes 1, so no value above
     * 1 is ever stored from this dialog.
     */
    private fun onTemperatureUnitSelected(di: DialogInterface, i: Int) {
        val type = if (i == 0) 0 else 1
        settingViewModel.setDisplayMode(type)
        di.cancel()
    }

    /**
     * km, mile and m sit at positions 0, 1 and 2, matching updateVisibilityText. The picked index
     * is forwarded to setAlertLevel.
     */
    private fun showVisibilityDialog() {
        val arr: Array<CharSequence> = arrayOf(
            getString(R.string.string_s_km),
            getString(R.string.string_s_mile),
            getString(R.string.string_s_m)
        )

        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
            .apply {
                setTitle(R.string.string_s_unit_visibility)
                setSingleChoiceItems(arr, DataStoreManager.visibilityUnit, ::onVisibilityUnitSelected)
                show()
            }
    }

    private fun onVisibilityUnitSelected(di: DialogInterface, i: Int) {
        settingViewModel.setAlertLevel(i)
        di.dismiss()
    }

    /**
     * Reads the current selection from DataStoreManager.weedUnit and forwards the new index to
     * setUpdateFrequency through onWindUnitSelected.
     */
    private fun showWindDialog() {
        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle).apply {
            setTitle(R.string.string_wind_unit)
            setSingleChoiceItems(
                R.array.str_array_wind_unit,
                DataStoreManager.weedUnit,
                ::onWindUnitSelected
            )
            show()
        }
    }

    private fun onWindUnitSelected(di: DialogInterface, i: Int) {
        settingViewModel.setUpdateFrequency(i)
        di.cancel()
    }

    /**
     * First tries the app notification settings screen, passing the package under both extra keys
     * plus the uid. If that throws, for example with ActivityNotFoundException, the stack trace is
     * printed and the app details screen opens instead. The fallback startActivity is outside
     * runCatching, so a failure there propagates.
     */
    private fun openNotificationSettings() {
        runCatching {
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", requireContext().applicationInfo.packageName)
                putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    requireContext().applicationInfo.packageName
                )
                putExtra("app_uid", requireContext().applicationInfo.uid)
            }
            startActivity(intent)
        }.onFailure {
            it.printStackTrace()
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireContext().applicationInfo.packageName, null)
            }
            startActivity(intent)
        }
        // Set once either screen has been started, so the next onStart re-syncs the notification
        // flag after the user comes back.
        returnedFromSettings = true
    }

    /**
     * Read and cleared in onStart. It is true only between openNotificationSettings and the next
     * start of this fragment.
     */
    var returnedFromSettings = false

    /**
     * Does work only on API 29 and below. The padding in pixels is the status bar height, else the
     * navigation bar height, else 25; for example, a status bar of 0 and a navigation bar of 63
     * give 63. The result is stored under DrawerPaddingHeight, which onViewCreated reads back. Any
     * exception is printed and ignored.
     */
    override fun applyStatusBarPadding() {
        runCatching {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireActivity())

                val paddingNavigation = NavigationBarInfo(requireActivity()).height
                val padding = if (statusBarHeight > 0) {
                    statusBarHeight
                } else if (paddingNavigation > 0) {
                    paddingNavigation
                } else {
                    25
                }
                binding.idAppbarLayout.setPadding(0, padding, 0, 0)

                PreferenceManager.getInstance().putInt("DrawerPaddingHeight", padding, false)

            }

        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Kept different from NOTIFICATION_PERMISSION_REQUEST_CODE so that onRequestPermissionsResult
     * can tell the two requests apart.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 18

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after a
     * permanent denial. So when neither fine nor coarse location has a rationale, the method posts
     * PermissionEvent(1) and asks for nothing. Otherwise it requests fine and coarse location,
     * adding background location only on API 29, and the answer arrives in
     * onRequestPermissionsResult with LOCATION_PERMISSION_REQUEST_CODE.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun requestLocationPermission() {
        val hasFineAccess = ActivityCompat.shouldShowRequestPermissionRationale(
            appCompatActivity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val hasCoarseAccess = ActivityCompat.shouldShowRequestPermissionRationale(
            appCompatActivity!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        if (!hasFineAccess && !hasCoarseAccess) {
            EventBus.post(PermissionEvent(1))
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Exceptions from the request are swallowed. An OutOfMemoryError only triggers
            // System.gc, and no retry follows; the other two branches behave the same way.
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            } catch (e: OutOfMemoryError) {
                System.gc()
            } catch (e: Exception) {
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            } catch (e: OutOfMemoryError) {
                System.gc()
            } catch (e: Exception) {
            }
        } else {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            } catch (e: OutOfMemoryError) {
                System.gc()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Request code for the POST_NOTIFICATIONS request made in onClick, matched in
     * onRequestPermissionsResult.
     */
    val NOTIFICATION_PERMISSION_REQUEST_CODE = 21
    /**
     * Dispatches on the clicked view's id. A null view does nothing, and ids without a branch fall
     * through silently. Branches that leave this panel call onCloseDrawer on the host first.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                R.id.ly_feedback -> {
                    // ACTION_SEND with type message/rfc822, wrapped in a chooser, lets the user
                    // pick a mail app. The subject carries the version name from CommonUtils and
                    // the body starts empty.
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConfig.SUPPORT_EMAIL))
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Weather feedback-v" + CommonUtils.getVersionName(requireContext())
                    )
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                    emailIntent.setType("message/rfc822")
                    view.context.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            "Choose an Email client :"
                        )
                    )
                }

                R.id.ly_privacy_policy -> {
                    hostActivity?.onCloseDrawer()
                    // Uses a Custom Tab coloured with colorPrimary and colorAccent when
                    // CommonUtils reports it usable; otherwise the URL goes to openInBrowser. The
                    // !! on both colour state lists expects those resources to resolve.
                    if (CommonUtils.canUseCustomTabs(view.context)) {
                        val builder = CustomTabsIntent.Builder()
                        builder.setToolbarColor(
                            ContextCompat.getColorStateList(
                                view.context,
                                R.color.colorPrimary
                            )!!.defaultColor
                        )
                        builder.setSecondaryToolbarColor(
                            ContextCompat.getColorStateList(
                                view.context,
                                R.color.colorAccent
                            )!!.defaultColor
                        )
                        builder.build()
                            .launchUrl(view.context, Uri.parse(AppConfig.PRIVACY_POLICY_URL))
                    } else {
                        CommonUtils.openInBrowser(view.context, AppConfig.PRIVACY_POLICY_URL)
                    }
                }

                R.id.ly_rate -> {
                    hostActivity?.onCloseDrawer()
                    // The rate dialog appears 201 ms after the drawer close is requested, not at
                    // once.
                    DelayedRunner.runDelayed({
                        showRateDialog()
                    }, 201)
                }

                R.id.ly_precip_unit -> {
                    showPrecipDialog()
                }

                R.id.ly_pressure_unit -> {
                    showPressureDialog()
                }

                R.id.ly_temp_unit -> {
                    showTempDialog()
                }

                R.id.ly_visibility_unit -> {
                    showVisibilityDialog()
                }

                R.id.ly_win_unit -> {
                    showWindDialog()
                }

                R.id.ly_night_info -> {
                    settingViewModel.toggleFlag()
                }

                // The settings icon and the settings row lead to the same screen.
                R.id.icon_settings -> {
                    hostActivity?.onCloseDrawer()
                    SettingsActivity.start(view.context)
                }

                R.id.ly_setting -> {
                    hostActivity?.onCloseDrawer()
                    SettingsActivity.start(view.context)
                }

                R.id.ly_notiication_switch -> {
                    // On API 33 and above, a missing POST_NOTIFICATIONS grant is handled before
                    // any toggle. With a rationale to show, the permission is requested using
                    // NOTIFICATION_PERMISSION_REQUEST_CODE. The flag is toggled directly only when
                    // the grant is already held or on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                this.requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this.requireActivity(),
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            ) {
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    ),
                                    NOTIFICATION_PERMISSION_REQUEST_CODE
                                )
                            } else {
                                // No rationale to show: let the user grant it in the system settings
                                openNotificationSettings()
                            }
                        } else {
                            settingViewModel.toggleNotificationBar()
                        }
                    } else {
                        settingViewModel.toggleNotificationBar()
                    }
                }

                R.id.ly_clear -> {
                    // File caches and the view model's locate cache are cleared first;
                    // SETTINGS_EVENT follows 1500 ms later through DelayedRunner.
                    CacheCleaner.clearCache(view.context)
                    settingViewModel.clearLocateCache()
                    DelayedRunner.runDelayed({
                        postSettingsEvent()
                    }, 1500)
                }

                R.id.ly_daily_weather -> {
                    settingViewModel.toggleBrief()
                }

                R.id.ly_background -> {
                    settingViewModel.toggleFahrenheit()
                }

                R.id.ly_remove_ad -> {
                    // Logs the event and posts PermissionEvent(0); this fragment itself starts no
                    // purchase screen.
                    AnalyticsUtils.logEvent("BillingRepository", "EVENT_BUY_VIP")
                        EventBus.post(
                            PermissionEvent(0)
                        )

                }

                R.id.ly_premium_pro -> {
                    // Logs the event, then shows FeedbackDialogFragment through FragmentArgs on
                    // the child fragment manager.
                    AnalyticsUtils.logEvent("BillingRepository", "EVENT_BUY_VIP_PREMIUM")
                    run {
                        FragmentArgs.showDialog(
                            FeedbackDialogFragment::class.java,
                            childFragmentManager
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignores inflater and container and returns the root of the lazily inflated binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // LOCATION_GRANTED_EVENT is posted when location permission is held after this request.
        if(requestCode == LOCATION_PERMISSION_REQUEST_CODE){
            // Judged by CustomApplication.hasLocationPermission rather than grantResults, so the
            // event depends on what the app reports after the dialog, not on this result array.
            if (CustomApplication.getInstance().hasLocationPermission()) {
                EventBus.post(AppEvent(AppEvent.LOCATION_GRANTED_EVENT))
            }
        } else if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {

            // A notification result counts only when grantResults is non-empty and its first entry
            // is granted; an empty array changes nothing. If each toggle flips and publishes the
            // flag, the two calls leave the stored value as it was while updateNotificationSwitch
            // runs again against the new grant.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Toggle Notification hai lan de lay dua tren trang thai permission
                settingViewModel.toggleNotificationBar()
                settingViewModel.toggleNotificationBar()
            }

        }
    }

    /**
     * Runs on every start but acts only once after openNotificationSettings. The flag is cleared
     * before the toggles, so a later start does not repeat them.
     */
    override fun onStart() {
        super.onStart()
        if (returnedFromSettings) {
            returnedFromSettings = false
            // Toggle Notification hai lan de lay dua tren trang thai permission

            settingViewModel.toggleNotificationBar()
            settingViewModel.toggleNotificationBar()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before any click listener, adapter callback or observer that uses it is
        // set up.
        settingViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        binding.recyclerView.layoutManager = FineLinearLayoutManager(requireContext())

        // The adapter gets its own binding, inflated with no parent, and its manage and city
        // callbacks lead back into this fragment.
        val drawerBinding = SetDrawerLayoutBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        adapter = DrawerAdapter(drawerBinding).apply {
            onManageClick = ::onManageCitiesClicked
            onCityClick = ::handleCitySelected
        }
        binding.recyclerView.adapter = adapter

        // These rows share this fragment as their listener, so the handling for each lives in the
        // id switch of onClick.
        binding.iconSettings.                 setOnClickListener(this)
        binding.lyNotificationSwitch.          setOnClickListener(this)
        binding.lyClear.                      setOnClickListener(this)
        binding.lyDailyWeather.               setOnClickListener(this)
        binding.lyBackground.                 setOnClickListener(this)
        binding.lyNightInfo.                  setOnClickListener(this)
        binding.lyTempUnit.                   setOnClickListener(this)
        binding.lyWinUnit.                    setOnClickListener(this)
        binding.lyPressureUnit.               setOnClickListener(this)
        binding.lyPrecipUnit.                 setOnClickListener(this)
        binding.lyVisibilityUnit.             setOnClickListener(this)
        binding.lyRate.                       setOnClickListener(this)
        binding.lyFeedback.                   setOnClickListener(this)
        binding.lyPrivacyPolicy.              setOnClickListener(this)
        binding.lySetting.                    setOnClickListener(this)

        binding.lyRemoveAd.setOnClickListener(this)
        binding.lyPremiumPro.setOnClickListener(this)

        // Uses the same height choice as applyStatusBarPadding, but a value cached under
        // DrawerPaddingHeight wins over the fresh one, and a cached 0 falls back to the fresh
        // value. Example: fresh 63 with nothing cached gives 63; a cached 72 gives 72.
        runCatching {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireActivity())

                val paddingNavigation = NavigationBarInfo(requireActivity()).height
                val paddingY = if (statusBarHeight > 0) {
                    statusBarHeight
                } else if (paddingNavigation > 0) {
                    paddingNavigation
                } else {
                    25
                }

                val paddingHeight =
                    PreferenceManager.getInstance().getInt("DrawerPaddingHeight", paddingY)

                if (paddingHeight != 0) {
                    binding.idAppbarLayout.setPadding(0, paddingHeight, 0, 0)
                } else {
                    binding.idAppbarLayout.setPadding(0, paddingY, 0, 0)
                }


            }

        }.onFailure {
            it.printStackTrace()
        }

        // These observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again on the next onViewCreated. LiveData also delivers any current value on observe,
        // which fills the widgets when the view first appears.
        DataStoreManager.getNotifyLive().observe(viewLifecycleOwner) {
            updateNotificationSwitch(it)
        }

        DataStoreManager.getBriefingLive().observe(viewLifecycleOwner) {
            updateSwitchM(it)
        }

        DataStoreManager.getBgLive().observe(viewLifecycleOwner) {
            updateSwitchL(it)
        }

        DataStoreManager.getTemperatureUnitLive().observe(viewLifecycleOwner) {
            updateTemperatureUnitText(it)
        }

        DataStoreManager.getWeedUnitLive().observe(viewLifecycleOwner) {
            updateWindUnitText(it)
        }

        DataStoreManager.getPressureUnitLive().observe(viewLifecycleOwner) {
            updatePressureUnitText(it)
        }

        DataStoreManager.getPrecipUnitLive().observe(viewLifecycleOwner) {
            updatePrecipUnitText(it)
        }

        DataStoreManager.getVisibilityUnitLive().observe(viewLifecycleOwner) { type ->
            updateVisibilityText(type)
        }


        // View-model streams fill the city list, the current-location label and the night switch.
        settingViewModel.locationListLiveData.observe(viewLifecycleOwner) {
            updateLocationList(it)
        }

        settingViewModel.currentLocationLiveData.observe(viewLifecycleOwner) {
            updateCurrentLocation(it)
        }

        settingViewModel.hourlyLiveData.observe(viewLifecycleOwner) {
            updateAutoUpdateSwitch(it)
        }

        // Both row visibilities follow FeatureFlags, not the CustomApplication.isVip check that
        // handleCitySelected uses.
        FeatureFlags.getRemoveAdsLiveData().observe(viewLifecycleOwner) {
            updateRemoveAdVisibility(it)
        }

        FeatureFlags.getVipFeatureLiveData().observe(viewLifecycleOwner) {
            updatePremiumProVisibility(it)
        }

        // The background type code decides whether viewThemeDark shows; the mapping is in
        // updateMenuVisibility.
        DataStoreManager.getBgTypeLive().observe(viewLifecycleOwner) {
            updateMenuVisibility(it)
        }

    }

    /**
     * Empty override: this fragment adds no behaviour for surtic.
     */
    override fun surtic() {}


}
