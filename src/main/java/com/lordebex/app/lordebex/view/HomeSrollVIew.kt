/*
 * A LinearLayout subclass that adds no behaviour and serves as its own layout type.
 */
package com.lordebex.app.lordebex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HomeSrollVIew(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs)
