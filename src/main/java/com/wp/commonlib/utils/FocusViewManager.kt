/*
 * Gives views a visible focus state for TV remote navigation. Only when TVManager reports the app
 * runs on a TV, each method makes the passed views focusable and installs a focus listener. On
 * focus gain the listener swaps in a highlight: lower alpha, a focus stroke color, or a focus or
 * line background. On focus loss it puts back what was captured. The restore value is read inside
 * the loop at call time, so each view gets its own. Overloads are picked by the compile-time type
 * of the arguments, so a RoundTextView passed as a plain View gets the View behavior.
 */
package com.wp.commonlib.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.flyco.roundview.RoundRelativeLayout
import com.flyco.roundview.RoundTextView
import com.wp.commonlib.CommonManager
import com.wp.commonlib.R

/**
 * 提供了关于AppCompatTextView/RoundTextView/RoundRelativeLayout/LinearLayout/View获取焦点时背景/描边/透明度改变的方法
 */
object FocusViewManager {

    /**
     * Each view's alpha drops to CommonManager.focusAlpha while focused and returns to 1f, not to
     * whatever alpha it had before, when focus leaves.
     */
    fun setFocus(vararg views: View) {
        // Off TV the call does nothing, and views keep their focusability and any existing
        // listener; every method here has the same gate.
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views ) {
                v.isFocusable = true
                // A View holds one focus-change listener, so this replaces any listener set
                // earlier, and a later call of any method here replaces this one.
                v.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.alpha = CommonManager.focusAlpha
                    } else {
                        v.alpha = 1f
                    }
                }
            }
        }
    }

    fun setFocusWithRedStroke(vararg views: RoundTextView) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                // The stroke color is captured before any focus change, so a stroke color set
                // elsewhere after this call is overwritten by this value when focus leaves.
                val strokeColor = v.delegate.strokeColor
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.delegate.strokeColor = ContextCompat.getColor(v.context, R.color.focus_stroke)
                    } else {
                        v.delegate.strokeColor = strokeColor
                    }
                }
            }
        }
    }

    /**
     * Same stroke swap as the RoundTextView overload, acting on the RoundRelativeLayout's
     * delegate.
     */
    fun setFocusWithRedStroke(vararg views: RoundRelativeLayout) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                val strokeColor = v.delegate.strokeColor
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.delegate.strokeColor = ContextCompat.getColor(v.context, R.color.focus_stroke)
                    } else {
                        v.delegate.strokeColor = strokeColor
                    }
                }
            }
        }
    }

    fun setFocusWithRedBg(vararg views: AppCompatTextView) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                //记录原本未获取焦点的背景色
                val background = v.background
                // Restoring the captured Drawable object rather than a color keeps shapes or
                // selectors intact; if the view had no background, null is put back and the view
                // ends up with none.
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.setBackgroundResource(R.color.focus_bg)
                    } else {
                        v.background = background
                    }
                }
            }
        }
    }

    fun setFocusWithLineBg(vararg views: View) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                //记录原本未获取焦点的背景色
                val background = v.background
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Uses R.color.line as the focus background instead of R.color.focus_bg;
                        // otherwise this matches the View overload of setFocusWithRedBg.
                        v.setBackgroundResource(R.color.line)
                    } else {
                        v.background = background
                    }
                }
            }
        }
    }

    /**
     * A call whose arguments are statically typed as View lands here, even if they are
     * LinearLayout or RoundRelativeLayout instances.
     */
    fun setFocusWithRedBg(vararg views: View) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                //记录原本未获取焦点的背景色
                val background = v.background
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.setBackgroundResource(R.color.focus_bg)
                    } else {
                        v.background = background
                    }
                }
            }
        }
    }

    fun setFocusWithRedBg(vararg views: RoundTextView) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                // The variable strokeColor holds the delegate's background color, and this
                // overload swaps that delegate color, not the view's background Drawable.
                val strokeColor = v.delegate.backgroundColor
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.delegate.backgroundColor = ContextCompat.getColor(v.context, R.color.focus_bg)
                    } else {
                        v.delegate.backgroundColor = strokeColor
                    }
                }
            }
        }
    }

    /**
     * Unlike the RoundTextView overload, this one replaces the view's background Drawable, not the
     * delegate's color.
     */
    fun setFocusWithRedBg(vararg views: RoundRelativeLayout) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                //记录原本未获取焦点的背景色
                val background = v.background
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.setBackgroundResource(R.color.focus_bg)
                    } else {
                        v.background = background
                    }
                }
            }
        }
    }

    fun setFocusWithRedBg(vararg views: LinearLayout) {
        if (TVManager.isTv(CommonManager.application)) {
            for (v in views) {
                v.isFocusable = true
                //记录原本未获取焦点的背景色
                val background = v.background
                v.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        v.setBackgroundResource(R.color.focus_bg)
                    } else {
                        v.background = background
                    }
                }
            }
        }
    }
}
