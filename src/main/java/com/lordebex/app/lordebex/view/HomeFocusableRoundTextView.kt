/*
 * Base style for white-outlined rounded text views: on TV devices the view becomes focusable and
 * its outline changes colour while focused. Subclasses inherit both the styling and the focus
 * listener.
 */
package com.lordebex.app.lordebex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.lordebex.app.R
import com.lordebex.app.lordebex.utils.DensityUtil
import com.wp.commonlib.utils.TVManager

// 白色描边圆角TextView，TV上获得焦点时描边变色
open class HomeFocusableRoundTextView(context: Context, attrs: AttributeSet?) : RoundTextView(context, attrs) {
    init {
        setPadding(
            DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 2f),
            DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 2f)
        )
        setTextColor(Color.WHITE)
        delegate.cornerRadius = 5
        delegate.strokeColor = ContextCompat.getColor(context, R.color.white)

        // Off TV, focusability is left unchanged and the outline stays white.
        if (TVManager.isTv(context)) {
            isFocusable = true
            // Losing focus switches back to the initial white stroke, so each focus toggle ends in
            // a consistent look.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    delegate.strokeColor = ContextCompat.getColor(context, R.color.focus_stroke)
                } else {
                    delegate.strokeColor = ContextCompat.getColor(context, R.color.white)
                }
            }
        }
    }
}
