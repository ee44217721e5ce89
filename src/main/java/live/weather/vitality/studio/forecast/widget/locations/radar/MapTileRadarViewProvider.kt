package live.weather.vitality.studio.forecast.widget.locations.radar

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A radar drawn as tile overlays on a Google map centred on the location. The map view is made in
 * onCreateView and follows the fragment's lifecycle; subclasses place it and add the overlays once
 * the map is ready.
 */
abstract class MapTileRadarViewProvider(context: Context, rootView: ViewGroup) :
    RadarViewProvider(context, rootView), OnMapReadyCallback {
    protected lateinit var mapView: MapView
    protected var mapCameraPosition: CameraPosition? = null
    protected var locationMarker: Marker? = null

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        // Without interactions the map is a still picture.
        mapView = MapView(context, GoogleMapOptions().liteMode(!interactionsEnabled()))
        mapView.onCreate(savedInstanceState)
    }

    override fun onViewCreated(coordinates: Coordinate) {
        super.onViewCreated(coordinates)
        mapCameraPosition = CameraPosition.fromLatLngZoom(LatLng(coordinates.latitude, coordinates.longitude), 6f)
    }

    /** Moves the camera to the location and marks it; the marker is moved, not added again. */
    override fun onMapReady(googleMap: GoogleMap) {
        val position = mapCameraPosition ?: return
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        if (interactionsEnabled()) {
            if (locationMarker == null) {
                locationMarker = googleMap.addMarker(MarkerOptions().position(position.target))
            } else {
                locationMarker!!.position = position.target
            }
        }
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }
}
