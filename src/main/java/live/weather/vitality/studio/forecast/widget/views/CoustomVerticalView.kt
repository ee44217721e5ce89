/*
 * Draws the vertical form of the range bar: a dark grey rounded track, a coloured segment between
 * two height fractions and a white dot placed by a 0..1 value. setBarValues stores the inputs and
 * reruns onSizeChanged once the view has a size. onSizeChanged computes all geometry and the
 * shader, and onDraw paints them, leaving out the dot when the value is exactly 0.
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

class CoustomVerticalView : View {
	private var innerDotPaint: Paint? = null
	private var backgroundRect: RectF? = null
	private var height = 0
	private var radius = 0f
	private var innerRadius = 0f
	private var width = 0
	private var minSide = 0
	private var inset = 0

	//中点的x坐标
	private var indicatorX = 0f
	private var indicatorY = 0f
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
		_backgroundPaint?.color = Color.DKGRAY
	}

	/**
	 * The colours are copied; the copy may be cleared and refilled in onSizeChanged.
	 */
	fun setBarValues(tem: Float, maxTem: Float, mimTem: Float, _colors: List<Int>) {
		_maxTem = maxTem
		_minTem = mimTem
		_tem = tem
		cColors = _colors.toMutableList()
		if (getWidth() > 0 && getHeight() > 0) onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight())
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
			innerDotPaint?.let {
				canvas.drawCircle(indicatorX, indicatorY - innerRadius, innerRadius, it)
			}
		}

	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		minSide = if (w > h) h else w
		width = w
		height = h


		// The grey track is narrowed by 8 px on each side, so the coloured segment, which is
		// wider, overlaps it at the edges.
		backgroundRect = RectF(8f, inset.toFloat(), (getWidth() - inset).toFloat() - 8, getHeight().toFloat())
		// For a 200 px tall view with fractions 0.1 and 0.8, the segment spans from y = inset+20
		// to y = 160.
		_backgroundRect = RectF(
			0f,
			inset + getHeight() * _maxTem,
			(getWidth() - inset).toFloat(),
			getHeight() * _minTem
		)

		if (cColors.size < 2) {
			cColors.clear()
			cColors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_one)!!.defaultColor)
			cColors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_two)!!.defaultColor)
		}

		// The gradient runs straight down from y = width to the bottom, so under CLAMP everything
		// above y = width takes the first colour.
		_gradient = LinearGradient(
			0f,
			getWidth().toFloat(),
			0f,
			getHeight().toFloat(),
			cColors.toIntArray(),
			null,
			Shader.TileMode.CLAMP
		)

		_gradientPaint?.shader = _gradient

		radius = (getWidth() / 2).toFloat()


		// inset / 2 is integer division, so a 3 px inset takes only 1 px off the half-width.
		innerRadius = (getWidth() / 2).toFloat() - inset / 2
		indicatorX = width.toFloat() / 2 - inset / 2
		// For a 20x200 view and a value of 0.5, this gives 180*0.5+20 = 110; onDraw centres the
		// dot innerRadius above that, so the dot's bottom edge sits at indicatorY.
		indicatorY = (height - minSide) * _tem + getWidth()

	}

}
