/*
 * Appends timestamped lines to envLog.log in the app files directory. init deletes the file,
 * closes any open writer and creates a fresh empty file; addLog opens an appending writer on first
 * use and flushes after every line. clearAndClose simply reruns init.
 */
package com.wp.commonlib.log

import android.content.Context

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date

object EnvLogManager {
    var file: File? = null
    var fos: FileOutputStream? = null
    var bw: BufferedWriter? = null

    fun init(context: Context) {
        file = File(context.filesDir.path + File.separator + "envLog.log")
        file?.delete()
        // Closing after the delete makes addLog open a new writer on the recreated file.
        close()
        if (!file!!.exists()) {
            file?.createNewFile()
        }
    }

    fun addLog(log: String) {
        var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = Date(System.currentTimeMillis())
        if (fos == null) {
            fos = FileOutputStream(file, true)
            bw = BufferedWriter(OutputStreamWriter(fos))
        }
        bw?.write(formatter.format(date) + ":" + log)
        bw?.newLine()
        // Flushing each line lets EnvLogActivity read new entries while the writer stays open.
        bw?.flush()
    }

    fun clearAndClose(context: Context) {
        init(context)
    }

    fun close() {
        fos?.close()
        bw?.close()
        fos = null
        bw = null
    }


}
