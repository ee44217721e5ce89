/*
 * Lets the user search for a city and pick one from the search results or a top-cities list. Typed
 * text drives autocomplete, and a submitted query runs a search. Both result streams from
 * CitySearchViewModel are merged into one adapter after each CitySuggestion is mapped to a
 * LocListBean. Top cities arrive through LiveData into a second adapter, and a pick from either
 * list goes through pickCity.
 */
package app.citysearch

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
import live.weather.vitality.studio.forecast.widget.locations.toLocListBean
import live.weather.vitality.studio.forecast.widget.model.CitySuggestion
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * Finds a city to show on the map (ForMapSearchActivity). The picked city goes back to the map
 * under "getParcelableArg"; it is not saved here.
 */
@AndroidEntryPoint
class MapSearchCityFragment : Hilt_MapSearchCityFragment() {
    private lateinit var viewModel: CitySearchViewModel
    private val resultAdapter = CityListAdapter()
    private val topCityAdapter = CityListAdapter()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.for_city_search_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CitySearchViewModel::class.java)
        resultAdapter.listener = ::pickCity
        topCityAdapter.listener = ::pickCity
        // The !! makes a layout without these IDs fail here with a NullPointerException.
        view.findViewById<RecyclerView>(R.id.result_list)!!.adapter = resultAdapter
        view.findViewById<RecyclerView>(R.id.top_city_list)!!.adapter = topCityAdapter
        view.findViewById<SearchView>(R.id.search_view)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.onSearchCity(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the list on blank input removes stale results right away. The
                // autocomplete call below still runs with that blank or null text.
                if (newText.isNullOrBlank()) resultAdapter.data = emptyList()
                viewModel.autoCompleteCitys(newText)
                return true
            }
        })
        // An error from either merged stream ends this subscription, so no further results are
        // shown until the view is created again.
        disposables.add(viewModel.loadCityCompleteCitys().mergeWith(viewModel.loadCitySearchCitys())
            .subscribe({ resultAdapter.data = it.map(CitySuggestion::toLocListBean) }, Throwable::printStackTrace))
        viewModel.topCitiesLiveData.observe(viewLifecycleOwner) { topCityAdapter.data = it.data }
        viewModel.requestTopCities()
    }

    private fun pickCity(bean: LocListBean) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("getParcelableArg", bean))
        finishActivity()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, since onViewCreated adds a new
        // subscription each time the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }
}
