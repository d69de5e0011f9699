package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenlevia.axtq.dialog.LoadingDialog;
import com.fenlevia.axtq.util.MyConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * J14 / AD2 / AD3: a red packet on the home tab runs the interstitial, the offer, then the ad the app draws
 * (a Baidu popup 7 times in 10, otherwise a reward video); the server credits the slot's coins.
 */
@RunWith(AppTestRunner.class)
public class RedPacketTest {

    private String phone;
    private ActivityController<? extends Activity> home;
    private View redPacket;
    private int coinsBefore;

    private void start(String phone) {
        this.phone = phone;
        home = AppDriver.startHome(phone);
        redPacket = home.get().findViewById(R.id.imgPP1);
    }

    private int coins() {
        return AppTestRunner.backend.user(phone).get("adCoin").getAsInt();
    }

    private static boolean shown(int id) {
        Dialog dialog = AppDriver.dialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    private static JsonObject last(JsonArray watches) {
        return watches.get(watches.size() - 1).getAsJsonObject();
    }

    /**
     * Taps red packet 1 and takes the offer; returns the server's watch record of the ad the app then drew, once settled.
     * The home screen is paused and resumed around it, as the real SDKs' full-screen ad activities make it (the stand-ins show nothing).
     */
    private JsonObject takeRedPacket() {
        int before = AppTestRunner.backend.adWatches(phone).size();
        takeOffer();
        assertTrue(AppDriver.waitFor(() -> AppTestRunner.backend.adWatches(phone).size() > before));
        return settled();
    }

    /** Taps red packet 1 and takes the offer that comes after the interstitial. */
    private void takeOffer() {
        coinsBefore = coins();
        assertTrue(AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the icons' poll runs on the clock
            return redPacket.getVisibility() == View.VISIBLE;
        }));
        redPacket.performClick();
        assertTrue(AppDriver.waitFor(() -> shown(R.id.img))); // the offer, after the interstitial
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.img);
    }

    /** The watch record of the ad the app drew, once settled; the home screen is paused and resumed around the ad. */
    private JsonObject settled() {
        AppDriver.waitFor(() -> !"OPEN".equals(last(AppTestRunner.backend.adWatches(phone)).get("status").getAsString())); // an ad with no fill leaves it open
        JsonObject watch = last(AppTestRunner.backend.adWatches(phone));
        if ("RECEIVED".equals(watch.get("status").getAsString())) {
            assertTrue(AppDriver.waitFor(() -> shown(R.id.tv_money)));
        }
        home.pause().resume();
        return watch;
    }

    /**
     * Red packet 1's 177 s cool-down passes. The app reads the wall clock (System.currentTimeMillis), which Robolectric's
     * clock does not drive for app classes, so the time stored for its last ad is moved back by just over that much.
     */
    private static void coolDownPasses() {
        MyConfig.getInstance().setLong("img1", MyConfig.getInstance().getLong("img1", 0) - 178_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the icons' poll
    }

    private static boolean loading() {
        return AppDriver.dialog() instanceof LoadingDialog && AppDriver.dialog().isShowing();
    }

    /** Takes the server's ad slots of this position off (as the operator's ad configuration would) and returns the whole list before. */
    private static JsonArray takeSlotsOff(String position, int... channels) {
        synchronized (AppTestRunner.backend) {
            JsonObject seed = ReflectionHelpers.getField(AppTestRunner.backend, "seed");
            JsonArray before = seed.getAsJsonArray("adSlots");
            JsonArray kept = new JsonArray();
            for (JsonElement slot : before) {
                JsonObject s = slot.getAsJsonObject();
                boolean off = position.equals(s.get("adPosition").getAsString());
                if (off && channels.length > 0) off = s.get("channel").getAsInt() == channels[0];
                if (!off) kept.add(slot);
            }
            seed.add("adSlots", kept);
            return before;
        }
    }

    private static void putSlotsBack(JsonArray slots) {
        synchronized (AppTestRunner.backend) {
            ReflectionHelpers.<JsonObject>getField(AppTestRunner.backend, "seed").add("adSlots", slots);
        }
    }

    /** Takes red packets (each after the cool-down) until the app draws an ad of this type. */
    private JsonObject takeRedPacketUntil(String type) {
        for (int round = 0; round < 30; round++) {
            JsonObject watch = takeRedPacket();
            if (type.equals(watch.get("type").getAsString())) return watch;
            if (shown(R.id.btnOk)) AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.btnOk);
            coolDownPasses();
        }
        throw new AssertionError("the app never drew a " + type + " ad");
    }

    /** The server credited the slot's coins for this record, and the coin dialog shows that amount. */
    private void assertCredited(JsonObject watch) {
        assertEquals("RECEIVED", watch.get("status").getAsString());
        int coin = watch.get("coin").getAsInt();
        assertTrue(coin > 0);
        assertEquals(coinsBefore + coin, coins());
        assertEquals("+" + coin, ((TextView) AppDriver.dialog().findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void rewardVideoIsCreditedByTheServerAndTheRedPacketReturnsAfterItsCoolDown() {
        start("13960000101");
        assertCredited(takeRedPacketUntil("BONUS"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the icons' poll
        assertEquals(View.GONE, redPacket.getVisibility());
        coolDownPasses();
        assertEquals(View.VISIBLE, redPacket.getVisibility());
    }

    @Test
    public void baiduPopupAsRewardIsCreditedThroughPopupReceive() {
        start("13960000102");
        assertCredited(takeRedPacketUntil("POPUP"));
    }

    @Test
    public void popupSlotsWithNoAdShowTheOfferAndCreditNothing() {
        System.setProperty("ad.nofill", "8000006,9000000003"); // the seed's Baidu and Kuaishou POPUP slots
        try {
            start("13960000104");
            JsonObject watch = takeRedPacketUntil("POPUP"); // each round's offer came after the interstitial failed

            assertEquals("OPEN", watch.get("status").getAsString());
            assertEquals(coinsBefore, coins());
        } finally {
            System.clearProperty("ad.nofill");
        }
    }

    /** With no popup slot at all the interstitial fails into the offer, and the popup the app may draw ends its loading. */
    @Test
    public void withNoPopupSlotsTheOfferStillComesAndADrawnPopupEndsItsLoading() {
        JsonArray slots = takeSlotsOff("POPUP");
        try {
            start("13960000105");
            for (int round = 0; round < 30; round++) {
                int before = AppTestRunner.backend.adWatches(phone).size();
                takeOffer();
                if (!AppDriver.waitFor(() -> AppTestRunner.backend.adWatches(phone).size() > before)) { // a popup was drawn: none to watch
                    assertFalse(loading());
                    return;
                }
                assertCredited(settled()); // a reward video was drawn
                AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.btnOk);
                coolDownPasses();
            }
            throw new AssertionError("the app never drew a popup");
        } finally {
            putSlotsBack(slots);
        }
    }

    /** With no Kuaishou reward slot and no Baidu reward video, a drawn video ends its loading and grants nothing. */
    @Test
    public void withNoRewardVideoToPlayTheDrawnVideoEndsItsLoadingAndGrantsNothing() {
        JsonArray slots = takeSlotsOff("BONUS", 2);
        System.setProperty("ad.nofill", "8000005"); // the seed's Baidu BONUS slot
        try {
            start("13960000106");
            JsonObject watch = takeRedPacketUntil("BONUS");

            assertEquals("OPEN", watch.get("status").getAsString());
            assertEquals(coinsBefore, coins());
            assertFalse(loading());
        } finally {
            System.clearProperty("ad.nofill");
            putSlotsBack(slots);
        }
    }

    @Test
    public void videoClosedBeforeItsRewardCancelsTheWatchAndGrantsNothing() {
        System.setProperty("ad.nofill", "8000005"); // the seed's Baidu BONUS slot: the Kuaishou video plays
        System.setProperty("ad.reward.skip", "true");
        try {
            start("13960000103");
            JsonObject watch = takeRedPacketUntil("BONUS");

            assertEquals("CANCELLED", watch.get("status").getAsString());
            assertEquals(coinsBefore, coins());
            assertFalse(shown(R.id.tv_money));
        } finally {
            System.clearProperty("ad.nofill");
            System.clearProperty("ad.reward.skip");
        }
    }
}
