/*
 * Formats a throwable's message as a newline-prefixed error line; a null throwable prints null.
 */
package com.wp.commonlib.utils

object ErrorInfoManager {

    fun transfer(t: Throwable?, hasN: Boolean = true): String {
        return "\n错误信息:${t?.message}"
    }

}
