/*
 * Styles a RoundTextView as a rounded, white-outlined label with white text and a large corner
 * radius, all set once in the constructor.
 */
package com.lordebex.app.lordebex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.lordebex.app.R
import com.lordebex.app.lordebex.utils.DensityUtil

// 底部焦点状态TextView
class HomeBottomFocusableRoundTextView(context: Context, attrs: AttributeSet?) :
    RoundTextView(context, attrs) {
    init {
        // Padding is given in dp and converted to pixels so it scales with screen density, with
        // wider sides than top and bottom.
        setPadding(
            DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 3f),
            DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 3f)
        )
        delegate.cornerRadius = 100
        delegate.setStrokeWidth(1)
        setTextColor(Color.WHITE)
        delegate.setStrokeColor(ContextCompat.getColor(context,R.color.white))
    }
}
