/*
 * Polls the login API to detect that the user's membership has lapsed. checkIsOverDate fetches
 * rotation, interval and delay with getIslogin. A worker thread then waits delay seconds and posts
 * a Message to handlerCheckOverDate, which starts a CountDownTimer calling login every interval
 * seconds. The first invalid result calls onOverDate, shows an AlertDialog and stops polling. The
 * shared isCancel flag, set by stop() or by that result, is checked at each asynchronous step;
 * checkIsOverDate clears it, so polling resumes after stop() only through a new checkIsOverDate
 * call.
 */
package com.wp.commonlib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message

import androidx.appcompat.app.AlertDialog

import com.wp.commonlib.dialog.LogDialog
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.CheckLoginResp
import com.wp.commonlib.resp.LoginResp

/**
 * 当调用checkIsOverDate方法后,将会判断是否需要开启轮询检测
 * 1:阻止开启
 * 1.1:cancel设置为true
 * 1.2:取消倒计时 需要在接口调用前判断是否被取消,因为当开始定时后,在调用接口前取消的话,是取消不掉的
 * 2:开始定时检测
 * 2.1:获取定时参数,根据返回结果判断是否需要启动轮询检测
 */
class OverDateUtil(
        /**
         * 将该Activity传递进来
         */
        var activity: Activity,
        /**
         * 将检测结果通过接口告知调用方
         */
        var handler: OnCheckOverDateHandler) {
    /**
     * Non-null once the expiry dialog has been shown; keeps onOverDate and the dialog to one per
     * checkIsOverDate call, which resets it.
     */
    private var loginTimeOutDialog: AlertDialog? = null

    /**
     * Created by handlerCheckOverDate only after the delay, so it is null until then and
     * cancelling it earlier has no effect.
     */
    private var timer: CountDownTimer? = null

    /**
     * Read from network callbacks and the worker thread; once true, every pending step returns
     * without acting.
     */
    private var isCancel = false

    var logDialog: LogDialog? = null

    init {
        // Every step of the flow logs to this dialog, and checkIsOverDate clears it at the start
        // of each run.
        logDialog = LogDialog(activity)
    }

    fun checkIsOverDate() {
        // Resetting here lets a stopped instance be started again.
        isCancel = false
        loginTimeOutDialog = null
        logDialog?.clear()
        logDialog?.showLog("开始获取定时需要的参数")
        ApiService.getInstance(activity).getIslogin(UserManager.getUserName(),
                object : ApiService.OnFinishListener<CheckLoginResp>() {
                    override fun onResp(resp: CheckLoginResp) {
                        logDialog?.showLog("获取定时参数成功")
                        if (isCancel) {
                            return
                        }
                        // Each value stays 0 when its string does not parse as an Int.
                        var rotation = 0
                        var delay = 0
                        var interval = 0
                        try {
                            interval = resp.interval!!
                        } catch (e: NumberFormatException) {
                        }
                        try {
                            rotation = resp.rotation!!.toInt()
                        } catch (e: NumberFormatException) {

                        }
                        try {
                            delay = resp.delay!!.toInt()
                        } catch (e: NumberFormatException) {

                        }
                        if (rotation > 0) {//次数为0或者负数直接不做倒计时处理
                            val finalRotation = rotation
                            val finalDelay = delay
                            val finalInterval = interval
                            Thread(Runnable {
                                try {
                                    logDialog?.showLog("开始定时检测流程\n检测次数(rotation):" + finalRotation + "次\n" +
                                            "检测间隔(interval):" + finalInterval + "秒\n检测延时(delay):" + finalDelay + "秒\n"
                                            + finalDelay + "秒后将开始检测...")
                                    // With delay 0 this sleep returns at once, but the delay > 0
                                    // check below then skips posting, so for example rotation 3
                                    // with delay 0 starts no polling at all.
                                    Thread.sleep(finalDelay * 1000L)
                                    if (delay > 0) {//不是0的话,说明时间正常,
                                        if (!isCancel) {//未被取消,开始定时检测调用接口
                                            // The Message carries interval in arg1, rotation in
                                            // arg2 and the Activity in obj; handleMessage reads
                                            // them back in that layout.
                                            val message = Message()
                                            message.arg1 = finalInterval
                                            message.arg2 = finalRotation
                                            message.obj = activity
                                            handlerCheckOverDate.sendMessage(message)
                                        }
                                    }
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }).start()
                        }
                    }

                    override fun onFail(t: Throwable?) {
                        logDialog?.showLog("获取定时参数失败:" + t?.message)
                    }
                })
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs
     * OverDateUtil, so the CountDownTimer and AlertDialog are created on that thread rather than
     * the worker thread.
     */
    private val handlerCheckOverDate:Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //开启的时候将传递过来的Activity保存起来,并且将定时时间也保存起来
            val tactivity: Activity = msg.obj as Activity
            val arg1 = msg.arg1
            val arg2 = msg.arg2
            logDialog?.showLog("开启检测线程")
            // Total time is rotation times interval seconds, ticking every interval seconds; for
            // example interval 5 and rotation 3 give CountDownTimer(15000, 5000).
            timer = object : CountDownTimer(arg2 * arg1 * 1000L, arg1 * 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    logDialog?.showLog("检测:调用接口")
                    ApiService.getInstance(tactivity).login(UserManager.getUserName(),
                            UserManager.getPassword(),
                            object : ApiService.OnFinishListener<LoginResp>() {
                                override fun onResp(loginResp: LoginResp) {
                                    if (isCancel) {//如果倒计时取消了,直接返回不处理
                                        return
                                    }
                                    // Any parse failure, including a missing field, leaves both at
                                    // 0, which counts as invalid below.
                                    var vip = 0
                                    var days = 0
                                    try {
                                        vip = loginResp.vip!!.toInt()
                                        days = loginResp.days!!.toInt()
                                    } catch (e: Exception) {
                                        vip = 0
                                        days = 0
                                    }
                                    // Valid only when vip is 3 and days is zero or more; for
                                    // example vip 3 with days -1, or vip 2 with days 10, both end
                                    // polling.
                                    if (vip != 3 || days < 0) {
                                        //如果超时了，弹出提示
                                        logDialog?.showLog("检测:无效")
                                        if (loginTimeOutDialog == null) {//防止弹出多个Dialog
                                            handler.onOverDate()
                                            loginTimeOutDialog = AlertDialog.Builder(tactivity).setMessage(loginResp.msg).setNegativeButton("确定") { dialog, which -> dialog.dismiss() }.show()
                                        }
                                        // Setting the flag makes responses to requests already in
                                        // flight return early at the isCancel check.
                                        isCancel = true
                                        timer?.cancel()
                                    } else {
                                        logDialog?.showLog("检测:有效")
                                    }
                                }

                                override fun onFail(t: Throwable?) {
                                    // A failed request is only logged; the timer keeps ticking and
                                    // the next tick retries.
                                    logDialog?.showLog("检测:调用接口失败")
                                }
                            })
                }

                // When the full duration passes with every check valid, polling ends with no
                // callback.
                override fun onFinish() {
                }
            }
            timer?.start()
        }
    }

    /**
     * 停止定时检测
     */
    fun stop() {
        // Cancelling the timer covers the polling phase; the flag covers the fetch and the delay,
        // when no timer exists yet.
        timer?.cancel()
        isCancel = true
    }

    /**
     * Implemented by the caller to react once when a check finds the account invalid.
     */
    interface OnCheckOverDateHandler {
        fun onOverDate()
    }
}
