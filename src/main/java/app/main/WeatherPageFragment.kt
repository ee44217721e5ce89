/*
 * Shows one page of weather for either a saved place, given by the locationKey fragment argument,
 * or the device's located place when that key is empty, and keeps it refreshed. Every load starts
 * in loadSelectedLocation, which goes either through the permission flow into loadWeather or
 * straight to loadLocation; both end in setupForecast, which builds a MainAdapter and asks
 * WeatherViewModel for today, day detail, hourly, alerts, indices and, when a preference is set,
 * AQI. Observers registered in bindLiveData write back into todayWeather, dayTime and isNight,
 * which applyBackground reads to draw the background. A 10-minute Rx interval together with
 * lastRefreshTime drives periodic reloads; onStart, onStop, setUserVisibleHint and onDestroy start
 * or cancel it. onViewCreated has to run before any load, because it creates viewModel and
 * registers the observers.
 */
package app.main

import app.util.runDelayed
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.bus.EventBus
import rx.RxSchedulers

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import app.lifecycle.AppConfig
import app.lifecycle.WeatherRepository

import app.binding.ForecastFragmentBinding

import util.Dimens

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.event.AppEvent
import live.weather.vitality.studio.forecast.widget.reactivex.ReactivexLive

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import io.reactivex.disposables.Disposable

import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager as PreferenceStore
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity
import live.weather.vitality.studio.forecast.widget.locations.HomeCityManagerActivity
import live.weather.vitality.studio.forecast.widget.main.MainActivity
import live.weather.vitality.studio.forecast.widget.settings.SettingsWidgetListActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions


import app.settings.DataStoreManager

import utils.DisposableUtils

import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

import app.weather.FragmentArgs
import app.weather.NetworkUtils
import app.weather.WeatherIconMapper
import app.weather.setDebouncedClickListener

