/*
 * The three load states that a Resource's status field takes.
 */
package live.weather.vitality.studio.forecast.widget.model

enum class Status { SUCCESS, ERROR, LOADING }
