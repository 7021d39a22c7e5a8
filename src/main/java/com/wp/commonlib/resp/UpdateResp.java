package com.wp.commonlib.resp;

/**
 * The newest version the server offers and where to download it.
 */
public class UpdateResp {
    /**
     * A primitive int, so a missing versionCode stays 0.
     */
    private int versionCode;
    private String versionName;
    private String url;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
