package com.wp.commonlib.resp;

/**
 * The WeChat oauth2 access_token response; only the unionid is read.
 */
public class AccessResp {
    /**
     * Null when the reply has no unionid field.
     */
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
