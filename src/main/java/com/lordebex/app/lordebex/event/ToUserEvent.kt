package com.lordebex.app.lordebex.event

import android.content.Context

/**
 * Asks MainActivity to open the user's recharge/personal page from the given context.
 */
class ToUserEvent(var context: Context)
