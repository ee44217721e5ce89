/*
 * Draws a day arc: a dashed circular arc cut off by a horizontal baseline, a filled sector for the
 * elapsed part of daylight, a sun or moon bitmap at the current position, endpoint dots and the
 * sunrise and sunset labels. onMeasure derives all geometry (radius, bounds, baseline,
 * horizonAngle) and recomputes arcProgress from the stored times and the clock; setSunriseSunset
 * stores the times. The progress animator scales arcProgress from 0 to 100 percent so the sector
 * grows. The rotation animator spins the sun while it is up, and releaseResources recycles the
 * bitmaps and detaches both animators.
 */
package live.weather.vitality.studio.forecast.widget.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import live.weather.vitality.studio.forecast.widget.R
import app.weather.TimeFormatter
import java.lang.ref.WeakReference
import java.util.TimeZone
import util.Dimens
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class SunRiseSetView : View {
    /**
     * Percent from 0 to 100 applied to arcProgress at draw time; it stays 0 until startAnimation
     * runs, so the sector is empty and the moon sits at the left end.
     */
    private var progress = 0
    private var baseY = 0f
    /**
     * Degrees between the arc's left end point and the point where the circle meets the baseline;
     * the visible arc spans 180 - 2 * horizonAngle degrees.
     */
    private var horizonAngle = 0f
    private var animator: ValueAnimator? = null
    /**
     * Weak so the decoded bitmap can be collected; the getters decode again whenever the reference
     * is empty, including after releaseResources clears it.
     */
    private var sunBitmapRef: WeakReference<Bitmap>? = null
    private var moonBitmapRef: WeakReference<Bitmap>? = null
    private var dotRadius = 0f
    private lateinit var paint: Paint
    private var sunriseMillis = 0L
    private var sunsetMillis = 0L
    private var sunRotation = 0f
    private var viewWidth = 0f
    private var bitmapSize = 0f
    private var rotationAnimator: ValueAnimator? = null
    private var viewHeight = 0f
    private var arcRadius = 0f
    private var labelSize = 0f
    /**
     * Elapsed degrees of the visible arc, from 0 at sunrise to 180 - 2 * horizonAngle at sunset.
     */
    private var arcProgress = 0f
    val ANIMATION_DURATION = 1500L
    private var sunriseText = "06:00"
    private var sunsetText = "18:00"
    /**
     * Left, top, right and bottom of the square around the arc's circle, filled in onMeasure; the
     * top is inset by half a bitmap so the icon at the apex is not clipped.
     */
    private val bounds = FloatArray(4)

    @ColorInt
    private val dashColor = Color.parseColor("#44ffffff") // 虚线

    @ColorInt
    private val arcColor = Color.parseColor("#e8ffffff") // 日出日落文字

    @ColorInt
    private val horizonColor = Color.parseColor("#cefdfeff") // 底线

    @ColorInt
    private val dotColor = Color.parseColor("#44ffffff") // 端点

    /**
     * Reused for every bitmap draw and reset first each time, so no transform carries over between
     * the sun and the moon.
     */
    internal var matrix = Matrix()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    /**
     * If the weak reference was cleared by the collector, the fallback decodes the resource again
     * and stores a fresh reference, so a non-null bitmap is returned.
     */
    private fun getMoonBitmap(): Bitmap {
        if (moonBitmapRef == null) {
            moonBitmapRef =
                WeakReference(BitmapFactory.decodeResource(resources, R.mipmap.litte_moon))
        }
        return moonBitmapRef!!.get() ?: BitmapFactory.decodeResource(
            resources,
            R.mipmap.litte_moon
        ).also { moonBitmapRef = WeakReference(it) }
    }

    private fun getSunBitmap(): Bitmap {
        if (sunBitmapRef == null) {
            sunBitmapRef = WeakReference(BitmapFactory.decodeResource(resources, R.mipmap.litte_sun))
        }
        return sunBitmapRef!!.get() ?: BitmapFactory.decodeResource(
            resources,
            R.mipmap.litte_sun
        ).also { sunBitmapRef = WeakReference(it) }
    }

    /**
     * Bounds are truncated to whole pixels, matching the Int results of computeX and computeY, so
     * the arc lines up with the sector and icons.
     */
    fun drawDashedArc(canvas: Canvas, color: Int) {
        paint.setColor(color)
        paint.setStrokeWidth(Dimens.dp(0.5f)) // 0.5dp
        val dashLength = Dimens.dp(2f)
        paint.setPathEffect(DashPathEffect(floatArrayOf(dashLength, dashLength, dashLength, dashLength), 1f))
        paint.setStyle(Paint.Style.STROKE)
        val r = RectF()
        r.set(
            bounds[0].toInt().toFloat(),
            bounds[1].toInt().toFloat(),
            bounds[2].toInt().toFloat(),
            bounds[3].toInt().toFloat()
        )
        // Canvas angles run clockwise from 3 o'clock with y pointing down, so 180 + horizonAngle
        // is the left baseline crossing and the sweep ends at the symmetric right crossing.
        canvas.drawArc(r, 180f + this.horizonAngle, 180f - 2 * this.horizonAngle, false, paint)
        paint.setPathEffect(null)
    }

    /**
     * Builds a closed region: the arc from the left crossing over the elapsed sweep, a vertical
     * drop to the baseline, then close() returns along the baseline to the start point.
     */
    fun drawProgressArc(canvas: Canvas, color: Int) {
        paint.setColor(color)
        paint.setAntiAlias(true)
        paint.setStyle(Paint.Style.FILL)
        paint.setPathEffect(null)
        val rectF = RectF()
        rectF.set(
            bounds[0].toInt().toFloat(),
            bounds[1].toInt().toFloat(),
            bounds[2].toInt().toFloat(),
            bounds[3].toInt().toFloat()
        )
        val path = Path()
        path.addArc(rectF, 180 + this.horizonAngle, this.arcProgress * this.progress / 100f)
        // computeX takes angles measured from the circle's leftmost point, so adding horizonAngle
        // to the sweep gives the x of the arc's end.
        path.lineTo(
            computeX((this.arcProgress * this.progress.toFloat() / 100.0f + this.horizonAngle).toDouble())
                .toFloat(), baseY.toInt().toFloat()
        )
        path.close()
        canvas.drawPath(path, paint)
    }

    fun drawHorizonLine(canvas: Canvas, color: Int) {
        paint.setColor(color)
        paint.setPathEffect(null)
        paint.setStrokeWidth(Dimens.dp(0.5f))
        canvas.drawLine(0f, baseY.toInt().toFloat(), viewWidth, baseY.toInt().toFloat(), paint)
    }

    /**
     * Order matters: the icon is drawn after the arc, sector and labels so it sits on top of them.
     */
    fun drawContent(canvas: Canvas) {
        val angle = this.arcProgress * this.progress.toFloat() / 100.0f
        drawDashedArc(canvas, this.dashColor)
        drawProgressArc(canvas, this.dashColor)
        drawLabels(canvas, this.arcColor)
        drawHorizonLine(canvas, this.horizonColor)
        val drawingCurrentTimePoint: Boolean
        val drawingEndPoint: Boolean
        // Inside the open range the sun is up and both dots show; the 0.5 degree margin treats a
        // position just short of the end as already set.
        if (!(angle > 0.0f && angle < 180 - 2 * this.horizonAngle - 0.5f)) {
            // The moon is drawn at the arc position, which is the left end when the angle is 0 and
            // the right end when it is full, so only the dot it does not cover is drawn.
            drawingCurrentTimePoint = !(angle <= 0.0f)
            drawingEndPoint = angle <= 0.0f
            drawMoon(canvas)
        } else {
            drawingCurrentTimePoint = true
            drawingEndPoint = true
            drawSun(canvas)
        }
        drawEndpoints(canvas, this.dotColor, drawingCurrentTimePoint, drawingEndPoint)
    }

    fun drawMoon(canvas: Canvas) {
        val bitmap = getMoonBitmap()
        matrix.reset()
        matrix.postScale(bitmapSize / bitmap.width,bitmapSize / bitmap.height)
        val angle = this.arcProgress * this.progress.toFloat() / 100.0f + this.horizonAngle
        val dx = computeX(angle.toDouble()) - (bitmapSize / 2)
        val dy = computeY(angle.toDouble()) - (bitmapSize / 2)
        matrix.postTranslate(dx, dy)
        paint.setPathEffect(null)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    /**
     * Scaling first and then rotating about half of bitmapSize spins the sun around its own center
     * before it is moved onto the arc.
     */
    fun drawSun(canvas: Canvas) {
        val bitmap = getSunBitmap()
        matrix.reset()
        matrix.postScale(bitmapSize / bitmap.width,bitmapSize / bitmap.height)
        matrix.postRotate(sunRotation, bitmapSize / 2, bitmapSize / 2)
        val arcAngle = this.arcProgress * this.progress.toFloat() / 100.0f + this.horizonAngle
        val dx = computeX(arcAngle.toDouble()) - (bitmapSize / 2)
        val dy = computeY(arcAngle.toDouble()) - (bitmapSize / 2)
        matrix.postTranslate(dx, dy)
        paint.setPathEffect(null)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    fun drawEndpoints(canvas: Canvas, color: Int, shouldDrawLeft: Boolean, shouldDrawRight: Boolean) {
        // Dot radius grows with the arc but never drops below 5dp; for example, radius 432px gives
        // 12.3px, while at density 3 the floor is 15px, so 15px is used.
        val max = max(this.arcRadius / 35, this.dotRadius)
        paint.setColor(color)
        paint.setPathEffect(null)
        if (shouldDrawLeft) {
            // cos(360 - h) equals cos(h), so this x is the left baseline crossing, the same as
            // computeX(horizonAngle); 180 + h gives the right crossing.
            canvas.drawCircle(
                computeX(360 - this.horizonAngle.toDouble()).toFloat(),
                baseY,
                max,
                paint
            )
        }
        if (shouldDrawRight) {
            canvas.drawCircle(
                computeX(180 + this.horizonAngle.toDouble()).toFloat(),
                baseY,
                max,
                paint
            )
        }
    }

    /**
     * Text is drawn at 13dp while the offsets use labelSize, which is 14dp. With labelSize 42px
     * and "06:00", sunrise starts 21px left of the arc and sunset 84px left of its right edge.
     */
    fun drawLabels(canvas: Canvas, color: Int) {
        paint.setColor(color)
        paint.setTextSize(Dimens.dp(13f))
        paint.setPathEffect(null)
        // Baseline of both labels sits half a bitmap plus 0.6 labels below the horizon line.
        canvas.drawText(
            this.sunriseText,
            (bounds[0] - labelSize * 0.1 * this.sunriseText.length).toFloat(),
            (labelSize * 0.6 + (baseY.toDouble() + bitmapSize / 2f)).toFloat(),
            paint
        )
        canvas.drawText(
            this.sunsetText,
            (bounds[2] - labelSize * 0.4 * this.sunsetText.length).toFloat(),
            (labelSize * 0.6 + (baseY.toDouble() + bitmapSize / 2f)).toFloat(),
            paint
        )
    }

    /**
     * Linear share of the visible span; with horizonAngle 10, sunrise 06:00, sunset 18:00 and now
     * 12:00, the result is 160 * 6h / 12h = 80. With both times still 0, the current time is at or
     * past the end, so the full span is returned.
     */
    fun calculateArcAngle(startTime: Long, endTime: Long, currentTime: Long): Float {
        return when {
            currentTime <= startTime -> 0.0f
            currentTime >= endTime -> 180f - 2 * this.horizonAngle
            startTime + 1 > currentTime || currentTime >= endTime || endTime <= startTime -> 0.0f
            else -> (180f - 2 * this.horizonAngle) * (currentTime - startTime) / (endTime - startTime)
        }
    }

    /**
     * Angle in degrees from the circle's leftmost point, turning up over the top: 0 gives
     * bounds[0], 90 the center x, 180 bounds[2].
     */
    fun computeX(angle: Double): Int {
        return (bounds[0].toDouble() + this.arcRadius.toDouble() * (1 - cos(
            (2 * Math.PI * angle) / 360.0
        ))).toInt()
    }

    /**
     * Angle 0 gives the circle's center height, 90 gives bounds[1] at the top; larger sine moves
     * up because canvas y grows downward.
     */
    fun computeY(angle: Double): Int {
        return (bounds[1].toDouble() + this.arcRadius.toDouble() * (1 - sin(
            (2 * Math.PI * angle) / 360.0
        ))).toInt()
    }

    fun initView(context: Context) {
        dotRadius = Dimens.dp(5f) // 5dp
        initPaint()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Drives progress from 0 to 100 over 1.5 seconds, redrawing on every frame.
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                progress = animation.animatedValue as Int
                postInvalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Both ending and cancelling leave progress at 100, so cancelling jumps the sector
                // to its final size instead of freezing it.
                override fun onAnimationEnd(animation: Animator) {
                    progress = 100
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                    progress = 100
                    invalidate()
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    /**
     * super.onMeasure still sets the measured size; viewWidth and viewHeight only drive drawing
     * geometry, and an UNSPECIFIED mode keeps their previous values, 0 at first.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        labelSize = Dimens.dp(14f)
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> viewWidth = Dimens.dp(300f)
            MeasureSpec.EXACTLY -> viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            // Wrap-content height leaves room for the arc plus 1.2 label heights for the text.
            MeasureSpec.AT_MOST -> viewHeight = Dimens.dp(150f) + (labelSize * 1.2).toFloat()
            MeasureSpec.EXACTLY -> viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        }
        bitmapSize = Dimens.dp(24.57f)
        // A wide view uses 40% of the width as radius, otherwise the height limits it. Example at
        // density 3 with width 1080 exact and height wrap: height 500.4, 450 * 1.8 = 810 < 1080,
        // so radius = 0.4 * 1080 = 432.
        val radius = (if (viewWidth > (viewHeight - labelSize * 1.2) * 1.8) {
            viewWidth * 0.4
        } else {
            viewHeight * 0.8 - labelSize * 1.2
        }).toFloat()
        this.arcRadius = radius
        // Continuing the example, baseY = 450.36 - 50.4 = 399.96, and the circle center lies at
        // bounds[1] + radius = 36.855 + 432 = 468.855.
        this.baseY = (viewHeight * 0.9 - labelSize * 1.2).toFloat()
        val viewWidthValue = viewWidth
        bounds[0] = (viewWidthValue / 2f) - radius
        bounds[1] = bitmapSize / 2f
        bounds[2] = (viewWidthValue / 2f) + radius
        bounds[3] = bitmapSize / 2f + 2f * radius
        // Solves center y - radius * sin(h) = baseY for h: asin(68.9 / 432) is about 9.18 degrees,
        // so the visible arc spans about 161.6 degrees.
        this.horizonAngle = Math.toDegrees(
            asin(((bitmapSize / 2f + (radius - baseY)) / radius).toDouble())
        ).toFloat()
        // Recomputed here because calculateArcAngle depends on horizonAngle, which is only known
        // after measuring.
        arcProgress = calculateArcAngle(
            this.sunriseMillis,
            this.sunsetMillis,
            System.currentTimeMillis()
        )
    }

    fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(
                context,
                R.font.helvetical_light
            )
        }
    }

    /**
     * Changes only the label text; the stored times and the arc position are left as they are.
     */
    fun setTimeLabels(
        flag: Int,
        sunriseMillis: Long,
        sunsetMillis: Long,
        timeZone : TimeZone
    ) {
        // Flag 0 selects a 12-hour clock with an AM/PM marker; any other value selects 24-hour
        // time.
        val pattern = if (flag == 0) "h:mm a" else "HH:mm"
        sunriseText = TimeFormatter.formatWithPattern(sunriseMillis, pattern, timeZone)
        sunsetText = TimeFormatter.formatWithPattern(sunsetMillis, pattern, timeZone)
        invalidate()
    }

    /**
     * Bitmaps are recycled only if not already recycled, and the references are cleared so a later
     * draw decodes new ones instead of using recycled pixels.
     */
    fun releaseResources() {
        moonBitmapRef?.get()?.takeIf { !it.isRecycled }?.recycle()
        moonBitmapRef?.clear()
        sunBitmapRef?.get()?.takeIf { !it.isRecycled }?.recycle()
        sunBitmapRef?.clear()
        cancelAnimation()
        animator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
        }
        cancelRotation()
        rotationAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }

    fun setSunriseSunset(
        flag: Int,
        sunriseMillis: Long,
        sunsetMillis: Long,
        timeZone : TimeZone
    ) {
        val pattern = if (flag == 0) "h:mm a" else "HH:mm"
        sunriseText = TimeFormatter.formatWithPattern(sunriseMillis, pattern, timeZone)
        sunsetText = TimeFormatter.formatWithPattern(sunsetMillis, pattern, timeZone)
        this.sunriseMillis = sunriseMillis
        this.sunsetMillis = sunsetMillis
        // Uses the horizonAngle from the last measure; a call before the first measure yields a
        // 180-degree span, which onMeasure then replaces.
        arcProgress = calculateArcAngle(
            this.sunriseMillis,
            this.sunsetMillis,
            System.currentTimeMillis()
        )
        invalidate()
    }

    /**
     * Does nothing while the progress animation is already pending or running; once it has
     * finished, a new call plays it again from 0.
     */
    fun startAnimation() {
        animator?.let {
            if (!it.isStarted && !it.isRunning) {
                it.start()
            }
        }
    }

    fun startRotation() {
        cancelRotation()
        // Spins the sun only while the stored position is strictly inside the visible span, with a
        // 1-degree margin at the sunset end.
        if (arcProgress > 0.0f && arcProgress < 180 - 2 * horizonAngle - 1) {
            val rotation = ValueAnimator.ofFloat(0f, 360f).setDuration(2500L).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                startDelay = 300L
                addUpdateListener {
                    sunRotation = animatedValue as Float
                    // While the progress animator runs it already redraws each frame, so the
                    // rotation redraws only when that animator is idle.
                    if (animator == null || !animator!!.isRunning()) {
                        postInvalidate()
                    }
                }
            }
            rotationAnimator = rotation
            rotation.start()
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
    }


    /**
     * Listeners are removed before cancel so that cancelling does not deliver one more update.
     */
    fun cancelRotation() {
        rotationAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }
}
