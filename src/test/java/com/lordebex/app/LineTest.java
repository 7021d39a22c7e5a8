/*
 * Exercises LineActivity through shared helpers in ConnectTest (start, signIn, toLines, rows,
 * rowText, cleanUp) and in Driver, with cleanUp run after each test. names() collects the first
 * text of every row. mode() taps a mode radio, waits for the reloaded list and that mode's message
 * dialog together, then dismisses the dialog. started() checks the next intent queued on
 * ConnectTest.main without consuming it. The first test picks a line and checks the stored
 * profile, rule list and a restarted App; the other two cover a broken mode response with an odd
 * user name, and the login and recharge redirects.
 */
package com.lordebex.app;

import static com.lordebex.app.Driver.dialogClick;
import static com.lordebex.app.Driver.dialogTexts;
import static com.lordebex.app.ConnectTest.rowText;
import static com.lordebex.app.ConnectTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lordebex.app.lordebex.line.LineActivity;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.pridavio.shadowsocks.core.acl.Acl;
import com.pridavio.shadowsocks.core.database.Profile;
import com.pridavio.shadowsocks.core.database.ProfileManager;
import com.pridavio.shadowsocks.core.preference.DataStore;
import com.wp.commonlib.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Job 5: the line screen, its modes and network choice, and picking a line. */
@RunWith(RobolectricTestRunner.class)
public class LineTest {

    @After
    public void end() throws Exception {
        // The shared state left by ConnectTest helpers is cleared after each test, whatever its
        // result.
        ConnectTest.cleanUp();
    }

    static List<String> names(Activity line) {
        List<String> out = new ArrayList<>();
        // The first text of each row is the line's name.
        for (int i = 0; i < rows(line).getChildCount(); i++) out.add(rowText(line, i).get(0));
        return out;
    }

    /** Taps a mode radio; the list reloads (pings shown) and the mode's message shows. */
    static void mode(Activity line, int radio, String first, String message) {
        line.findViewById(radio).performClick();
        // A row with two texts shows both name and ping. All three conditions must hold in the
        // same check: first name, ping present and message shown.
        assertTrue(Driver.settleUntil(5000, () -> first.equals(rowText(line, 0).get(0)) && rowText(line, 0).size() == 2
                && dialogTexts().contains(message)));
        dialogClick("确定");
    }

    static boolean started(Class<?> type) {
        Intent next = shadowOf(ConnectTest.main).peekNextStartedActivity();
        // Peeking leaves the intent queued, so a later follow can still take it.
        return next != null && new ComponentName(ConnectTest.main, type).equals(next.getComponent());
    }

