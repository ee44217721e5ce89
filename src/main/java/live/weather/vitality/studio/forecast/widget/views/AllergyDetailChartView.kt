package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Line chart of the daily allergy category values: one column of equal width per day, each point
 * as high as its value on a scale of at least 5, the points joined by a line.
 */
class AllergyDetailChartView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
	private val values = mutableListOf<Int>()
	// Drawn in the theme's text colour: white on the main page's dark card, dark on the light detail page.
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, Color.WHITE).also { recycle() } }
		strokeWidth = 3 * resources.displayMetrics.density
	}

	fun setData(data: List<Int>) {
		values.clear()
		values.addAll(data)
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (values.isEmpty()) return
		val column = width / values.size.toFloat()
		val radius = paint.strokeWidth * 1.5f
		val scale = (height - 2 * radius) / maxOf(5, values.maxOrNull() ?: 0)
		var previousX = 0f
		var previousY = 0f
		values.forEachIndexed { index, value ->
			val x = column * (index + 0.5f)
			val y = height - radius - value * scale
			if (index > 0) canvas.drawLine(previousX, previousY, x, y, paint)
			canvas.drawCircle(x, y, radius, paint)
			previousX = x
			previousY = y
		}
	}
}
