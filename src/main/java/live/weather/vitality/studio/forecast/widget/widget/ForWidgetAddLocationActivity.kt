/*
 * Lets the user choose which location one widget shows, and stores that choice in AppSettings
 * under the widget's id. start launches it with the widget id in the "getParcelableArg" extra, and
 * a missing id finishes it at once. A choice can come from a saved location in the list, the
 * find-me row or a city picked in CityManagerSearchActivity. Each path ends in returnLocationKey,
 * which saves the key, returns it to the caller and, if the intent names a widget class, asks the
 * launcher to pin that widget.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityLocationBinding
import dagger.hilt.android.AndroidEntryPoint
import app.widget.inject.LocationListAdapter
import app.widget.inject.WeatherLocationViewModel
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment
import app.settings.DataStoreManager as AppSettings
import app.weather.setDebouncedClickListener

@AndroidEntryPoint
class ForWidgetAddLocationActivity : Hilt_ForWidgetAddLocationActivity() {

    companion object LocationPickerLauncher {
        const val RESULT_REQUEST_CODE = 2

        /**
         * The caller receives the chosen key in onActivityResult under request code 2.
         */
        fun start(activity: FragmentActivity, widgetId: Int) {
            val intent = Intent(activity, ForWidgetAddLocationActivity::class.java)
            intent.putExtra("getParcelableArg", widgetId)
            activity.startActivityForResult(intent, RESULT_REQUEST_CODE)
        }
    }

    lateinit var viewModel: WeatherLocationViewModel
    val adapter = LocationListAdapter()
    /**
     * -1 means no widget id; onCreate finishes if it is still -1 after reading the intent.
     */
    var widgetId: Int = -1

    /**
     * Request code for the city search screen. onActivityResult does not check it, so any OK
     * result that carries the key extra is taken as a choice.
     */
    val cityRequestCode = 1001

    override fun surtic() {
    }

    private val binding: ActivityLocationBinding by lazy {
        ActivityLocationBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[WeatherLocationViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        widgetId = intent.getIntExtra("getParcelableArg", -1)
        if (widgetId == -1) {
            finish()
            return
        }

        binding.lyFindMe.setDebouncedClickListener {
            // The find-me row stores the fixed key "-1" in place of a location key.
            returnLocationKey("-1")
        }

        binding.btnAddCity.setDebouncedClickListener {
            CityManagerSearchActivity.Companion.startForResult(this, cityRequestCode)
        }

        binding.recyclerView.adapter = adapter
        adapter.listener = { location ->
            returnLocationKey(location.key)
        }

        // The list follows the view model's LiveData, so the adapter data is replaced whenever the
        // locations change.
        viewModel.locations.observe(this) { list ->
            adapter.data = list
        }
    }

    /**
     * Common logic: save the location key and return the result.
     */
    fun returnLocationKey(key: String) {
        // The key is stored before the pin request, so the choice is kept even if the steps in the
        // try block throw.
        AppSettings.setWidgetLocation(widgetId, key)

        setResult(Activity.RESULT_OK, Intent().putExtra("getParcelableArg", key))
        try {
            // A pin is requested only when the launching intent carries a widget class under
            // widgetClazzKey. requestPinAppWidget needs Android O or later, so older versions just
            // save and return. Any exception, including a failed cast to Class, is printed and the
            // activity still finishes.
            intent?.getSerializableExtra(WidgetThemeFragment.widgetClazzKey)
                ?.let {
                    val widgetManager = AppWidgetManager.getInstance(this)
                    val widgetProvider = ComponentName(this, it as Class<*>)
                    val pinnedWidgetCallbackIntent: PendingIntent =
                        AppWidgetReceiver.createPendingIntent(this, 0F, null, key)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        widgetManager.requestPinAppWidget(
                            widgetProvider,
                            null,
                            pinnedWidgetCallbackIntent
                        )
                    }
                }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the city search result, whose key comes back in the same "getParcelableArg"
        // extra. A cancelled search or a missing key leaves the picker open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val resultKey = data.getStringExtra("getParcelableArg")
            if (resultKey != null) {
                returnLocationKey(resultKey)
            }
        }
    }
}
