package live.weather.vitality.studio.forecast.widget.model

import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

/** One city offered while searching. */
class CitySuggestion(val location: LocationListParcelable)