import com.bumptech.glide.request.RequestOptions

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherPageFragment : HiltBottomSheetFragment() {

    /**
     * Lazy, so the same inflated view tree is returned by every onCreateView call for this
     * fragment instance; it is inflated without a parent.
     */
    private val binding by lazy { ForecastFragmentBinding.inflate(layoutInflater, null, false) }
    /**
     * Replaced by a new adapter on every setupForecast call, and null when the fragment had no
     * activity at that time.
     */
    private var forecastAdapter: MainAdapter? = null
    /**
     * Handle for the periodic refresh started in startTimer; cancelTimer disposes it but leaves
     * the reference in place.
     */
    private var timerDisposable: Disposable? = null
    private var todayWeather: TodayParcelable? = null
    /**
     * Null until the today or daytime LiveData delivers a value; updateBackground does nothing
     * while it is null, because applyBackground dereferences it with !!.
     */
    private var dayTime: Boolean? = null
    private var isNight = true
    /**
     * Mirrors setUserVisibleHint; it gates the EventBus posts and the adapter pause/resume calls.
     */
    private var userVisible = false
    /**
     * Read from the fragment arguments in onCreate; null or empty means this page follows the
     * device's location rather than a saved place.
     */
    private var locationKey: String? = null
    private var selectedLocationKey: String? = null
    /**
     * Passed as the immediate flag when the loading LiveData hides the spinner; showRefresh(true,
     * …) clears it, and nothing in this class sets it back.
     */
    private var animateRefresh = true
    /**
     * Makes onRequestPermissionsResult run loadWeather only on the first denial.
     */
    private var permissionRequested = false

    private var pageIndex = 0
    private lateinit var viewModel: WeatherViewModel
    /**
     * Stays 0 until setupForecast stamps it, so the first refreshIfStale or onStart check always
     * counts as stale.
     */
    private var lastRefreshTime = 0L

    /**
     * Asks for location access through the fragment, so the answer arrives in
     * onRequestPermissionsResult below with REQUEST_CODE_LOCATION.
     */
    private fun requestLocationPermissions() {
        try {
            // On API 30 and above, background location is left out of the request, because the
            // platform does not grant it together with the foreground permissions there. Only API
            // 29 gets all three in a single request.
            if(Build.VERSION.SDK_INT >=30){
                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                    ), REQUEST_CODE_LOCATION
                )
            }else if(Build.VERSION.SDK_INT >=29){
                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ), REQUEST_CODE_LOCATION
                )
            }else{
                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                    ), REQUEST_CODE_LOCATION
                )
            }

        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * 刷新
     */
    fun refreshData(needRefreshLocation: Boolean = false) {
        //判断网络连接
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            this.showNetError()
            this.showRefresh(false, false)
            return
        }

        //判断是否由滑动触发
        if (!needRefreshLocation && binding.swipeRefreshLayout.isRefreshing) {
            return
        }
        // Clearing both fields makes updateBackground skip until fresh data arrives, so a
        // background is never drawn from a mix of old and new values.
        this.todayWeather = null
        this.dayTime = null
        this.loadSelectedLocation(this.locationKey, false)
    }

    fun refreshIfStale() {
        // Example: with REFRESH_INTERVAL at 600000 ms, a page last refreshed 11 minutes ago
        // reloads, while one refreshed 4 minutes ago does nothing.
        if (System.currentTimeMillis() - this.lastRefreshTime > REFRESH_INTERVAL) {
            refreshData()
        }
    }

    fun setPageIndex(index: Int) {
        this.pageIndex = index
    }

    fun getPageIndex(): Int {
        return this.pageIndex
    }

    fun setRefreshing(refreshing: Boolean) {
        showRefresh(refreshing, false)
    }

    /**
     * 显示刷新控件的刷新状态
     */
    fun showRefresh(refresh: Boolean, immediate: Boolean) {
        // Showing the spinner happens at once. Hiding it is posted through runDelayed, 820 ms
        // later unless immediate is set, in which case the delay is 0.
        if (refresh) {
            this.animateRefresh = false
            this.binding.swipeRefreshLayout.setRefreshing(true)
            return
        }
        val stopRefreshing = { binding.swipeRefreshLayout.setRefreshing(false) }
        stopRefreshing.runDelayed(if (immediate) 0L else 820L)
    }

    /**
     * 判断当前地点是否有效
     */
    fun isLocationValid(location: LocListBean?): Boolean {
        // True only on a page with no locationKey (the located-place page) and a non-null
        // location; onLocationLoaded uses it to show the confirm button.
        return hasLocationKey() == 0 && location != null
    }

    /**
     * 更新背景
     */
    fun updateBackground(
        todayWeather: TodayParcelable?,
        isNightMode: Boolean
    ) {
        // Both values are required because applyBackground uses todayWeather and reads dayTime
        // with !!.
        if (todayWeather != null && dayTime != null) {
            try {
                applyBackground(todayWeather)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * Picks the artwork from DataStoreManager.bgType. Types 0 to 5 put a full image in imgBg and a
     * downscaled, rounded, grey-multiplied copy in imgBlur. Type 6 uses only a background
     * resource, and types 7 and 8 clear the image. Values outside 0 to 8 leave both views
     * untouched.
     */
    fun applyBackground(todayWeather: TodayParcelable?) {
        if (todayWeather == null) return

        when (DataStoreManager.bgType) {
            0, 3 -> {
                val transparency = 0.25f

                val tag = binding.imgBg.getTag(R.id.img_holder_tag)
                binding.imgBlur.visibility = View.VISIBLE
                binding.imgBlur.setColorFilter(
                    Color.parseColor("#ff777777"),
                    PorterDuff.Mode.MULTIPLY
                )

                // imgBg takes the day/night flag carried in todayWeather, while the blurred copy
                // below uses the dayTime field, which the daytime LiveData can update on its own.
                val resId = WeatherIconMapper.getCardBackground(
                    todayWeather.iconId, todayWeather.isDayTime
                )

                binding.imgBg.setBackgroundColor(Color.TRANSPARENT)
                // The resource id is kept as a tag on imgBg under R.id.img_holder_tag; types 6 to
                // 8 reset it to null.
                binding.imgBg.setTag(R.id.img_holder_tag, resId)
                binding.imgBg.setImageResource(resId)

                // Loaded at 0.25 of the target size with 25-pixel rounded corners and no disk
                // cache, then cross-faded into imgBlur; the scroll listener in setupForecast later
                // drives imgBlur's alpha.
                Glide.with(this@WeatherPageFragment)
                    .load(
                        WeatherIconMapper.getCardBackground(
                            todayWeather.iconId,
                            dayTime!!
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(transparency))
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                            DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBlur)
                return
            }

            // Same flow as types 0 and 3, except the images come from
            // WeatherIconMapper.getBackground instead of the card background.
            1, 4 -> {
                val transparency = 0.25f
                val tag = binding.imgBg.getTag(R.id.img_holder_tag)
                binding.imgBlur.visibility = View.VISIBLE
                binding.imgBlur.setColorFilter(
                    Color.parseColor("#ff777777"),
                    PorterDuff.Mode.MULTIPLY
                )
                val resId = WeatherIconMapper
                    .getBackground(todayWeather.iconId, todayWeather.isDayTime)

                binding.imgBg.setBackgroundColor(Color.TRANSPARENT)
                binding.imgBg.setTag(R.id.img_holder_tag, resId)
                binding.imgBg.setImageResource(resId)

                Glide.with(this@WeatherPageFragment)
                    .load(
                        WeatherIconMapper.getBackground(
                            todayWeather.iconId,
                            dayTime!!
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(transparency))
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                            DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBlur)
                return
            }

            // Same flow again, with art backgrounds from getArtBackground.
            2, 5 -> {
                val resId: Int
                val transparency = 0.25f
                val tag = binding.imgBg.getTag(R.id.img_holder_tag)
                binding.imgBlur.visibility = View.VISIBLE
                binding.imgBlur.setColorFilter(
                    Color.parseColor("#ff777777"),
                    PorterDuff.Mode.MULTIPLY
                )
                resId =
                    WeatherIconMapper.getArtBackground(todayWeather.iconId, todayWeather.isDayTime)

                binding.imgBg.setBackgroundColor(Color.TRANSPARENT)
                binding.imgBg.setTag(R.id.img_holder_tag, resId)
                binding.imgBg.setImageResource(resId)

                Glide.with(this@WeatherPageFragment)
                    .load(
                        WeatherIconMapper.getArtBackground(
                            todayWeather.iconId,
                            dayTime!!
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(transparency))
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                            DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBlur)
                return
            }

            // No image here: the blur layer is hidden and imgBg gets a resource chosen by
            // getEffectColor, using the dayTime field.
            6 -> {
                binding.imgBlur.visibility = View.GONE

                binding.imgBg.setImageDrawable(null)
                binding.imgBg.setTag(R.id.img_holder_tag, null)
                binding.imgBg.setBackgroundResource(
                    WeatherIconMapper.getEffectColor(todayWeather.iconId, dayTime!!)
                )
            }

            // Leaves imgBg empty, with no background resource set by this method.
            7, 8 -> {
                binding.imgBlur.visibility = View.GONE
                binding.imgBg.setImageDrawable(null)
                binding.imgBg.setTag(R.id.img_holder_tag, null)
                return
            }
        }
    }

    /**
     * The snackbar's OK action opens the system network settings through NetworkUtils.
     */
    fun showNetError() {
        try {
            Snackbar.make(binding.lyRoot, R.string.string_net_error, Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok) {
                    NetworkUtils.openNetworkSettings(requireContext())
                }
                .show()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    fun requestLocationPermission() {
        if (activity == null) {
            return
        }
        val mainActivity = requireActivity()
        // Both rationale checks return false before the first request and after the user picked
        // "don't ask again"; in that case a request dialog cannot help, so the snackbar points to
        // the app settings instead.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // The settings hint is shown only while AppConfig.locationSettingsHintShown is false,
            // and the flag is set before the snackbar appears.
            if (!AppConfig.locationSettingsHintShown) {
                AppConfig.locationSettingsHintShown = true

                Snackbar.make(binding.lyRoot, R.string.string_need_permission, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.string_setting,
                        { CommonUtils.openAppSettings(context)
                        })
                    .show()
            }
            return
        }
        // When a rationale applies, the "allow" action re-enters the permission flow with
        // forceRefresh set to true.
        Snackbar.make(binding.lyRoot, R.string.string_need_permission, Snackbar.LENGTH_LONG)
            .setAction(R.string.string_s_allow) {
                loadLocationPermissionFlow(true)
            }
            .show()
    }

    fun cancelTimer() {
        val c = this.timerDisposable
        if (c != null) {
            DisposableUtils.dispose(c)
        }
    }

    /**
     * The first tick comes after interval ms and later ticks every REFRESH_INTERVAL, all on the
     * main thread. Each tick calls loadSelectedLocation, which calls startTimer again, so the
     * schedule is rebuilt after every load. Errors are swallowed.
     */
    fun startTimer(interval: Long = REFRESH_INTERVAL) {
        cancelTimer()
        val periodicTimer =
            Observable.interval(interval, REFRESH_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        this.timerDisposable =
            periodicTimer.subscribe({ loadSelectedLocation(locationKey, false) },
                { })
    }

    /**
     * 设置Adapter
     */
    fun setupForecast(
        locationKey: String, todayWeather: Boolean, hourlyForecast: Boolean,
    ) {
        val fragmentActivity = activity
        val adapter: MainAdapter?
        if (fragmentActivity != null) {
            adapter = MainAdapter(viewModel, fragmentActivity, locationKey)
            // The new adapter gets the current visibility so it starts in the right paused or
            // resumed state.
            adapter.visibleToUser = userVisible
            //设置recyclerView滑动监听
            binding.recyclerView.run {
                isNestedScrollingEnabled = false
                this.adapter = adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val offset = recyclerView.computeVerticalScrollOffset().toFloat()
                        // The alpha rises linearly from 0 with vertical scroll and reaches 1 at
                        // 200 dp. For example, 100 dp of scroll offset gives 0.5 on both the
                        // toolbar shadow and the blur image.
                        val alpha = offset / Dimens.dpToPx(200)
                        // 更新模糊图的透明度
                        binding.toolbarShadow.alpha = alpha
                        binding.imgBlur.alpha = alpha
                    }
                })
            }
        } else {
            adapter = null
        }
        forecastAdapter = adapter
        //判断网络
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            showNetError()
            if (!hourlyForecast) {
                return
            }
        }
        if (!hourlyForecast) {
            lastRefreshTime = System.currentTimeMillis()
        }

        viewModel.loadToday(locationKey, todayWeather, hourlyForecast)
        viewModel.loadDayDetail(locationKey, todayWeather, hourlyForecast)
        viewModel.loadHourlyForecast(locationKey, todayWeather, hourlyForecast)
        viewModel.loadAlerts(locationKey)
        viewModel.loadIndices(locationKey)

        // AQI detail is requested only when the "dd_custom_new_aqi" preference is true, and it
        // defaults to false.
        if (PreferenceStore.getInstance().getBoolean("dd_custom_new_aqi", false)){
            viewModel.loadAqiDetail(locationKey, todayWeather, hourlyForecast)
        }
    }

    /**
     * 显示位置信息
     */
    private fun onLocationLoaded(location: LocListBean) {
        // Points the clock view at the place's time zone so it shows local time there.
        binding.tcTime.timeZone = location.timeZone?.timeZone?.id
        binding.tvLocation.text = location.locationName
        try {
            // For a key such as "abc##Paris", the text after the first "##" ("Paris") replaces
            // locationName as the label.
            if (location.key.contains("##")) {
                binding.tvLocation.text =
                    location.key.split("##")[1]
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Selecting the label lets a marquee-style TextView scroll text that is too long.
        binding.tvLocation.isSelected = true
        binding.btnLocationConfirm.visibility =
            if (isLocationValid(location)) View.VISIBLE else View.GONE
    }

    /**
     * Every load shows the spinner first and ends by restarting the timer, so the 10-minute
     * countdown always runs from the latest load.
     */
    fun loadSelectedLocation(locationKey: String?, forceRefresh: Boolean) {
        showRefresh(true, false)
        if (locationKey.isNullOrEmpty()) {
            // No saved key means the device location is needed, so the permission flow decides
            // whether loadWeather can run.
            loadLocationPermissionFlow(forceRefresh)
        } else {
            if (userVisible) {
                // The REFRESH_START event is posted only while this page is the visible one, so
                // pages off screen do not announce their loads.
                EventBus.post(AppEvent(AppEvent.REFRESH_START))
            }
            loadLocation(locationKey, forceRefresh)
        }
        startTimer()
    }

    /**
     * With fine location granted, weather loads at once. Otherwise permission is requested, and a
     * cached location still lets loadWeather run in the meantime.
     */
    fun loadLocationPermissionFlow(forceRefresh: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadWeather(forceRefresh)
        } else {
            requestLocationPermissions()
            if (CustomApplication.getInstance().hasCachedLocation()) {
                loadWeather(forceRefresh)
            }
        }
    }

    fun loadLocation(locationKey: String, forceRefresh: Boolean) {
        // The result is ignored; the call is made for whatever the view model does when it loads
        // the key, and the subscription ends with the fragment's lifecycle.
        viewModel.loadLocationByKey(locationKey).compose(ReactivexLive.bindLifecycle(this)).subscribe({ }, { })
        // The third argument is true when offline, which lets setupForecast carry on past the
        // error snackbar, since it only returns early when that flag is false.
        setupForecast(locationKey, forceRefresh, !NetworkUtils.isNetworkAvailable(requireContext()))
    }

    @SuppressLint("CheckResult")
    fun loadWeather(forceRefresh: Boolean) {
        // A forced refresh resolves the located place first, records its key, stores it in
        // WeatherRepository and loads it with both flags set.
        if (forceRefresh) {
            val choosenLocation = viewModel.loadLocatedLocation()
            choosenLocation.compose(ReactivexLive.bindLifecycle(this))
                .subscribe({ location ->
                    selectedLocationKey = location.key
                    WeatherRepository.setLocation(location)
                    setupForecast(location.key, true, true)
                }, { })
        }
        DataStoreManager.isLocationFixed()
        // When the location is fixed, no new lookup is made. Otherwise a fresh lookup runs and
        // loads its result, and this happens even if the forced branch above already started a
        // load. A failed lookup only hides the spinner.
        if (DataStoreManager.isLocationFixed()) {
            return
        } else {
            val request = viewModel.loadLocation(requireContext())
            request.compose(ReactivexLive.bindLifecycle(this)).subscribe(
                { response -> setupForecast(response.key, false, false) }
            ) { showRefresh(false, false) }
        }
    }

    @SuppressLint("CheckResult")
    fun bindLiveData() {
        // Re-renders the background and passes the new type on to selectedThemeView.
        DataStoreManager.bgTypeChanged().observe(viewLifecycleOwner) {
            this@WeatherPageFragment.updateBackground(this@WeatherPageFragment.todayWeather,
                this@WeatherPageFragment.isNight)
            viewModel.selectedThemeView.setValue(DataStoreManager.bgType)
        }

        // Each non-null today value updates the cached weather, the day flag and the night flag
        // before redrawing, and it makes the list visible.
        viewModel.today
            .observe(
                viewLifecycleOwner
            ) { resource ->
                val today = resource.data
                if (today != null) {
                    todayWeather = today
                    dayTime = today.isDayTime
                    isNight = DataStoreManager.isNightMode()
                    updateBackground(today, isNight)
                    binding.recyclerView.visibility = View.VISIBLE
                    if (userVisible) {
                        EventBus.post(AppEvent(AppEvent.TODAY_LOADED))
                    }
                }
            }
        // New day detail scrolls the list back to the top.
        viewModel.dayDetail
            .observe(
                viewLifecycleOwner
            ) { resource ->
                if (resource.data != null) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        viewModel.locationBean
            .observe(
                viewLifecycleOwner
            ) { location ->
                onLocationLoaded(location)
            }

        // Both 12- and 24-hour patterns get the same string, so the system's 24-hour setting has
        // no effect. A non-zero format gives "HH" hours, and 0 gives "hh" with an am/pm marker.
        DataStoreManager
            .timeFormat()
            .observe(
                viewLifecycleOwner
            ) { format ->
                if (format != 0) {
                    binding.tcTime.format12Hour = "EE HH:mm"
                    binding.tcTime.format24Hour = "EE HH:mm"
                } else {
                    binding.tcTime.format12Hour = "EE hh:mm aa"
                    binding.tcTime.format24Hour = "EE hh:mm aa"
                }
            }
        // Any emission hides the spinner; because animateRefresh is false after the first load,
        // the hide is then delayed by 820 ms.
        viewModel.loading
            .observe(
                viewLifecycleOwner
            ) {
                showRefresh(false, animateRefresh)
            }

        // Redraws only when the night flag actually changes.
        DataStoreManager
            .nightModeData()
            .observe(
                viewLifecycleOwner
            ) { nightMode ->
                if (isNight != nightMode) {
                    isNight = nightMode
                    updateBackground(todayWeather, nightMode)
                }
            }

        viewModel
            .daytime
            .observe(viewLifecycleOwner
            ) { isDayTime ->
                if (isDayTime != null) {
                    dayTime = isDayTime
                    updateBackground(todayWeather, isNight)
                }
            }

        // Only a located-place page with nothing cached subscribes. It waits for LOCATION_CHANGED
        // events, bound to the lifecycle, and reloads on each one.
        if ((locationKey.isNullOrEmpty()) && !CustomApplication.getInstance()
                .hasCachedLocation()
        ) {
            val events = EventBus.toObservable(AppEvent::class.java)
                .filter { it.type == AppEvent.LOCATION_CHANGED }
                .compose(ReactivexLive.bindLifecycle(this))
            RxSchedulers.wrap(events)
                .subscribe {
                    loadSelectedLocation(locationKey, false)
                }
        }
    }

    /**
     * Returns the bottom of the root window insets of that type, or 0 when the view is not
     * attached and no insets are available.
     */
    fun getBottomInset(view: View): Int {
        return (ViewCompat.getRootWindowInsets(view)
            ?.getInsets(2))?.bottom ?: 0
    }

    /**
     * Returns 0 when there is no saved key, otherwise 1; callers compare it with 0 to spot the
     * located-place page.
     */
    fun hasLocationKey(): Int {
        return if (locationKey.isNullOrEmpty()) 0 else 1
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locationKey = FragmentArgs.getLocationKey(this)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override
    fun onDestroy() {
        super.onDestroy()

        // Stops the periodic refresh so no tick runs after the fragment is destroyed.
        cancelTimer()
    }

    override
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_LOCATION) {

            val b = CustomApplication.getInstance()
            // If granted, the located weather loads. If not, the permission snackbar appears, and
            // the first denial still runs loadWeather once.
            if (b.isLocationGranted()) {
                loadWeather(false)
            } else {

                requestLocationPermission()

                if (!permissionRequested) {
                    loadWeather(false)
                    permissionRequested = true
                }
            }
        }
    }

    override
    fun onStart() {
        super.onStart()

        // Despite the name, this only checks whether today's weather has already been loaded on
        // this page.
        val cachedLocationExists = todayWeather != null

        if ((!locationKey.isNullOrEmpty())
            || CustomApplication.getInstance().hasCachedLocation()
        ) {
            //距离上次刷新时间超过刷新间隔 或天气条为空时刷新天气数据
            if (System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL && cachedLocationExists) {
                startTimer(REFRESH_INTERVAL - (System.currentTimeMillis() - lastRefreshTime))
            } else {
                refreshData()
            }
        }
        if (userVisible) {
            forecastAdapter?.onPageResume()
        }
    }

    override
    fun onStop() {
        super.onStop()

        // Hides the spinner, since a load left running while stopped would otherwise keep it
        // showing.
        showRefresh(false, false)
        cancelTimer()

        if (userVisible) forecastAdapter?.onPagePause()
    }

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The owner and the key are handed to the view model before any load, because bindLiveData
        // and loadSelectedLocation below both depend on them.
        viewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)
            .apply {
                owner = this@WeatherPageFragment
                currentLocationKey = this@WeatherPageFragment.locationKey
            }

        binding.swipeRefreshLayout.apply {
            isNestedScrollingEnabled = false
            setColorSchemeResources(R.color.colorPrimary) // 在加载中显示的颜色
            // Pulling passes true so refreshData gets past its isRefreshing check.
            setOnRefreshListener { refreshData(true) }
        }

        // Sets the theme overlays from the stored type before any update arrives. Type 2 matches
        // no branch here, so both views keep their layout visibility until selectedTheme emits.
        when (DataStoreManager.bgType) {
            0,
            1,
                -> {
                binding.viewThemeDark.visibility = View.GONE
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            3,
            4,
            5,
                -> {
                binding.viewThemeDark.visibility = View.VISIBLE
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            6,
            7,
                -> {
                binding.viewThemeDark.visibility = View.GONE
                binding.viewThemeDarkMatchParent.visibility = View.GONE
            }

            8,
                -> {
                binding.viewThemeDark.visibility = View.GONE
                binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
            }
        }

        viewModel.selectedTheme.observe(viewLifecycleOwner) { status ->
            when (status) {
                0, 1, 2 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    binding.viewThemeDarkMatchParent.visibility = View.GONE
                }

                3, 4, 5 -> {
                    binding.viewThemeDark.visibility = View.VISIBLE
                    binding.viewThemeDarkMatchParent.visibility = View.GONE
                }

                6, 7 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    binding.viewThemeDarkMatchParent.visibility = View.GONE
                }

                8 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    binding.viewThemeDarkMatchParent.visibility = View.VISIBLE
                }
            }
        }

        binding.btnMenu.setDebouncedClickListener {
            (activity as? MainActivity)?.switchDrawer()
        }

        binding.btnAddCity.setDebouncedClickListener {
            try {
                CityManagerSearchActivity.startForResult(requireParentFragment(), 10)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        binding.btnAddTheme.setDebouncedClickListener {
            try {
                activity?.let { SettingsWidgetListActivity.start(it) }
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        binding.btnAddManager.setDebouncedClickListener {
            try {
                activity?.let { HomeCityManagerActivity.start(it) }
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        binding.lyLocationTime.setDebouncedClickListener {
            // Only the located-place page reacts. A visible confirm button means the current
            // location key is confirmed first, then the dialog offers a way into city search.
            if (hasLocationKey() == 0) {
                if (binding.btnLocationConfirm.visibility == View.VISIBLE) {
                    DataStoreManager.confirmLocation(viewModel.getLocationValue()?.key)
                }
                LocConfirmDialog.show(childFragmentManager, viewModel.getLocationValue()) {
                    try {
                        CityManagerSearchActivity.startForResult(requireParentFragment(), 10)
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                        System.gc()
                    }
                }
            }
        }

        // Requested through the activity on API 33 and above, so the result goes to the activity's
        // callback, not to onRequestPermissionsResult here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ), REQUEST_CODE_NOTIFICATION
                )
            }
        }

        // Observers are registered before the first load so its results are not missed.
        bindLiveData()

        if ((!locationKey.isNullOrEmpty())
            || CustomApplication.getInstance().isLocationGranted()
        ) {

            // The first load is forced, so the located page resolves a fresh location.
            this.loadSelectedLocation(locationKey, true)
        }

        (binding.swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Adds the bottom inset as a margin so the refresh layout stays clear of the bottom
            // window inset.
            it.bottomMargin = getBottomInset(binding.lyRoot)

            binding.swipeRefreshLayout.layoutParams = it
        }
    }

    override
    fun surtic() {}

    override
    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // A detached fragment keeps its previous visibility state and leaves its adapter
        // untouched.
        if (isDetached) return

        userVisible = isVisibleToUser
        // Becoming visible refreshes only if the data is stale; becoming hidden stops the timer
        // and pauses the adapter. Both steps happen only once an adapter exists.
        if (isVisibleToUser) {
            forecastAdapter?.let {
                refreshIfStale()
                it.visibleToUser = true
                it.onPageResume()
            }
        } else {
            cancelTimer()

            forecastAdapter?.let {
                it.onPagePause()
                it.visibleToUser = false
            }
        }
    }

    companion object {
        const val REQUEST_CODE_LOCATION = 18
        const val REQUEST_CODE_NOTIFICATION = 21
        /**
         * 10 minutes, or 600000 ms; it is both the staleness limit and the timer period.
         */
        val REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(10) // 刷新间隔时间 10min
    }

}
