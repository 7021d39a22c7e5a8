package com.wp.commonlib.http.api;

import com.wp.commonlib.resp.ApiResp;

/**
 * The API table in use (set by ApiService.getApis from the first entry) and the connection check
 * address (set from STATE's clickurl).
 */
public class Url {
    /**
     * Both stay null until assigned, so readers must handle null before that.
     */
    public static ApiResp.Api api;
    public static String IP163;
}
