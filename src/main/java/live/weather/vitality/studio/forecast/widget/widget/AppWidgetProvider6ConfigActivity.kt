/*
 * Lets the user choose which location a newly placed widget shows, then stores that choice and
 * triggers the widget's first render. On launch it reads the widget id from an
 * ACTION_APPWIDGET_CONFIGURE intent and sets an OK result up front, or calls finish() for any
 * other launch. Every choice path ends in finishWithLocation: the find-me row, a row from the
 * observed location list, or a city returned by the search screen. That method saves the key under
 * the widget id and, for a valid id, asks RemoteUpdateManager to refresh it. It may also request
 * pinning a widget class passed in the intent, and then closes the activity.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityLocationBinding
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.widget.inject.LocationListAdapter
import app.widget.inject.WeatherLocationViewModel
import live.weather.vitality.studio.forecast.widget.locations.CityManagerSearchActivity
import live.weather.vitality.studio.forecast.widget.service.RemoteUpdateManager
import live.weather.vitality.studio.forecast.widget.service.WidgetUpdateWork
import live.weather.vitality.studio.forecast.widget.settings.widget.WidgetThemeFragment
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable
import app.settings.DataStoreManager
import app.weather.setDebouncedClickListener

@AndroidEntryPoint
class AppWidgetProvider6ConfigActivity : Hilt_AppWidgetProvider6ConfigActivity() {

    override fun surtic() {
    }

    private val binding by lazy { ActivityLocationBinding.inflate(layoutInflater) }
    lateinit var viewModel: WeatherLocationViewModel
    val adapter = LocationListAdapter()
    /**
     * Holds -1 until readAppWidgetId finds an id in a configure intent.
     */
    var appWidgetId = -1
    /**
     * Request code handed to CityManagerSearchActivity.startForResult.
     */
    val REQ_CITY = 1001
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[WeatherLocationViewModel::class.java]
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When the launch is not a configure request this calls finish(), but onCreate still goes
        // on to set up the rest of the screen.
        readAppWidgetId()

        binding.lyFindMe.setDebouncedClickListener {
            onFindMeClicked()
        }
        binding.btnAddCity.setDebouncedClickListener { onAddCityClicked() }
        // Picking a row sends its key straight to finishWithLocation.
        binding.recyclerView.adapter = adapter.apply {
            listener={onLocationPicked(it)}
        }

        // Each emission replaces the adapter's whole data list.
        viewModel.locations.observe(this) { list ->
            submitLocations(list)
        }

    }

    private fun onFindMeClicked() {
        // Stores the literal key "-1" as the widget's location instead of a city key.
        finishWithLocation("-1")
    }

    private fun onAddCityClicked() {
        CityManagerSearchActivity.startForResult(this, REQ_CITY)
    }

    private fun onLocationPicked(item: LocationListParcelable) {
        finishWithLocation(item.key)
    }

    private fun submitLocations(list: List<LocationListParcelable>) {
        adapter.data = list
    }

    private fun readAppWidgetId() {
        val intent = intent
        // Because RESULT_OK is set before any choice, the host receives an OK result for this id
        // even if the user leaves without picking.
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        } else {
            finish()
        }
    }

    /**
     * The key is saved for whatever id is held; the result and the MODE_PARCELABLE refresh follow
     * only when the id differs from INVALID_APPWIDGET_ID.
     */
    fun finishWithLocation(key: String) {
        DataStoreManager.setWidgetLocation(appWidgetId, key)
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            val strAction = WidgetUpdateWork.MODE_PARCELABLE
             RemoteUpdateManager.refreshSingleWidget(strAction, appWidgetId)

        }
        try {
            val i = getIntent()
            if (i != null) {
                // When the launching intent names a widget class under
                // WidgetThemeFragment.widgetClazzKey, a pin request for that provider is sent with
                // a callback from AppWidgetReceiver carrying the chosen key. requestPinAppWidget
                // exists only from Android O, so older devices skip it. Any failure, such as an
                // extra that is not a Class, is printed and the activity still finishes.
                val wclass = i.getSerializableExtra(WidgetThemeFragment.widgetClazzKey)
                if (wclass != null) {
                    val mAppWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
                    val myProvider = ComponentName(this, wclass as Class<*>)
                    val pi = AppWidgetReceiver.createPendingIntent(this, 0f, null, key)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mAppWidgetManager.requestPinAppWidget(myProvider, null, pi)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // The search screen returns the chosen key in the "getParcelableArg" extra; a non-OK
            // result or a missing key leaves this activity open.
            val key = data.getStringExtra("getParcelableArg")
            if (key != null) {
                finishWithLocation(key)
            }
        }
    }
}
