package live.weather.vitality.studio.forecast.widget.soft

class NativeSoftly {

    /**
     * A native method that is implemented by the 'nativesoftly' native library,
     * which is packaged with this application.
     */
    external fun stringFromJNI(): String

    companion object {
        // Loads the 'nativesoftly' library when this class is first initialized.
        init {
            // Throws UnsatisfiedLinkError if the library is missing for this device.
            System.loadLibrary("nativesoftly")
        }
    }
}
