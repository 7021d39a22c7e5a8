package com.wp.commonlib.third;

/**
 * WeChat Pay's unifiedorder answer, read by XStream from its &lt;xml&gt; element. Every element
 * the answer may carry has a field, since unknown elements are not ignored.
 */
public class UnifiedOrderResp {
    /**
     * Each field is named after the element it receives, so renaming one breaks reading; fields
     * without a getter still have to exist for their elements to be accepted.
     */
    private String return_code;
    private String return_msg;
    private String appid;
    private String mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String trade_type;
    private String prepay_id;
    private String code_url;

    public String getResult_code() {
        return result_code;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