    @Test
    public void modesNetworkChoicePingAndPickStoreTheLineAndConnect() throws Exception {
        MainActivity main = ConnectTest.start();
        ConnectTest.signIn(30);
        main.binding.ll1.performClick(); // tile 1, clickType "1"
        LineActivity line = ConnectTest.toLines();
        assertTrue(((RadioButton) line.findViewById(R.id.rb_customer_rule)).isChecked());
        assertEquals(List.of("智能-香港01", "智能-日本01", "智能-美国01"), names(line));
        // The last row's second text must be a ping of the form digits followed by "ms".
        assertTrue(rowText(line, 2).toString(), rowText(line, 2).get(1).matches("\\d+ms"));

        mode(line, R.id.rb_direct, "直连-香港01", "直连模式：所有流量经线路直连");
        assertEquals(List.of("直连-香港01", "直连-新加坡01"), names(line));
        mode(line, R.id.rb_transit, "中转-上海-东京", "中转模式：流量经国内中转节点转发");
        mode(line, R.id.rb_customer_rule, "智能-香港01", "智能模式：国内网站直连，国外网站走线路");

        View decor = line.getWindow().getDecorView();
        // Emptying the idc array leaves no network to choose. The screen must then show a toast
        // and remove its loading popup.
        Driver.serve("state.json", s -> s.replaceAll("(?s)\"idc\": \\[.*?\\]", "\"idc\": []"));
        Driver.click(line, "选择网络"); // no cloud to choose: a toast, and the loading popup goes
        assertTrue(Driver.settleUntil(5000, () -> "数据加载失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, Driver.withText(decor, "加载中..."));
        Driver.restoreServed();
        Driver.click(line, "选择网络");
        assertTrue(Driver.settleUntil(5000, () -> Driver.withText(decor, "东京机房") != null));
        Driver.press(decor, "东京机房");
        assertTrue(Driver.settleUntil(5000, () -> Driver.withText(decor, "4G/5G") != null && Driver.withText(decor, "延时:超时") == null));
        Driver.press(decor, "4G/5G");
        // Choosing a network stores the cloud and environment as query fragments, here "&idc=jp"
        // and "&env=mobile".
        assertEquals("&idc=jp", PreferenceHelper.INSTANCE.readString("net_cloud"));
        assertEquals("&env=mobile", PreferenceHelper.INSTANCE.readString("net_env"));
        // Waits for the list to reload with three rows and a ping on row 1; the result is not
        // asserted.
        Driver.settleUntil(5000, () -> rows(line).getChildCount() == 3 && rowText(line, 1).size() == 2);

        // Tapping row 1 picks the second smart line. The screen finishes, and the profile, rule
        // list and state text are checked. The route is set later, so it is polled.
        rows(line).getChildAt(1).performClick();
        assertTrue(line.isFinishing());
        Profile picked = ProfileManager.INSTANCE.getProfile(DataStore.INSTANCE.getProfileId());
        assertEquals("智能-日本01", picked.getName());
        assertTrue(Acl.Companion.getCustomRules().getUrls().get(0).toString().endsWith("/acl/intelligent.acl"));
        assertEquals("正在连接...", ConnectTest.state());
        assertTrue(Driver.settleUntil(5000, () -> "custom-rules".equals(
                ProfileManager.INSTANCE.getProfile(picked.getId()).getRoute())));

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause and resume makes the home screen refresh tvLineName from the chosen profile.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        assertEquals("智能-日本01", main.binding.tvLineName.getText().toString());

        // A new start of the app reads the chosen line back.
        App restarted = new App();
        // A second App is attached by reflection to the same base context. Its onCreate must
        // restore the chosen profile from storage.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, main.getApplication().getBaseContext()));
        restarted.onCreate();
        assertEquals("智能-日本01", ProfileManager.INSTANCE.getProfile(DataStore.INSTANCE.getProfileId()).getName());
    }

    @Test
    public void failedModeRequestOddNameAndBadRuleListStillGiveAWorkingLineScreen() throws Exception {
        // The mode request gets HTML instead of JSON, and the line list's rule URL becomes a bare
        // name. After the pick, the custom rules end up with no URLs.
        Driver.serve("mode.json", s -> "<html>");
        Driver.serve("lines.json", "${base}/biz/android/acl/direct.acl", "direct.acl");
        MainActivity main = ConnectTest.start();
        String user = "l" + System.nanoTime() + "&co"; // the line lists are asked for with this name
        StubServer.addUser(user, "pw", LocalDate.now().plusDays(30).toString());
        // The line lists are then requested with a user name that contains &.
        ConnectTest.signIn(user);
        main.binding.llLine.performClick();
        LineActivity line = ConnectTest.toLines();
        assertTrue(Driver.settleUntil(5000, () -> rows(line).getChildCount() > 0));
        mode(line, R.id.rb_direct, "直连-香港01", "直连模式：所有流量经线路直连");
        rows(line).getChildAt(0).performClick();
        assertTrue(line.isFinishing());
        assertTrue(Acl.Companion.getCustomRules().getUrls().isEmpty());
        assertEquals("正在连接...", ConnectTest.state());
    }

    @Test
    public void deniedLineAsksForLoginAndExpiredLineForRecharge() {
        MainActivity main = ConnectTest.start();
        String user = ConnectTest.signIn(30);
        main.binding.llLine.performClick();
        LineActivity line = ConnectTest.toLines();

        // Re-adding the user on the server signs this session out, so picking a line starts
        // LoginActivity and no profile is stored.
        StubServer.addUser(user, "pw", LocalDate.now().plusDays(30).toString()); // logged out on the server
        line.findViewById(R.id.rb_direct).performClick();
        Driver.settleUntil(5000, () -> "直连-香港01".equals(rowText(line, 0).get(0)));
        rows(line).getChildAt(0).performClick();
        assertTrue(started(LoginActivity.class));
        assertEquals(0, DataStore.INSTANCE.getProfileId());
        // Logs in again on the login screen opened from the line screen before the expiry case.
        Driver.logIn(Driver.follow(line), user);

        // With expiry set to yesterday, picking a line opens WebViewActivity for recharge and
        // finishes the line screen. The profile id stays 0.
        StubServer.setUserExpiry(user, LocalDate.now().minusDays(1).toString());
        line.findViewById(R.id.rb_transit).performClick();
        Driver.settleUntil(5000, () -> "中转-上海-东京".equals(rowText(line, 0).get(0)));
        rows(line).getChildAt(0).performClick();
        Driver.settle(300);
        assertTrue(started(WebViewActivity.class));
        assertTrue(line.isFinishing());
        assertEquals(0, DataStore.INSTANCE.getProfileId());
    }
}
