/*
 * Feeds typed and submitted text to ForSearchViewModel, merges its autocomplete and search streams
 * into one result list, and shows recommended cities from LiveData. A tap in either list saves the
 * city, makes it the page to show, puts its key in the activity result and calls finishActivity.
 * Rx subscriptions live with the view and are cleared in onDestroyView.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.CitySuggestion
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

/**
 * Search as you type (submit searches fully) and the recommended cities. A picked city is saved,
 * becomes the page to show, and its key is the activity's result.
 */
@AndroidEntryPoint
class CityManagerSearchFragment : Hilt_CityManagerSearchFragment() {
    private lateinit var viewModel: ForSearchViewModel
    private val resultAdapter = TopCityAdapter()
    private val topCityAdapter = TopCityAdapter()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.for_city_search_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its streams outlive a view rebuilt by
        // rotation.
        viewModel = ViewModelProvider(this).get(ForSearchViewModel::class.java)
        resultAdapter.listener = ::addCity
        topCityAdapter.listener = ::addCity
        // The !! throws if the layout lacks one of these ids.
        view.findViewById<RecyclerView>(R.id.result_list)!!.adapter = resultAdapter
        view.findViewById<RecyclerView>(R.id.top_city_list)!!.adapter = topCityAdapter
        view.findViewById<SearchView>(R.id.search_view)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.onSearchCity(query)
                // Returning true marks the query handled, so SearchView takes no default action of
                // its own.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A blank query is dropped by the view model and empties the results.
                if (newText.isNullOrBlank()) resultAdapter.data = emptyList()
                viewModel.autoCompleteCitys(newText)
                return true
            }
        })
        // Whichever stream emits last sets the list; an error in either ends the merged
        // subscription and is only printed.
        disposables.add(viewModel.loadCityCompleteCitys().mergeWith(viewModel.loadCitySearchCitys())
            .subscribe({ resultAdapter.data = it.map(CitySuggestion::toLocListBean) }, Throwable::printStackTrace))
        viewModel.topCitiesLiveData.observe(viewLifecycleOwner) { topCityAdapter.data = it.data }
        // Requested after the observer is attached; LiveData would still deliver a value set
        // earlier.
        viewModel.requestTopCities()
    }

    private fun addCity(bean: LocListBean) {
        val city = LocationListParcelable(bean)
        viewModel.addCity(city)
        viewModel.switchPageCity(city.key)
        // The result extra holds only the city's key, not the whole city.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("getParcelableArg", city.key))
        finishActivity()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable for the next view's subscriptions.
        disposables.clear()
        super.onDestroyView()
    }
}

/** The suggested city in the shape the city lists show. */
fun CitySuggestion.toLocListBean(): LocListBean = LocListBean().also {
    it.key = location.key
    it.localizedName = location.localizedName
    it.country = location.country
    it.administrativeArea = location.administrativeArea
    it.timeZone = location.timeZone
    // Copies fields one by one; geoPosition comes from the country and is null when country is
    // null.
    it.geoPosition = location.country?.geoPosition
}
