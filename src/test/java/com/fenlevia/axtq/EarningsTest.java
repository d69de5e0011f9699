/*
 * Each test creates a new user, credits ad coins through AppDriver, and opens the earnings screen
 * through the Me tab. It then compares the shown balance, cash value and coin log with the
 * backend's user record. Cash is derived from the coin count with COINS_PER_YUAN and rounded down
 * to two places. The withdrawal test passes through two states. Without WeChat authorisation, only
 * a toast appears and the coins stay. After the backend records an authorisation, resuming the
 * screen takes the coins and shows the amount.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** J21 / J25: the earnings screen (Me tab's money button) shows the ad-coin balance, its cash value and the coin log, and withdraws. */
@RunWith(AppTestRunner.class)
public class EarningsTest {

    /** The seed's coinExchangeRatio 100 (coins per 0.01 yuan): 10000 coins a yuan. */
    private static final int COINS_PER_YUAN = 10000;

    private static int coins(String phone) {
        // adCoin on the backend is the balance the screen is expected to show.
        return AppTestRunner.backend.user(phone).get("adCoin").getAsInt();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Starts the app logged in, opens the Me tab and its money button; returns the earnings screen once its figures came. */
    private static ActivityController<? extends Activity> openEarnings(String phone) {
        MainActivity main = (MainActivity) AppDriver.startHome(phone).get();
        View root = main.getWindow().getDecorView();
        AppDriver.click(root, R.id.layout3);
        TextView id = main.findViewById(R.id.tv_id);
        // The test waits until the Me tab has filled in the user id and shown the money button,
        // then taps the button.
        assertTrue(AppDriver.waitFor(() -> id.getText().length() > 0 && main.findViewById(R.id.imgMoney).getVisibility() == View.VISIBLE));
        AppDriver.click(root, R.id.imgMoney);
        ActivityController<? extends Activity> earnings = AppDriver.followController(main);
        TextView cash = earnings.get().findViewById(R.id.tvMoneyTop);
        // An empty cash field means the screen's figures have not arrived yet.
        assertTrue(AppDriver.waitFor(() -> cash.getText().length() > 0));
        return earnings;
    }

    @Test
    public void earningsShowCoinBalanceCashValueAndPagedCoinLog() {
        String phone = "13960000301";
        AppDriver.login(phone);
        AppDriver.watchAds(21); // one more credited video than the log's page of 20
        int coins = coins(phone);
        Activity earnings = openEarnings(phone).get();

        assertEquals(String.valueOf(coins), text(earnings, R.id.tvIcon));
        // Cash is rounded down to two places; for example, 12345 coins show as 1.23.
        assertEquals(new BigDecimal(coins).divide(new BigDecimal(COINS_PER_YUAN), 2, RoundingMode.DOWN).toPlainString(), text(earnings, R.id.tvMoneyTop));
        RecyclerView log = earnings.findViewById(R.id.rcv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) log.getAdapter();
        assertTrue(AppDriver.waitFor(() -> rows.getData().size() == 20));
        // Each credited video adds the same amount, so a log row shows the total divided by 21.
        // For example, 2100 coins give the row +100.
        assertTrue(AppDriver.texts(log).contains("+" + coins / 21));
        log.scrollToPosition(rows.getItemCount() - 1); // to the end of the page: the list asks for more
        // Scrolling to the last row of the first page loads the second page, which holds the 21st
        // entry.
        assertTrue(AppDriver.waitFor(() -> rows.getData().size() == 21));
    }

    @Test
    public void anEmptyNextPageEndsTheCoinLogWithoutHidingIt() {
        String phone = "13960000304";
        AppDriver.login(phone);
        AppDriver.watchAds(20); // exactly one full page: the next page comes back empty
        Activity earnings = openEarnings(phone).get();
        RecyclerView log = earnings.findViewById(R.id.rcv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) log.getAdapter();
        assertTrue(AppDriver.waitFor(() -> rows.getData().size() == 20));
        log.scrollToPosition(rows.getItemCount() - 1);
        // The end-of-list footer shows that the empty page was handled. The list stays visible and
        // the empty-state text stays hidden.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(log).contains("没有更多数据了")));
        assertEquals(View.VISIBLE, log.getVisibility());
        assertEquals(View.GONE, earnings.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void withdrawalWaitsForWechatAuthorisationThenTakesTheCoinsOffTheServer() {
        String phone = "13960000302";
        AppDriver.login(phone);
        while (coins(phone) * 10 < 3 * COINS_PER_YUAN) AppDriver.watchAds(1); // the seed's minimum withdrawal, 0.3 yuan
        int coins = coins(phone);
        ActivityController<? extends Activity> earnings = openEarnings(phone);
        Activity screen = earnings.get();

        AppDriver.click(screen.getWindow().getDecorView(), R.id.tvTakeMoney);
        assertTrue(AppDriver.waitFor(() -> "请安装微信客户端!".equals(ShadowToast.getTextOfLatestToast()))); // the mini program needs WeChat
        // The failed attempt leaves the backend balance unchanged.
        assertEquals(coins, coins(phone));

        AppTestRunner.backend.authorizeWechat(phone, "wx-open-" + phone);
        earnings.pause().resume(); // the user comes back from WeChat
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog().isShowing() && AppDriver.dialog().findViewById(R.id.tv_money) != null));
        JsonObject user = AppTestRunner.backend.user(phone);
        int left = user.get("adCoin").getAsInt();
        // The price is the coins taken divided by 10000. This division always terminates, so
        // BigDecimal needs no scale; for example, 3000 coins give 0.3.
        String price = new BigDecimal(coins - left).divide(new BigDecimal(COINS_PER_YUAN)).toPlainString();
        assertTrue(left < coins);
        assertEquals(Double.parseDouble(price), user.get("totalWithdrawAmount").getAsDouble(), 1e-9);
        // The dialog text is the double form of the price followed by 元, for example 0.3元.
        assertEquals(Double.parseDouble(price) + "元", ((TextView) AppDriver.dialog().findViewById(R.id.tv_money)).getText().toString());
        RecyclerView log = screen.findViewById(R.id.rcv);
        // The coin log gains a row for the coins taken, and the balance field changes to what the
        // backend has left.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(log).contains("-" + (coins - left))));
        assertTrue(AppDriver.waitFor(() -> text(screen, R.id.tvIcon).equals(String.valueOf(left))));
    }

    @Test
    public void withdrawingLessThanTheMinimumShowsTheErrorDialog() {
        String phone = "13960000303";
        Activity screen = openEarnings(phone).get(); // a new user: no coins yet

        AppDriver.click(screen.getWindow().getDecorView(), R.id.tvTakeMoney);
        Dialog dialog = AppDriver.dialog();
        assertEquals("最低提现金额0.3元，快去赚钱吧！", ((TextView) dialog.findViewById(R.id.tvTips)).getText().toString());
        // Tapping withdraw with too few coins only shows the message, so the backend records no
        // withdrawal.
        assertEquals(0.0, AppTestRunner.backend.user(phone).get("totalWithdrawAmount").getAsDouble(), 0);
    }
}
