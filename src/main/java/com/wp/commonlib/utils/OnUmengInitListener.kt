/*
 * Callback pair for reporting whether an initialization succeeded or failed.
 */
package com.wp.commonlib.utils

interface OnUmengInitListener {
    fun onSuccess()
    fun onFail()
}
