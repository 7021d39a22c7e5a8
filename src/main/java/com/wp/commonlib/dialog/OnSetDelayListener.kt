/*
 * A single-method callback, onSet, taking no arguments and returning nothing.
 */
package com.wp.commonlib.dialog

interface OnSetDelayListener {
    fun onSet()
}
