package com.wp.commonlib.resp;

/**
 * The LOG password check: status is "true" when the password matches.
 */
public class CheckLogResp extends Resp {
}
