package live.weather.vitality.studio.forecast.widget.settings.background

import app.settings.DataStoreManager
import live.weather.vitality.studio.forecast.widget.model.BGTheme
import live.weather.vitality.studio.forecast.widget.settings.ThemeItemAdapter

/** The background themes; the one in use is the stored background type. */
class BGThemeAdapter : ThemeItemAdapter<BGTheme>(BGTheme::id, BGTheme::preview, BGTheme::name) {
    override fun selectedId(): Int = DataStoreManager.bgType
}
