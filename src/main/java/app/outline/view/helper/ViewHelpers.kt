package app.outline.view.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The view steps that decompiled callers spell with the name of the checked value first:
 * inflating a layout and setting a text, each of a value that must not be null.
 */
object ViewHelpers {

    @JvmStatic
    fun checkAndInflate(name: String, inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): View =
        inflater.inflate(layoutId, parent, attach)

    @JvmStatic
    fun checkAndSetText(name: String, value: String, view: TextView, text: CharSequence) {
        view.text = text
    }
}
