/*
 * Draws the connect ring as a stroked arc in the primary colour; startCircle stores new angles and
 * calls invalidate, and onDraw then draws with them. open and close are shortcuts that start at
 * the top with a full sweep or none.
 */
package com.lordebex.app.lordebex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lordebex.app.R
import com.lordebex.app.lordebex.utils.DensityUtil

/**
 * The connect ring: an arc from startAngle sweeping sweepAngle degrees; open() draws the full
 * ring, close() clears it.
 */
class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context) : this(context, null)

    companion object {
        //顶部开始
        const val defaultStartAngle = -90
        // A full turn in degrees; a sweep this large closes the ring.
        const val circleAngle = 360
    }

    var startAngle = defaultStartAngle
    var sweepAngle = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DensityUtil.dip2px(context, 4f).toFloat()
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val oval = RectF()

    fun startCircle(start: Int, sweep: Int) {
        startAngle = start
        sweepAngle = sweep
        invalidate()
    }

    fun open() {
        startCircle(defaultStartAngle, circleAngle)
    }

    fun close() {
        startCircle(defaultStartAngle, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        // Insetting by half the stroke keeps it inside the view: a 4 dp stroke at density 2 is 8
        // px, so on a 100 px view the oval spans 4 to 96.
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, startAngle.toFloat(), sweepAngle.toFloat(), false, paint)
    }
}
