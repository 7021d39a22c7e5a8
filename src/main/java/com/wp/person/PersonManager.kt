package com.wp.person

import android.content.Context
import android.content.Intent

object PersonManager {
    /**
     * Opens the app's personal-info screen (a PersonalInfoActivity subclass).
     */
    fun toPerson(context: Context, clazz: Class<*>) {
        // No new-task flag is added, so pass an Activity context.
        context.startActivity(Intent(context, clazz))
    }
}
