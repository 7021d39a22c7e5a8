/*
 * Holds an AlertDialog and a message buffer that empties when the dialog is dismissed or when
 * clear is called.
 */
package com.wp.commonlib.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

class LogDialog {
    var dialog:AlertDialog? = null
    var context:Context
    private var totalMsg = StringBuilder()
    constructor(context:Context) {
        this.context = context
        init()
    }

    private fun init() {
        dialog = AlertDialog.Builder(context).setOnDismissListener {
            totalMsg.clear()
        }.create()
    }

    /**
     * Builds a new dialog for the new context, replacing the old one without dismissing it.
     */
    fun changeContext(context: Context) {
        this.context = context
        init()
    }




    fun clear(){
        totalMsg.clear()
    }

    fun showLog(msg:String) {
    }
}
