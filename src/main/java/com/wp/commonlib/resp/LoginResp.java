package com.wp.commonlib.resp;

/**
 * The LOGIN (and LOGOUT) response. vip and days come as text; expire is shown as it is.
 */
public class LoginResp extends Resp {
    private String username;
    private String msg;
    private String vip;
    private String days;
    private String expire;

    public String getUsername() {
        return username;
    }

    public String getMsg() {
        return msg;
    }

    public String getVip() {
        return vip;
    }

    public String getDays() {
        return days;
    }

    public String getExpire() {
        return expire;
    }

    /**
     * Same rule as OverDateUtil: the account is valid only when vip is 3 and days is 0 or more;
     * anything missing or unreadable counts as expired.
     */
    public boolean isExpire() {
        try {
            // vip "3" with days "0" is valid. vip "3" with days "-1" is expired. A null or
            // non-numeric value throws NumberFormatException and counts as expired.
            return Integer.parseInt(vip) != 3 || Integer.parseInt(days) < 0;
        } catch (Exception e) {
            return true;
        }
    }
}
