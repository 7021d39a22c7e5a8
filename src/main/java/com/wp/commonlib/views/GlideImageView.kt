/*
 * Image view with constructors for code and XML inflation; setImageUri hands the url to Glide,
 * which loads it into this same view.
 */
package com.wp.commonlib.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * An ImageView that loads its picture from a url.
 */
class GlideImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setImageUri(uri: String?) {
        Glide.with(this).load(uri).into(this)
    }
}
