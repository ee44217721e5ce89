/*
 * Shows the saved cities in a RecyclerView under a header row for the device location, and lets
 * the user reorder, delete, refresh and open a city in a LocationSearchDialog. onViewCreated
 * builds the adapter and its ItemTouchHelper, then observes LiveData from HomeLocationViewModel
 * and DataStoreManager; most observers push their data into the adapter or the header views. Edit
 * mode lives in adapter.enableDrag, and updateDragState saves the dragged order through
 * viewModel.updateCities whenever edit mode ends with an order that differs from the view model's
 * list. Location permission moves through permissionStage across onRequestPermissionsResult, the
 * two permission dialogs and getAutoAddCity, while returnedFromSettings lets onStart react after
 * the system settings page. A remove-location flag in DataStoreManager, set when the located city
 * is deleted, stops later calls to viewModel.locate until it is cleared.
 */
package app.citymanager

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import androidx.core.app.ActivityCompat
import app.binding.LocationManagerBinding
import app.bus.EventBus
import androidx.core.content.ContextCompat as ContextPermissions
import app.event.AppEvent
import app.event.PermissionEvent
import formatting.TemperatureFormatter
import app.util.DelayedRunner
import app.settings.DataStoreManager
import app.weather.FragmentArgs
import app.weather.WeatherIconMapper
import app.weather.isSameContent
import app.weather.setDebouncedClickListener
import app.lifecycle.LocationSearchDialog
import app.lifecycle.WeatherRepository
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.service.NotificationService
import live.weather.vitality.studio.forecast.widget.viewmap.ForMapActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection point for the fragment; the view model is still obtained by hand in
 * onViewCreated, so viewModel and adapter can only be used after that method has run.
 */
@AndroidEntryPoint
class HomeCityManagerFragment : HiltBaseFragment() {

    /**
     * Created on the first access, which is onCreateView, and then kept for the life of the
     * fragment instance, so each later onCreateView returns the same root view.
     */
    private val binding: LocationManagerBinding by lazy {
        inflateBinding()
    }

    /**
     * Inflated with no parent and without attaching, because the fragment manager attaches the
     * view returned by onCreateView.
     */
    private fun inflateBinding(): LocationManagerBinding {
        return LocationManagerBinding.inflateAndAttach(layoutInflater, null, false)
    }
    /**
     * Permission progress: 0 before any result has been handled, 1 once the first denied result
     * has been handled or showPermissionDialog has opened, and 2 after the user accepts that
     * dialog. getAutoAddCity treats any nonzero value as a reason to offer the settings page, and
     * onRequestPermissionsResult runs its first-denial branch only at 0.
     */
    private var permissionStage = 0
    /**
     * Last weather taken from getWeatherLiveData, which setUi1 and setUi2 use to redraw the header
     * when a display setting changes; updateWeather sets it to null when the resource carries no
     * data.
     */
    private var todayWeather: TodayParcelable? = null
    /**
     * Set by openAppSetting and consumed once by onStart, so the permission re-check runs only on
     * the first start after leaving for the settings page.
     */
    private var returnedFromSettings = false
    /**
     * lateinit, so any access before onViewCreated, for example from onBackPressed or
     * onHiddenChanged, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeLocationViewModel
    lateinit var adapter: LocationInfoAdapter

    /**
     * Request code passed to requestPermissions in getAutoAddCity and matched in
     * onRequestPermissionsResult; results with any other code are ignored.
     */
    private val PERMISSIONS_FINE_LOCATION = 18


