package com.wp.commonlib.utils;

import android.util.Log;

/**
 * Stand-in for the crash-report mailer: the mail server and account are not known, so nothing is
 * sent; the report is only written to the log.
 */
public class EmailManager {
    private static final EmailManager instance = new EmailManager();

    private EmailManager() {
    }

    public static EmailManager getInstance() {
        return instance;
    }

    /**
     * Title and content go into one error-level log entry; nothing is returned or retried.
     */
    public void sendMail(String title, String content) {
        Log.e("EmailManager", "crash report not mailed (no mail server): " + title + "\n" + content);
    }
}
