package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line TextView that always reports focus, so a text too long for it scrolls as a marquee.
 */
class ForceTextView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
	init {
		isSingleLine = true
		ellipsize = TextUtils.TruncateAt.MARQUEE
		marqueeRepeatLimit = -1
	}

	override fun isFocused(): Boolean = true
}
