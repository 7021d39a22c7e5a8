/*
 * Tests for the recharge entry points on MainActivity and for ChooseTimeActivity's prices and
 * three payment buttons, plus static helpers that MoreScreensTest imports. The helpers share
 * Robolectric's shadow queues: drain empties the started-activity queue, next waits for one intent
 * and removes it, tap clicks and settles, and toastOf clears ShadowToast before its action.
 * toChooseTime covers the common path of editing the served menu, logging in and waiting for
 * prices. putDataBack undoes served edits after every test.
 */
package com.lordebex.app;

import static com.lordebex.app.Driver.dialogClick;
import static com.lordebex.app.Driver.logIn;
import static com.lordebex.app.Driver.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.PowerManager;
import android.widget.TextView;

import com.lordebex.app.lordebex.login.LoginActivity;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.wp.commonlib.third.PayManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** Recharge from the home screen, and the duration screen with its three ways to pay. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * The tile-3 menu entry; replacing its quoted "1" touches only menuType, since clickType holds
     * "3", and turning it into "2" makes recharge open ChooseTimeActivity instead of the personal
     * web page.
     */
    static final String PERSONAL_MENU = "\"clickType\": \"3\", \"menuType\": \"1\"";
    @After
    public void putDataBack() throws IOException {
        Driver.restoreServed();
    }

    /**
     * The loop body is empty because the condition does the work: each call removes one queued
     * intent until none is left.
     */
    static void drain(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** The next activity the app asked Android to start, waiting for background answers. */
    static Intent next(Activity any) {
        // peek waits without removing, so the intent is still there for getNextStartedActivity to
        // take; if none shows up, the assertion fails with "nothing was started".
        Driver.settleUntil(10000, () -> shadowOf(any).peekNextStartedActivity() != null);
        Intent intent = shadowOf(any).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    static String nextClass(Activity any) {
        return next(any).getComponent().getClassName();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The settle lets the work a click posts run before the caller checks anything.
        Driver.settle(300);
    }

    /** Runs the action and returns the toast it leads to. */
    static String toastOf(Runnable action) {
        // Resetting first means an earlier toast cannot be returned; if the action shows none, the
        // result is null and the caller's comparison fails.
        ShadowToast.reset();
        action.run();
        Driver.settleUntil(10000, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        // Also used with RadioButton ids, since RadioButton extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeAsksForLoginThenOpensThePersonalPageOrTheDurations() throws Exception {
        MainActivity main = Driver.toMain();
        shadowOf(main.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(main.getPackageName(), true);
        String user = newUser(30);
        drain(main);
        // Without a login, recharge first opens LoginActivity.
        tap(main, R.id.llRecharge);
        assertEquals(LoginActivity.class.getName(), nextClass(main));
        // no line chosen and not logged in: the connect button's dialog offers 充值, which logs in first
        tap(main, R.id.rlFab);
        dialogClick("充值");
        // After the login the pending recharge continues to the personal page, and the three other
        // entries below must open the same URL.
        logIn(Driver.follow(main), user);
        Intent page = next(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("page.php?name=personal&username=" + user));
        assertEquals("个人中心", page.getStringExtra("title"));
        assertEquals("personal", page.getStringExtra("index"));
        for (int id : new int[]{R.id.tvAccountManager, R.id.llLineName, R.id.ll3}) {
            tap(main, id);
            assertEquals(page.getStringExtra("url"), next(main).getStringExtra("url"));
        }
        // an expired account: the connect button's dialog offers 充值
        StubServer.setUserExpiry(user, LocalDate.now().minusDays(1).toString());
        tap(main, R.id.rlFab);
        dialogClick("充值");
        assertEquals(page.getStringExtra("url"), next(main).getStringExtra("url"));
        // menu entry 2 of another type: the duration screen
        Driver.serve("menu.json", PERSONAL_MENU, PERSONAL_MENU.replace("\"1\"", "\"2\""));
        MainActivity again = Driver.launch(MainActivity.class, new Intent());
        // tv3's label shows that the new MainActivity has loaded the edited menu before the tap.
        Driver.settleUntil(10000, () -> "个人中心".equals(text(again, R.id.tv3)));
        drain(again);
        tap(again, R.id.llRecharge);
        Intent choose = next(again);
        assertEquals(ChooseTimeActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("个人中心", choose.getStringExtra("title"));
    }

    /** Logged in with the duration screen chosen by the menu: from 账号管理 through login to it. */
    static ChooseTimeActivity toChooseTime(String user) throws Exception {
        Driver.serve("menu.json", PERSONAL_MENU, PERSONAL_MENU.replace("\"1\"", "\"2\""));
        MainActivity main = Driver.toMain();
        drain(main);
        tap(main, R.id.tvAccountManager);
        logIn(Driver.follow(main), user);
        ChooseTimeActivity choose = (ChooseTimeActivity) Driver.follow(main);
        // The ¥ at the start of tv1 marks that prices have arrived, so the returned screen is
        // ready to pay from.
        assertTrue(Driver.settleUntil(10000, () -> text(choose, R.id.tv1).startsWith("¥")));
        return choose;
    }

    /** WeChat on the device, signed as WeChat is (the SDK checks the signature). */
    static void installWeChat(Activity activity) throws IOException {
        String cls = "/com/tencent/mm/opensdk/openapi/WXApiImplComm.class";
        // The class bytes are read as ISO-8859-1, which maps each byte to one char, so the text
        // survives, and the regex takes the first hex run after that fixed prefix as the
        // signature.
        try (InputStream in = RechargeTest.class.getResourceAsStream(cls)) {
            Matcher m = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            assertTrue(m.find());
            PackageInfo info = new PackageInfo();
            info.packageName = "com.tencent.mm";
            info.signatures = new Signature[]{new Signature(m.group())};
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void durationsShowPricesAndEveryPaymentAnswersUnpaid() throws Exception {
        String user = newUser(30);
        ChooseTimeActivity choose = toChooseTime(user);
        Driver.settleUntil(10000, () -> text(choose, R.id.tv).contains(user));
        assertEquals("会员账号:" + user + "\n到期时间:" + LocalDate.now().plusDays(30), text(choose, R.id.tv));
        List<String> shown = new ArrayList<>();
        // Ids come in radio/tv pairs per duration; for example radio4 shows 1年 ¥280 and tv4 shows
        // ¥280/$43.99.
        for (int id : new int[]{R.id.radio1, R.id.tv1, R.id.radio2, R.id.tv2, R.id.radio3, R.id.tv3,
                R.id.radio4, R.id.tv4, R.id.radio5, R.id.tv5, R.id.radio6, R.id.tv6}) {
            shown.add(text(choose, id));
        }
        assertEquals(List.of("1个月 ¥30", "¥30/$4.99", "3个月 ¥80", "¥80/$12.99", "6个月 ¥150", "¥150/$23.99",
                "1年 ¥280", "¥280/$43.99", "2年 ¥520", "¥520/$79.99", "3年 ¥720", "¥720/$109.99"), shown);
        tap(choose, R.id.radio4);
        assertNotEquals(PayManager.getOrderNumber(), PayManager.getOrderNumber()); // two orders in one second
        // Each payment button is judged by its toast: llAlipay reports a cancel, llWechat fails
        // once the signed package is installed, and llPaypal starts PaymentActivity for result
        // with request code 1.
        assertEquals("支付取消", toastOf(() -> tap(choose, R.id.llAlipay)));
        installWeChat(choose);
        assertEquals("支付失败", toastOf(() -> tap(choose, R.id.llWechat)));
        tap(choose, R.id.llPaypal);
        Driver.settleUntil(10000, () -> shadowOf(choose).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult paypal = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), paypal.intent.getComponent().getClassName());
        assertEquals(1, paypal.requestCode);
        assertEquals("支付取消", toastOf(() -> shadowOf(choose).receiveResult(paypal.intent, Activity.RESULT_CANCELED, null)));
        // 退出 ends the screen and also logs the user out on the server.
        Driver.click(choose, "退出");
        assertTrue(Driver.settleUntil(10000, choose::isFinishing));
        assertEquals(Boolean.FALSE, StubServer.user(user).get("loggedIn"));
    }

    @Test
    public void aPendingRechargeRunsOnceAfterItsLogin() throws Exception {
        MainActivity main = Driver.toMain();
        String user = newUser(30);
        drain(main);
        tap(main, R.id.llRecharge);
        logIn(Driver.follow(main), user);
        // The first login runs the pending recharge; after logging out and in again nothing new
        // starts from main, so it ran once.
        Activity personal = Driver.follow(main);
        Driver.click(personal, "退出登录");
        Activity login = Driver.follow(personal);
        assertTrue(personal.isFinishing());
        logIn(login, user);
        Driver.settle(1000);
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void paymentsNeedTheVip3PricesAndALiveLoginAndCountPaidOnlyWhenTheServiceSaysSo() throws Exception {
        // an entry for another vip code after the "3" one is not taken
        Driver.serve("price.json", "}]}", "}, {\"vip\": \"0\", \"onemonths_rmb\": \"1\", \"onemonths_usd\": \"1\", \"onemonths_rmb_name\": \"x\"}]}");
        String user = newUser(30);
        ChooseTimeActivity choose = toChooseTime(user);
        // The appended vip "0" entry does not replace the prices, which still come from the vip
        // "3" entry.
        assertEquals("1个月 ¥30", text(choose, R.id.radio1));
        assertEquals("¥30/$4.99", text(choose, R.id.tv1));
        tap(choose, R.id.llPaypal);
        Driver.settleUntil(10000, () -> shadowOf(choose).peekNextStartedActivityForResult() != null);
        Intent paypal = shadowOf(choose).getNextStartedActivityForResult().intent;
        // An OK result with an empty Intent still counts as failed, because only the service's
        // answer marks a payment paid.
        assertEquals("支付失败", toastOf(() -> shadowOf(choose).receiveResult(paypal, Activity.RESULT_OK, new Intent())));
        // the session ended on the server: paying asks for login instead
        StubServer.addUser(user, "pw", LocalDate.now().plusDays(30).toString());
        // drain and the toast reset make sure both the LoginActivity start and the absent toast
        // come from this tap.
        drain(choose);
        ShadowToast.reset();
        tap(choose, R.id.llAlipay);
        assertEquals(LoginActivity.class.getName(), nextClass(choose));
        Driver.settle(500);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // no vip "3" entry: the prices are refused and so is paying
        Driver.serve("price.json", "\"vip\": \"3\"", "\"vip\": \"2\"");
        // A lambda may only capture effectively final locals, so a one-element array carries the
        // relaunched activity out of toastOf.
        ChooseTimeActivity[] reopened = new ChooseTimeActivity[1];
        assertEquals("数据有误", toastOf(() -> reopened[0] = Driver.launch(ChooseTimeActivity.class, choose.getIntent())));
        // Without valid prices, paying is refused with a toast.
        assertEquals("参数错误,请重进本页面", toastOf(() -> tap(reopened[0], R.id.llAlipay)));
    }
}
