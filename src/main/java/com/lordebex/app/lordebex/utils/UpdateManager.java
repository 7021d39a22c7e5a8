package com.lordebex.app.lordebex.utils;

import android.content.Intent;

/**
 * Receives the activity results of the screens that check for updates. Update opens the new
 * version's url in the browser, which returns no result, so there is nothing to finish here.
 */
public class UpdateManager {
    /**
     * One instance for the whole process.
     */
    private static final UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * Ignores every result; see the class note.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
