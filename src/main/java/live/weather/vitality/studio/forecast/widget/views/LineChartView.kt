package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import util.Dimens

/**
 * Line chart under the day and hour charts: one column of equal width per value (the callers size
 * the view to 58dp a column), each point placed between the lowest and highest value over the
 * view's height, joined by a line, with a dot and the value's text above it.
 */
abstract class LineChartView(
	context: Context,
	attributeSet: AttributeSet?,
	colorRes: Int,
	private val suffix: String
) : View(context, attributeSet) {
	protected var values: List<Int> = emptyList()
		set(value) {
			field = value
			invalidate()
		}
	private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = ContextCompat.getColor(context, colorRes)
		strokeWidth = Dimens.dp(2f)
	}
	private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = Color.WHITE
		textSize = Dimens.dp(12f)
		textAlign = Paint.Align.CENTER
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (values.isEmpty()) return
		val column = width / values.size.toFloat()
		val radius = linePaint.strokeWidth * 1.5f
		// The text above the highest dot needs its size plus a gap.
		val top = textPaint.textSize + radius * 3
		val min = values.minOrNull()!!
		val scale = (height - top - radius) / maxOf(1, values.maxOrNull()!! - min)
		var previousX = 0f
		var previousY = 0f
		values.forEachIndexed { index, value ->
			val x = column * (index + 0.5f)
			val y = height - radius - (value - min) * scale
			if (index > 0) canvas.drawLine(previousX, previousY, x, y, linePaint)
			canvas.drawCircle(x, y, radius, linePaint)
			canvas.drawText("$value$suffix", x, y - radius * 2, textPaint)
			previousX = x
			previousY = y
		}
	}
}
