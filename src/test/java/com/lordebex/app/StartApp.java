package com.lordebex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The README's start command (not part of the test run): starts the stand-in API server, then
 * launches the app's launcher activity (or -Dactivity=...) as Android does, runs the main looper,
 * prints the visible texts of the screen on top and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Driver.startServer();
        App app = (App) RuntimeEnvironment.getApplication();
        // The launcher query is limited to the app's own package.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            // The first launcher activity found is used. An app without one fails here with an
            // index error.
            name = found.get(0).activityInfo.name;
        } else {
            // A named activity gets a plain intent, without MAIN or LAUNCHER.
            intent = new Intent();
        }
        intent.setClassName(app, name);
        Activity activity = Driver.launch((Class<? extends Activity>) Class.forName(name), intent);
        // The wait time comes from -Dsettle, in milliseconds, and defaults to 3000.
        Driver.settle(Long.getLong("settle", 3000));
        System.out.println("== " + activity.getClass().getName());
        for (String text : Driver.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        String png = System.getProperty("png", "target/start.png");
        Driver.screenshot(activity, png);
        System.out.println("== saved " + png);
    }
}
