/*
 * Handles uncaught exceptions in four steps: it logs the throwable, then shows a toast and copies
 * the stack trace to the clipboard on a helper looper thread. It also mails a device and user
 * report from a second thread, then waits three seconds before closing activities through
 * AppManager. The Application given to the constructor supplies the context for the toast and
 * clipboard. The report fields come from CommonManager and UserManager.
 */
package com.wp.commonlib.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.wp.commonlib.CommonManager;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

        private Application softApp;

        public ExceptionHandler(Application application) {
            this.softApp = application;
        }

        @Override
        public void uncaughtException(final Thread thread, final Throwable ex) {
            Log.e("uncaughtException", "uncaughtException");
            ex.printStackTrace();
            handleException("程序运行异常", ex);

            // The report is built and sent off the crashing thread. Any Exception while collecting
            // fields or sending is printed and dropped, so a failed report does not re-enter this
            // handler.
            new Thread(()->{
                try {
                    String title = "(" + CommonManager.INSTANCE.getAppName() + ")" +"(版本号:"+ CommonManager.INSTANCE.getVersionCode()+ ")"+ "异常信息设备:" +Build.MANUFACTURER;
                    String content;
                    content = "手机型号:" + Build.MANUFACTURER + "\n"+
                            "设备名称:" + Build.MODEL + "\n"+
                            "安卓版本:" + Build.VERSION.RELEASE + "\n"+
                            "安卓代码:" + Build.VERSION.SDK_INT+ "\n"+
                            "应用版本:" + CommonManager.INSTANCE.getVersionName() + "\n"+
                            "应用代码:" + CommonManager.INSTANCE.getVersionCode() + "\n"+
                            "应用包名:" + CommonManager.INSTANCE.getApplication().getPackageName() + "\n"+
                            "用户账号:" + UserManager.INSTANCE.getUserName() + "\n"+
                            "用户ＩＰ:" + CommonManager.INSTANCE.getIp() + "\n"+
                            "用户定位(GPS.X):" + CommonManager.INSTANCE.getLatitude() + "\n"+
                            "用户定位(GPS.Y):" + CommonManager.INSTANCE.getLongitude() + "\n"+
                            "异常信息:" + "\n"+
                            ExceptionUtils.showErrorMsg(ex);

                    EmailManager.getInstance().sendMail(title,content);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

            // 睡眠3s，等异常邮件发送
            try {
                // Nothing joins either helper thread, so a send that takes longer than 3000 ms is
                // still running when killAllActivity is called.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // No Need To Deal With This.
            }

            AppManager.getInstance().killAllActivity();
        }

        /**
         * Always returns true, and uncaughtException ignores the result. A toast needs a Looper on
         * its thread, so the new thread prepares one, copies the trace, shows the message and then
         * loops. No quit is called, so that thread keeps running.
         */
        private boolean handleException(final String showText, final Throwable ex) {

            ex.printStackTrace();

            if (ex == null) {
                return true;
            }

            new Thread() {

                @Override
                public void run() {
                    Looper.prepare();
                    copy(softApp.getApplicationContext(), ExceptionUtils.showErrorMsg(ex));
                    Toast.makeText(softApp.getApplicationContext(), showText,
                            Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
            return true;
        }

        /**
         * Replaces the primary clip with a plain-text clip labelled error holding content.
         */
        public static void copy(Context context, String content) {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("error", content));
        }}
