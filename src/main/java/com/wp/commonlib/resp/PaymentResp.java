/*
 * Carries payment and account settings as eight lists: menu entries, info messages, and
 * per-provider records for alipay, wechat, two paypal lists, qq and weibo. Each nested record is a
 * Serializable bean of strings, most with a PackageName. The lists start null and are stored and
 * returned as given. Getters differ on unset values: qq getters and weibo's PackageName, AppKey
 * and AppSecret getters return an empty string, while the other records return null, so callers
 * must treat the two groups differently.
 */
package com.wp.commonlib.resp;

import java.io.Serializable;
import java.util.List;

public class PaymentResp extends Resp implements Serializable {
    /**
     * No initializers here, so every list getter returns null until its setter runs, unlike
     * ApiResp whose list starts empty.
     */
    private List<PayMenu> paymenu;
    private List<PayInfo> payinfo;
    /**
     * A field and a nested type both named alipay is legal because Java keeps type names and
     * variable names in separate namespaces; the same holds for wechat, qq and weibo.
     */
    private List<alipay> alipay;
    private List<wechat> wechat;
    /**
     * paypal_overseas and paypal_mainland share the paypal record type and differ only in which
     * list a record sits in.
     */
    private List<paypal> paypal_overseas;
    private List<paypal> paypal_mainland;
    private List<qq> qq;
    private List<weibo> weibo;

    public List<PayMenu> getPaymenu() {
        return this.paymenu;
    }

    public void setPaymenu(List<PayMenu> value) {
        this.paymenu = value;
    }

    public List<PayInfo> getPayinfo() {
        return this.payinfo;
    }

    public void setPayinfo(List<PayInfo> value) {
        this.payinfo = value;
    }

    public List<alipay> getAlipay() {
        return this.alipay;
    }

    public List<qq> getQq() {
        return qq;
    }

    public void setQq(List<qq> qq) {
        this.qq = qq;
    }

    public List<weibo> getWeibo() {
        return weibo;
    }

    public void setWeibo(List<weibo> weibo) {
        this.weibo = weibo;
    }

    public void setAlipay(List<alipay> value) {
        this.alipay = value;
    }

    public List<wechat> getWechat() {
        return this.wechat;
    }

    public void setWechat(List<wechat> value) {
        this.wechat = value;
    }

    public List<paypal> getPaypal_overseas() {
        return paypal_overseas;
    }

    public void setPaypal_overseas(List<paypal> paypal_overseas) {
        this.paypal_overseas = paypal_overseas;
    }

    public List<paypal> getPaypal_mainland() {
        return paypal_mainland;
    }

    public void setPaypal_mainland(List<paypal> paypal_mainland) {
        this.paypal_mainland = paypal_mainland;
    }

    /**
     * Getters here return fields as stored, so an unset value comes back as null.
     */
    public static class paypal implements Serializable {
        private String PackageName;
        private String CLIENTID;
        private String ACCOUNT;

        public String getPackageName() {
            return PackageName;
        }

        /**
         * The parameter is lowercase while the field starts with a capital, so nothing is shadowed
         * and the bare assignment reaches the field.
         */
        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public String getCLIENTID() {
            return CLIENTID;
        }

        public void setCLIENTID(String CLIENTID) {
            this.CLIENTID = CLIENTID;
        }

        public String getACCOUNT() {
            return ACCOUNT;
        }

        public void setACCOUNT(String ACCOUNT) {
            this.ACCOUNT = ACCOUNT;
        }


    }

    /**
     * Three of the four getters turn null into an empty string; getREDIRECT_URL does not, so it
     * can still return null.
     */
    public static class weibo implements Serializable {
        private String PackageName;
        private String AppKey;
        private String AppSecret;
        private String REDIRECT_URL;

        public String getPackageName() {
            // Returning an empty string instead of null lets callers compare or call string
            // methods without a null check; the stored field itself stays null.
            return PackageName == null ? "" : PackageName;
        }

        public String getREDIRECT_URL() {
            return REDIRECT_URL;
        }

        public void setREDIRECT_URL(String REDIRECT_URL) {
            this.REDIRECT_URL = REDIRECT_URL;
        }

        public void setPackageName(String value) {
            this.PackageName = value;
        }

        public String getAppSecret() {
            return AppSecret == null ? "" : AppSecret;
        }

