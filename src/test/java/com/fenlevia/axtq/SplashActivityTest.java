/*
 * Checks the first-launch consent flow. Accepting stores isUserCheck as true, reaches login and
 * requests coarse location among the missing permissions. Refusing finishes the splash and leaves
 * the flag unset or false. The welcome screen's consent dialog button sets the flag and then
 * starts login. A separate check confirms that the WebView data directory suffix matches the
 * process name.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.webkit.WebViewFactory;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.util.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void acceptingConsentReachesLogin() {
        Activity next = AppDriver.startAsNewUser();
        assertEquals(LoginPwdActivity.class, next.getClass());
        assertTrue(MyConfig.getInstance().getBoolean("isUserCheck", false));
    }

    @Test
    public void acceptingConsentAsksForTheMissingPermissions() {
        SplashActivity splash = AppDriver.startFromLauncher(true);
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = AppDriver.startFromLauncher(false);
        assertTrue(splash.isFinishing());
        // Reading with a default of false means this passes whether false was stored or nothing
        // was stored at all.
        assertEquals(false, MyConfig.getInstance().getBoolean("isUserCheck", false));
    }

    /** The WebView data folder is named by the process, so cookies and storage outlive a restart. */
    @Test
    public void webViewDataDirectorySuffixIsTheProcessName() {
        // The hidden static method is reached through ReflectionHelpers.
        assertEquals(android.app.Application.getProcessName(), ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
    }

    @Test
    public void welcomeScreenAsksForConsentThenOpensLogin() {
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class);
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.toupdate_btn);
        assertTrue(MyConfig.getInstance().getBoolean("isUserCheck", false));
        // Advances the main looper by 500 ms so the welcome screen's delayed work runs before the
        // started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LoginPwdActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