    /**
     * Back is intercepted only while edit mode is on and the adapter's order differs from the
     * saved list. For example, saved [A, B, C] dragged to [B, A, C] opens the dialog: Save writes
     * the adapter list through updateCities and closes the activity, Cancel closes it without
     * saving. Returning true consumes the press; in every other case the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (adapter.enableDrag && !isSameContent(viewModel.getAddedLocations(), adapter.data)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.change_configuration_change)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.string_s_save) { dialog, _ ->
                viewModel.updateCities(adapter.data)
                finishActivity()
                dialog.cancel()
            }
            builder.setNegativeButton(
                android.R.string.cancel
            ) { dialog, _ ->
                finishActivity()
                dialog.cancel()
            }
            val dialog = builder.show()
            // The dialog's buttons exist only after show(), so the negative button can be greyed
            // only at this point.
            val b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            b.setTextColor(Color.GRAY)
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    /**
     * Work is split into two try blocks, so an exception while building the views still lets the
     * second block register the observers and start loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Scoped to this fragment, so the view model survives configuration changes but is not
            // shared with the activity.
            viewModel = ViewModelProvider(this).get(
                HomeLocationViewModel::class.java
            )
            (getAppCompatActivity())?.setSupportActionBar(binding.toolbar)
            (getAppCompatActivity())?.getSupportActionBar()?.let { supportActionBar ->
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }

            binding.btnAddCity.setOnClickListener { v: View -> addCity(v) }
            binding.lyMyLocation.setDebouncedClickListener {
                showMyLocaltion()
            }
            binding.ivSetAsDefalutLocation.setDebouncedClickListener {
                showMyLocaltionDefalut()
            }
            binding.btnEdit.setOnClickListener { v: View -> toggleEditing(v) }

            // This local shadows the adapter field; it is given to the RecyclerView first and then
            // stored in the field that the other methods read.
            val adapter = LocationInfoAdapter()
            adapter.itemClickedListenr = { v: LocationListParcelable ->
                getWeatherData(
                    v
                )
            }
            adapter.deleteItemListener = { v: LocationListParcelable ->
                deleteCity(
                    v
                )
            }
            binding.recyclerView.setAdapter(adapter)
            this.adapter = adapter
            // Drag and swipe gestures on the list go to LocationItemTouchCallback, which works on
            // the same adapter instance, so a reorder changes adapter.data directly.
            val itemTouchHelper = ItemTouchHelper(
                LocationItemTouchCallback(
                    adapter
                )
            )
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)

            // Sets the header's starting state from the permission alone; onLocationReceived and
            // updateWeather replace it once results arrive.
            if (!CustomApplication.Companion.getInstance().hasLocationPermission()) {
                binding.clLocNone.setVisibility(View.VISIBLE)
                binding.lyMyLocation.setVisibility(View.GONE)
            } else {
                binding.clLocNone.setVisibility(View.GONE)
                binding.lyMyLocation.setVisibility(View.VISIBLE)
            }
            // Pull-to-refresh reloads the cities; updateCityWeathers stops the spinner, or
            // updateAddedLocations does when the list comes back empty.
            binding.swipeRefreshLayout.setOnRefreshListener{
                viewModel.loadCities(requireContext())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            // Every observer is tied to the view lifecycle owner, so it stops with the view and is
            // registered again when a new view is created.
            DataStoreManager.getSelectedLocationLiveData().observe(getViewLifecycleOwner()) {
                selectedKey: String? ->
                updateCurrentSelected(
                    selectedKey
                )
            }
            viewModel.getAddedLocationsLiveData().observe(getViewLifecycleOwner()) {
                locations: List<LocationListParcelable>? ->
                updateAddedLocations(
                    locations
                )
            }
            // The loading state is observed with an empty body, so it changes nothing on screen.
            viewModel.getLoadingLiveData().observe(getViewLifecycleOwner()) { }
            viewModel.getCityWeatherMapLiveData().observe(
                getViewLifecycleOwner()
            ) { cityWeathers -> updateCityWeathers(cityWeathers) }
            // setUi1 and setUi2 both ignore the value passed in and read getBgType themselves, so
            // a change to either setting redraws the header from todayWeather.
            DataStoreManager.getIconTypeLive().observe(getViewLifecycleOwner()) {
                    bgType ->
                setUi1(bgType)
            }
            DataStoreManager.getBgTypeLive().observe(getViewLifecycleOwner()) {
                    icoType ->
                setUi2(icoType)
            }
            viewModel.getWeatherLiveData().observe(getViewLifecycleOwner()) { it:Resource<*>? ->
                updateWeather(
                    it
                )
            }
            viewModel.getCurrentLocationLiveData().observe(
                getViewLifecycleOwner()
            ) { locListBean -> onLocationReceived(locListBean) }

           // After the user has removed the located city, the header stays in the no-location
           // state and locate is skipped; the saved cities are loaded in either case.
           if (DataStoreManager.getRemoveLocation()) {
               binding.clLocNone.setVisibility(View.VISIBLE)
               binding.lyMyLocation.setVisibility(View.GONE)
           }

            if (!DataStoreManager.getRemoveLocation()) {
                viewModel.locate(requireContext())
            }
            viewModel.loadCities(requireContext())
            binding.ivDelete.setOnClickListener { v: View -> deleteVal(v) }
            binding.clLocNone.setOnClickListener { v: View -> clickNetWork(v) }

        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Flips edit mode, with a hint toast only when entering it. updateDragState applies the new
     * state, and on leaving it saves a changed order. Exceptions are swallowed and an
     * OutOfMemoryError only triggers System.gc().
     */
    private fun toggleEditing(v: View?) {
        try {
            if (!adapter.enableDrag) {
                Toast.makeText(
                    requireContext(), R.string.string_s_drage_order, Toast.LENGTH_SHORT
                ).show()
                adapter.enableDrag = true
                updateDragState()
            } else {
                adapter.enableDrag = false
                updateDragState()
            }
        }catch (e: Exception){

        }catch (e: OutOfMemoryError){
            System.gc()
        }

    }

