/*
 * Keeps the width the ImageView measured and sets the height from its drawable's aspect ratio.
 */
package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose height follows its width in the aspect ratio of its drawable.
 */
class RatioImageView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val image = drawable ?: return
		// With no drawable, or a drawable without an intrinsic size, the default measure stands.
		if (image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
		// Integer maths: width 300 and a 400×200 drawable give 300*200/400 = 150.
		setMeasuredDimension(measuredWidth, measuredWidth * image.intrinsicHeight / image.intrinsicWidth)
	}
}
