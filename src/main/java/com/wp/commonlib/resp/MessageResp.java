package com.wp.commonlib.resp;

/**
 * One message row: its text and the page it opens.
 */
public class MessageResp {
    private String content;
    /**
     * Both fields are null when missing from the row.
     */
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