    /**
     * Tap on the no-location card. Without permission it asks through the rationale dialog. With
     * permission it clears the remove flag and locates again, and the progress bar stays until
     * onLocationReceived or updateWeather hides it.
     */
    private fun clickNetWork(v: View?) {
        if (!CustomApplication.Companion.getInstance().hasLocationPermission()) {
            showPermissionRationale()
        } else {
            binding.pbLocateLoading.setVisibility(View.VISIBLE)
            DataStoreManager.setRemoveLocation(false)
            viewModel.locate(requireContext())
        }
    }

    /**
     * Removes the located city: clears the stored last location and the located weather and
     * forecast, leaves edit mode and sets the remove flag. The fallback runs only when no location
     * key is selected: with saved cities [A, B] the key becomes A's, and with none all weather
     * data is cleared, the key set to null and NotificationService stopped. updateAddedLocations
     * uses the same fallback.
     */
    private fun deleteVal(view: View?) {
        DataStoreManager.setLastLocation("")
        WeatherRepository.setLocatedWeather(null)
        WeatherRepository.setLocatedForecast(null)
        adapter.enableDrag = false
        updateDragState()
        DataStoreManager.setRemoveLocation(true)

        val currentLocation: String? =
            DataStoreManager.getSelectedLocation()
        if (currentLocation == null) {
            if (adapter.data != null && !adapter.data!!
                .isEmpty()
            ) {
                viewModel.updateLocationKey(adapter.data!!.first().key)
            } else {
                WeatherRepository.setCurrentWeather(null)
                WeatherRepository.setHourlyForecast(null)
                WeatherRepository.setDailyForecast(null)
                WeatherRepository.setAlerts(null)
                viewModel.updateLocationKey(null)
                NotificationService.Companion.stopService(requireContext())
            }
        }
        // LOCATION_REMOVED is posted only while location permission is held.
        if (CustomApplication.Companion.getInstance().hasLocationPermission()) {
            EventBus.post(AppEvent(AppEvent.LOCATION_REMOVED))
        }
    }

    /**
     * Looks up the full location bean for the tapped row and opens its dialog once subscribe
     * delivers it; the subscription is not kept, so it is not cancelled when the view goes away.
     */
    private fun getWeatherData(v: LocationListParcelable) {
        viewModel.getLocationByKey(v.key).subscribe { bean ->
            showCityDetail(
                v,
                bean
            )
        }
    }

    /**
     * Makes the key current and leaves edit mode, which also saves any pending reorder.
     */
    private fun refreshLocations(key: String?) {
        viewModel.updateLocationKey(key)
        adapter.enableDrag = false
        updateDragState()
    }

    /**
     * Opens the dialog variant that has the select, set-default and map actions, with fromCityList
     * true.
     */
    private fun showCityDetail(cityName: LocationListParcelable, obj: LocListBean?) {
        openCityOverview(cityName.localizedName, cityName.key, false, cityName, obj, true)
    }

    /**
     * Opens the dialog for a city just added by search. Nothing happens when the fragment is
     * detached, when the key is already current, when the adapter has no data, or when no row has
     * that key. Only the first matching row is used, and it gets the variant whose primary action
     * asks for location permission.
     */
    private fun showCityOverview(key: String?) {
        if (isDetached) return
        if (key == viewModel.getLocationKey()) return
        for (info in adapter.data ?: return) {
            if (info.key == key) {
                openCityOverview(info.localizedName, info.key, true, null, null)
                break
            }
        }
    }

