/*
 * Declares callbacks to move an item between positions or dismiss one, plus a drag flag.
 */
package live.weather.vitality.studio.forecast.widget.locations

interface ForItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDissmiss(position: Int)
    var enableDrag : Boolean
}
