/*
 * Shows the environment log written by EnvLogManager and offers clear, copy and a password-gated
 * action. The file is read into tvEnvLog on create and again after clearing. Copy puts the
 * displayed text on the clipboard and reports success, or the exception message, in a dialog. The
 * copy-line button opens a password popup; when ApiService.checkLog answers with status "true", a
 * CopyLineEvent is posted on EventBus for whichever subscriber handles it.
 */
package com.wp.commonlib.log

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.gyf.barlibrary.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.wp.commonlib.R
import com.wp.commonlib.event.CopyLineEvent
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.CheckLogResp
import com.wp.commonlib.utils.ToastUtil

import java.io.BufferedReader
import java.io.FileReader

import org.greenrobot.eventbus.EventBus

class EnvLogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a white status bar with dark icons that fits system windows, before the content
        // view is set.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        setContentView(R.layout.activity_env_log)
        findViewById<LinearLayout>(R.id.llback).setOnClickListener {
            finish()
        }
        initLog()
        findViewById<TextView>(R.id.tvClear).setOnClickListener {
            // init deletes and recreates the file, so the reload that follows shows an empty log.
            EnvLogManager.clearAndClose(this)
            initLog()
        }
        findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            try {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text as displayed, including the blank lines initLog inserts.
                cmb.setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        findViewById<TextView>(R.id.tvEnvLog).text.toString()
                    )
                );
                AlertDialog.Builder(this)
                    .setMessage("复制成功")
                    .setNegativeButton("确定") { dialog, which ->
                        dialog.dismiss()
                    }.show()
            } catch (e: Exception) {
                AlertDialog.Builder(this)
                    .setMessage("复制失败,错误信息：${e.message}")
                    .setNegativeButton("确定") { dialog, which ->
                        dialog.dismiss()
                    }.show()
            }
        }

        findViewById<TextView>(R.id.tvCopyLine).setOnClickListener {
            // The popup is built on the first tap and reused on later taps.
            if (dialog == null) {
                dialog = XPopup.Builder(this)
                    .asInputConfirm("温馨提示", "请输入密码") {
                        // Empty input only shows a toast and sends no request.
                        if (TextUtils.isEmpty(it)) {
                            ToastUtil.showToast(this, "请输入密码")
                        } else {
                            ApiService.getInstance(this).checkLog(it,
                                object : ApiService.OnFinishListener<CheckLogResp?>() {
                                    override fun onResp(checkLogResp: CheckLogResp?) {
                                        // Only the exact status "true" passes; a null response or
                                        // any other status shows a wrong-password toast.
                                        if (checkLogResp?.getStatus() == "true") {
                                            EventBus.getDefault().post(CopyLineEvent())
                                        } else {
                                            ToastUtil.showToast(this@EnvLogActivity, "密码错误")
                                        }
                                    }
                                })
                        }
                    }
            }
            dialog?.show()
        }
    }

    var dialog: InputConfirmPopupView? = null

    private fun initLog() {
        val reader = FileReader(EnvLogManager.file)
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        var str: String? = null
        // also stores each line in str before the null test, so the loop stops at end of file.
        while (bufferedReader.readLine().also {
                str = it
            } != null) {
            // Adds a blank line after each entry, so three logged lines display as three separated
            // blocks.
            builder.append(str).append("\n\n")
        }
        bufferedReader.close()
        findViewById<TextView>(R.id.tvEnvLog).text = builder.toString()
    }
}
