package app.forecast.adapter

import android.widget.TextView
import java.util.Locale

/**
 * Sets a view's text from a format and its arguments; count is how many of args the format takes.
 */
object TextFormatter {

    @JvmStatic
    fun setFormattedText(args: Array<Any>, count: Int, locale: Locale, format: String, view: TextView) {
        view.text = String.format(locale, format, *args.copyOf(count))
    }
}
