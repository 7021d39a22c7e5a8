/*
 * Holds one BaiduBean with a Schema and an AppKey string; unlike the other response classes it
 * neither extends Resp nor implements Serializable.
 */
package com.wp.commonlib.resp;

public class StatsResp {
    /**
     * Null until setBaidu runs.
     */
    private BaiduBean baidu;

    public BaiduBean getBaidu() {
        return baidu;
    }

    public void setBaidu(BaiduBean baidu) {
        this.baidu = baidu;
    }

    public static class BaiduBean {
        private String Schema;
        private String AppKey;

        public String getAppKey() {
            return AppKey;
        }

        public void setAppKey(String value) {
            this.AppKey = value;
        }

        public String getSchema() {
            return Schema;
        }

        public void setSchema(String value) {
            this.Schema = value;
        }
    }
}
