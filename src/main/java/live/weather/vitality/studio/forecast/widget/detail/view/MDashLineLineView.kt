/*
 * Draws one dashed line, 1dp thick, along the top edge when the view is wider than tall, and
 * otherwise down the left edge. The constructor calls initPaint, which creates the paint, path and
 * dash effect once. onDraw then resets and rebuilds the path from the current width and height on
 * every draw.
 */
package live.weather.vitality.studio.forecast.widget.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

class MDashLineLineView : View {

    private val ctx: Context
    private var dashEffect: PathEffect? = null
    private var path: Path? = null
    /**
     * The literal does not fit in an Int, so Kotlin types it as a Long; toInt() keeps its low 32
     * bits as the ARGB color.
     */
    private val lineColor: Int = 0x99000001.toInt()
    private var paint: Paint? = null

    fun initPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = Paint(1)
        this.paint!!.style = Paint.Style.STROKE
        this.paint!!.color = this.lineColor
        this.paint!!.strokeWidth = Dimens.convertDpToPx(this.ctx, 1.0f).toFloat()
        this.path = Path()
        // Each dash is 8px drawn and then 9px blank, starting at phase 0.
        this.dashEffect = DashPathEffect(floatArrayOf(8.0f, 9.0f), 0.0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.path!!.reset()
        this.path!!.moveTo(0.0f, 0.0f)
        // A square view takes the vertical branch.
        if (this.width > this.height) {
            this.path!!.lineTo(this.width.toFloat(), 0.0f)
        } else {
            this.path!!.lineTo(0.0f, this.height.toFloat())
        }
        this.paint!!.pathEffect = this.dashEffect
        canvas.drawPath(this.path!!, this.paint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    @JvmOverloads
    constructor(ct: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : super(ct, attrs, defStyle) {
        this.ctx = ct
        this.initPaint()
    }

    companion object Dimens {
        private fun convertDpToPx(context: Context, dp: Float): Int {
            // Rounds to the nearest pixel. For example, 1dp at density 2.75 gives 2.75 + 0.5 =
            // 3.25, which becomes 3px.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
