package com.lordebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lordebex.app.lordebex.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import stubserver.StubServer;

/** Runs the app under Robolectric as Android would: the stand-in server, the main looper, started activities. */
public final class Driver {
    private Driver() {
    }

    public static void startServer() {
        StubServer.start();
    }

    /**
     * The text each file held before its first edit; putIfAbsent keeps that first text through
     * repeated serve calls.
     */
    private static final Map<Path, String> SERVED = new HashMap<>();

    /**
     * Rewrites a file the stand-in server serves (it reads it on each request) and returns what the
     * file held before the first edit; restoreServed() puts every edited file back.
     */
    public static String serve(String file, UnaryOperator<String> edit) throws IOException {
        startServer();
        Path path = StubServer.dataDir().resolve(file);
        String text = Files.readString(path);
        SERVED.putIfAbsent(path, text);
        Files.writeString(path, edit.apply(text));
        // Returns the text from before the first edit, not the text just replaced.
        return SERVED.get(path);
    }

    /** Replaces text that the served file must hold. */
    public static void serve(String file, String from, String to) throws IOException {
        serve(file, text -> {
            // A missing from-text fails the test instead of leaving the file silently unchanged.
            assertTrue(file + " has " + from, text.contains(from));
            return text.replace(from, to);
        });
    }

    public static void restoreServed() throws IOException {
        for (Map.Entry<Path, String> e : SERVED.entrySet()) {
            Files.writeString(e.getKey(), e.getValue());
        }
        // Cleared so the next test saves its own originals.
        SERVED.clear();
    }

    /** Runs the main looper for a while, so background requests come back and their callbacks run. */
    public static void settle(long millis) {
        // Wall-clock time, because background threads answer in real time while idle() runs only
        // what the main looper already holds.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // A last idle runs whatever arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean settleUntil(long millis, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One more check after the time is up, so a condition met in the final sleep still counts.
        return done.getAsBoolean();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start and resume to a visible window.
        controller.setup();
        return controller.get();
    }

    /** Launches the activity that the given one asked Android to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        // The activity's own queue first, then the application's, for starts made through the
        // application context.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            // The class comes from the component name, so the intent must name an explicit
            // component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first start as a user goes through it: PrivacyActivity, the privacy dialog's 接受, the
     * region picker's default row, then the advertisement, Umeng and splash screens, up to MainActivity.
     */
    public static MainActivity toMain() {
        startServer();
        Activity activity = launch(com.lordebex.app.lordebex.privacy.PrivacyActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        settle(300);
        click(activity, "接受");
        View first = activity.findViewById(com.wp.commonlib.R.id.llRootFirst);
        first.performClick();
        settle(200);
        while (!(activity instanceof MainActivity)) {
            Activity from = activity;
            // A screen may start the next after a delay, so each step waits up to 10 s for a start
            // from the activity or the application.
            settleUntil(10000, () -> shadowOf(from).peekNextStartedActivity() != null
                    || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
            Activity next = follow(activity);
            if (next == null) {
                throw new AssertionError("stopped at " + activity.getClass().getName());
            }
            activity = next;
            settle(300);
        }
        settle(1000);
        return (MainActivity) activity;
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view drops its whole subtree, visible children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so list indices count shown texts only.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Finds the visible view showing exactly this text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // String.valueOf makes a null text compare as "null" instead of throwing.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Last child first, so among overlapping matches the one drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity.getWindow().getDecorView()));
        }
        view.performClick();
        settle(200);
    }

    /** Taps what shows this text: the nearest view up from it that takes clicks. */
    public static void press(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle(300);
    }

    /** The texts of the dialog showing now, or none. */
    public static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts; once it is dismissed this is empty, even if an older
        // dialog still shows.
        return d == null || !d.isShowing() ? Collections.emptyList() : texts(d.getWindow().getDecorView());
    }

    /** Taps what shows this text in the dialog showing now, waiting for it to appear. */
    public static void dialogClick(String text) {
        // The wait's result is ignored; a text that never shows fails in press, which lists the
        // texts on screen.
        settleUntil(10000, () -> dialogTexts().contains(text));
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** A new user of the stand-in server, password "pw", whose account ends in this many days. */
    public static String newUser(int days) {
        // nanoTime keeps names distinct among tests sharing one server.
        String user = "u" + System.nanoTime();
        // The expiry is today plus days as an ISO date; -1 gives yesterday.
        StubServer.addUser(user, "pw", LocalDate.now().plusDays(days).toString());
        return user;
    }

    /** Logs in on the login screen as a user does: name, password, the privacy box, 登录. */
    public static String logIn(Activity login, String user) {
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.etUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPass)).setText("pw");
        ((CheckBox) login.findViewById(R.id.cbPrivacy)).setChecked(true);
        click(login, "登录");
        // The login screen finishing means the login worked; a failed one fails here after 10 s.
        assertTrue("login did not finish", settleUntil(10000, login::isFinishing));
        return user;
    }

    /** Saves a PNG of the activity's window. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the root measures 0, so 1080 x 1920 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
