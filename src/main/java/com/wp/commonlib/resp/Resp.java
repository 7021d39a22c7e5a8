package com.wp.commonlib.resp;

/**
 * Base of the server responses. status "1" is ok and "0" is not ok; a missing or other status is
 * neither, so callers that test both can fall through to a third branch.
 */
public class Resp {
    private String status;

    public String getStatus() {
        return status;
    }

    public boolean isOk() {
        // The constant comes first, so a null status gives false instead of throwing.
        return "1".equals(status);
    }

    public boolean isNotOk() {
        return "0".equals(status);
    }
}
