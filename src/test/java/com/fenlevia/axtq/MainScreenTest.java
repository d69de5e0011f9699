package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenlevia.axtq.util.ActivityCollector;
import com.fenlevia.axtq.util.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J15: the home screen follows the server's switches on each resume, reports the app's activity, switches tabs, leaves on a second back. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    private static int activityStatus(String phone) {
        return AppTestRunner.backend.user(phone).get("activityStatus").getAsInt();
    }

    @Test
    public void homeFollowsServerSwitchesReportsActivitySwitchesTabsAndLeavesOnSecondBack() {
        String phone = "13960000201";
        ActivityCollector.getInstance().finishAllActivity(); // a fresh process: Robolectric keeps the app's activity stack from earlier tests
        MyConfig.getInstance().setBoolean("isUserCheck", true);
        AppDriver.login(phone);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.grantRequested(splash.get());
        assertTrue(AppDriver.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        ActivityController<? extends Activity> home = AppDriver.followController(splash.get());
        splash.destroy(); // as the system does with the finished splash
        MainActivity main = (MainActivity) home.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first frame: the pager makes its pages
        View redPacket = main.findViewById(R.id.imgPP1);
        View money = main.findViewById(R.id.imgMoney);
        View invite = main.findViewById(R.id.imgFriend);
        assertTrue(AppDriver.waitFor(() -> activityStatus(phone) == 1));

        AppTestRunner.backend.buttonStatus(false, false, true);
        try {
            home.pause().stop(); // the user leaves the app
            assertTrue(AppDriver.waitFor(() -> activityStatus(phone) == 2));
            home.restart().start().resume(); // and comes back
            assertTrue(AppDriver.waitFor(() -> activityStatus(phone) == 1 && redPacket.getVisibility() == View.GONE
                    && money.getVisibility() == View.GONE && invite.getVisibility() == View.VISIBLE));
        } finally {
            AppTestRunner.backend.buttonStatus(true, true, true); // the seed's switches
        }
        home.pause().resume();
        assertTrue(AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the red packets' poll runs on the clock
            return redPacket.getVisibility() == View.VISIBLE && money.getVisibility() == View.VISIBLE && invite.getVisibility() == View.VISIBLE;
        }));

        ViewPager pager = main.findViewById(R.id.qviewpager);
        int[] tabs = {R.id.layout1, R.id.layout2, R.id.layout3};
        for (int page : new int[]{2, 1, 0}) {
            AppDriver.click(main.getWindow().getDecorView(), tabs[page]);
            assertEquals(page, pager.getCurrentItem());
        }
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
