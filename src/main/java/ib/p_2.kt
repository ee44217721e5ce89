package ib

import kotlin.SinceKotlin
import kotlin.DeprecationLevel

/**
 * Attaches a version requirement to the annotated declaration.
 * [versionKind] tells which kind of version [version] refers to.
 */
@MustBeDocumented
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.TYPEALIAS
)
/**
 * With SOURCE retention, reflection never sees this annotation at runtime, and it may be repeated
 * on one declaration.
 */
@SinceKotlin(version = "1.2")
public annotation class p_2(
    /**
     * The required version.
     */
    val version: String,

    /** The level to report with. */
    val level: DeprecationLevel = DeprecationLevel.ERROR,

    /** The kind of version that [version] refers to. */
    val versionKind: q_2 = q_2.LANGUAGE_VERSION,

    val errorCode: Int = -1,
    val message: String = ""
)
