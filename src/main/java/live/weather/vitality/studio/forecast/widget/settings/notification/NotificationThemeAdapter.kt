package live.weather.vitality.studio.forecast.widget.settings.notification

import app.settings.DataStoreManager
import live.weather.vitality.studio.forecast.widget.model.NotificationTheme
import live.weather.vitality.studio.forecast.widget.settings.ThemeItemAdapter

/** The notification styles; the one in use is the chosen style. */
class NotificationThemeAdapter :
    ThemeItemAdapter<NotificationTheme>(NotificationTheme::id, NotificationTheme::preview, NotificationTheme::name) {
    override fun selectedId(): Int = DataStoreManager.notifyChosen
}
