/*
 * Spinner drawn as a ring of dots around the view centre. The whole view turns under a repeating
 * animation rather than being redrawn each frame. Dot count, colour, dot radius and ring radius
 * come from XML attributes. The rotation starts when the view is attached and follows
 * setVisibility, stopping when the view is hidden.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.daltanor.base.R
import kotlin.math.cos
import kotlin.math.sin

class DottedProgressBar : View {
    private var dotCount = 7
    private var dotColor = Color.GREEN
    private var dotRadius = 10
    private var radius = 50

    private val progressPaint: Paint = Paint()

    /**
     * The only constructor takes attributes, so the view is meant to come from XML; a null context
     * throws at the !!.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val attr = context!!.obtainStyledAttributes(attrs, R.styleable.DottedProgressbar)
        dotCount = attr.getInt(R.styleable.DottedProgressbar_dot_count, 7)
        dotColor = attr.getInt(R.styleable.DottedProgressbar_dot_color, Color.GREEN)
        dotRadius = attr.getDimensionPixelSize(R.styleable.DottedProgressbar_dot_radius, 10)
        // The ring radius is read from dot_size with a 10 px default, so the field's starting
        // value of 50 is always replaced.
        radius = attr.getDimensionPixelSize(R.styleable.DottedProgressbar_dot_size, 10)
        attr.recycle()

        progressPaint.isAntiAlias = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startRotation()
    }

    private fun startRotation() {
        // Cleared first, so repeated calls replace the running animation instead of stacking a
        // second one.
        clearAnimation()
        // Pivots at the view centre and makes one full turn every 1800 ms at constant speed,
        // repeating forever.
        val rotate = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 1800
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        startAnimation(rotate)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            startRotation()
        } else {
            clearAnimation()
        }
    }

    /**
     * Only the colour changes; invalidate makes onDraw repaint with it.
     */
    fun setDotColor(color: Int) {
        dotColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Moving the origin to the centre lets each dot position be a plain polar offset.
        canvas?.translate((width / 2).toFloat(), (height / 2).toFloat())
        progressPaint.color = dotColor
        createDotInCircle(canvas, progressPaint)
    }

    private fun createDotInCircle(canvas: Canvas?, progressPaint: Paint) {
        // Integer division: with 7 dots each step is 51 degrees, so dots sit at 0, 51, ..., 306
        // and the last gap is 54 degrees. dot_count must be positive, since zero makes this
        // division throw.
        val itemDegree = 360 / dotCount
        for (i in 0 until dotCount) {
            val posX = (radius * cos(itemDegree * i * (Math.PI / 180.0))).toFloat()
            val posY = (radius * sin(itemDegree * i * (Math.PI / 180.0))).toFloat()
            canvas?.drawCircle(posX, posY, dotRadius.toFloat(), progressPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = (2 * radius) + (2 * dotRadius)
        val height = (2 * radius) + (2 * dotRadius)
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }
}