    /**
     * Request code 2 is matched in onActivityResult, which reads the new city's key from the
     * returned Intent.
     */
    private fun addCity(v: View?) {
        try {
            CityManagerSearchActivity.Companion.startForResult(this, 2)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes through the view model and leaves edit mode; the removed row disappears when the
     * added-locations LiveData emits again.
     */
    private fun deleteCity(v: LocationListParcelable) {
        viewModel.deleteCitye(v)
        adapter.enableDrag = false
        updateDragState()
    }

    /**
     * Moves to stage 2 before asking again; because the stage is nonzero, getAutoAddCity may show
     * the settings snackbar instead of asking the system.
     */
    private fun acceptAutoAddCity(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        permissionStage = 2
        getAutoAddCity()
    }

    /**
     * When permission is already held, declining acts like a grant: the progress bar shows, the
     * remove flag is cleared and LOCATION_ENABLED and PERMISSION_FINISHED are posted. Without
     * permission only PERMISSION_FINISHED is posted and the dialog is dismissed.
     */
    private fun cancelAutoAddCity(dialog: DialogInterface, which: Int) {
        if (CustomApplication.Companion.getInstance().hasLocationPermission()) {
            DataStoreManager.getRemoveLocation()
            DataStoreManager.getRemoveLocation()
            binding.pbLocateLoading.setVisibility(View.VISIBLE)

            DataStoreManager.setRemoveLocation(false)
            EventBus.post(AppEvent(AppEvent.LOCATION_ENABLED))
            EventBus.post(AppEvent(AppEvent.PERMISSION_FINISHED))
        } else {
            EventBus.post(AppEvent(AppEvent.PERMISSION_FINISHED))
            dialog.dismiss()
        }
    }

    /**
     * Applies edit mode to the screen. While editing, pull-to-refresh is off, the edit button
     * shows a done icon, and the header's delete and set-default icons replace its weather icon.
     * On leaving, the adapter's order is saved when it differs from the view model's. Every path
     * that ends edit mode calls this, so none of them loses a reorder.
     */
    fun updateDragState() {
        try {
            if (adapter.enableDrag) {
                binding.swipeRefreshLayout.setEnabled(false)
                binding.btnEdit.setImageResource(R.drawable.ic_done_white)
                binding.ivDelete.setVisibility(View.VISIBLE)
                binding.ivSetAsDefalutLocation.setVisibility(View.VISIBLE)
                binding.ivWeatherIcon.setVisibility(View.GONE)
            } else {
                binding.swipeRefreshLayout.setEnabled(true)
                binding.btnEdit.setImageResource(R.drawable.ic_edit_white)
                if (!isSameContent(viewModel.getAddedLocations(), adapter.data)) {
                    viewModel.updateCities(adapter.data)
                }
                binding.ivDelete.setVisibility(View.GONE)
                binding.ivSetAsDefalutLocation.setVisibility(View.GONE)
                binding.ivWeatherIcon.setVisibility(View.VISIBLE)
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }

    }

    /**
     * Opens the non-local dialog variant for the device location with a null key, so its select
     * action makes the located city current through refreshLocations(null).
     */
    private fun showMyLocaltion() {
        val localizedName: String = getString(R.string.my_location)
        openCityOverview(localizedName, null, false, null, null, false)
    }

    /**
     * Opens the same dialog as showMyLocaltion, reached from the header's set-default icon that is
     * visible only in edit mode.
     */
    private fun showMyLocaltionDefalut() {
        val localizedName: String = getString(R.string.my_location)
        openCityOverview(localizedName, null, false, null, null, false)
    }

    /**
     * Shows a LocationSearchDialog and wires its callbacks. When isLocalCityBean is false, select
     * makes locationKey current, primary stores it through setVpPosition and posts
     * PermissionEvent(3), and map opens ForMapActivity. When true, primary asks for location
     * permission after a delay and select makes the key current. A null result from showDialog
     * throws at the !! and is caught below, so no dialog appears.
     */
    fun openCityOverview(
        title: String?, locationKey: String?,
        isLocalCityBean: Boolean = false, cityName: LocationListParcelable?, icon: LocListBean?,
        fromCityList: Boolean = false
    ) {
        try {
            if (!isLocalCityBean) {
                (FragmentArgs.showDialog(
                    LocationSearchDialog::class.java, getChildFragmentManager()
                ) as LocationSearchDialog?)!!.apply {
                    this.title = title
                    this.isNewCity = false
                    this.fromCityList = fromCityList
                    this.onSelectAction = { onLocationSelected(locationKey) }
                    this.onPrimaryAction = { onLocationButtonActionAddAsDefault(locationKey) }
                    this.onMapAction = { onLocationButtonActionMap(cityName, icon) }
                }
            } else {
                (FragmentArgs.showDialog(
                    LocationSearchDialog::class.java, getChildFragmentManager()
                ) as LocationSearchDialog?)!!.apply {
                    this.title = title
                    this.fromCityList = fromCityList
                    this.onPrimaryAction = { onLocationButtonAction() }
                    this.onSelectAction = { onSearchButtonAction(locationKey) }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun onLocationSelected(locationKey: String?) {
        refreshLocations(locationKey);
    }

    /**
     * Saves the key as the pager position first, then posts PermissionEvent(3).
     */
    private fun onLocationButtonActionAddAsDefault(locationKey: String?) {
        DataStoreManager.setVpPosition(locationKey)
        EventBus.post(PermissionEvent(3))
    }

    /**
     * Needs a host activity and a list entry, so the header dialogs, which pass null, open nothing
     * here. The icon bean may be null and is passed on with the fixed arguments 30 and
     * "PosCityList".
     */
    private fun onLocationButtonActionMap(cityName: LocationListParcelable?, icon: LocListBean?) {
        val activity: FragmentActivity? = getActivity()
        if (activity == null || cityName == null) return
        ForMapActivity.Companion.start(
            activity,
            30,
            icon,
            "PosCityList"
        )
    }

    /**
     * Waits 200 ms before asking for permission, then runs updateCurrentLocation.
     */
    private fun onLocationButtonAction() {
        DelayedRunner.runDelayed({ this.updateCurrentLocation() }, 200)
    }

    /**
     * The permission request goes through PermissionHelper with the host activity; requireActivity
     * throws if the fragment is detached by then, and that is caught here.
     */
    private fun updateCurrentLocation() {
        try {
            PermissionHelper.requestPermission(
                requireActivity()
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun onSearchButtonAction(locationKey: String?) {
        refreshLocations(locationKey)
    }

    /**
     * Sets the flag after opening settings so onStart can check the permission again when the user
     * comes back.
     */
    private fun openAppSetting(v: View) {
        CommonUtils.openAppSettings(
            requireActivity()
        )
        returnedFromSettings = true
    }

    /**
     * Handles only a successful return from the city search started with request code 2. A missing
     * key extra opens nothing, and showCityOverview still opens nothing if the key is not in the
     * list after the delay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            try {
                val key = data.getStringExtra("getParcelableArg")
                if (key != null) {
                    // Give the list time to reload before opening the newly added city
                    DelayedRunner.runDelayed({ showCityOverview(key) }, 250)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Leaving edit mode when the fragment is hidden saves any reorder.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adapter.enableDrag = false
            updateDragState()
        }
    }

    /**
     * Runs once after returning from settings, and only when permission is now held; it then
     * follows the granted branch of onRequestPermissionsResult. The flag is read before it is
     * cleared, so if the user had removed the located city, locate is skipped this time but the
     * flag ends up false.
     */
    override fun onStart() {
        super.onStart()
        if (returnedFromSettings) {
            returnedFromSettings = false
            if (!CustomApplication.Companion.getInstance().hasLocationPermission()) return

            if (!DataStoreManager.getRemoveLocation()) {
                viewModel.locate(requireContext())
            }
            binding.pbLocateLoading.setVisibility(View.VISIBLE)
            DataStoreManager.setRemoveLocation(false)
            EventBus.post(AppEvent(AppEvent.LOCATION_ENABLED))
            EventBus.post(AppEvent(AppEvent.PERMISSION_FINISHED))
        }
    }

    /**
     * Reloads the cities on every resume, unless a pull-to-refresh is running that will reload
     * them anyway.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!binding.swipeRefreshLayout.isRefreshing()) {
                viewModel.loadCities(requireContext())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the list in the adapter. The spinner is stopped here only for an empty list, because
     * a null list fails the size check and a non-empty list waits for updateCityWeathers.
     */
    private fun updateAddedLocations(locations: List<LocationListParcelable>?) {
        this.adapter.data = locations
        if (locations?.size == 0) {
            binding.swipeRefreshLayout.setRefreshing(false)
        }
        // Chooses a key only when none is selected. Without permission, or after the located city
        // was removed, the first saved city becomes current, or everything is cleared when there
        // is none. Otherwise the key is set to null, which selects the located city.
        if (DataStoreManager.getSelectedLocation() == null) {
            if (!CustomApplication.Companion.getInstance().hasLocationPermission() || DataStoreManager.getRemoveLocation()) {
                if (adapter.data != null && !adapter.data!!
                        .isEmpty()
                ) {
                    viewModel.updateLocationKey(adapter.data!!.first().key)
                } else {
                    WeatherRepository.setCurrentWeather(null)
                    WeatherRepository.setHourlyForecast(null)
                    WeatherRepository.setDailyForecast(null)
                    WeatherRepository.setAlerts(null)
                    viewModel.updateLocationKey(null)
                    NotificationService.Companion.stopService(requireContext())
                }
            } else {
                viewModel.updateLocationKey(null)
            }
        }
    }

    /**
     * A null map is ignored; otherwise the adapter gets the city weather map keyed by string and
     * the refresh spinner stops.
     */
    private fun updateCityWeathers(clocaltionWeathers: Map<String, TodayParcelable>?) {
        if (clocaltionWeathers == null) return
        adapter.data1 = clocaltionWeathers
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * A null bean means locating failed, so the no-location card is shown; otherwise the header
     * shows the located name.
     */
    private fun onLocationReceived(bean: LocListBean?) {
        binding.pbLocateLoading.setVisibility(View.GONE)
        if (bean == null) {
            binding.clLocNone.setVisibility(View.VISIBLE)
            binding.lyMyLocation.setVisibility(View.GONE)
        } else {
            binding.clLocNone.setVisibility(View.GONE)
            binding.lyMyLocation.setVisibility(View.VISIBLE)
            binding.tvLocationName.setText(bean.locationName)
        }
    }

    /**
     * Draws the header from the located city's weather. A null resource switches to the
     * no-location card. The temperature is rounded by TemperatureFormatter, in Celsius with the C
     * suffix when the unit setting is 0 and in Fahrenheit with the F suffix for any other value.
     * Without an icon id the method stops after the temperature.
     */
    private fun updateWeather(it: Resource<*>?) {
        binding.pbLocateLoading.setVisibility(View.GONE)
        if (it == null) {
            binding.clLocNone.setVisibility(View.VISIBLE)
            binding.lyMyLocation.setVisibility(View.GONE)
        } else {
            binding.clLocNone.setVisibility(View.GONE)
            binding.lyMyLocation.setVisibility(View.VISIBLE)
            todayWeather = it.getData() as TodayParcelable?
            val today: TodayParcelable? = it.getData() as TodayParcelable?
            if (today == null) return
            binding.tvTemp.setText(
                "${TemperatureFormatter.round(
                    if (DataStoreManager.getTemperatureUnit() == 0) today.getTempC() else today.getTempF()
                )}${getContext()?.getString(
                    if (DataStoreManager.getTemperatureUnit() ==
                        0
                    ) R.string.string_c else R.string.string_f
                )}"
            )
            if (today.getIconId() == null) return
            binding.ivWeatherIcon.setImageResource(
                WeatherIconMapper.getIconByStyle(
                    today.getIconId(), false
                )
            )
            // Background by type: 0 and 3 card, 1 and 4 plain background, 2 and 5 art, 6 and 7
            // effect colour, 8 black. Types 3, 4, 5 and 8 also show the dark overlay, and any
            // other value leaves the background and overlay unchanged.
            when (DataStoreManager.getBgType()) {
                0 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getCardBackground11(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
                }

                1 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getBackground11(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
                }

                2 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getArtBackground11(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
                }

                3 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getCardBackground11(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
                }

                4 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getBackground11(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
                }

                5 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getArtBackground11(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
                }

                6 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getEffectColor(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
                }

                7 -> {
                    binding.ivBg.setImageResource(
                        WeatherIconMapper.getEffectColor(
                            today.getIconId(), false
                        )
                    )
                    binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
                }

                8 -> {
                    binding.ivBg.setImageResource(R.color.black)
                    binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Called for every emission of the selected-location key, including null.
     */
    private fun updateCurrentSelected(s: String?) {
        // The marker is shown only while no location key is selected
        if (s.isNullOrEmpty()) {
            binding.ivDefaultCity.setVisibility(View.VISIBLE)
        } else {
            binding.ivDefaultCity.setVisibility(View.GONE)
        }
        adapter.selectedKey = s
    }

    /**
     * Sets the overlay from the background type first, so it is right even when no weather is
     * cached, with 3, 4, 5 and 8 showing it. With cached weather it then redraws the temperature,
     * icon and background, using the mapper functions without the 11 suffix.
     */
    private fun setUi1(bgType: Int) {
        when (DataStoreManager.getBgType()) {
            0 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            1 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }


            2 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            3, 4, 5, 8 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            6 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            7 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }
        }
        if (todayWeather == null) return
        val today: TodayParcelable = todayWeather!!
        binding.tvTemp.setText(
            "${TemperatureFormatter.round(
                if (DataStoreManager.getTemperatureUnit() == 0) today.getTempC() else today.getTempF()
            )}${getContext()?.getString(
                if (DataStoreManager.getTemperatureUnit() ==
                    0
                ) R.string.string_c else R.string.string_f
            )}"
        )
        if (today.getIconId() == null) return
        binding.ivWeatherIcon.setImageResource(
            WeatherIconMapper.getIconByStyle(
                today.getIconId(), false
            )
        )
        // Same grouping as updateWeather, except that this method uses the mapper functions
        // without the 11 suffix.
        when (DataStoreManager.getBgType()) {
            0 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getCardBackground(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            1 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getBackground(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            2 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getArtBackground(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            3 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getCardBackground(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            4 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getBackground(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            5 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getArtBackground(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            6 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getEffectColor(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            7 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getEffectColor(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            8 -> {
                binding.ivBg.setImageResource(R.color.black)
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Same overlay pass and cached-weather redraw as setUi1, but it uses the mapper functions
     * ending in 11, as updateWeather does.
     */
    private fun setUi2(icoType: Int) {
        when (DataStoreManager.getBgType()) {
            0 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            1 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            2 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            3, 4, 5, 8 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            6 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            7 -> {
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }
        }
        if (todayWeather == null) return
        val today: TodayParcelable = todayWeather!!
        binding.tvTemp.setText(
            "${TemperatureFormatter.round(
                if (DataStoreManager.getTemperatureUnit() == 0) today.getTempC() else today.getTempF()
            )}${getContext()?.getString(
                if (DataStoreManager.getTemperatureUnit() ==
                    0
                ) R.string.string_c else R.string.string_f
            )}"
        )
        if (today.getIconId() == null) return
        binding.ivWeatherIcon.setImageResource(
            WeatherIconMapper.getIconByStyle(
                today.getIconId(), false
            )
        )
        // Unlike updateWeather and setUi1, types 6 and 7 show a black background here instead of
        // the effect colour.
        when (DataStoreManager.getBgType()) {
            0 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getCardBackground11(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            1 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getBackground11(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            2 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getArtBackground11(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            3 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getCardBackground11(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            4 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getBackground11(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            5 -> {
                binding.ivBg.setImageResource(
                    WeatherIconMapper.getArtBackground11(
                        today.getIconId(), false
                    )
                )
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }

            6 -> {
                binding.ivBg.setImageResource(R.color.black)
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            7 -> {
                binding.ivBg.setImageResource(R.color.black)
                binding.viewThemeDarkMatchParent.setVisibility(View.GONE)
            }

            8 -> {
                binding.ivBg.setImageResource(R.color.black)
                binding.viewThemeDarkMatchParent.setVisibility(View.VISIBLE)
            }
        }
    }


    /**
     * Handles only this fragment's location request, and does nothing once detached. If permission
     * is now held it follows the granted path: locate unless the city was removed, show progress,
     * clear the flag and post LOCATION_ENABLED and PERMISSION_FINISHED. The first denial at stage
     * 0 moves to stage 1 and stores the finish-permission preference; any later denial only posts
     * PERMISSION_FINISHED.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (isDetached) return
        if (requestCode == PERMISSIONS_FINE_LOCATION) {
            if (CustomApplication.Companion.getInstance().hasLocationPermission()) {
                if (!DataStoreManager.getRemoveLocation()) {
                    viewModel.locate(requireContext())
                }
                binding.pbLocateLoading.setVisibility(View.VISIBLE)
                DataStoreManager.setRemoveLocation(false)
                EventBus.post(AppEvent(AppEvent.LOCATION_ENABLED))
                EventBus.post(AppEvent(AppEvent.PERMISSION_FINISHED))
                return
            }
            if (permissionStage == 0) {
                permissionStage = 1
                PreferenceManager.getInstance().putBoolean(
                    "shared_preference_finish_permission_dialog",
                    true,
                    false
                )
                // True when coarse is granted and fine is not. getAutoAddCity then runs at stage 1
                // and asks again only if the system still allows a rationale; otherwise it offers
                // settings. If neither permission is granted, the in-app dialog opens.
                if (ContextPermissions.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextPermissions.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    //判断权限，添加城市
                    getAutoAddCity()
                } else {
                    showPermissionDialog()
                }
            } else {
                EventBus.post(AppEvent(AppEvent.PERMISSION_FINISHED))
            }
        }
    }

    /**
     * Shown from the no-location card when permission is missing. Allow calls getAutoAddCity at
     * the current stage, and No thanks only cancels the dialog.
     */
    private fun showPermissionRationale() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.string_s_allow_access_permission)
            .setMessage(
                getResources().getString(R.string.string_s_location_tip_5) +
                        "\n" +
                        getResources().getString(R.string.string_s_location_tip_4)
            )
            .setCancelable(false)
            .setPositiveButton(
                R.string.string_s_allow
            ) { dialog: DialogInterface, which: Int ->
                getAutoAddCity()
                dialog.cancel()
            }
            .setNegativeButton(R.string.string_s_no_thanks, cancelDialogListener)
            .show()
    }

    /**
     * Shown from onRequestPermissionsResult, where the stage is already 1. Allow goes to
     * acceptAutoAddCity and Don't allow to cancelAutoAddCity; the dialog cannot be cancelled
     * outside its buttons.
     */
    private fun showPermissionDialog() {
        //进入第二阶段
        permissionStage = 1
        //弹出权限dialog
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.string_s_personalized_experience)
            .setCancelable(false)
            .setPositiveButton(
                R.string.string_s_allow, { dialog: DialogInterface, which: Int ->
                    acceptAutoAddCity(dialog, which)
                }
            )
            .setNegativeButton(
                R.string.string_s_dont_allow

            ) { dialog: DialogInterface, which: Int ->
                cancelAutoAddCity(dialog, which)
            }
            .show()
    }

    /**
     * At stage 0 the system request is always made; the result arrives in
     * onRequestPermissionsResult with PERMISSIONS_FINE_LOCATION.
     */
    private fun getAutoAddCity() {
        val accessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        val accessCoarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION

        // When a request has already been handled and neither permission warrants a rationale,
        // no request is made. The user is offered the app settings page instead, and
        // openAppSetting sets returnedFromSettings so onStart can react on return.
        if (permissionStage != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(
                getAppCompatActivity()!!, accessFineLocation
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                getAppCompatActivity()!!, accessCoarseLocation
            )
        ) {
            Snackbar.make(binding.container, R.string.string_need_permission, Snackbar.LENGTH_SHORT)
                .setAction(
                    R.string.string_setting,
                    View.OnClickListener { view: View -> openAppSetting(view) }).show()
            return
        }
        // From Android 11 the platform does not grant background location when it is asked for
        // together with foreground location, so only fine and coarse are requested. Android 10
        // also gets ACCESS_BACKGROUND_LOCATION, and older versions get fine and coarse. Failures
        // in each branch are swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                requestPermissions(
                    arrayOf(
                        accessFineLocation, accessCoarseLocation
                    ), PERMISSIONS_FINE_LOCATION
                )
            }catch (e: Exception){

            }catch (e: OutOfMemoryError){
                System.gc()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ), PERMISSIONS_FINE_LOCATION
                )
            }catch (e: Exception){

            }catch (e: OutOfMemoryError){
                System.gc()
            }
        } else {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), PERMISSIONS_FINE_LOCATION
                )
            }catch (e: Exception){

            }catch (e: OutOfMemoryError){
                System.gc()
            }
        }
    }


    public override fun surtic() {}

    /**
     * Holds no fragment reference, so one listener serves every rationale dialog and only cancels
     * it.
     */
    companion object {
        private val cancelDialogListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> dialog.cancel() }
    }


}
