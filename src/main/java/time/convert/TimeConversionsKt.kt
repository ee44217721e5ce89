/*
 * Converts between java.time.Instant and o_2 values by carrying epoch seconds and nanoseconds in
 * both directions.
 */
package time.convert

import hc.n_2
import hc.o_2
import java.time.Instant
import kotlin.SinceKotlin

@n_2
@SinceKotlin(version = "2.1")
internal fun o_2.toInstant(): Instant {
    return Instant.ofEpochSecond(this.c, this.d.toLong())
}

@n_2
@SinceKotlin(version = "2.1")
internal fun Instant.toDuration(): o_2 =
    o_2.f.c(
        epochSecond,
        nano
    )
