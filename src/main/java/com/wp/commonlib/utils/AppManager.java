package com.wp.commonlib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The activities that registered themselves, newest on top.
 */
public class AppManager {
    /**
     * Static and shared by every caller; getmActivityStack returns this same object, so changes
     * made through it reach the manager.
     */
    private static Stack<Activity> mActivityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static Stack<Activity> getmActivityStack() {
        return mActivityStack;
    }

    /**
     * The same activity added twice stays in the stack twice.
     */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * The most recently added activity still in the stack, or null when none is.
     */
    public Activity getTopActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    /**
     * Finishes every activity in the stack and empties it.
     */
    public void killAllActivity() {
        // Loops over a copy, so the stack may change while activities finish.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