        public void setAppSecret(String value) {
            this.AppSecret = value;
        }

        public String getAppKey() {
            return AppKey == null ? "" : AppKey;
        }

        public void setAppKey(String value) {
            this.AppKey = value;
        }
    }

    /**
     * Every getter turns an unset value into an empty string, so a blank result can mean either
     * never set or set to an empty string.
     */
    public static class qq implements Serializable {
        private String PackageName;
        private String APPID;
        private String APPKey;

        public String getPackageName() {
            return PackageName == null ? "" : PackageName;
        }

        public void setPackageName(String value) {
            this.PackageName = value;
        }

        public String getAPPID() {
            return APPID == null ? "" : APPID;
        }

        public void setAPPID(String value) {
            this.APPID = value;
        }

        public String getAPPKey() {
            return APPKey == null ? "" : APPKey;
        }

        public void setAPPKey(String value) {
            this.APPKey = value;
        }

    }

    /**
     * All six getters return fields as stored, including null, with no empty-string fallback.
     */
    public static class wechat implements Serializable {
        private String PackageName;
        private String APPID;
        private String MCH_ID;
        private String KEY;
        private String APPSECRET;
        private String NOTIFY_URL;

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String value) {
            this.PackageName = value;
        }

        public String getAPPID() {
            return APPID;
        }

        public void setAPPID(String value) {
            this.APPID = value;
        }

        public String getMCH_ID() {
            return MCH_ID;
        }

        public void setMCH_ID(String value) {
            this.MCH_ID = value;
        }

        public String getKEY() {
            return KEY;
        }

        public void setKEY(String value) {
            this.KEY = value;
        }

        public String getAPPSECRET() {
            return APPSECRET;
        }

        public void setAPPSECRET(String value) {
            this.APPSECRET = value;
        }

        public String getNOTIFY_URL() {
            return NOTIFY_URL;
        }

        public void setNOTIFY_URL(String value) {
            this.NOTIFY_URL = value;
        }
    }

    /**
     * Like wechat, no null mapping: each getter returns the raw field.
     */
    public static class alipay implements Serializable {
        private String PackageName;
        private String APP_ID;
        private String SELLER_ID;
        private String PRIVATE_KEY;
        private String NOTIFY_URL;
        private String RETURN_URL;

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String value) {
            this.PackageName = value;
        }

        public String getAPP_ID() {
            return APP_ID;
        }

        public void setAPP_ID(String value) {
            this.APP_ID = value;
        }

        public String getSELLER_ID() {
            return SELLER_ID;
        }

        public void setSELLER_ID(String value) {
            this.SELLER_ID = value;
        }

        public String getPRIVATE_KEY() {
            return PRIVATE_KEY;
        }

        public void setPRIVATE_KEY(String value) {
            this.PRIVATE_KEY = value;
        }

        public String getNOTIFY_URL() {
            return NOTIFY_URL;
        }

        public void setNOTIFY_URL(String value) {
            this.NOTIFY_URL = value;
        }

        public String getRETURN_URL() {
            return RETURN_URL;
        }

        public void setRETURN_URL(String value) {
            this.RETURN_URL = value;
        }
    }

    /**
     * Pairs a PackageName with a MenuType and a PageUrl; getIsWeb derives its answer from MenuType
     * alone.
     */
    public static class PayMenu implements Serializable {
        private String PackageName;
        private String MenuType;
        private String PageUrl;

        public String getPackageName() {
            return this.PackageName;
        }

        public void setPackageName(String value) {
            this.PackageName = value;
        }

        public String getMenuType() {
            return this.MenuType;
        }

        public void setMenuType(String value) {
            this.MenuType = value;
        }

        /**
         * True only when MenuType is exactly "web", compared case-sensitively; false when MenuType
         * was never set.
         */
        public boolean getIsWeb() {
            // Putting the literal first keeps a null MenuType from throwing: for MenuType "Web" or
            // null the result is false.
            return "web".equals(getMenuType());
        }

        public String getPageUrl() {
            return this.PageUrl;
        }

        public void setPageUrl(String value) {
            this.PageUrl = value;
        }
    }

    /**
     * Holds one message string; payinfo is a list of these, so one response can carry several
     * messages.
     */
    public static class PayInfo implements Serializable {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
