package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list layout of the drawer and city lists. */
class FineLinearLayoutManager(context: Context) : LinearLayoutManager(context)
