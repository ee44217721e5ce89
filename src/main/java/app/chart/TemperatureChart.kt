/*
 * Draws an hourly temperature chart into a bitmap one screen wide and 72 dp tall.
 * createChartBitmap first calls computePoints, which maps each hour's Fahrenheit value to a pixel
 * point and records the top-most and bottom-most points in lowPoint and highPoint. The grid, label
 * bubbles, label text, smoothed curve and dots are then painted in that order onto one shared
 * Paint. Each draw step resets or overwrites that Paint before it draws. The curve is a parametric
 * natural cubic spline: x and y are splined separately against the point index, and each segment
 * is sampled into straight lines.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import app.weather.Cubic
import util.Dimens
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import app.settings.DataStoreManager
import java.util.Collections
import java.util.LinkedList
import kotlin.math.max

class TemperatureChart {

    val lineColor: Int = 0x88FFFFFF.toInt()
    val innerDotColor: Int = Color.WHITE
    val outerDotColor: Int = lineColor
    val labelColor: Int = Color.WHITE
    val gridColor: Int = 0x9AFFFFFF.toInt()
    /**
     * Number of straight lines used to sample each spline segment in drawCurve; higher values give
     * a smoother curve at the cost of more path operations.
     */
    val segmentsPerCurve: Int = 20
    val minHighlightColor = -2120421
    val maxHighlightColor = -12073170

    val bubbleColor: Int = 335544319

    val labelTextSizeDp: Int = Dimens.sp2px(12f)
    val labelGap: Int = Dimens.dp2px(12f)
    val innerDotPadding: Int = Dimens.dp2px(2f)
    val innerDotRadius: Int = Dimens.dp2px(2f)
    val outerDotRadius: Int = Dimens.dp2px(4f)
    val bubblePadding: Int = Dimens.dp2px(4f)
    val leftRightPadding: Int = Dimens.dp2px(26f)
    val topMargin: Int = Dimens.dp2px(12f)
    val bubbleTriangleHeight: Int = Dimens.dp2px(10f)
    val labelTextSize: Int = Dimens.sp2px(10f)
    val width: Int = Dimens.getScreenWidth()
    val height: Int = Dimens.dp2px(72f)

    /**
     * Filled by computePoints with the point of smallest y. drawLabelBubble compares points
     * against it by value.
     */
    var lowPoint: Point = Point()
    /**
     * Filled by computePoints with the point of largest y; if it shares coordinates with lowPoint,
     * its color wins in drawLabelBubble.
     */
    var highPoint: Point = Point()

    /**
     * Solves for the derivatives of a natural cubic spline through [values]
     * and returns one cubic per segment between consecutive values.
     */
    fun computeSplineSegments(values: List<Int>): List<Cubic> {
        // Needs at least two values, or values[1] is out of range. With exactly two, both loops
        // are empty and gamma becomes [0.5, 2/3].
        val size = values.size
        val last = size - 1
        val gamma = FloatArray(size)
        val delta = FloatArray(size)
        val derivatives = FloatArray(size)
        // Forward elimination of the tridiagonal system with unit spacing: 2*D0 + D1 = 3(v1 - v0),
        // D(i-1) + 4*Di + D(i+1) = 3(v(i+1) - v(i-1)), and D(n-1) + 2*Dn = 3(vn - v(n-1)). gamma
        // holds the reciprocal pivots.
        gamma[0] = 0.5f
        for (i in 1 until last) {
            gamma[i] = 1 / (4 - gamma[i - 1])
        }
        gamma[last] = 1 / (2f - gamma[last - 1])
        // delta carries the right-hand sides through the same elimination, so only back
        // substitution remains.
        delta[0] = (values[1] - values[0]) * 3.0f * gamma[0]
        for (i in 1 until last) {
            delta[i] = ((values[i + 1] - values[i - 1]) * 3 - delta[i - 1]) * gamma[i]
        }
        delta[last] = ((values[last] - values[last - 1]) * 3 - delta[last - 1]) * gamma[last]
        derivatives[last] = delta[last]
        // Back substitution gives each point's slope, from the last point down to the first.
        for (i in last - 1 downTo 0) {
            derivatives[i] = delta[i] - gamma[i] * derivatives[i + 1]
        }
        val segments = LinkedList<Cubic>()
        // Coefficients a, b, c, d of a + b*u + c*u^2 + d*u^3 for u in 0..1. At u = 1 they sum to
        // values[i + 1], and the slopes at both ends are derivatives[i] and derivatives[i + 1].
        // For values 0, 3 with slopes 1.5, 1.5, this gives 0, 1.5, 1.5, -3.
        for (i in 0 until last) {
            segments.add(
                Cubic(
                    values[i].toFloat(),
                    derivatives[i],
                    (values[i + 1] - values[i]) * 3 - derivatives[i] * 2f - derivatives[i + 1],
                    (values[i] - values[i + 1]) * 2 + derivatives[i] + derivatives[i + 1]
                )
            )
        }
        return segments
    }

    fun createChartBitmap(data: List<HourListBean>): Bitmap {
        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = labelTextSizeDp.toFloat()
        }
        val points = mutableListOf<Point>()
        // Must run before any drawing, since it fills points and sets lowPoint and highPoint for
        // the bubble colors.
        computePoints(points, data)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        // Draw order is layer order: grid lines sit under the bubbles and text, and the curve and
        // dots are painted on top.
        drawGridLines(canvas, points, paint)
        drawTempBubbles(canvas, points, paint, data)
        drawTempTexts(canvas, points, paint, data)
        drawCurve(canvas, points, paint)
        drawDots(canvas, points, paint)

        return bitmap
    }

    fun drawCurve(canvas: Canvas, points: List<Point>, paint: Paint) {
        paint.reset()
        paint.run {
            flags = Paint.ANTI_ALIAS_FLAG
            color = lineColor
            strokeWidth = Dimens.dp2px(1f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }
        val pointsX = mutableListOf<Int>()
        val pointsY = mutableListOf<Int>()
        points.forEach {
            pointsX.add(it.x)
            pointsY.add(it.y)
        }
        // The spline needs more than two points here, so charts of one or two hours get no line,
        // only dots and labels.
        if (pointsX.size > 2 && pointsY.size > 2) {
            // Splining x and y separately against the index keeps the curve passing through every
            // dot even though x is evenly spaced.
            val xs: List<Cubic> = computeSplineSegments(pointsX)
            val ys: List<Cubic> = computeSplineSegments(pointsY)
            val path = Path()
            // Only the start point is moved to; every segment then adds its samples at u = 1/20
            // through 20/20, so the path is continuous.
            path.moveTo(xs[0].evaluate(0f), ys[0].evaluate(0f))
            for (i in xs.indices) {
                for (j in 1..+segmentsPerCurve) {
                    val u: Float = j / segmentsPerCurve.toFloat()
                    path.lineTo(xs[i].evaluate(u), ys[i].evaluate(u))
                }
            }
            canvas.drawPath(path, paint)
        }
    }

    fun drawGridLines(canvas: Canvas, points: List<Point>?, paint: Paint) {
        points?.apply {
            paint.reset()
            paint.run {
                flags = Paint.ANTI_ALIAS_FLAG
                color = gridColor
                strokeWidth = Dimens.dp2px(0.5f).toFloat()
                style = Paint.Style.STROKE
                isDither = true
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        Dimens.dp2px(2f).toFloat(),
                        Dimens.dp2px(2f).toFloat(),
                    ), 1f
                )
            }

            // Assumes a non-empty list and that points are in left-to-right order, as
            // computePoints builds them.
            val minX = this[0].x
            val maxX = this[this.size - 1].x
            // Largest y is the lowest dot on screen; the baseline sits topMargin below it.
            val maxY = Collections.max(this) { o1, o2 -> o1.y - o2.y }.y + topMargin
            val path = Path().apply {
                moveTo(minX.toFloat(), maxY.toFloat())
                lineTo(maxX.toFloat(), maxY.toFloat())
            }
            canvas.drawPath(path, paint)

            // Each vertical dashed line runs from a dot down to the shared baseline, reusing the
            // same Path after reset.
            this.forEach { point ->
                path.reset()
                path.moveTo(point.x.toFloat(), point.y.toFloat())
                path.lineTo(point.x.toFloat(), maxY.toFloat())
                canvas.drawPath(path, paint)
            }
        }

    }

    fun drawDots(canvas: Canvas, points: List<Point>?, paint: Paint) {
        points?.apply {
            paint.reset()
            paint.run {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
            }
            this.forEach {
                // Outer and inner circles share a center, so the smaller inner circle leaves a
                // ring of the outer color.
                paint.color = outerDotColor
                canvas.drawCircle(
                    it.x.toFloat(),
                    it.y.toFloat(),
                    outerDotRadius.toFloat(),
                    paint
                )
                paint.color = innerDotColor
                canvas.drawCircle(
                    it.x.toFloat(),
                    it.y.toFloat(),
                    innerDotRadius.toFloat(),
                    paint
                )
            }
        }

    }

    fun drawTempBubbles(
        canvas: Canvas,
        points: List<Point>?,
        paint: Paint,
        data: List<HourListBean>?,
    ) {
        points?.apply points@{
            data?.apply {
                paint.run {
                    flags = Paint.ANTI_ALIAS_FLAG
                    color = labelColor
                    textSize = labelTextSize.toFloat()
                }
                // Indexes points by data position; this relies on computePoints having made
                // exactly one point per item.
                for (i in this.indices) {
                    // Unit setting 0 shows rounded Celsius; any other value shows rounded
                    // Fahrenheit.
                    val temp = when (DataStoreManager.temperatureUnit) {
                        0 -> Math.round(this[i].tempC)
                            .toString() + "°"

                        else -> Math.round(this[i].tempF).toString() + "°"
                    }
                    drawLabelBubble(
                        canvas,
                        paint,
                        this@points[i],
                        temp
                    )
                }
            }

        }
    }

    fun drawTempTexts(
        canvas: Canvas,
        points: List<Point>?,
        paint: Paint,
        data: List<HourListBean>?,
    ) {
        points?.apply points@{
            data?.apply {
                paint.run {
                    flags = Paint.ANTI_ALIAS_FLAG
                    color = labelColor
                    textSize = labelTextSize.toFloat()
                }
                for (i in this.indices) {
                    val temp = when (DataStoreManager.temperatureUnit) {
                        0 -> Math.round(this[i].tempC)
                            .toString() + "°"

                        else -> Math.round(this[i].tempF).toString() + "°"
                    }
                    val textWidth = paint.measureText(temp)
                    // The x position centers the text on the dot. The baseline y matches the one
                    // the bubble is built around, so the text lands inside the bubble.
                    canvas.drawText(
                        temp,
                        this@points[i].x - textWidth / 2,
                        (this@points[i].y - labelGap - outerDotRadius / 2).toFloat(),
                        paint
                    )
                }
            }
        }
    }

    fun drawLabelBubble(
        canvas: Canvas,
        paint: Paint,
        point: Point,
        contentText: String
    ) {
        val rect = Rect()
        paint.reset()
        paint.run {
            flags = Paint.ANTI_ALIAS_FLAG
            color = labelColor
            textSize = labelTextSize.toFloat()
        }
        paint.getTextBounds(contentText, 0, contentText.length, rect)
        // The bubble is the text bounds plus bubblePadding on each side. Its bottom ends at top +
        // height + 2 * padding, which is bubblePadding below the text baseline.
        val left = point.x - rect.width() / 2 - bubblePadding
        var right = point.x + rect.width() / 2 + bubblePadding
        val top =
            point.y - labelGap - outerDotRadius / 2 - rect.height() - bubblePadding
        var bottom = top + rect.height() + bubblePadding * 2
        val rectF = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        val corner: Int = Dimens.dp2px(3f)
        // when compares Point values by coordinates, so a point equal to highPoint gets the max
        // color even if it is a different object.
        val color = when (point) {
            highPoint -> {
                maxHighlightColor
            }

            lowPoint -> {
                minHighlightColor
            }

            else -> {
                bubbleColor
            }
        }
        // Reset clears the text settings so the fill style and color apply cleanly to both the
        // rectangle and the pointer.
        paint.reset()
        paint.color = color
        paint.run {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
        canvas.drawRoundRect(rectF, corner.toFloat(), corner.toFloat(), paint)
        // Small pointer below the bubble
        val path = Path()
        path.apply {
            moveTo((point.x - bubbleTriangleHeight / 2).toFloat(), bottom.toFloat())
            lineTo((point.x + bubbleTriangleHeight / 2).toFloat(), bottom.toFloat())
            lineTo(
                point.x.toFloat(),
                (Math.toRadians(30.0) * bubbleTriangleHeight + bottom).toFloat()
            )
            lineTo((point.x - bubbleTriangleHeight / 2).toFloat(), bottom.toFloat())
            close()
        }
        canvas.drawPath(path, paint)
    }

    fun computePoints(points: MutableList<Point>, data: List<HourListBean>?) {
        if (data.isNullOrEmpty()) return
        // Max and min are ranked by rounded Fahrenheit no matter which unit is shown, so the
        // vertical scale always uses tempF.
        val maximum = Collections.max(data) { o1, o2 -> Math.round(o1.tempF) - Math.round(o2.tempF) }
        val minimum = Collections.min(data) { o1, o2 -> Math.round(o1.tempF) - Math.round(o2.tempF) }
        val maxTemp: Int = Math.round(maximum.tempF)
        val minTemp: Int = Math.round(minimum.tempF)

        val speed = data.fold(0) { acc, weather ->
            acc + weather.tempF.toInt()
        } / data.size
        // With equal rounded extremes the scale range is zero. All points then sit at mid-height
        // instead of dividing by zero below.
        val isConstant = (speed == minTemp && speed == maxTemp) || maxTemp == minTemp
        points.clear()
        // max(1, ...) keeps a single item from dividing by zero. Example: width 1080, padding 78
        // and radius 12 over 24 items give (1080 - 156 - 12) / 23 = 39 px apart.
        val interval =
            (width - leftRightPadding * 2 - outerDotRadius) / max(1, data.size - 1)
        val labelHeight = Dimens.dp2px(3f)
        for (i in data.indices) {
            val dx = leftRightPadding + outerDotRadius / 2 + interval * i
            if (isConstant) {
                points.add(Point(dx, height / 2))
            } else {
                // y is the top of the plotting band, below room for a label, and h is the band's
                // height.
                val y = labelTextSizeDp + labelGap + innerDotPadding + labelHeight - outerDotRadius / 2
                val h = height - labelTextSizeDp - labelGap - innerDotPadding - outerDotRadius / 2 - topMargin
                // Maps warmer values upward: with maxTemp 80, minTemp 60, tempF 70 and h 100, the
                // point sits 50 px below y.
                val yc = y + ((maxTemp - data[i].tempF) * h / (maxTemp.toFloat() - minTemp)).toInt()
                points.add(Point(dx, yc))
            }

        }
        // Ties keep whichever point Collections.min or max returns first. In the constant case all
        // y are equal.
        lowPoint = Collections.min(points) { o1, o2 -> o1.y - o2.y }
        highPoint = Collections.max(points) { o1, o2 -> o1.y - o2.y }
    }
}
