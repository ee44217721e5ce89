/*
 * Runs a newly built select repeatedly until the chosen clause returns false.
 */
package select

import kotlin.coroutines.coroutineContext

public suspend fun whileSelect(builder: SelectBuilder<Boolean>.() -> Unit) {
  do {
    val select = SelectBuilderImpl<Boolean>(coroutineContext)
    builder(select)
  } while (select.doSelect())
}
