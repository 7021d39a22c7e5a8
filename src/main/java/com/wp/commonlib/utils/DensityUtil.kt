package com.wp.commonlib.utils

import android.content.res.Resources

object DensityUtil {
    /**
     * dp to px with the system display density, rounded to the nearest pixel.
     */
    fun dp2px(dp: Float): Int {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
