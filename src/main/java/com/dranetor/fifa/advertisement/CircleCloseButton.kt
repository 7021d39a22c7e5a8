/*
 * A transparent button that paints itself as a circular close icon: a filled black disc with a
 * white ring and a white diagonal cross. All geometry is recomputed in onDraw from the current
 * view size, and one Paint object is reconfigured for each stroke.
 */
package com.dranetor.fifa.advertisement

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CircleCloseButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {


    private lateinit var paint: Paint

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var crossHalfLength = 0f


    /**
     * Padding in pixels between the view edge and the circle. It uses system density, so at
     * density 2 it is 2 px.
     */
    private var inset: Int = dpToPx(1f)
    private var strokeWidth: Int = dpToPx(2f)


    init {
        setBackgroundColor(Color.TRANSPARENT)
        paint = Paint()

    }


    fun dpToPx(dp: Float): Int {
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }


    fun getScreenWidth(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.widthPixels
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        // The circle fits the shorter side minus the inset, e.g. 100x80 at density 2 gives 80/2-2
        // = 38.
        radius = (Math.min(height.toDouble(), width.toDouble()) / 2 - inset).toFloat()
        // Dividing by about √2 puts the cross endpoints on the circle's diagonal, e.g. radius 38
        // gives about 26.87.
        crossHalfLength = radius / 1.4142f

        // The fill style is set again on each draw because the previous draw left the shared paint
        // in STROKE mode.
        paint.isAntiAlias = true
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, radius, paint)

        // 绘制边框
        paint.color = Color.WHITE
        // This stroke width and colour also apply to both cross lines drawn below.
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(centerX, centerY, radius, paint)

        canvas.drawLine(
            centerX - crossHalfLength,
            centerY - crossHalfLength,
            centerX + crossHalfLength,
            centerY + crossHalfLength,
            paint
        )

        canvas.drawLine(
            centerX + crossHalfLength,
            centerY - crossHalfLength,
            centerX - crossHalfLength,
            centerY + crossHalfLength,
            paint
        )
    }
}
