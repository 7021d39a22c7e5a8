// Stand-in for the Weibo SDK's Oauth2AccessToken.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    /**
     * Never set here, so getUid always gives null, unlike the SDK's token from a sign-in.
     */
    private String uid;

    public String getUid() {
        return uid;
    }
}
