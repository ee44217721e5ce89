/*
 * Draws a vertical bar over a dark grey track, with a coloured part that grows down from the top
 * to a 0..1 fraction of the height. setPercentProgressValue chooses how many gradient colours to
 * use from that fraction and reruns onSizeChanged when the view is already sized. onSizeChanged
 * rebuilds the rectangles and the shader, and onDraw paints them with corners rounded to half the
 * width.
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

class PrecipVerticalLineView : View {
	private var gradient: LinearGradient? = null
	private var gradientPaint: Paint? = null
	private var backgroundPaint: Paint? = null
	private var innerDotPaint: Paint? = null
	private var progress = 0f
	private var backgroundRect: RectF? = null
	private var barRect: RectF? = null
	private var height = 0
	private var width = 0
	private var minSide = 0
	private var inset = 0
	/**
	 * Rebuilt on every setPercentProgressValue call; while it holds fewer than two colours,
	 * onSizeChanged leaves the gradient paint without a shader.
	 */
	private var colors = mutableListOf<Int>()
	private var centerX = 0f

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
		inset = Dimens.dpToPx(1)
		gradientPaint = Paint()
		backgroundPaint = Paint()
		innerDotPaint = Paint().apply { color = Color.WHITE }
		backgroundPaint?.color = Color.DKGRAY
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		backgroundRect?.let {
			canvas.drawRoundRect(it, centerX, centerX, backgroundPaint!!)
		}

		barRect?.let {
			canvas.drawRoundRect(it, centerX, centerX, gradientPaint!!)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		minSide = if (w > h) h else w
		width = w
		height = h
		backgroundRect = RectF(
			8f,
			inset.toFloat(),
			(getWidth() - inset).toFloat() - 8,
			getHeight().toFloat()
		)

		// The bar always starts at the top: progress 0.25 on a 200 px tall view makes it 50 px
		// long, and progress 0 gives it no height.
		barRect = RectF(
			0F,
			0f,
			(getWidth() - inset).toFloat(),
			getHeight() * progress
		)

		if (colors.size >= 2) {
			// The gradient covers the full height, not only the bar, so a short bar shows only the
			// first colours.
			gradient = LinearGradient(
				0f,
				0f,
				0f,
				getHeight().toFloat(),
				colors.toIntArray(),
				null,
				Shader.TileMode.CLAMP
			)
			gradientPaint?.shader = gradient
		}
		centerX = (getWidth() / 2).toFloat()
	}

	fun setPercentProgressValue(Progress: Float) {
		progress = Progress
		colors.clear()
		colors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_one)!!.defaultColor)
		colors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_two)!!.defaultColor)
		// Each threshold passed adds one colour: progress 0.6 yields four, anything above 0.9
		// gives all six, and exactly 0.3 still gives two because the tests are strict.
		if (progress > 0.3)
			colors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_three)!!.defaultColor)
		if (progress > 0.5)
			colors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_four)!!.defaultColor)
		if (progress > 0.7)
			colors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_five)!!.defaultColor)
		if (progress > 0.9)
			colors.add(ContextCompat.getColorStateList(context, R.color.temp_level_color_six)!!.defaultColor)
		if (getWidth() > 0 && getHeight() > 0)
			onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight())
		invalidate()
	}

}
