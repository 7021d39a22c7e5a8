/*
 * Robolectric tests that drive the home screen from a tap on connect, through login, the line
 * screen and VPN consent, to the connected state, and then back to stopped by each way of closing.
 * The static helpers share one MainActivity in `main`, so `start()` or `Driver.toMain()` must run
 * before `signIn`, `toLines`, `pick` or `allowVpn`. The served stub-server files are edited per
 * test, and `cleanUp` undoes every shared change after each test: served files, the io scheduler
 * hook, the picked row, the service and the activity.
 */
package com.lordebex.app;

import static com.lordebex.app.Driver.dialogClick;
import static com.lordebex.app.Driver.dialogTexts;
import static com.lordebex.app.Driver.logIn;
import static com.lordebex.app.Driver.newUser;
import static com.lordebex.app.Driver.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lordebex.app.lordebex.line.LineActivity;
import com.lordebex.app.lordebex.line.LineAdapter;
import com.pridavio.shadowsocks.core.Core;
import com.pridavio.shadowsocks.core.VpnManager;
import com.pridavio.shadowsocks.core.bg.BaseService.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

/** Jobs 3 and 4: connecting from the home screen (account gate, ring, VPN, check) and closing. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Set by `start()` or a test body and cleared by `cleanUp`; it is static so the helpers here
     * and LineTest act on the same home screen.
     */
    static MainActivity main;

    // ---- helpers shared with LineTest ----

    /** The first start, with the battery-optimisation exemption already given. */
    static MainActivity start() {
        main = Driver.toMain();
        // With the exemption already given, the first tap on llConnect goes straight to the
        // account gate; without it, that tap sends the battery-optimisation settings request, as
        // the first test checks.
        PowerManager pm = (PowerManager) main.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIgnoringBatteryOptimizations(main.getPackageName(), true);
        return main;
    }

    /** A new user of the stand-in server, logged in through the home screen's no-line dialog (登录). */
    static String signIn(int days) {
        return signIn(newUser(days));
    }

    static String signIn(String user) {
        // No line is chosen yet, so this tap brings up the dialog whose 登录 button leads to login;
        // `follow` then launches the LoginActivity that main asked to start.
        main.binding.llConnect.performClick();
        Driver.settleUntil(5000, () -> dialogTexts().contains("登录"));
        dialogClick("登录");
        return logIn(Driver.follow(main), user);
    }

    /** After LineActivity.startUs: the location hint and request, the cloud and network choices, the line screen. */
    static LineActivity toLines() {
        View decor = main.getWindow().getDecorView();
        BooleanSupplier cloud = () -> Driver.withText(decor, "香港机房") != null;
        BooleanSupplier lines = () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && new ComponentName(main, LineActivity.class).equals(next.getComponent());
        };
        // Three screens can come next, depending on the state: the location-permission hint, the
        // cloud choice drawn over main, or the line screen already requested; wait for any one of
        // them.
        Driver.settleUntil(5000, () -> dialogTexts().contains("确定授权") || cloud.getAsBoolean() || lines.getAsBoolean());
        if (dialogTexts().contains("确定授权")) {
            dialogClick("确定授权");
            // Robolectric grants nothing by itself, so the test grants what was asked on the
            // application's shadow and delivers the result by hand; a new int array is all zeros,
            // which is PERMISSION_GRANTED for each permission.
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            Driver.settleUntil(5000, () -> cloud.getAsBoolean() || lines.getAsBoolean());
        }
        if (cloud.getAsBoolean()) {
            press(decor, "香港机房");
            // Waits until the WiFi choice shows and no view shows exactly 延时:超时, so the choice is
            // pressed only after the delays have been filled in.
            Driver.settleUntil(5000, () -> Driver.withText(decor, "WiFi") != null && Driver.withText(decor, "延时:超时") == null);
            press(decor, "WiFi");
        }
        // `peekNextStartedActivity` leaves the intent queued, so `follow` on the next line still
        // finds it and launches LineActivity.
        assertTrue(Driver.settleUntil(5000, lines));
        LineActivity line = (LineActivity) Driver.follow(main);
        // Ready once the list has laid out a row and that row shows two texts; `texts` skips
        // hidden and empty views, so fewer than two means the row is not filled in yet.
        Driver.settleUntil(5000, () -> rows(line).getChildCount() > 0 && rowText(line, 0).size() == 2);
        return line;
    }

    static RecyclerView rows(Activity line) {
        return line.findViewById(R.id.list);
    }

    /** The name and ping delay of a row of the line list. */
    static List<String> rowText(Activity line, int row) {
        return Driver.texts(rows(line).getChildAt(row));
    }

    /** Picks a line on the line screen; the home screen starts connecting. */
    static void pick(Activity line, int row) {
        // `getChildAt` counts laid-out child views, not adapter positions, so row 0 is the first
        // row on screen.
        rows(line).getChildAt(row).performClick();
        Driver.settle(300);
    }

    /** Answers the system's VPN consent screen (the intent VpnService.prepare gives) as the user's OK. */
    static void allowVpn() {
        // The wait compares by reference with the intent returned here.
        Intent consent = VpnService.prepare(main);
        assertTrue(Driver.settleUntil(5000, () -> shadowOf(main).peekNextStartedActivityForResult() != null
                && shadowOf(main).peekNextStartedActivityForResult().intent == consent));
        // `getNextStartedActivityForResult` takes the request off the queue, and `receiveResult`
        // hands RESULT_OK back to main as the consent screen's answer.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    /** Connects on the chosen line from the ring, up to the success dialog. */
    static void connectAgain() {
        main.binding.rlFab.performClick();
        allowVpn();
        // On failure the message lists the dialog texts seen.
        assertTrue(dialogTexts().toString(), Driver.settleUntil(10000, () -> dialogTexts().contains("返回屏幕")));
    }

    static String state() {
        return main.binding.tvState.getText().toString();
    }

    /** Ends the run as the end of the process would: the tunnel, the ring, the home screen; the served state. */
    @After
    public void end() throws Exception {
        cleanUp();
    }

    static void cleanUp() throws Exception {
        // Restored before the null check, so files edited by `serve` go back even when a test
        // failed before main was set.
        Driver.restoreServed();
        // Clears the scheduler hook that the timeout test installs, so later tests tick at real
        // speed.
        RxJavaPlugins.setIoSchedulerHandler(null);
        LineAdapter.Companion.setCurPosition(-1); // the picked row, as a new app process starts
        if (main == null) return;
        // The ring timer is disposed first, so it stops ticking on a screen about to be destroyed.
        if (main.getStartCircleTimer() != null) main.getStartCircleTimer().dispose();
        // The service is stopped only when its state allows a stop.
        if (VpnManager.Companion.getInstance().getState().getCanStop()) Core.INSTANCE.stopService();
        // Lets the stop's callbacks run on the main looper before the activity is destroyed.
        Driver.settle(100);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main = null;
    }

    // ---- jobs ----

    @Test
    public void connectsThroughTheAccountGateTheRingAndTheCheck() {
        // `toMain` rather than `start()`, so the exemption is missing and the first tap must ask
        // for it.
        main = Driver.toMain();
        main.binding.llConnect.performClick();
        Driver.settle(300);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(main).getNextStartedActivity().getAction());
        PowerManager pm = (PowerManager) main.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIgnoringBatteryOptimizations(main.getPackageName(), true);

        main.binding.llConnect.performClick();
        // Not logged in and no line: the gate offers all three choices.
        assertTrue(Driver.settleUntil(5000, () -> dialogTexts().containsAll(List.of("充值", "试用", "登录"))));
        dialogClick("登录");
        logIn(Driver.follow(main), newUser(30));

        main.binding.llConnect.performClick();
        LineActivity line = toLines();
        pick(line, 0);
        // While connecting, the ring is disabled and its arc is partly drawn, strictly between 0
        // and 360 degrees.
        assertEquals("正在连接...", state());
        assertFalse(main.binding.rlFab.isEnabled());
        Driver.settle(500);
        int sweep = main.binding.circle.getSweepAngle();
        assertTrue(sweep > 0 && sweep < 360);

        allowVpn();
        // The success dialog appears only after consent is given and the check passes.
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("返回屏幕")));
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(List.of("网络连接成功，祝您使用愉快", "暂不返回")));
        assertEquals(State.Connected, VpnManager.Companion.getInstance().getState());
        dialogClick("暂不返回");
        assertTrue(dialogTexts().isEmpty());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        assertEquals("连接成功", state());
        assertEquals(360, main.binding.circle.getSweepAngle());
        assertEquals(View.VISIBLE, main.binding.tvClose.getVisibility());
    }

    @Test
    public void closeButtonRingTapAndExpiryCheckStopTheVpn() {
        start();
        String user = signIn(30);
        main.binding.llLine.performClick();
        pick(toLines(), 0);
        allowVpn();
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("返回屏幕")));
        // 返回屏幕 closes the dialog and moves the task to the back.
        dialogClick("返回屏幕");
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // The close text stops the VPN and resets the ring to 0, the state text and the close
        // text's visibility.
        main.binding.tvClose.performClick();
        assertTrue(Driver.settleUntil(3000, () -> main.binding.rlFab.isEnabled()));
        assertEquals(State.Stopped, VpnManager.Companion.getInstance().getState());
        assertEquals(0, main.binding.circle.getSweepAngle());
        assertEquals("点击连接", state());
        assertEquals(View.GONE, main.binding.tvClose.getVisibility());

        connectAgain();
        dialogClick("暂不返回");
        // Tapping the ring while connected also stops the VPN.
        main.binding.rlFab.performClick();
        assertTrue(Driver.settleUntil(3000, () -> main.binding.rlFab.isEnabled() && "点击连接".equals(state())));
        assertEquals(State.Stopped, VpnManager.Companion.getInstance().getState());

        // The expiry check: ISLOGIN's delay (5 s), then a login every interval (10 s).
        connectAgain();
        dialogClick("暂不返回");
        // 6.5 s of real time passes the 5 s delay, so the repeating login is now scheduled.
        Driver.settle(6500);
        assertEquals(State.Connected, VpnManager.Companion.getInstance().getState());
        // Yesterday's date makes the account expired at the next login.
        StubServer.setUserExpiry(user, LocalDate.now().minusDays(1).toString());
        // `idleFor` moves the main looper's clock 10 s ahead, so the interval's login runs without
        // waiting 10 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(Driver.settleUntil(5000, () -> VpnManager.Companion.getInstance().getState() == State.Stopped));
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("到期"));
        assertTrue(Driver.settleUntil(3000, () -> "点击连接".equals(state())));
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void accountGateOffersTrialOnlyWhenServedAndStopsExpiredAccounts() throws Exception {
        // The gate is served with the trial switched off; the assert inside `serve` fails if
        // state.json lacks the exact text.
        Driver.serve("state.json", "\"showtrial\": true", "\"showtrial\": false");
        start();
        main.binding.llConnect.performClick();
        assertTrue(Driver.settleUntil(5000, () -> dialogTexts().contains("登录")));
        assertFalse(dialogTexts().contains("试用"));
        dialogClick("登录");
        // `newUser(-1)` ends the account yesterday, so login succeeds but the app shows the expiry
        // dialog.
        logIn(Driver.follow(main), newUser(-1));
        Driver.settle(300);
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("到期"));
        dialogClick("充值");

        main.binding.llConnect.performClick();
        // Logged in but expired: the gate now offers only 充值.
        assertTrue(Driver.settleUntil(5000, () -> dialogTexts().contains("请先登录并选择线路；账号到期请充值后使用")));
        assertTrue(dialogTexts().contains("充值"));
        assertFalse(dialogTexts().contains("登录"));
    }

    @Test
    public void failedCheckFailedRequestAndTimeoutShowTheFailureDialog() throws Exception {
        // A served file whose body is `false`, the failing answer the check receives.
        Files.writeString(StubServer.dataDir().resolve("checkfalse.json"), "false");
        // Points the check request in state.json at that file.
        Driver.serve("state.json", "check.php", "api.php?act=checkfalse");
        start();
        signIn(30);
        main.binding.llLine.performClick();
        pick(toLines(), 0);
        allowVpn();
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("选择线路")));
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("线路检测未通过"));
        assertTrue(Driver.settleUntil(3000, () -> VpnManager.Companion.getInstance().getState() == State.Stopped));
        dialogClick("选择线路");
        LineActivity line = toLines();

        // Points the check at a file the server does not have, so the request itself fails instead
        // of answering false.
        Driver.serve("state.json", "checkfalse", "nosuchfile");
        pick(line, 0);
        allowVpn();
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("选择线路")));
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("网络检测失败"));
        dialogClick("取消");
        assertTrue(dialogTexts().isEmpty());

        // The ring counts a tick a millisecond on the io scheduler: run that clock 50 times
        // faster, and leave the VPN consent unanswered.
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            // Workers are passed through unchanged; only periodic direct scheduling is sped up.
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long delay, long period, TimeUnit unit) {
                // Converted to microseconds before dividing, so short periods survive: a 1 ms
                // period becomes 1000 / 50 = 20 µs; in whole milliseconds it would round down to
                // 0.
                return io.schedulePeriodicallyDirect(run, unit.toMicros(delay) / 50, unit.toMicros(period) / 50, TimeUnit.MICROSECONDS);
            }
        });
        Driver.settleUntil(3000, () -> main.binding.rlFab.isEnabled());
        // Consent is never answered, so the sped-up ring runs out and the app reports 检测超时 and
        // leaves the VPN stopped.
        main.binding.rlFab.performClick();
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("选择线路")));
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("检测超时"));
        assertEquals(State.Stopped, VpnManager.Companion.getInstance().getState());
    }
}
