/*
 * Shows widget items through ThemeItemAdapter by id, preview and name; onItemClick reads and
 * writes the base class's listener directly and keeps no state of its own.
 */
package se

import live.weather.vitality.studio.forecast.widget.model.WidgetItem
import live.weather.vitality.studio.forecast.widget.settings.ThemeItemAdapter

/** The widgets offered for pinning; none is marked. */
class WidgetAdapter : ThemeItemAdapter<WidgetItem>(WidgetItem::id, WidgetItem::preview, WidgetItem::name) {
    var onItemClick: ((WidgetItem) -> Unit)?
        get() = listener
        set(value) {
            listener = value
        }
}
