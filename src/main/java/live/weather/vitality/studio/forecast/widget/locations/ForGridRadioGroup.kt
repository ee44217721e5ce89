package live.weather.vitality.studio.forecast.widget.locations

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * RadioGroup that lays its buttons out in rows of three equal cells, each row as high as the
 * tallest button. Checking still works by id, as in any RadioGroup.
 */
class ForGridRadioGroup(context: Context, attributeSet: AttributeSet?) : RadioGroup(context, attributeSet) {
	private val columns = 3
	private var cellHeight = 0

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = MeasureSpec.getSize(widthMeasureSpec)
		val cellWidth = (width - paddingLeft - paddingRight) / columns
		cellHeight = 0
		for (i in 0 until childCount) {
			val child = getChildAt(i)
			child.measure(
				MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
			)
			cellHeight = maxOf(cellHeight, child.measuredHeight)
		}
		val rows = (childCount + columns - 1) / columns
		setMeasuredDimension(width, resolveSize(rows * cellHeight + paddingTop + paddingBottom, heightMeasureSpec))
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		for (i in 0 until childCount) {
			val child = getChildAt(i)
			val left = paddingLeft + i % columns * child.measuredWidth
			val top = paddingTop + i / columns * cellHeight
			child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
		}
	}
}
