/*
 * Three Robolectric tests reach MainActivity through Driver.toMain and check what the home screen
 * loads and does. Each test edits stub-server responses with Driver.serve and undoes them in a
 * finally block with Driver.restoreServed, so edited JSON does not leak into later tests.
 * mainDialog() returns the fragment tagged "MainDialog" only while its dialog is showing, which
 * lets callers poll it with settleUntil. next() settles briefly, then consumes the next started
 * intent and asserts that there is one. The first test also moves the default time zone and puts
 * it back.
 */
package com.lordebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lordebex.app.lordebex.line.LProfile;
import com.lordebex.app.lordebex.line.LineManager;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.lordebex.app.lordebex.proxyApp.ProxyAppActivity;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.pridavio.shadowsocks.core.Core;
import com.pridavio.shadowsocks.core.database.ProfileManager;
import com.pridavio.shadowsocks.core.preference.DataStore;
import com.wp.commonlib.http.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.TimeZone;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Job 2: the state text, the push in its window, the four MENU tiles and their clicks, the toast. */
    @Test
    public void homeScreenLoadsStatePushAndMenu() throws Exception {
        // The JVM-wide default zone is saved so the finally block can put it back for the tests
        // that follow.
        TimeZone zone = TimeZone.getDefault();
        // In a zone where it is now about 06:00, a push ending 12:59:59 shows only if read on the 24-hour clock.
        int offset = Math.floorMod(6 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        // Formatted after the zone change, so "today" is the local date in the new zone, not the
        // machine's own.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Only the first start/end pair is rewritten. It spans today from 00:00:00 to 12:59:59,
        // which contains 06:00 only when read on the 24-hour clock.
        Driver.serve("push.json", s -> s.replaceFirst("\"start\": \"[^\"]*\", \"end\": \"[^\"]*\"",
                "\"start\": \"" + today + " 00:00:00\", \"end\": \"" + today + " 12:59:59\""));
        // The served state text is changed, so the assertion on tvState below can only pass if the
        // text comes from this response.
        Driver.serve("state.json", s -> s.replace("\"start\": \"点击连接\"", "\"start\": \"点我连接\""));
        try {
            MainActivity main = Driver.toMain();
            Dialog pushDialog = ShadowDialog.getLatestDialog();
            assertTrue(pushDialog.isShowing());
            assertEquals("系统维护通知：2020-01-01 凌晨维护，期间可能无法连接",
                    ((TextView) pushDialog.findViewById(android.R.id.message)).getText().toString());
            Driver.withText(pushDialog.getWindow().getDecorView(), "确定").performClick();
            Driver.settle(100);
            // Tapping 确定 must dismiss the push dialog once the posted work has run.
            assertTrue(!pushDialog.isShowing());

            assertEquals("点我连接", main.binding.tvState.getText().toString());
            assertTrue(ShadowToast.showedToast("恭喜网络加载成功\n现在可以正常使用"));
            String[] titles = {"选择线路", "应用代理", "个人中心", "代充值"};
            TextView[] names = {main.binding.tv1, main.binding.tv2, main.binding.tv3, main.binding.tv4};
            android.widget.ImageView[] images = {main.binding.img1, main.binding.img2, main.binding.img3, main.binding.img4};
            // Each of the four tiles must show its title and a loaded image.
            for (int i = 0; i < 4; i++) {
                assertEquals(titles[i], names[i].getText().toString());
                assertNotNull(titles[i], images[i].getDrawable());
            }

            // clickType 1: the line screen's account check; with no login it offers 充值/试用/登录.
            main.binding.ll1.performClick();
            assertTrue(Driver.settleUntil(5000, () -> mainDialog(main) != null));
            assertTrue(Driver.texts(mainDialog(main).getDialog().getWindow().getDecorView()).contains("试用"));
            mainDialog(main).dismiss();
            // clickType 2: the location hint, then (not now) the app proxy screen of menuType "3".
            main.binding.ll2.performClick();
            // Cast to the androidx AlertDialog to reach its positive button by id.
            androidx.appcompat.app.AlertDialog hint = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            hint.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Driver.settle(100);
            assertEquals(ProxyAppActivity.class.getName(), next(main).getComponent().getClassName());
            // clickType 3: recharge needs a login first.
            main.binding.ll3.performClick();
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
            // clickType 4: the top-up page.
            main.binding.ll4.performClick();
            Intent web = next(main);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The URL itself is the failure message, so a mismatch shows what was actually built.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("page.php?name=topup&username="));
            assertEquals("代充值", web.getStringExtra("title"));
        } finally {
            TimeZone.setDefault(zone);
            Driver.restoreServed();
        }
    }

    /** A failed MENU load: 重试 asks again; 重新选择区域 picks a region and loads the menu, hiding showType "0". */
    @Test
    public void menuLoadFailureRetriesAndRechoosesTheRegion() throws Exception {
        // serve returns the unedited content, kept in menu to build the second response. The
        // served body is cut-off JSON, so the menu load fails.
        String menu = Driver.serve("menu.json", s -> "[{\"title\": ");
        try {
            MainActivity main = Driver.toMain();
            assertTrue(Driver.settleUntil(10000, () -> mainDialog(main) != null));
            DialogFragment failed = mainDialog(main);
            View view = failed.getDialog().getWindow().getDecorView();
            // The third text in the failure dialog holds the load-failure message.
            assertTrue(Driver.texts(view).toString(), Driver.texts(view).get(2).startsWith("应用接口加载失败"));
            Driver.withText(view, "重试").performClick();
            // 重试 must produce a new dialog instance, not leave the failed one, and no success
            // toast may appear.
            assertTrue(Driver.settleUntil(10000, () -> mainDialog(main) != null && mainDialog(main) != failed));
            assertTrue(!ShadowToast.showedToast("恭喜网络加载成功\n现在可以正常使用"));

            // The second response is the original menu with the 代充值 tile's showType set to "0".
            Driver.serve("menu.json", s -> menu.replace("\"代充值\", \"showType\": \"1\"", "\"代充值\", \"showType\": \"0\""));
            Driver.withText(mainDialog(main).getDialog().getWindow().getDecorView(), "重新选择区域").performClick();
            Driver.settle(200);
            assertTrue(Driver.texts(main.getWindow().getDecorView()).contains("请选择可用区域"));
            // Clicking the first region row chooses it, and the menu then loads from that region's
            // base URL.
            main.findViewById(com.wp.commonlib.R.id.llRootFirst).performClick();
            assertTrue(Driver.settleUntil(10000, () -> ShadowToast.showedToast("恭喜网络加载成功\n现在可以正常使用")));
            assertEquals("https://app.primary-line.example/biz/android/new_api.php", com.wp.commonlib.CommonManager.INSTANCE.getBaseUrl());
            assertEquals(View.VISIBLE, main.binding.ll3.getVisibility());
            // The tile with showType "0" is made INVISIBLE, while tile 3 stays VISIBLE.
            assertEquals(View.INVISIBLE, main.binding.ll4.getVisibility());
        } finally {
            Driver.restoreServed();
        }
    }

    /** Job 6: VPN-settings and eye-protection hints, Back, the expiry dialog on login, copying the line from the log screen. */
    @Test
    public void hintsBackExpiryAndCopyLine() throws Exception {
        MainActivity main = Driver.toMain();
        View screen = main.getWindow().getDecorView();
        Driver.click(main, "VPN设置");
        // The VPN hint shows both the 已关闭 and 已开启 texts. 前往设置 opens the system VPN settings and
        // closes the hint, and 取消 closes it without starting anything.
        assertTrue(Driver.settleUntil(5000, () -> Driver.withText(screen, "一键锁网已关闭") != null));
        assertTrue(Driver.texts(screen).contains("一键锁网已开启"));
        Driver.click(main, "前往设置");
        assertEquals(Settings.ACTION_VPN_SETTINGS, next(main).getAction());
        assertNull(Driver.withText(screen, "一键锁网已开启"));
        Driver.click(main, "VPN设置");
        assertTrue(Driver.settleUntil(5000, () -> Driver.withText(screen, "取消") != null));
        Driver.click(main, "取消");
        assertNull(Driver.withText(screen, "一键锁网已开启"));
        assertNull(shadowOf(main).getNextStartedActivity());

        Driver.click(main, "保护眼睛");
        assertTrue(Driver.settleUntil(5000, () -> Driver.withText(screen, "护眼模式已开启") != null));
        Driver.click(main, "前往设置");
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, next(main).getAction());

        // Back is sent as a down and up pair. The activity moves its task to the back instead of
        // finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertTrue(!main.isFinishing());

        // An expired user logs in (账号管理 → login): the home screen offers 充值.
        String user = "u" + System.nanoTime();
        StubServer.addUser(user, "pw123", "2020-01-01");
        Driver.click(main, "账号管理");
        Activity login = Driver.follow(main);
        ((TextView) login.findViewById(R.id.etUser)).setText(user);
        ((TextView) login.findViewById(R.id.etPass)).setText("pw123");
        ((android.widget.CheckBox) login.findViewById(R.id.cbPrivacy)).setChecked(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main); // covered by the login screen
        Driver.click(login, "登录");
        assertTrue(Driver.settleUntil(10000, login::isFinishing));
        // While main is paused, no expiry dialog may be shown; it appears only after the resume
        // below.
        assertNull(mainDialog(main));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(Driver.settleUntil(5000, () -> mainDialog(main) != null));
        java.util.List<String> expiry = Driver.texts(mainDialog(main).getDialog().getWindow().getDecorView());
        assertTrue(expiry.toString(), expiry.contains("您的账号已于 2020-01-01 到期，请充值后继续使用") && expiry.contains("充值"));
        mainDialog(main).dismiss();

        // After a top-up the line list loads (LineManager) and the first line's profile is switched to, as a row click does.
        StubServer.setUserExpiry(user, "2099-12-31");
        LineManager.Companion.getLine(ApiService.getInstance(main), new LineManager.OnGetLineListener() {
            @Override
            public void onSuccess(java.util.ArrayList<LProfile> list) {
                Core.INSTANCE.switchProfile(list.get(0).getProfile().getId());
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
        // A profile id of 0 means no profile is selected, so a non-zero id shows that the switch
        // took place.
        assertTrue(Driver.settleUntil(10000, () -> DataStore.INSTANCE.getProfileId() != 0L));

        // 关于我们 → 环境日志 → 复制线路: a wrong password is refused; logPassword copies the line's config.
        Driver.click(main, "关于我们");
        Activity about = Driver.follow(main);
        Driver.click(about, "环境日志");
        Activity log = Driver.follow(about);
        // An empty password is refused at once with a toast. A wrong one needs the server's reply,
        // so it is polled.
        copyLine(log, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        copyLine(log, "wrong");
        assertTrue(Driver.settleUntil(10000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        copyLine(log, "stub-log-2026");
        assertTrue(Driver.settleUntil(10000, () -> "配置信息已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast())));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(ProfileManager.INSTANCE.getProfile(DataStore.INSTANCE.getProfileId()).toString(), copied);
        assertTrue(copied, copied.startsWith("ss://"));
        // Serves the config with the log password replaced by one containing & and +, and checks
        // that such a password is accepted too.
        Driver.serve("config.json", "stub-log-2026", "stub&log+2026");
        try {
            // Clearing toasts keeps the earlier success toast from satisfying the wait below.
            ShadowToast.reset();
            copyLine(log, "stub&log+2026");
            assertTrue(Driver.settleUntil(10000, () -> "配置信息已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Driver.restoreServed();
        }
    }

    /**
     * Opens the copy form, fills its password field and presses the platform OK label.
     */
    private static void copyLine(Activity log, String password) {
        Driver.click(log, "复制线路");
        // The password field is found as child 2 of the prompt's parent layout, so this depends on
        // the form's child order.
        ViewGroup form = (ViewGroup) Driver.withText(log.getWindow().getDecorView(), "请输入密码").getParent();
        ((TextView) form.getChildAt(2)).setText(password);
        Driver.click(log, log.getString(android.R.string.ok));
    }

    /** The newest MainDialog (DialogHelper) shown over the activity, or null. */
    static DialogFragment mainDialog(Activity activity) {
        // The fragment is looked up in the platform FragmentManager of android.app.DialogFragment.
        // It is reported only when it is added and its dialog is showing, and null otherwise.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("MainDialog");
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    private static Intent next(Activity activity) {
        // The short settle lets posted click handlers start their activity before the queue is
        // read.
        Driver.settle(100);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
