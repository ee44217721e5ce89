package app.event

/** An event of the app on the EventBus; [type] is one of the constants below. */
class AppEvent(val type: Int) {
    companion object {
        const val LOCATION_CHANGED = 1
        const val LOCATION_REMOVED = 2
        // A location grant is read by the pages' refresh (PAGES_REFRESH, which takes the located page's flag again); the
        // end of a permission request, granted or not, and the settings' grant by the pages' rebuild from the saved
        // places (LOCATIONS_RELOAD), which adds the located page while location is granted.
        const val LOCATION_ENABLED = 7
        const val PERMISSION_FINISHED = 6
        const val LOCATIONS_UPDATED = 5
        const val LOCATIONS_RELOAD = 6
        const val PAGES_REFRESH = 7
        const val PREVIOUS_PAGE = 8
        const val REFRESH_START = 9
        const val TODAY_LOADED = 10
        const val SEARCH_BACK = 11
        const val SETTINGS_EVENT = 12
        const val LOCATION_GRANTED_EVENT = 6
        const val TYPE_LOCATING = 14
        const val TYPE_LOCATION_GRANTED = 15
        const val TYPE_SPLASH_CONTINUE = 16
        const val TYPE_DATA_READY = 17
        const val TYPE_DATA_FAILED = 18
        const val TYPE_SPLASH_DONE = 19
    }
}
