package live.weather.vitality.studio.forecast.widget.locations

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

/** Gives a tile of the radar's layer menu its background: the normal or the pressed one. */
object TileButtonStyler {
    fun applyStyle(fragment: Fragment, drawableRes: Int, view: View) {
        view.background = AppCompatResources.getDrawable(fragment.requireContext(), drawableRes)
    }
}
