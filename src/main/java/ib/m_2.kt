package ib

import kotlin.KotlinVersion
import kotlin.PublishedApi
import kotlin.SinceKotlin

@JvmField
val a: l_2 = kb.d_2(0)

/**
 * Checks if the current release is greater than or equal to the specified version.
 */
@PublishedApi
@SinceKotlin(version = "1.2")
public fun a(major: Int, minor: Int, patch: Int): Boolean =
        KotlinVersion.o.h(major, minor, patch)

/**
 * Casts this value to [T]; when the cast fails and the classes come from
 * different class loaders, the thrown exception names both loaders.
 */
@f_2
public inline fun <reified T : Any> Any.b(): T {
    // Because T is reified, the cast is checked at runtime, and a mismatch lands in the catch.
    return try {
        this as T
    } catch (e: ClassCastException) {
        val sourceLoader = this.javaClass.classLoader
        val targetLoader = T::class.java.classLoader

        // Only when the loaders differ is the exception replaced, keeping the original as its
        // cause.
        if (sourceLoader != targetLoader) {
            throw ClassCastException(
                "Cannot cast value of class ${this.javaClass.name} to ${T::class.java.name}: " +
                "loaded by different class loaders ($sourceLoader, $targetLoader)"
            ).apply { initCause(e) }
        }
        throw e
    }
}
