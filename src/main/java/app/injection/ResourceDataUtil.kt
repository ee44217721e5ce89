/*
 * Returns the resource's data, throwing NullPointerException when it is null.
 */
package app.injection

import live.weather.vitality.studio.forecast.widget.model.Resource

object ResourceDataUtil {
    @JvmStatic
	fun getDataOrThrow(resource: Resource, s: String): Any {
        return resource.data!!
    }
}
