/*
 * Draws a horizontal rounded bar with a left-to-right gradient of six level colours and a white
 * dot marking a 0..1 progress along it. The colours are read once at construction. onSizeChanged
 * builds the bar rectangle, shader, radii and dot position from the laid-out size, and onDraw only
 * paints what it stored. setPercentProgressValue updates the progress, recomputes the dot and
 * redraws.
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

class CoustomAqiView : View {
	private var gradient: LinearGradient? = null
	private var backgroundPaint: Paint? = null
	private var innerDotPaint: Paint? = null
	private var outerDotPaint: Paint? = null
	/**
	 * Six gradient stops, filled in the init block from the level colour resources; with null
	 * positions they are spread evenly across the width.
	 */
	private val colors = IntArray(6)
	private var progress = 0f
	private var bounds: RectF? = null
	private var height = 0
	private var radius = 0f
	private var innerRadius = 0f
	private var width = 0
	private var minSide = 0
	private var inset = 0

	//中点的x坐标
	private var indicatorX = 0f

	constructor(context: Context?) : super(context) {
		initPaints()
	}

	constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
		initPaints()
	}

	constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attributeSet,
		defStyleAttr
	) {
		initPaints()
	}

	private fun initPaints() {
		// One dp, used to pull the bar in from the top and bottom and to make the inner dot that
		// much smaller than the outer one.
		inset = Dimens.dpToPx(1)
		backgroundPaint = Paint()
		innerDotPaint = Paint().apply { color = Color.WHITE }
		outerDotPaint = Paint().apply { color = Color.WHITE }
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		bounds?.let {
			canvas.drawRoundRect(it, radius, radius, backgroundPaint!!)
		}
		outerDotPaint?.let {
			canvas.drawCircle(indicatorX - radius, radius, radius, it)
		}
		innerDotPaint?.let {
			canvas.drawCircle(indicatorX - radius, radius, innerRadius, it)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		minSide = if (w > h) h else w
		width = w
		height = h


		bounds = RectF(0f, inset.toFloat(), getWidth().toFloat(), (getHeight() - inset).toFloat())
		gradient = LinearGradient(
			0f,
			0f,
			getWidth().toFloat(),
			0f,
			colors,
			null,
			Shader.TileMode.CLAMP
		)

		backgroundPaint?.shader = gradient
		// Half the height, by integer division, is both the bar's corner radius and the outer dot
		// radius; a 21 px tall view gives 10.
		radius = (getHeight() / 2).toFloat()
		innerRadius = (getHeight() / 2 - inset).toFloat()

		// The dot's right edge travels from minSide to the full width: for a 200x20 view, progress
		// 0.5 gives 180*0.5+20 = 110 and onDraw centres the dot at 110-10 = 100, while progress 0
		// centres it at 10 so it touches the left end.
		indicatorX = (width - minSide) * progress + getHeight()

	}

	/**
	 * Expected in 0..1. The dot moves to it at once when the view is laid out; onSizeChanged places it
	 * otherwise.
	 */
	fun setPercentProgressValue(Progress: Float) {
		progress = Progress
		indicatorX = (width - minSide) * progress + getHeight()
		invalidate()
	}


	init {
		colors[0] = ContextCompat.getColorStateList(context, R.color.color_new_level_1)!!.defaultColor
		colors[1] = ContextCompat.getColorStateList(context, R.color.color_new_level_2)!!.defaultColor
		colors[2] = ContextCompat.getColorStateList(context, R.color.color_new_level_3)!!.defaultColor
		colors[3] = ContextCompat.getColorStateList(context, R.color.color_new_level_4)!!.defaultColor
		colors[4] = ContextCompat.getColorStateList(context, R.color.color_new_level_5)!!.defaultColor
		colors[5] = ContextCompat.getColorStateList(context, R.color.color_new_level_6)!!.defaultColor
	}
}
