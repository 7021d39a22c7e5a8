/*
 * Holds two nullable strings, circle and jiesuo, as a data class compared by value.
 */
package com.wp.commonlib.resp

data class ButtonUi(
    var circle: String?,
    var jiesuo: String?
)
