/*
 * Launches the splash and waits until it starts its next activity, then checks which ad container
 * was used and where it routed. A logged-in user goes to MainActivity; a user with no login goes
 * to LoginPwdActivity. The ad.nofill system property lists slot ids that are to report no ad, and
 * each test clears it in finally so later tests get ads again. The first test also checks how the
 * fetched ad config was split: channel 2 slots go to ksConfigList, channel 3 slots to the Baidu
 * list, and together they match the fetched list in size.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.adutils.BaiDuAdUtils;
import com.fenlevia.axtq.modle.AdModel;
import com.fenlevia.axtq.util.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J3 / AD1: the splash fetches and stores the ad config, tries the Baidu then the Kuaishou OPEN slots, and routes by token. */
@RunWith(AppTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashStoresAdConfigShowsBaiduSplashAndGoesHome() {
        // Presets consent and logs in first, so the splash skips the consent dialog and routes by
        // the stored token.
        MyConfig.getInstance().setBoolean("isUserCheck", true);
        AppDriver.login("13960000001");
        SplashActivity splash = AppDriver.launch(SplashActivity.class);
        // Grants the permissions the splash asked for, so its start sequence can go on to the ads.
        AppDriver.grantRequested(splash);
        assertTrue(AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));

        assertEquals(View.GONE, splash.findViewById(R.id.splash_container).getVisibility()); // the Baidu ad ended it, Kuaishou not asked
        assertEquals(MainActivity.class, AppDriver.follow(splash).getClass());
        assertFalse(Application.ksConfigList.isEmpty());
        for (AdModel slot : Application.ksConfigList) assertEquals(2, slot.getChannel());
        assertFalse(BaiDuAdUtils.getBaiDuAdAdModelList("OPEN").isEmpty());
        for (AdModel slot : BaiDuAdUtils.baiDuConfigList) assertEquals(3, slot.getChannel());
        // The two channel lists together are as long as the fetched config, so no slot fell
        // outside both.
        assertEquals(Application.ksConfigList.size() + BaiDuAdUtils.baiDuConfigList.size(), Application.appAdListModel.getData().size());
    }

    @Test
    public void kuaishouSplashFollowsWhenBaiduHasNoAd() {
        System.setProperty("ad.nofill", "8000007"); // the seed's Baidu OPEN slot
        try {
            SplashActivity splash = AppDriver.startFromLauncher(true);
            assertTrue(AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));

            ViewGroup kuaishou = splash.findViewById(R.id.splash_container);
            assertEquals(View.VISIBLE, kuaishou.getVisibility());
            // A single child is the Kuaishou splash view added after the Baidu slot reported no
            // ad.
            assertEquals(1, kuaishou.getChildCount());
            assertEquals(View.GONE, splash.findViewById(R.id.splashBaiDuContainer).getVisibility());
            assertEquals(LoginPwdActivity.class, AppDriver.follow(splash).getClass());
        } finally {
            System.clearProperty("ad.nofill");
        }
    }

    @Test
    public void splashWithNoAdInAnySlotGoesOnWithoutAnAd() {
        System.setProperty("ad.nofill", "8000007,9000000001"); // the seed's Baidu and Kuaishou OPEN slots
        try {
            SplashActivity splash = AppDriver.startFromLauncher(true);
            assertTrue(AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));

            // With both OPEN slots empty, no ad view is added, yet the splash still routes on to
            // login.
            assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
            assertEquals(LoginPwdActivity.class, AppDriver.follow(splash).getClass());
        } finally {
            System.clearProperty("ad.nofill");
        }
    }
}
