/*
 * Callback receiving either a failure message or a location response.
 */
package com.wp.commonlib.location

interface LocationHandler {
    fun onFail(msg: String)
    fun onLocation(resp: LocationResp)
}
