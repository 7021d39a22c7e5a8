/*
 * Holds the message text returned for a forgotten-password request.
 */
package com.wp.commonlib.resp;

public class ForgetPwdResp {
    private String message;

    public String getMessage() {
        return message;
    }
}
