package app.main

/** A drawer page that pads its top bar below the status bar; the host asks it once the window is laid out. */
interface StatusBarPaddingHandler {
    fun applyStatusBarPadding()
}
