package com.lordebex.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void firstStartReachesTheHomeScreen() {
        MainActivity main = Driver.toMain();
        assertTrue(Driver.texts(main.getWindow().getDecorView()).toString(), !main.isFinishing());
    }
}
