/*
 * Robolectric tests that drive MainActivity's secondary screens: announcements, About, the per-app
 * proxy screens reached from tile 2, the personal and top-up web pages, and BootReceiver. Each
 * test reaches MainActivity through Driver and empties the started-activity queue with drain. It
 * then taps a view and checks the next started intent, texts, toasts, dialog contents or
 * PreferenceHelper values. Server answers are rewritten per test with Driver.serve, and later
 * edits in a test build on earlier ones.
 */
package com.lordebex.app;

import static com.lordebex.app.RechargeTest.drain;
import static com.lordebex.app.Driver.logIn;
import static com.lordebex.app.RechargeTest.next;
import static com.lordebex.app.RechargeTest.nextClass;
import static com.lordebex.app.RechargeTest.tap;
import static com.lordebex.app.RechargeTest.text;
import static com.lordebex.app.RechargeTest.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lordebex.app.lordebex.YoukuPersonInfoActivity;
import com.lordebex.app.lordebex.application.ApplicationActivity;
import com.lordebex.app.lordebex.apps.AppActivity;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.lordebex.app.lordebex.message.MessageActivity;
import com.lordebex.app.lordebex.proxyApp.ProxyAppActivity;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.pridavio.shadowsocks.core.BootReceiver;
import com.pridavio.shadowsocks.core.Core;
import com.pridavio.shadowsocks.core.VpnManager;
import com.pridavio.shadowsocks.core.bg.BaseService;
import com.pridavio.shadowsocks.core.bg.VpnService;
import com.pridavio.shadowsocks.core.database.Profile;
import com.pridavio.shadowsocks.core.database.ProfileManager;
import com.pridavio.shadowsocks.core.preference.DataStore;
import com.wp.commonlib.log.EnvLogActivity;
import com.wp.commonlib.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Announcements, About, the apps of tile 2, the web pages, and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    /**
     * Runs after every test, pass or fail, so a rewritten response, such as message.json served as
     * an empty array, does not carry into the next test.
     */
    @After
    public void putDataBack() throws IOException {
        Driver.restoreServed();
    }

    private static String dialogTexts() {
        // ShadowDialog.getLatestDialog is null until some dialog has been shown, so that case
        // yields an empty string; callers polling with contains() then see false instead of
        // throwing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : Driver.texts(dialog.getWindow().getDecorView()).toString();
    }

    @Test
    public void messagesListTheNoticesAndOpenTheirPages() throws Exception {
        MainActivity main = Driver.toMain();
        drain(main);
        tap(main, R.id.tvMessage);
        Activity messages = Driver.follow(main);
        assertTrue(messages instanceof MessageActivity);
        RecyclerView list = messages.findViewById(R.id.list);
        // The list fills after a background answer, so the test polls within settleUntil's 10000
        // limit for exactly three rows rather than counting at once.
        assertTrue(Driver.settleUntil(10000, () -> list.getChildCount() == 3));
        assertEquals(List.of("欢迎使用，新用户注册即可免费试用 3 天", "线路维护通知：硅谷机房正在维护", "使用帮助：连接失败时请先切换网络环境"),
                Driver.texts(list));
        list.getChildAt(2).performClick();
        Intent page = next(messages);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("page.php?name=help"));
        assertEquals("使用帮助：连接失败时请先切换网络环境", page.getStringExtra("title"));
        // From here message.json is served as an empty array, so the next MessageActivity must
        // list zero items and still stay open rather than finish.
        Driver.serve("message.json", all -> "[]");
        tap(main, R.id.tvMessage);
        Activity empty = Driver.follow(main);
        Driver.settle(1500);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.list)).getAdapter().getItemCount());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionLinksShareUpdateLogAndPersonalInfo() throws Exception {
        MainActivity main = Driver.toMain();
        drain(main);
        tap(main, R.id.tvAbout);
        Activity about = Driver.follow(main);
        assertEquals("当前版本：2026.06.06.1848", text(about, R.id.tvVersion2));
        // links, titles and pages are parallel arrays read at one index; for i = 3, tapping
        // rl_privacy_sdk must open WebViewActivity with the same title as tv_privacy but a URL
        // ending in name=privacy&sdk=explicitly_declared.
        int[] links = {R.id.tv_main, R.id.tv_privacy, R.id.tv_agreement, R.id.rl_privacy_sdk, R.id.rl_help, R.id.rl_service};
        String[] titles = {"官方网站", "隐私政策", "用户协议", "隐私政策", "帮助", "客服"};
        String[] pages = {"name=main", "name=privacy", "name=rule", "name=privacy&sdk=explicitly_declared", "name=help", "name=service"};
        for (int i = 0; i < links.length; i++) {
            tap(about, links[i]);
            Intent page = next(about);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("page.php?" + pages[i]));
        }
        tap(about, R.id.rlShare);
        // Share goes through a chooser; the actual SEND intent carrying the text sits inside it as
        // EXTRA_INTENT.
        Intent chooser = next(about);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("推荐一个好用的加速器，下载地址：http"));
        assertEquals("已是最新版本", toastOf(() -> tap(about, R.id.rlCheck)));
        // The served versionCode is raised from 35 to 36, which makes the same check show a dialog
        // instead of a toast; its 更新 button must start a VIEW intent on the main page.
        Driver.serve("update.json", "\"versionCode\": 35", "\"versionCode\": 36");
        tap(about, R.id.rlCheck);
        Driver.dialogClick("更新");
        Intent download = next(about);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("page.php?name=main"));
        tap(about, R.id.tvLog);
        assertTrue(Driver.follow(about) instanceof EnvLogActivity);
        tap(about, R.id.rlPerson);
        Activity person = Driver.follow(about);
        assertTrue(person instanceof YoukuPersonInfoActivity);
        assertFalse(person.isFinishing());
    }

    /**
     * Only rows currently attached as children are searched, so an app outside the laid-out part
     * of the list is not found; the first matching row wins and null means none.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Driver.withText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean pref(String key) {
        // proxy_apps and by_pass are the stored flags the assertions pair with the radio buttons:
        // proxy_apps is off in whole mode, and by_pass is on in detour mode.
        return PreferenceHelper.INSTANCE.readBoolean(key);
    }

    @Test
    public void proxyAppsFromTile2KeepTheModeAndPerAppChoices() throws Exception {
        MainActivity main = Driver.toMain();
        drain(main);
        tap(main, R.id.ll2);
        // Tile 2 asks for consent in a dialog and then requests runtime permissions; the test
        // grants them in the shadow and then delivers the result to the activity itself.
        Driver.dialogClick("确定授权");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported granted.
        int[] granted = new int[asked.requestedPermissions.length];
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        Activity proxy = Driver.follow(main);
        assertTrue(String.valueOf(proxy), proxy instanceof ProxyAppActivity);
        RecyclerView list = proxy.findViewById(R.id.listInstallApps);
        assertTrue(Driver.settleUntil(10000, () -> row(list, "设置") != null));
        // the server's first mode (appmode "1") is global
        assertTrue(((RadioButton) proxy.findViewById(R.id.rbWhole)).isChecked());
        assertFalse(pref("proxy_apps"));
        // Choosing customize turns proxy_apps on and by_pass off; the detour list is saved first
        // so a later check can prove the switches in this mode leave it alone.
        tap(proxy, R.id.rbCustomize);
        Driver.settleUntil(10000, () -> dialogTexts().contains("已选择自定模式"));
        assertTrue(pref("proxy_apps"));
        assertFalse(pref("by_pass"));
        String detourApps = PreferenceHelper.INSTANCE.readString("individual_not_use");
        View settings = row(list, "设置").findViewById(R.id.switchProxy);
        // 设置 starts switched on in customize mode, so one tap turns it off with a toast; YouTube
        // starts in individual_use and its first tap removes it from that list.
        assertEquals("设置将不经过线路", toastOf(settings::performClick));
        assertFalse(((CompoundButton) settings).isChecked());
        assertTrue(PreferenceHelper.INSTANCE.readString("individual_use").contains("com.google.android.youtube"));
        View youtube = row(list, "YouTube").findViewById(R.id.switchProxy);
        youtube.performClick();
        assertFalse(PreferenceHelper.INSTANCE.readString("individual_use").contains("com.google.android.youtube"));
        assertEquals(detourApps, PreferenceHelper.INSTANCE.readString("individual_not_use")); // the other mode's choice stays
        assertEquals("YouTube 将经过线路", toastOf(youtube::performClick));
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("代理模式：仅选中的应用经过线路")));
        assertTrue(PreferenceHelper.INSTANCE.readString("individual_use").contains("com.google.android.youtube"));
        tap(proxy, R.id.rbDetour);
        assertTrue(pref("by_pass"));
        // kept: opened again, the stored choice wins over the server's mode
        Activity again = Driver.launch(ProxyAppActivity.class, proxy.getIntent());
        Driver.settleUntil(10000, () -> row(again.findViewById(R.id.listInstallApps), "设置") != null);
        assertTrue(((RadioButton) again.findViewById(R.id.rbDetour)).isChecked());
        Driver.launch(MainActivity.class, new Intent()); // its ProxyManager reads the choices back
        Driver.settle(1500);
        assertTrue(pref("proxy_apps"));
        assertTrue(pref("by_pass"));
        assertEquals("已开启全局代理：所有应用经过线路", toastOf(() -> tap(again, R.id.rbWhole)));
        assertFalse(pref("proxy_apps"));
    }

    @Test
    public void appGridAndAppListFromTile2ByMenuType() throws Exception {
        // The tile-2 entry of the served menu; replacing its quoted "3" touches only menuType,
        // since clickType holds "2", so "3" becomes "1" here and tile 2 opens ApplicationActivity.
        String proxyMenu = "\"clickType\": \"2\", \"menuType\": \"3\"";
        Driver.serve("menu.json", proxyMenu, proxyMenu.replace("\"3\"", "\"1\""));
        MainActivity main = Driver.toMain();
        // Location permissions are granted beforehand, so the tap on tile 2 leads straight to the
        // screen without the consent steps answered in the previous test.
        shadowOf(main.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        drain(main);
        tap(main, R.id.ll2);
        Activity grid = Driver.follow(main);
        assertTrue(String.valueOf(grid), grid instanceof ApplicationActivity);
        assertEquals("应用代理", text(grid, R.id.title));
        ViewPager pager = grid.findViewById(R.id.viewpager);
        // The pager's adapter appears only after the lists load, so the test waits for an adapter
        // with five pages; tv_live then selects page 1.
        assertTrue(Driver.settleUntil(10000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5));
        tap(grid, R.id.tv_live);
        assertEquals(1, pager.getCurrentItem());
        Driver.settle(500);
        View douyu = Driver.withText(pager, "斗鱼直播");
        assertNotNull(Driver.texts(pager).toString(), douyu);
        ((View) douyu.getParent()).performClick();
        assertTrue(Driver.settleUntil(5000, () -> dialogTexts().contains("打开斗鱼直播HD版")));
        Driver.dialogClick("打开斗鱼直播APP");
        assertEquals("air.tv.douyu.android", next(grid).getDataString());
        ((View) douyu.getParent()).performClick();
        Driver.dialogClick("打开斗鱼直播网页版");
        assertTrue(next(grid).getDataString().endsWith("page.php?name=main"));
        // This edit applies to the already edited menu, so it turns the menuType "1" written above
        // into "2"; a fresh MainActivity loads it and tile 2 opens AppActivity.
        Driver.serve("menu.json", proxyMenu.replace("\"3\"", "\"1\""), proxyMenu.replace("\"3\"", "\"2\""));
        MainActivity again = Driver.launch(MainActivity.class, new Intent());
        Driver.settle(1500);
        drain(again);
        tap(again, R.id.ll2);
        Activity apps = Driver.follow(again);
        assertTrue(String.valueOf(apps), apps instanceof AppActivity);
        ViewGroup categories = apps.findViewById(R.id.list);
        assertTrue(Driver.texts(apps.getWindow().getDecorView()).toString(), Driver.settleUntil(5000, () -> Driver.texts(categories).contains("视频")));
        categories.getChildAt(0).performClick();
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("选择需要加速的应用，未选中的应用不经过线路")));
    }

    @Test
    public void proxyAppsRefuseWhatTheServerForbidsAndKeepGlobalModeSwitchesOn() throws Exception {
        Driver.serve("applist.json", "\"select_global\": true", "\"select_global\": false");
        MainActivity main = Driver.toMain();
        shadowOf(main.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        drain(main);
        tap(main, R.id.ll2);
        Activity proxy = Driver.follow(main);
        RecyclerView list = proxy.findViewById(R.id.listInstallApps);
        assertTrue(Driver.settleUntil(10000, () -> row(list, "浏览器") != null));
        // global mode: a switch turned off turns back on, with the server's message
        View browser = row(list, "浏览器").findViewById(R.id.switchProxy);
        browser.performClick();
        assertTrue(((CompoundButton) browser).isChecked());
        assertTrue(Driver.settleUntil(10000, () -> dialogTexts().contains("已开启分应用代理：仅选中的应用经过线路")));
        // Detour is chosen first so the refused switch to whole mode has a previous mode to keep;
        // both stored flags stay on afterwards.
        tap(proxy, R.id.rbDetour);
        // the server refuses global mode: the previous mode stays
        assertEquals("已关闭全局代理：仅选中的应用经过线路", toastOf(() -> tap(proxy, R.id.rbWhole)));
        assertTrue(((RadioButton) proxy.findViewById(R.id.rbDetour)).isChecked());
        assertFalse(((RadioButton) proxy.findViewById(R.id.rbWhole)).isChecked());
        assertTrue(pref("proxy_apps"));
        assertTrue(pref("by_pass"));
    }

    /** Calls a method of the page's "android" object on another thread, as the WebView's bridge does. */
    private static void fromPage(Runnable call) throws Throwable {
        // A Throwable thrown on the bridge thread would only end that thread, since join does not
        // pass it on; it is kept here and rethrown on the test thread.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failed.set(t);
            }
        });
        bridge.start();
        // join makes sure the call has finished before settle runs the main-thread work it posted.
        bridge.join();
        if (failed.get() != null) {
            throw failed.get();
        }
        Driver.settle(500);
    }

    @Test
    public void webPagesGoBackAndAnswerThePagesCalls() throws Throwable {
        MainActivity main = Driver.toMain();
        // The argument matches an account expiring 30 days ahead, the same expiry RechargeTest
        // reads back on the duration screen.
        String user = Driver.newUser(30);
        drain(main);
        tap(main, R.id.tvAccountManager);
        logIn(Driver.follow(main), user);
        Activity personal = Driver.follow(main);
        WebView web = personal.findViewById(R.id.web);
        assertEquals("个人中心", text(personal, R.id.title));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("name=personal&username=" + user));
        assertEquals("退出登录", text(personal, R.id.right_text));
        WebViewActivity.Android page = (WebViewActivity.Android) shadowOf(web).getJavascriptInterface("android");
        // toastOf takes a Runnable, which cannot throw a checked Throwable, so fromPage's failure
        // is wrapped in AssertionError.
        assertEquals("恭喜支付成功\n请您选择线路", toastOf(() -> {
            try {
                fromPage(page::toChooseLine);
            } catch (Throwable t) {
                throw new AssertionError(t);
            }
        }));
        // drain comes before page.main so nextClass reads the MainActivity start and not an
        // earlier intent.
        drain(personal);
        fromPage(page::main);
        assertEquals(MainActivity.class.getName(), nextClass(personal));
        // With history to go back to, the back press steps back in the WebView once and keeps the
        // activity; without it, left_img finishes the activity.
        shadowOf(web).setCanGoBack(true);
        personal.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(personal.isFinishing());
        shadowOf(web).setCanGoBack(false);
        tap(personal, R.id.left_img);
        assertTrue(personal.isFinishing());
        // tile 4: the top-up page, whose page logs out
        drain(main);
        tap(main, R.id.ll4);
        Activity topup = Driver.follow(main);
        assertEquals("代充值", text(topup, R.id.title));
        WebView topupWeb = topup.findViewById(R.id.web);
        assertTrue(shadowOf(topupWeb).getLastLoadedUrl().endsWith("name=topup&username=" + user));
        // The top-up page shows no log-out text, so logging out comes from the page's own call.
        assertFalse(topup.findViewById(R.id.right_text).isShown());
        // The call runs on its own thread but not through fromPage, whose settle would run all
        // queued main-thread work; runOneTask below runs one task, so the loading popup can be
        // seen first.
        Thread bridge = new Thread(((WebViewActivity.Android) shadowOf(topupWeb).getJavascriptInterface("android"))::logout);
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the page's call reaches the main thread, which shows the loading popup
        assertNotNull(Driver.withText(topup.getWindow().getDecorView(), "加载中..."));
        Driver.settle(500);
        assertEquals(LoginActivity.class.getName(), nextClass(topup));
        assertTrue(topup.isFinishing());
        assertEquals(Boolean.FALSE, StubServer.user(user).get("loggedIn"));
    }

    @Test
    public void bootReceiverIsOffAtStartAndTheMatchingBootStartsTheService() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, BootReceiver.class);
        // BootReceiver starts disabled as a component; setEnabled(true) flips its PackageManager
        // state to enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        BootReceiver.Companion.setEnabled(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        // A saved and selected profile gives the started service a line to connect to.
        Profile line = new Profile();
        line.setName("boot");
        line.setHost("127.0.0.1");
        DataStore.INSTANCE.setProfileId(ProfileManager.INSTANCE.createProfile(line).getId());
        // stopService runs in finally so a failed assertion does not leave the tunnel connected
        // for later tests.
        try {
            bootsStartTheServiceOnce(app);
        } finally {
            Core.INSTANCE.stopService(); // VpnManager outlives this test in the JVM
            Driver.settle(100);
        }
    }

    private static void bootsStartTheServiceOnce(App app) throws Exception {
        // Which boot action starts the service depends on the directBootAware flag in the
        // shadowsocks preferences: unset, only BOOT_COMPLETED starts VpnService; set to true, only
        // LOCKED_BOOT_COMPLETED does.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        Driver.settle(200);
        // getNextStartedService removes what it returns, so each check sees only services started
        // since the previous check.
        assertEquals(null, shadowOf(app).getNextStartedService());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Driver.settle(200);
        assertEquals(VpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(BaseService.State.Connected, VpnManager.Companion.getInstance().getState());
        // commit writes the flag before the next broadcast is sent, so the receiver reads true.
        app.getSharedPreferences("shadowsocks", 0).edit().putBoolean("directBootAware", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Driver.settle(200);
        assertEquals(null, shadowOf(app).getNextStartedService());
        app.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        Driver.settle(200);
        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
