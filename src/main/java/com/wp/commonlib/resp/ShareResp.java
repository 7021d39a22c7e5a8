/*
 * Holds the share link url read from the server's share response.
 */
package com.wp.commonlib.resp;

public class ShareResp {
    private String url;

    public String getUrl() {
        return url;
    }
}
