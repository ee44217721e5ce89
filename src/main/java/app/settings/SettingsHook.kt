package app.settings

/** Marks a member that the settings screens call into. */
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsHook
