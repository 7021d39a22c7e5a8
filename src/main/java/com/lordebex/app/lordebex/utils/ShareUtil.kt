/*
 * Sends plain text through the system share chooser, so the user picks the receiving app each
 * time.
 */
package com.lordebex.app.lordebex.utils

import android.app.Activity
import android.content.Intent

object ShareUtil {

    fun shareTxt(activity: Activity, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }
}
