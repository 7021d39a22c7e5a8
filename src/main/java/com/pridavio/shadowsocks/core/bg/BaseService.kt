package com.pridavio.shadowsocks.core.bg

object BaseService {
    /**
     * The states of the VPN service, as VpnManager reports them. Only Connecting and Connected
     * can be stopped.
     */
    enum class State(val canStop: Boolean = false) {
        /**
         * What VpnManager reports while it is not bound.
         */
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
