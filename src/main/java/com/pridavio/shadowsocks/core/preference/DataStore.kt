package com.pridavio.shadowsocks.core.preference

import android.content.Context
import com.pridavio.shadowsocks.core.Core

object DataStore {
    /**
     * Fetched on each access. apply writes in the background, but a read right after already sees
     * the new value.
     */
    private val prefs get() = Core.app.getSharedPreferences("shadowsocks", Context.MODE_PRIVATE)

    /** The chosen line; 0 means none is chosen yet. */
    var profileId: Long
        get() = prefs.getLong("profileId", 0L)
        set(value) = prefs.edit().putLong("profileId", value).apply()

    /** Whether the service starts on the locked (direct) boot broadcast instead of the normal one. */
    val directBootAware: Boolean
        get() = prefs.getBoolean("directBootAware", false)
}
