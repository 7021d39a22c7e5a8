/*
 * Turns a Glide image load into a suspend call that finishes when the image is shown or the load
 * fails. Memory and disk caching are both turned off, so each call fetches from the URL again.
 */
package com.dranetor.fifa.advertisement

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

object GlideManager {
    /**
     * It returns 0 on success and throws RuntimeException on failure, so callers should wrap it in
     * try/catch.
     */
    suspend fun loadImage(context: Context, url: String, img: ImageView): Int {
        return suspendCancellableCoroutine { continuation ->
            Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?,
                                          model: Any?,
                                          target: Target<Drawable>,
                                          isFirstResource: Boolean
                ): Boolean {
                    // The Chinese message means that the image failed to load. It reaches the
                    // caller as the coroutine's exception.
                    continuation.resumeWithException(RuntimeException("图片加载失败"))
                    // Returning false lets Glide go on with its own failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The resume value 0 is the function's result, and null means no cancellation
                    // callback is attached.
                    continuation.resume(0, null)
                    // Returning false lets Glide still set the drawable into the ImageView.
                    return false
                }
            }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img)
        }
    }
}
