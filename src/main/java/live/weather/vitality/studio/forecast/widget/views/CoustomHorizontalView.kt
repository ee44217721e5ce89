/*
 * Draws a dark grey rounded track with a coloured segment over part of its width and an optional
 * white dot, to show a value within a range. setProgressRange stores the segment ends as width
 * fractions, the dot value and the colours. It then reruns onSizeChanged when the view already has
 * a size, so all geometry is computed in that one place. onDraw paints the stored rectangles and
 * skips the dot when its value is exactly 0.
 */
package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import live.weather.vitality.studio.forecast.widget.R
import util.Dimens
import androidx.core.content.ContextCompat

class CoustomHorizontalView : View {
	private var innerDotPaint: Paint? = null
	private var outerDotPaint: Paint? = null
	private var progress = 0f
	private var backgroundRect: RectF? = null
	private var height = 0
	private var radius = 0f
	private var innerRadius = 0f
	private var width = 0
	private var minSide = 0
	private var inset = 0

	//中点的x坐标
	private var indicatorX = 0f
	private var _gradientPaint: Paint? = null
	private var _backgroundPaint: Paint? = null
	private var _backgroundRect: RectF? = null
	private var _gradient: LinearGradient? = null
	private var _maxTem = 0.1f
	private var _minTem = 0.8f
	private var _tem = 0f
	private var cColors: MutableList<Int> = mutableListOf()

	constructor(context: Context?) : super(context) {
		initPaints()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		initPaints()
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		initPaints()
	}

	private fun initPaints() {
		inset = Dimens.dpToPx(1)
		_gradientPaint = Paint()
		_backgroundPaint = Paint()
		innerDotPaint = Paint().apply { color = Color.WHITE }
		outerDotPaint = Paint().apply { color = Color.WHITE }
		_backgroundPaint?.color = Color.DKGRAY
	}

	/**
	 * maxTem is the segment's left fraction, mimTem its right, tem is 0..1. The colours are
	 * copied; the copy may be cleared and refilled in onSizeChanged.
	 */
	fun setProgressRange(tem: Float, maxTem: Float, mimTem: Float, _colors: List<Int>) {
		_maxTem = maxTem
		_minTem = mimTem
		_tem = tem
		cColors = _colors.toMutableList()
		if (getWidth() > 0 && getHeight() > 0) {
			onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight())
		}
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		backgroundRect?.let {
			canvas.drawRoundRect(it, radius, radius, _backgroundPaint!!)
		}

		_backgroundRect?.let {
			canvas.drawRoundRect(it, radius, radius, _gradientPaint!!)
		}

		if (_tem == 0f) return
		canvas.let {
			outerDotPaint?.let {
				canvas.drawCircle(indicatorX - radius, radius, radius, it)
			}
			innerDotPaint?.let {
				canvas.drawCircle(indicatorX - radius, radius, innerRadius, it)
			}
		}

	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		minSide = if (w > h) h else w
		width = w
		height = h


		// The grey track sits 8 px further in at the top and bottom than the coloured segment, so
		// the segment shows as the taller band.
		backgroundRect = RectF(0f, (inset + 8).toFloat(), (getWidth() - inset).toFloat(), (getHeight() - 8).toFloat())
		// For a 300 px wide view with fractions 0.2 and 0.7, the segment runs from x = 60 to x =
		// 210.
		_backgroundRect = RectF(
			getWidth() * _maxTem,
			inset.toFloat(),
			getWidth() * _minTem,
			(getHeight() - inset).toFloat()
		)

		// LinearGradient needs at least two colours, so a list with fewer is replaced by the two
		// default temperature colours.
		if (cColors.size < 2) {
			cColors.clear()
			cColors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_one)!!.defaultColor)
			cColors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_two)!!.defaultColor)
		}

		// The gradient spans the whole width rather than only the segment, so the segment shows
		// just the slice of colours that lies under its x range.
		_gradient = LinearGradient(
			0f,
			0f,
			getWidth().toFloat(),
			0f,
			cColors.toIntArray(),
			null,
			Shader.TileMode.CLAMP
		)

		_gradientPaint?.shader = _gradient

		radius = (getHeight() / 2).toFloat()


		innerRadius = (getHeight() / 2 - inset).toFloat()
		// For a 300x20 view and a value of 0.5, this gives 280*0.5+20 = 150, and onDraw centres
		// the dot one radius to the left, at 140.
		indicatorX = (width - minSide) * _tem + getHeight()

	}


}
