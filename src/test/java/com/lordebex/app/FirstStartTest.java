/*
 * Drives a fresh install from the launcher privacy screen to MainActivity in one Robolectric test,
 * asserting what each screen does along the way. privacy() launches the privacy screen with a
 * launcher intent, so the refused path and the accepted path each get their own instance.
 * started() waits for the next intent an activity fires and consumes it. After acceptance, the
 * region picker, the ping-timeout setting, the log screen and the refresh countdown are all
 * exercised on the same privacy activity. The advertisement, the screens after it and the home
 * screen are then followed one at a time, and the static NetUtils.pingTimeOut is changed and set
 * back within the test.
 */
package com.lordebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lordebex.app.lordebex.privacy.PrivacyActivity;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.lxj.xpopup.XPopup;
import com.wp.commonlib.CommonManager;
import com.wp.commonlib.advertisement.AdvertisementActivity;
import com.wp.commonlib.dialog.BaseChooseApiDialog;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.api.Url;
import com.wp.commonlib.resp.ChooseApiEntity;
import com.wp.commonlib.utils.NetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void firstStartReachesTheHomeScreen() {
        Driver.startServer();
        Activity refused = privacy();
        // Refusing must finish the activity; the next call to privacy() launches a new instance
        // for the accept path.
        Driver.click(refused, "拒绝");
        assertTrue(refused.isFinishing());

        Activity privacy = privacy();
        TextView links = privacy.findViewById(R.id.tv_content);
        // The content text carries clickable spans: index 0 opens the user agreement and index 1
        // the privacy policy, as the title and url extras checked below show.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        // started() consumes the intent, so the second span's intent is checked on its own and not
        // confused with the first.
        Intent page = started(privacy);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals(Url.api.getRULE(), page.getStringExtra("url"));
        spans[1].onClick(links);
        page = started(privacy);
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals(Url.api.getPRIVACY(), page.getStringExtra("url"));

        Driver.click(privacy, "接受");
        // The region picker probes its first row at once; the others wait for 刷新.
        ViewGroup rows = privacy.findViewById(com.wp.commonlib.R.id.listAPis);
        assertTrue(Driver.settleUntil(10000, () -> Driver.texts(rows.getChildAt(0)).contains("正常")));
        // The fourth text in the probed row is its latency, which must end in "ms".
        assertTrue(Driver.texts(rows.getChildAt(0)).get(3).endsWith("ms"));
        assertTrue(!rows.getChildAt(1).isEnabled());

        Driver.click(privacy, "设置");
        TextView ping = privacy.findViewById(com.wp.commonlib.R.id.etPingDelay);
        ping.setText("x");
        Driver.click(privacy, "确定");
        // A non-numeric delay is refused with a toast and does not change the timeout.
        assertEquals("输入错误", ShadowToast.getTextOfLatestToast());
        ping.setText("4000");
        Driver.click(privacy, "确定");
        assertEquals(4000L, NetUtils.pingTimeOut);
        // pingTimeOut is static, so it is set back to 5000 to keep the 4000 from carrying into the
        // rest of the run.
        NetUtils.pingTimeOut = 5000L;

        Driver.click(privacy, "日志");
        Activity log = Driver.follow(privacy);
        assertTrue(Driver.texts(log.getWindow().getDecorView()).contains("环境日志"));

        TextView refresh = privacy.findViewById(com.wp.commonlib.R.id.tvRefresh);
        refresh.performClick();
        // Tapping the global refresh turns its label into a countdown that starts at 190. While it
        // runs, a row's own 刷新 is refused with the toast checked next.
        assertEquals("190", refresh.getText().toString());
        Driver.withText(rows.getChildAt(2), "刷新").performClick();
        assertEquals("请等倒计时结束后再试", ShadowToast.getTextOfLatestToast());
        // Row 1 becomes enabled once its probe ends. Clicking it selects that region, which sets
        // the base URL asserted next.
        assertTrue(Driver.settleUntil(10000, () -> rows.getChildAt(1).isEnabled()));
        rows.getChildAt(1).performClick();
        assertEquals("https://any-app-1.primary-line.example/biz/android/new_api.php", CommonManager.INSTANCE.getBaseUrl());

        // The advertisement (skipped), the Umeng and splash screens, then the home screen.
        Activity ad = Driver.follow(privacy);
        assertTrue(Driver.settleUntil(10000, () -> Driver.withText(ad.getWindow().getDecorView(), "3 跳过") != null));
        Driver.click(ad, "3 跳过");
        Activity activity = ad;
        // Follows each next started activity until MainActivity is reached. The test does not fix
        // how many screens come in between, only that each step yields one.
        while (!(activity instanceof MainActivity)) {
            Activity from = activity;
            Driver.settleUntil(10000, () -> shadowOf(from).peekNextStartedActivity() != null);
            activity = Driver.follow(from);
            assertTrue(activity != null);
        }
        assertTrue(!activity.isFinishing());
        assertNull("no push outside its window", ShadowDialog.getLatestDialog());
        // Asking for a loading dialog on the application context rather than an activity is
        // expected to give null.
        assertNull(LoadingDialog.Companion.showLoading(activity.getApplication()));

        // A region list of one row: 刷新 probes it at once and is ready again on the first tick.
        BaseChooseApiDialog one = new BaseChooseApiDialog(activity, info -> { }) {
            @Override
            protected List<ChooseApiEntity> getApiList() {
                // List.of alone is immutable, so it is copied into an ArrayList to give the dialog
                // a list it can modify.
                return new ArrayList<>(List.of(getFirstEntity()));
            }

            @Override
            public ChooseApiEntity getFirstEntity() {
                return new ChooseApiEntity("默认区域", "app.primary-line.example");
            }
        };
        new XPopup.Builder(activity).asCustom(one).show();
        TextView refreshOne = one.findViewById(com.wp.commonlib.R.id.tvRefresh);
        refreshOne.performClick();
        // With a single row there is no countdown left to wait through, so a 3000 ms limit is
        // enough for the label to return to 刷新.
        assertTrue(Driver.settleUntil(3000, () -> refreshOne.isEnabled() && "刷新".equals(refreshOne.getText().toString())));

        // Leaving the advertisement during its countdown starts no screen later.
        Activity left = Driver.launch(AdvertisementActivity.class, new Intent());
        assertTrue(Driver.settleUntil(10000, () -> Driver.withText(left.getWindow().getDecorView(), "3 跳过") != null));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(left);
        // Settling 4000 ms lets the advertisement's countdown time pass after the destroy, and no
        // later start may be queued.
        Driver.settle(4000);
        assertNull(shadowOf(left).peekNextStartedActivity());
    }

    private static Activity privacy() {
        // A MAIN/LAUNCHER intent makes the launch look like a start from the home screen. Settling
        // 300 ms lets posted layout work run before the caller clicks.
        Activity activity = Driver.launch(PrivacyActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Driver.settle(300);
        return activity;
    }

    private static Intent started(Activity activity) {
        // Peeking waits without consuming; the following get removes the intent so the next call
        // sees only newer starts.
        Driver.settleUntil(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
