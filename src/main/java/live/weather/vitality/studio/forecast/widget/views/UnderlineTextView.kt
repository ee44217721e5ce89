/*
 * Underlines a TextView's text by setting a paint flag when the view is built.
 */
package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose text is drawn underlined.
 */
class UnderlineTextView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
	init {
		// OR keeps the flags already set, such as anti-aliasing.
		paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
	}
}
