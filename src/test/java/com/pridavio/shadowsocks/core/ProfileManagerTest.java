/*
 * Robolectric tests of ProfileManager and VpnManager: createProfile hands out the ids the line
 * list relies on, and VpnManager.run acts as a toggle gated by a chosen profile and VPN consent.
 * The VPN test records each status change through its listener and idles the main looper after
 * each call, so posted state changes arrive before they are checked.
 */
package com.pridavio.shadowsocks.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pridavio.shadowsocks.core.aidl.TrafficStats;
import com.pridavio.shadowsocks.core.bg.BaseService;
import com.pridavio.shadowsocks.core.database.Profile;
import com.pridavio.shadowsocks.core.database.ProfileManager;
import com.pridavio.shadowsocks.core.preference.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.List;

/** The VPN core rules the connect, close and line jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {
    /**
     * The test below tells lines apart by name and remote port; the host is fixed to loopback.
     */
    static Profile line(String name, int port) {
        Profile p = new Profile();
        p.setName(name);
        p.setHost("127.0.0.1");
        p.setRemotePort(port);
        return p;
    }

    /** Each load of the line list creates its profiles again (with the list index as id). */
    @Test
    public void aReloadedLineKeepsItsIdNeverZero() {
        long a = ProfileManager.INSTANCE.createProfile(line("a", 80)).getId();
        long b = ProfileManager.INSTANCE.createProfile(line("b", 80)).getId();
        long otherPort = ProfileManager.INSTANCE.createProfile(line("a", 443)).getId();
        assertNotEquals(0, a);
        assertNotEquals(a, b);
        assertNotEquals(a, otherPort);

        Profile again = line("a", 80);
        again.setPassword("new");
        // Creating a line with the same name and port again returns the old id and overwrites its
        // stored data, here the password.
        assertEquals(a, ProfileManager.INSTANCE.createProfile(again).getId());
        assertEquals("new", ProfileManager.INSTANCE.getProfile(a).getPassword());
        // No profile exists one id above the last one created.
        assertNull(ProfileManager.INSTANCE.getProfile(otherPort + 1));
    }

    /** Starts only a chosen line, after the user's consent; stops only a running tunnel. */
    @Test
    public void vpnStartsAChosenConsentedLineAndStopsWhenRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VpnManager vpn = VpnManager.Companion.getInstance();
        List<String> seen = new ArrayList<>();
        vpn.setOnStatusChangeListener(new VpnManager.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(BaseService.State state, String msg) {
                // Each entry is the state followed by the message, so a status with a message
                // reads like Stopped线路不存在.
                seen.add(state + msg);
            }

            @Override
            public void onTrafficUpdated(long profileId, TrafficStats stats) {
            }
        });
        // A null prepare result means consent already exists, so run goes ahead without asking.
        ShadowVpnService.setPrepareResult(null); // consent given before
        // With no profile chosen, run reports Stopped with a message and connects nothing.
        vpn.run(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Stopped线路不存在"), seen);

        DataStore.INSTANCE.setProfileId(ProfileManager.INSTANCE.createProfile(line("a", 80)).getId());
        vpn.run(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseService.State.Connected, vpn.getState());
        // run on a connected tunnel stops it, which adds the Stopping and Stopped entries.
        vpn.run(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Stopped线路不存在", "Connecting", "Connected", "Stopping", "Stopped"), seen);

        // A non-null prepare result makes run start the consent screen for result; a cancel leaves
        // it stopped and OK connects.
        ShadowVpnService.setPrepareResult(new android.content.Intent()); // the system asks
        vpn.run(activity);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        vpn.onActivityResult(asked.requestCode, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseService.State.Stopped, vpn.getState());
        vpn.onActivityResult(asked.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseService.State.Connected, vpn.getState());
        // Toggles the connected tunnel off again, so the instance from getInstance is not left
        // running.
        vpn.run(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
