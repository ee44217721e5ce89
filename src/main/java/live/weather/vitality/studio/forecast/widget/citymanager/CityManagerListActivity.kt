package live.weather.vitality.studio.forecast.widget.citymanager

import live.weather.vitality.studio.forecast.widget.locations.DrawerCityManagerActivity

/**
 * The list of saved cities, as the graph names it (CityManagerListInjector); it shows the drawer's
 * city manager.
 */
class CityManagerListActivity : DrawerCityManagerActivity()
