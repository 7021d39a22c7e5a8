/*
 * Wraps a single AppinfoBean inside a Resp; the bean carries four plain strings, a message plus
 * proxyAppsTrue, byPassTrue and byPassFalse, each stored and returned unchanged.
 */
package com.wp.commonlib.resp;

public class AppInfoResp extends Resp {

    /**
     * Null until setAppinfo is called, so callers must check getAppinfo before reading the bean.
     */
    private AppinfoBean appinfo;

    public AppinfoBean getAppinfo() {
        return appinfo;
    }

    public void setAppinfo(AppinfoBean appinfo) {
        this.appinfo = appinfo;
    }

    /**
     * Not Serializable, unlike the nested types in ApiResp; each getter returns null for a field
     * never set.
     */
    public static class AppinfoBean {
        private String message;
        private String proxyAppsTrue;
        private String byPassTrue;
        private String byPassFalse;

        public String getProxyAppsTrue() {
            return proxyAppsTrue;
        }

        public void setProxyAppsTrue(String proxyAppsTrue) {
            this.proxyAppsTrue = proxyAppsTrue;
        }

        public String getByPassTrue() {
            return byPassTrue;
        }

        public void setByPassTrue(String byPassTrue) {
            this.byPassTrue = byPassTrue;
        }

        public String getByPassFalse() {
            return byPassFalse;
        }

        public void setByPassFalse(String byPassFalse) {
            this.byPassFalse = byPassFalse;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
