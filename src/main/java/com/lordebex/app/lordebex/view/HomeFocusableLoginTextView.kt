/*
 * Styles a RoundTextView as a purple, slightly rounded button with white text, then hands it to
 * FocusViewManager.
 */
package com.lordebex.app.lordebex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.lordebex.app.R
import com.wp.commonlib.utils.FocusViewManager

class HomeFocusableLoginTextView(context: Context, attrs: AttributeSet?) :
    RoundTextView(context, attrs) {
    init {
        setTextColor(Color.WHITE)
        delegate.cornerRadius = 5
        delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.purple))
        // This runs last, so FocusViewManager receives the view after its colours and radius are
        // already set.
        FocusViewManager.setFocus(this)
    }
}
