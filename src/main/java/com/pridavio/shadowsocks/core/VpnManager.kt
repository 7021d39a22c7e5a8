package com.pridavio.shadowsocks.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.VpnService
import android.os.Handler
import com.pridavio.shadowsocks.core.aidl.TrafficStats
import com.pridavio.shadowsocks.core.bg.BaseService

/**
 * Starts and stops the VPN for the app and reports its state on the main thread.
 */
class VpnManager private constructor() {
    companion object {
        private const val REQUEST_CONNECT = 1000
        /**
         * One per process.
         */
        val instance = VpnManager()
    }

    interface OnStatusChangeListener {
        fun onStatusChanged(state: BaseService.State, msg: String)
        fun onTrafficUpdated(profileId: Long, stats: TrafficStats)
    }

    private lateinit var handler: Handler
    private var listener: OnStatusChangeListener? = null
    private var bound = false
    // The service's own state; callers see Idle while not bound (before onStart, after onStop).
    private var serviceState = BaseService.State.Stopped

    val state: BaseService.State
        get() = if (bound) serviceState else BaseService.State.Idle

    fun init(context: Application) {
        // Must run before changeState, which posts on this handler.
        handler = Handler(context.mainLooper)
    }

    fun onStart() {
        bound = true
    }

    fun onStop() {
        bound = false
    }

    fun setOnStatusChangeListener(listener: OnStatusChangeListener) {
        this.listener = listener
    }

    /**
     * Stops the VPN when it can stop, otherwise starts it. Starting first asks for the VPN
     * permission when the system needs it; the answer comes back through onActivityResult.
     */
    fun run(activity: Activity) {
        // Connecting also counts as stoppable, so tapping again while connecting stops the
        // service.
        if (state.canStop) {
            Core.stopService()
        } else {
            // prepare returns null once the user has granted this app the VPN permission.
            val intent = VpnService.prepare(activity)
            if (intent != null) activity.startActivityForResult(intent, REQUEST_CONNECT) else Core.startService()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A denied or cancelled prompt starts nothing and leaves the state unchanged.
        if (requestCode == REQUEST_CONNECT && resultCode == Activity.RESULT_OK) Core.startService()
    }

    // 状态在主线程上更新并回调，与回调顺序一致
    internal fun changeState(state: BaseService.State, msg: String = "") {
        // Posting on the main looper keeps updates in call order, so Connecting reaches the
        // listener before Connected.
        handler.post {
            serviceState = state
            // While unbound the state is still stored, but no listener is told. state then reads
            // Idle.
            if (bound) listener?.onStatusChanged(state, msg)
        }
    }
}
