/*
 * Runs the app's account flows end to end under Robolectric: each test opens screens through
 * Driver, adds users on StubServer, types into fields and clicks by visible text. It then checks
 * toasts, started intents and what UserManager has stored. Most tests start from Driver.toMain,
 * and user names and ids carry a System.nanoTime suffix, so no test reuses a user another test has
 * added. The later tests pin down the rules the flows rest on: the order of account-check
 * outcomes, request callbacks when the API list fails, and a declined agreement.
 */
package com.lordebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lordebex.app.lordebex.YoukuPersonInfoActivity;
import com.lordebex.app.lordebex.about.AboutActivity;
import com.lordebex.app.lordebex.forget.ForgetActivity;
import com.lordebex.app.lordebex.line.LineActivity;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.lordebex.app.lordebex.message.MessageActivity;
import com.lordebex.app.lordebex.register.RegisterActivity;
import com.lordebex.app.lordebex.register_success.RegisterSuccessActivity;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.LoginResp;
import com.wp.commonlib.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The account jobs: login, register, forgotten password, guest/trial, third-party sign-in, logout, personal info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void loginFromRechargeReturnsToRecharge() {
        MainActivity main = Driver.toMain();
        String user = "u" + System.nanoTime();
        StubServer.addUser(user, "pw1", "2099-01-01");
        // loginScreen taps recharge while logged out, so a successful login later has to resume
        // that recharge.
        Activity login = loginScreen(main);
        type(login, R.id.etUser, user);
        type(login, R.id.etPass, "bad");
        // The wrong password goes first, to show the server's error reaching a toast while nothing
        // is stored as logged in.
        Driver.click(login, "登录");
        Driver.click(login, "同意"); // the agreement dialog, as the privacy box is unticked
        // settleUntil is given the same condition the next assertion checks, so the assertion
        // reports what was shown when waiting stopped.
        Driver.settleUntil(5000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.INSTANCE.isLogin());

        type(login, R.id.etPass, "pw1");
        EditText pass = login.findViewById(R.id.etPass);
        // Each tap on the eye flips the field between shown and hidden text, checked through its
        // transformation method.
        login.findViewById(R.id.rlEye).performClick();
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.rlEye).performClick();
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each copy button puts its field's text on the clipboard; clip reads it back.
        login.findViewById(R.id.tvCopyPassword).performClick();
        assertEquals("pw1", clip(login));
        login.findViewById(R.id.tvCopyAccount).performClick();
        assertEquals(user, clip(login));
        // Tapping the notice dialog opens MessageActivity from the login screen, and its list
        // counts as loaded once that text appears.
        Driver.dialogClick("公告");
        Activity messages = Driver.follow(login);
        assertTrue(String.valueOf(messages), messages instanceof MessageActivity);
        Driver.settleUntil(5000, () -> Driver.texts(messages.getWindow().getDecorView()).toString().contains("新用户注册"));
        assertTrue(Driver.texts(messages.getWindow().getDecorView()).toString().contains("新用户注册"));

        // Same screen, now with the right password: success finishes it and stores the name and
        // login info.
        Driver.click(login, "登录");
        Driver.settleUntil(5000, login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(user, UserManager.INSTANCE.getUserName());
        assertTrue(UserManager.INSTANCE.isLogin());
        // The next intent main started has a url ending in this user's name, which shows the
        // pending recharge resumed for the account just logged in.
        Intent next = shadowOf(main).getNextStartedActivity(); // the pending recharge, run on LoginEvent
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("name=personal&username=" + user));
    }

    @Test
    public void registerLogsInAndShowsTheSuccessScreen() {
        MainActivity main = Driver.toMain();
        String taken = "t" + System.nanoTime();
        StubServer.addUser(taken, "pw", "2099-01-01");
        Activity login = loginScreen(main);
        Driver.click(login, "注册");
        Activity register = Driver.follow(login);
        assertTrue(String.valueOf(register), register instanceof RegisterActivity);
        // Span 0 of the privacy text opens the agreement page, recognised by its title extra.
        clickSpan(register.findViewById(R.id.tvPrivacy), 0);
        Driver.settleUntil(5000, () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("title"));

        type(register, R.id.etUser, taken);
        type(register, R.id.etPass, "pw");
        // The repeat differs, so the mismatch toast is asserted straight after the clicks, with no
        // wait.
        type(register, R.id.etPassRepeat, "pw2");
        Driver.click(register, "注册");
        Driver.click(register, "同意");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etPassRepeat, "pw");
        // The name added above already exists on StubServer, so the server answers with the
        // taken-name message.
        Driver.click(register, "注册");
        Driver.settleUntil(5000, () -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());

        // Name and password contain & and +; the final check against the password StubServer
        // stored shows they arrived unchanged.
        String fresh = "r" + System.nanoTime() + "&co";
        type(register, R.id.etUser, fresh);
        type(register, R.id.etPass, "p&w+1");
        type(register, R.id.etPassRepeat, "p&w+1");
        Driver.click(register, "注册");
        Driver.settleUntil(5000, register::isFinishing);
        Activity success = Driver.follow(register);
        assertTrue(String.valueOf(success), success instanceof RegisterSuccessActivity);
        // RegisterSuccessActivity shows the new name, and the user is logged in with no separate
        // login step.
        assertEquals(fresh, ((TextView) success.findViewById(R.id.tvName)).getText().toString());
        assertEquals(fresh, UserManager.INSTANCE.getUserName());
        assertTrue(UserManager.INSTANCE.isLogin());
        assertEquals("p&w+1", StubServer.user(fresh).get("password"));
    }

    @Test
    public void forgottenPasswordShowsTheServersAnswer() {
        MainActivity main = Driver.toMain();
        String user = "f" + System.nanoTime();
        StubServer.addUser(user, "pw", "2099-01-01");
        Activity login = loginScreen(main);
        Driver.click(login, "忘记密码");
        Activity forget = Driver.follow(login);
        assertTrue(String.valueOf(forget), forget instanceof ForgetActivity);
        type(forget, R.id.etUsername, user);
        Driver.click(forget, "重置密码");
        // A known user gets a server answer mentioning 邮箱; further down, an unknown name gets the
        // not-registered message.
        Driver.settleUntil(5000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("邮箱"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("邮箱"));
        type(forget, R.id.etUsername, "nobody" + System.nanoTime());
        Driver.click(forget, "重置密码");
        Driver.settleUntil(5000, () -> "该用户名尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该用户名尚未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialFromTheNoLineDialogLogsInAGuestAndOpensTheLines() {
        MainActivity main = Driver.toMain();
        String id = "a" + System.nanoTime();
        // The guest name is the ANDROID_ID plus "@android.com" (the assertions below), so setting
        // the id fixes the expected name.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        // The user has already exempted the app from battery optimisation and allowed location.
        shadowOf((PowerManager) main.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(main.getPackageName(), true);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fab raises the dialog in the test's name; its trial button leads to guest login,
        // after which the room list appears.
        main.findViewById(R.id.rlFab).performClick();
        Driver.settleUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Driver.dialogClick("试用");
        Driver.click(main, "游客登录");
        Driver.settleUntil(8000, () -> Driver.withText(main.getWindow().getDecorView(), "香港机房") != null);
        assertEquals(id + "@android.com", UserManager.INSTANCE.getUserName());
        assertTrue(UserManager.INSTANCE.isLogin());
        Driver.click(main, "香港机房");
        Driver.settleUntil(5000, () -> Driver.withText(main.getWindow().getDecorView(), "WiFi") != null);
        // Pressing the WiFi item opens LineActivity from main.
        Driver.press(main.getWindow().getDecorView(), "WiFi");
        Activity line = Driver.follow(main);
        assertTrue(String.valueOf(line), line instanceof LineActivity);
    }

    @Test
    public void guestFromTheLoginScreenRegistersAndLogsIn() {
        MainActivity main = Driver.toMain();
        String id = "g" + System.nanoTime();
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        Activity login = loginScreen(main);
        // tvYouke starts guest login; the agreement is accepted before the guest-login button is
        // clicked.
        login.findViewById(R.id.tvYouke).performClick();
        Driver.click(login, "同意");
        Driver.click(login, "游客登录");
        Driver.settleUntil(8000, login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(id + "@android.com", UserManager.INSTANCE.getUserName());
        // The guest account also exists on StubServer, not only in local storage.
        assertTrue(StubServer.user(id + "@android.com") != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thirdPartySignInEndsInEachServicesAnswer() {
        MainActivity main = Driver.toMain();
        Activity login = loginScreen(main);
        // With privacy ticked first, the clicks below meet no agreement dialog.
        login.findViewById(R.id.cbPrivacy).performClick();
        login.findViewById(R.id.rlQQ).performClick();
        Driver.settleUntil(5000, () -> ShadowDialog.getLatestDialog() != null);
        // Only QQ shows a confirmation before reporting; WeChat and Weibo toast directly.
        Driver.dialogClick("确定授权");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.rlWechat).performClick();
        Driver.settleUntil(5000, () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.rlWeibo).performClick();
        Driver.settleUntil(5000, () -> "Weibo not installed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Weibo not installed", ShadowToast.getTextOfLatestToast());
        // Each service ends in a not-installed toast, so the user stays logged out and the login
        // screen stays open.
        assertFalse(UserManager.INSTANCE.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutFromThePersonalPageOpensLogin() {
        MainActivity main = Driver.toMain();
        logIn(main);
        // Once logged in, the recharge tile opens the personal web page, where 退出登录 logs out,
        // finishes it and starts LoginActivity.
        main.findViewById(R.id.llRecharge).performClick();
        Activity web = Driver.follow(main);
        assertTrue(String.valueOf(web), web instanceof WebViewActivity);
        Driver.click(web, "退出登录");
        Driver.settleUntil(5000, web::isFinishing);
        assertTrue(web.isFinishing());
        assertFalse(UserManager.INSTANCE.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromTheRechargeScreen() throws Exception {
        // The personal tile answers with the recharge screen instead of the personal page.
        Driver.serve("menu.json", "\"clickType\": \"3\", \"menuType\": \"1\"",
                "\"clickType\": \"3\", \"menuType\": \"2\"");
        // restoreServed in finally puts the normal menu answer back even when an assertion fails,
        // so later tests see it.
        try {
            MainActivity main = Driver.toMain();
            logIn(main);
            main.findViewById(R.id.llRecharge).performClick();
            Activity recharge = Driver.follow(main);
            assertTrue(String.valueOf(recharge), recharge instanceof ChooseTimeActivity);
            Driver.settleUntil(5000, () -> Driver.withText(recharge.getWindow().getDecorView(), "退出") != null);
            Driver.click(recharge, "退出");
            Driver.settleUntil(5000, recharge::isFinishing);
            assertTrue(recharge.isFinishing());
            assertFalse(UserManager.INSTANCE.isLogin());
        } finally {
            Driver.restoreServed();
        }
    }

    /**
     * A 2400dp-high screen lets the RecyclerView lay out rows far down the list, whose texts are
     * checked below.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    public void personalInfoListsWhatIsCollectedAndWhy() {
        MainActivity main = Driver.toMain();
        main.findViewById(R.id.tvAbout).performClick();
        Activity about = Driver.follow(main);
        assertTrue(String.valueOf(about), about instanceof AboutActivity);
        about.findViewById(R.id.rlPerson).performClick();
        Activity person = Driver.follow(about);
        assertTrue(String.valueOf(person), person instanceof YoukuPersonInfoActivity);
        Driver.settle(300);
        List<String> texts = Driver.texts(person.getWindow().getDecorView());
        // texts.contains compares whole strings, so each entry must be the full text of some view.
        for (String shown : new String[] {"登录", "QQ登录", "收集：微信 UNIONID", "收集：手机 ANDROIDID",
                "获取应用包名", "目的：判断用户是否使用QQ", "获取应用列表", "收集：手机应用列表",
                "目的：用户自定义需要解锁的应用", "定位", "收集：手机经纬度"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Sections keep their order: the app-list section comes before location.
        assertTrue(texts.indexOf("获取应用列表") < texts.indexOf("定位"));
        // rlBack comes from the person module's R; tapping it finishes the screen.
        person.findViewById(com.wp.person.R.id.rlBack).performClick();
        assertTrue(person.isFinishing());
    }

    // ---- the rules these jobs rest on ----

    /** BaseAccountChecker: local login first, then the server's islogin, then login: isNotOk before expiry, expiry before valid. */
    @Test
    public void accountCheckTakesItsBranchesInOrder() {
        // These rule tests call Driver.startServer and launch LoginActivity directly instead of
        // going through the main screen.
        Driver.startServer();
        Activity activity = Driver.launch(LoginActivity.class, new Intent());
        // With no account stored locally, the check ends in its first branch, noLogin.
        assertEquals("noLogin 登录状态失效", check(activity));

        String user = "c" + System.nanoTime();
        StubServer.addUser(user, "pw", java.time.LocalDate.now().toString());
        com.wp.commonlib.http.ApiService.getInstance(activity).login(user, "pw",
                new com.wp.commonlib.http.ApiService.OnFinishListener<com.wp.commonlib.resp.LoginResp>() {
                    @Override
                    public void onResp(com.wp.commonlib.resp.LoginResp resp) {
                    }
                });
        Driver.settleUntil(5000, UserManager.INSTANCE::isLogin);
        assertEquals("valid", check(activity)); // expiring today still counts (days 0)
        // Only the server's expiry moves to yesterday; the same stored login now reports expire,
        // so the check reads the server each time.
        StubServer.setUserExpiry(user, java.time.LocalDate.now().minusDays(1).toString());
        assertEquals("expire", check(activity));
        UserManager.INSTANCE.setPassword("changed"); // a failed login carries no vip, yet is not called expired
        assertEquals("serverError 密码错误", check(activity));

        String other = "c" + System.nanoTime();
        StubServer.addUser(other, "pw", "2099-01-01");
        // Only the stored name changes; this user has no login on the server, so the check ends at
        // islogin and reports not logged in.
        UserManager.INSTANCE.setUserName(other); // stored locally, not logged in on the server
        assertEquals("noLogin 您还没有登录，请先登录", check(activity));
    }

    /** A failed API list still ends each request with onFinish; a destroyed screen leaves the request map. */
    @Test
    public void requestsFinishWhenTheApiListFailsAndDestroyedScreensAreDropped() throws Exception {
        Driver.startServer();
        // setup takes the activity through create, start and resume, so ApiService is tied to a
        // live screen.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        ApiService api = ApiService.getInstance(screen.get());
        List<String> calls = new ArrayList<>();
        // With the normal API list, checkApi calls onResp and then onFinish.
        api.checkApi(new ApiService.OnLoadApiResp() {
            @Override
            public void onResp() {
                calls.add("resp");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        Driver.settleUntil(5000, () -> calls.size() == 2);
        assertEquals(List.of("resp", "finish"), calls);
        // Serving an empty array as the API list makes the login fail: onFail comes, then
        // onFinish, and onResp never.
        Driver.serve("api.json", text -> "[]");
        try {
            calls.clear();
            api.login("nobody", "pw", new ApiService.OnFinishListener<LoginResp>() {
                @Override
                public void onResp(LoginResp resp) {
                    calls.add("resp");
                }

                @Override
                public void onFail(Throwable e) {
                    calls.add("fail");
                }

                @Override
                public void onFinish() {
                    calls.add("finish");
                }
            });
            Driver.settleUntil(5000, () -> calls.size() == 2);
            assertEquals(List.of("fail", "finish"), calls);
        } finally {
            Driver.restoreServed();
        }
        // The live screen has an entry in disposableMap; destroying it through the controller
        // removes that entry.
        assertTrue(ApiService.disposableMap.containsKey(screen.get()));
        screen.pause().stop().destroy();
        assertFalse(ApiService.disposableMap.containsKey(screen.get()));
    }

    /** Declining the agreement leaves the privacy box unticked and sends nothing. */
    @Test
    public void declinedAgreementStopsTheLogin() {
        Driver.startServer();
        String user = "d" + System.nanoTime();
        StubServer.addUser(user, "pw", "2099-01-01");
        Activity login = Driver.launch(LoginActivity.class, new Intent());
        type(login, R.id.etUser, user);
        type(login, R.id.etPass, "pw");
        Driver.click(login, "登录");
        // Declining closes the dialog (the last check finds no 不同意 text), leaves cbPrivacy
        // unticked and stores no login.
        Driver.click(login, "不同意");
        // A fixed wait, not a condition, because the expected outcome is that nothing changes.
        Driver.settle(1500);
        assertFalse(((android.widget.CheckBox) login.findViewById(R.id.cbPrivacy)).isChecked());
        assertFalse(user.equals(UserManager.INSTANCE.getUserName()));
        assertFalse(login.isFinishing());
        assertTrue(Driver.withText(login.getWindow().getDecorView(), "不同意") == null);
    }

    // ---- helpers ----

    /** 充值 while logged out opens the login screen and leaves recharge pending. */
    private static Activity loginScreen(MainActivity main) {
        main.findViewById(R.id.llRecharge).performClick();
        Activity login = Driver.follow(main);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return login;
    }

    /** A user the server knows, logged in through the app's ApiService. */
    private static void logIn(MainActivity main) {
        String user = "l" + System.nanoTime();
        StubServer.addUser(user, "pw", "2099-01-01");
        // Logs in through main's own apiService with an empty onResp; success is seen through
        // UserManager instead.
        main.apiService.login(user, "pw", new com.wp.commonlib.http.ApiService.OnFinishListener<com.wp.commonlib.resp.LoginResp>() {
            @Override
            public void onResp(com.wp.commonlib.resp.LoginResp resp) {
            }
        });
        Driver.settleUntil(5000, UserManager.INSTANCE::isLogin);
        assertTrue(UserManager.INSTANCE.isLogin());
    }

    private static String check(Activity activity) {
        // A one-element array lets the anonymous handler, which can capture only effectively final
        // locals, hand back its result.
        String[] out = new String[1];
        com.lordebex.app.lordebex.utils.YoukuAccountChecker.INSTANCE.check(activity,
                new com.wp.commonlib.utils.BaseAccountChecker.OnCheckAccountHandler() {
                    @Override
                    public void onAccountExpire(com.wp.commonlib.resp.LoginResp resp) {
                        out[0] = "expire";
                    }

                    @Override
                    public void onHttpError(Throwable t) {
                        // Each outcome becomes a word plus any message, so tests compare one
                        // string.
                        out[0] = "httpError " + t.getMessage();
                    }

                    @Override
                    public void onServerError(Throwable t) {
                        out[0] = "serverError " + t.getMessage();
                    }

                    @Override
                    public void noLogin(String msg) {
                        out[0] = "noLogin " + msg;
                    }

                    @Override
                    public void valid() {
                        out[0] = "valid";
                    }
                });
        // Waits until some callback has written; if none does, out[0] stays null and the caller's
        // assertEquals fails.
        Driver.settleUntil(5000, () -> out[0] != null);
        return out[0];
    }

    /**
     * setText replaces the whole field, so retyping needs no clearing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String clip(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; String.valueOf turns a null text into "null"
        // instead of throwing.
        return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    private static void clickSpan(TextView view, int index) {
        Spanned text = (Spanned) view.getText();
        // index picks from the spans getSpans finds over the whole text; calling onClick directly
        // runs the span's action without a touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(view);
    }
}
