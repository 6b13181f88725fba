/*
 * Draws a horizontally centred row of equal circles whose diameter is the view height, filling the
 * first progressCount circles with the highlight colour. Count and initial progress come from XML
 * attributes; compute turns count and size into centre x positions, reruns on each size change,
 * and onDraw walks those positions.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.daltanor.base.R

/**
 * Row of circles; the first circles up to the progress are drawn highlighted
 */
class CircleIndicator(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {

    var paint: Paint = Paint()

    /**
     * Pixel gap between neighbouring circles, counted in both the row width and the spacing.
     */
    private val indicatorGap = 10
    private var indicators: FloatArray? = null
    private var count: Int = 0
    private var progressCount: Int

    /**
     * Read number of circles and progress from the XML attributes
     */
    init {
        // A null context throws here despite the nullable constructor parameter.
        val typedArray =
            context!!.obtainStyledAttributes(
                attrs,
                R.styleable.CircleIndicator
            )
        count = typedArray.getInt(R.styleable.CircleIndicator_piv_count, 0)
        progressCount = typedArray.getInt(R.styleable.CircleIndicator_piv_progress, 0)
        // Width and height are still 0 here, so this mainly sizes the array so onDraw never sees
        // null; onSizeChanged fills in real positions.
        compute()
        typedArray.recycle()
    }

    /**
     * Only the colouring changes, so a redraw suffices; values above count highlight every circle,
     * and zero or less highlights none.
     */
    fun setProgress(progress: Int) {
        this.progressCount = progress
        invalidate()
    }

    fun getProgress(): Int {
        return this.progressCount
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        compute()
    }

    /**
     * Example: count 3, height 20, width 200 gives radius 10, row width 80, centres 70, 100 and
     * 130; an odd height loses its half pixel in integer division.
     */
    private fun compute() {
        indicators = FloatArray(count)
        val radius = height / 2
        var x = (width - getDrawingWidth(radius)).toFloat() / 2 + radius
        val lastIndex = count - 1
        for (i in 0..lastIndex) {
            indicators!![i] = x
            x += (indicatorGap + 2 * radius).toFloat()
        }

    }

    private fun getDrawingWidth(radius: Int): Int {
        return if (count == 0) {
            0
        } else count * 2 * radius + (count - 1) * indicatorGap

    }

    /**
     * Width is kept on EXACTLY, capped at suggestedMinimumWidth on AT_MOST and set to it when
     * UNSPECIFIED; height takes the spec size whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        var specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            // keep the given width
        } else if (specMode == MeasureSpec.AT_MOST) {
            specWidth = Math.min(suggestedMinimumWidth, specWidth)
        } else {
            specWidth = suggestedMinimumWidth
        }

        setMeasuredDimension(specWidth, height)
    }

    override fun onDraw(canvas: Canvas?) {
        val centerX = width / 2
        val centerY = height / 2
        paint.isAntiAlias = true
        val width = if (count == 0) 0 else width / count
        var i = 0
        for (x in indicators!!) {
            // i counts circles drawn so far, so progress 2 of 3 fills the left two lime green and
            // leaves the last light grey.
            if(i < progressCount){
                paint.color = ContextCompat.getColor(context, R.color.colorLimeGreen)
            }else{
                paint.color = ContextCompat.getColor(context, R.color.colorLightGray)
            }
            canvas?.drawCircle(
                x,
                centerY.toFloat(),
                centerY.toFloat(),
                paint
            )
            i++
        }

    }
}
