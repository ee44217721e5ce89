package live.weather.vitality.studio.forecast.widget.settings.icon

import app.settings.DataStoreManager
import live.weather.vitality.studio.forecast.widget.model.IconTheme
import live.weather.vitality.studio.forecast.widget.settings.ThemeItemAdapter

/** The weather icon themes; the one in use is the stored icon type. */
class IconThemeAdapter : ThemeItemAdapter<IconTheme>(IconTheme::id, IconTheme::preview, IconTheme::name) {
    override fun selectedId(): Int = DataStoreManager.iconType
}
