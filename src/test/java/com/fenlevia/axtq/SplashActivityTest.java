package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.util.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void acceptingConsentReachesLogin() {
        Activity next = AppDriver.startAsNewUser();
        assertEquals(LoginPwdActivity.class, next.getClass());
        assertTrue(MyConfig.getInstance().getBoolean("isUserCheck", false));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = AppDriver.startFromLauncher(false);
        assertTrue(splash.isFinishing());
        assertEquals(false, MyConfig.getInstance().getBoolean("isUserCheck", false));
    }
}
