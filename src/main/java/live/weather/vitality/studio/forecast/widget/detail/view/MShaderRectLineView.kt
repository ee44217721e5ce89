/*
 * Draws a filled bar that rises from the bottom of the view, with its height set by progressValue
 * as a percentage of the view height. The bar is painted with a vertical four-color gradient
 * chosen by type: "rain", "snow", "ice", or any other value. Changing type or progressValue
 * rebuilds the paint or rectangle and calls invalidate(). onSizeChanged stores the size and builds
 * both, and until the size is positive neither update does anything, so nothing is drawn. A
 * progress of exactly zero draws a translucent stub at 10% of the height with no gradient.
 */
package live.weather.vitality.studio.forecast.widget.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import live.weather.vitality.studio.forecast.widget.R

class MShaderRectLineView : View {

    /**
     * Only the shader is rebuilt here, because the rectangle depends on progress and size but not
     * on type.
     */
    var type: String? = null
        set(value) {
            if (value == field) {
                return
            }
            field = value
            updateShader()
            invalidate()
        }
    var rect: RectF? = null
    var viewHeight = 0
    var viewWidth = 0

    var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    @Keep
    var progressValue: Float = 0.0f
        set(value) {
            if (value == field) {
                return
            }
            field = value
            // The order of these two calls has no effect at zero progress, because both set the
            // same transparent color and null shader.
            updateRect()
            updateShader()
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        updateShader()
        updateRect()
    }

    private fun resolveColor(id: Int): Int {
        // Uses the default color of the resource's ColorStateList.
        return ContextCompat.getColorStateList(context, id)!!.defaultColor
    }

    private fun updateRect() {
        if (viewWidth.toFloat() <= 0.0f || viewHeight.toFloat() <= 0.0f) {
            return
        }
        // This is an exact-zero test. For example, with a height of 200 the top is at 180, giving
        // a 20px stub.
        if (progressValue == 0.0f) {
            paint.shader = null
            paint.color = resolveColor(R.color.transparent_30p)
            val f = viewHeight * (1.0f - 0.1f)
            rect = RectF(
                0f, f, viewWidth.toFloat(), viewHeight.toFloat()
            )
        } else {
            // For example, progress 25 with a height of 200 puts the top at 150, giving a 50px
            // bar.
            val f = viewHeight * (1.0f - getPrecentProgress())
            rect = RectF(
                0f, f, viewWidth.toFloat(), viewHeight.toFloat()
            )
        }
    }

    private fun updateShader() {
        val array: IntArray
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }
        if (progressValue == 0.0f) {
            paint.color = resolveColor(R.color.transparent_30p)
            paint.shader = null
            return
        }
        // The four stops match the four colors picked below; LinearGradient throws if the two
        // arrays differ in length.
        val fArr = arrayOf(
            0.0f,
            0.33f,
            0.67f,
            1.0f
        )
        val fArr2 = fArr.toFloatArray()
        when (type) {
            "rain" -> {
                array = arrayOf(
                    resolveColor(R.color.color_rain_m1),
                    resolveColor(R.color.color_rain_m2),
                    resolveColor(R.color.color_rain_m3),
                    resolveColor(R.color.color_rain_m4)
                ).toIntArray()
            }
            "snow" -> {
                array = arrayOf(
                    resolveColor(R.color.color_snow_m1),
                    resolveColor(R.color.color_snow_m2),
                    resolveColor(R.color.color_snow_m3),
                    resolveColor(R.color.color_snow_m4)
                ).toIntArray()
            }
            "ice" -> {
                array = arrayOf(
                    resolveColor(R.color.color_ice_m1),
                    resolveColor(R.color.color_ice_m2),
                    resolveColor(R.color.color_ice_m3),
                    resolveColor(R.color.color_ice_m4)
                ).toIntArray()
            }
            else -> {
                array = arrayOf(
                    resolveColor(R.color.color_mix_m1),
                    resolveColor(R.color.color_mix_m2),
                    resolveColor(R.color.color_mix_m3),
                    resolveColor(R.color.color_mix_m4)
                ).toIntArray()
            }
        }
        // When a shader is set, only this color's alpha affects the fill, so white keeps it fully
        // opaque.
        paint.color = resolveColor(R.color.white)
        // The gradient runs from the first color at the bottom (y = height) to the last color at
        // the top (y = 0) across the full view height. A short bar therefore shows only the lower
        // colors.
        paint.shader = LinearGradient(
            0.0f,
            height.toFloat(),
            0.0f,
            0.0f,
            array,
            fArr2,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Turns the percentage into a fraction, so 50 becomes 0.5.
     */
    fun getPrecentProgress(): Float {
        return progressValue / 100.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // rect stays null until the view first has a positive size, so nothing is drawn before
        // then.
        rect?.let {
            canvas.drawRect(it, paint)
        }
    }

    /**
     * The context must not be null; the !! throws NullPointerException otherwise, and the same
     * applies to the other two constructors.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

}
