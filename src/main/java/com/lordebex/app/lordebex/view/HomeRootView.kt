package com.lordebex.app.lordebex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Holds a screen's layout inside BaseActivity's ScrollView wrapper.
 */
class HomeRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
