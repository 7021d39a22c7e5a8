package com.wp.commonlib.resp;

/**
 * A host and port to connect to; a null port reads as 0.
 */
public class PingEntity {
    private String ip;
    private Integer port;

    public PingEntity(String ip, Integer port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        // Unboxing a null Integer would throw NullPointerException, so 0 is returned instead.
        return port == null ? 0 : port;
    }
}
