package app.settings

/** Marks a member kept for a setting that is no longer offered. */
@Retention(AnnotationRetention.RUNTIME)
annotation class DeprecatedSetting
