/*
 * Builds a MainDialog from a Bundle holding a type, title, content and up to four button labels,
 * then attaches button listeners and shows or dismisses it. The listener setters, show and dismiss
 * all act on the dialog and activity stored by the latest loadDialog, so loadDialog must come
 * first, then the listeners, then show.
 */
package com.lordebex.app.lordebex.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lordebex.app.lordebex.view.MainDialog;

/**
 * Loads and shows a MainDialog. getInstance() gives a fresh helper per call, so two dialogs
 * held at once (e.g. MyGridAdapter's helper_show and helper_error) each keep their own;
 * {@link #instance} is one shared helper.
 */
public class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    private Activity activity;
    private MainDialog dialog;

    public static DialogHelper getInstance() {
        return new DialogHelper();
    }

    public void loadDialog(Activity activity, int type, String title, String content, String btn1, String btn2) {
        loadDialog(activity, type, title, content, btn1, btn2, "", "");
    }

    public void loadDialog(Activity activity, int type, String title, String content, String btn1, String btn2, String btn3) {
        loadDialog(activity, type, title, content, btn1, btn2, btn3, "");
    }

    /**
     * Each call replaces the stored dialog with a new MainDialog, so listeners set before this
     * call stay on the old dialog and must be set again.
     */
    public void loadDialog(Activity activity, int type, String title, String content, String btn1, String btn2, String btn3, String btn4) {
        this.activity = activity;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("btn1", btn1);
        args.putString("btn2", btn2);
        args.putString("btn3", btn3);
        args.putString("btn4", btn4);
        dialog = new MainDialog();
        dialog.setArguments(args);
    }

    public void setOnBtn1ClickListener(View.OnClickListener listener) {
        dialog.setBtn1Listener(listener);
    }

    public void setOnBtn2ClickListener(View.OnClickListener listener) {
        dialog.setBtn2Listener(listener);
    }

    public void setOnBtn3ClickListener(View.OnClickListener listener) {
        dialog.setBtn3Listener(listener);
    }

    public void show() {
        show(true);
    }

    public void show(boolean cancelable) {
        // With cancelable false, back presses and taps outside do not close the dialog, so only
        // the buttons or dismiss close it.
        dialog.setCancelable(cancelable);
        // Uses the platform FragmentManager of the stored activity under the tag "MainDialog".
        dialog.show(activity.getFragmentManager(), "MainDialog");
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
