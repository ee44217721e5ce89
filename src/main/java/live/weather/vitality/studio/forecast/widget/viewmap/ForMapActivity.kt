package live.weather.vitality.studio.forecast.widget.viewmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.ZyMapActivityBinding
import app.citysearch.CitySearchViewModel
import app.weather.AnalyticsUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * Picks a place on the map: a tap (or a city found through ForMapSearchActivity) sets the position,
 * and "add this place" saves the city there under the name shown. The saved key is the result.
 */
@AndroidEntryPoint
class ForMapActivity : Hilt_ForMapActivity(), OnMapReadyCallback, GoogleMap.OnMapClickListener {
    private val binding by lazy { ZyMapActivityBinding.inflate(layoutInflater) }
    private lateinit var viewModel: CitySearchViewModel
    private var map: GoogleMap? = null
    private var position: LatLng? = null
    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(CitySearchViewModel::class.java)
        AnalyticsUtils.logEvent(intent.getStringExtra(EXTRA_FROM))
        (supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment).getMapAsync(this)
        binding.ivClose.setOnClickListener { finish() }
        binding.flToSearchFragment.setOnClickListener { ForMapSearchActivity.launch(this, REQUEST_SEARCH) }
        binding.tvMapLocationChangeName.setOnClickListener { changeName() }
        binding.btnAddThisPlace.setOnClickListener { addThisPlace() }
        intent.getParcelableExtra<LocListBean>(EXTRA_CITY)?.let(::showCity)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMapClickListener(this)
        position?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 10f)) }
    }

    /** The tapped position; its coordinates are the name until the user gives another. */
    override fun onMapClick(latLng: LatLng) {
        setPosition(latLng, format(latLng))
    }

    private fun showCity(city: LocListBean) {
        val geo = city.geoPosition ?: return
        setPosition(LatLng(geo.latitude, geo.longitude), city.localizedName)
    }

    private fun setPosition(latLng: LatLng, name: String?) {
        position = latLng
        binding.tvMapLocationName.text = format(latLng)
        binding.tvMapLocationShowName.text = name
        map?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun format(latLng: LatLng) = String.format(Locale.US, "%.4f, %.4f", latLng.latitude, latLng.longitude)

    private fun changeName() {
        val input = EditText(this)
        input.setText(binding.tvMapLocationShowName.text)
        AlertDialog.Builder(this).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> binding.tvMapLocationShowName.text = input.text.toString() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun addThisPlace() {
        val latLng = position ?: return
        subscriptions.add(viewModel.locateCity(latLng.latitude.toString(), latLng.longitude.toString(), binding.tvMapLocationShowName.text.toString())
            .subscribe({
                setResult(RESULT_OK, Intent().putExtra("getParcelableArg", it.key))
                finish()
            }, { Toast.makeText(this, R.string.string_net_error, Toast.LENGTH_SHORT).show() }))
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            data?.getParcelableExtra<LocListBean>("getParcelableArg")?.let(::showCity)
        }
    }

    companion object {
        private const val REQUEST_SEARCH = 31
        private const val EXTRA_CITY = "city"
        private const val EXTRA_FROM = "from"

        /** city, if given, is where the map starts; from names the opening screen for analytics. */
        fun start(activity: Activity, requestCode: Int, city: LocListBean?, from: String) {
            val intent = Intent(activity, ForMapActivity::class.java).putExtra(EXTRA_CITY, city).putExtra(EXTRA_FROM, from)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
