package com.wp.commonlib.resp;

/**
 * The REGIEST response: code "200" means the account was created, otherwise data.error says why.
 */
public class RegisterResp {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    /**
     * data may be null. Check it before reading error.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String error;

        public String getError() {
            return error;
        }
    }
}
