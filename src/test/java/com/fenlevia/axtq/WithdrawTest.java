/*
 * Robolectric tests of a VIP's withdrawal screen and its records, both reached from the quiz's 提现
 * button. openQuizAsVipWithAward logs a fresh phone number in, makes it VIP, claims the award
 * request to credit 1 yuan, then opens AskProblemActivity and returns its controller. tapTake taps
 * 提现 until the started intent carries the expected balance, then follows it into
 * TakeMoneyActivity. After each step the tests read the backend's user record
 * (AppTestRunner.backend.user) to check the balance, totals and bound accounts.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlevia.axtq.activity.AskProblemActivity;
import com.fenlevia.axtq.activity.TakeMoneyActivity;
import com.fenlevia.axtq.activity.TakeMoneyOKActivity;
import com.fenlevia.axtq.activity.TakeMoneyRecordeActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppAwardUserResult;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.util.MyConfig;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J26/J27: a VIP's balance withdrawal and its records, reached as the quiz's 提现 button reaches them.
 * The balance is earned on the app's award-pool path (AwardMoneyFragment's claim request); the payout
 * WeChat account is bound on the screen's 立即绑定.
 */
@RunWith(AppTestRunner.class)
public class WithdrawTest {

    /**
     * The sequence is: bind WeChat, submit three rejected amounts (empty, above the balance, below
     * the 1 yuan minimum), withdraw 0.6 by Alipay (1.00 → 0.40), then return to the quiz and
     * withdraw the remaining 0.4 (→ 0.00).
     */
    @Test
    public void balanceWithdrawalIsCheckedRecordedAndConfirmed() {
        String phone = "13990000011";
        ActivityController<? extends Activity> quizScreen = openQuizAsVipWithAward(phone);
        Activity quiz = quizScreen.get();
        TakeMoneyActivity withdraw = tapTake(quiz, "1.0");
        View root = withdraw.getWindow().getDecorView();
        assertEquals(" ¥1.0", text(root, R.id.tv_money));
        assertEquals("立即绑定 >", text(root, R.id.tv_wx_band));
        AppDriver.click(root, R.id.tv_wx_band);
        // The binding goes through a request, so the success toast is polled before the label and
        // the stored openId are checked.
        assertTrue(AppDriver.waitFor(() -> "微信绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已绑定", text(root, R.id.tv_wx_band));
        assertTrue(AppTestRunner.backend.user(phone).get("openId").getAsString().length() > 0);

        AppDriver.type(root, R.id.edit_money, "");
        AppDriver.click(root, R.id.tv_commit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        AppDriver.type(root, R.id.edit_money, "2");
        AppDriver.click(root, R.id.tv_commit);
        assertEquals("提现金额不足!", ShadowToast.getTextOfLatestToast());
        AppDriver.type(root, R.id.edit_money, "0.5");
        AppDriver.click(root, R.id.tv_commit);
        assertEquals("最低提现1元！", ShadowToast.getTextOfLatestToast());
        // The three rejected submissions must not reach the backend, so the balance is still 1.00.
        assertEquals("1.00", AppTestRunner.backend.user(phone).get("balance").getAsString());

        Activity ok = alipay(withdraw, "0.6");
        assertEquals("0.6元", text(ok.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("支付宝", text(ok.getWindow().getDecorView(), R.id.tv_pay_type));
        JsonObject user = AppTestRunner.backend.user(phone);
        // 1.00 − 0.6 leaves 0.40, stored as a string with two decimals, and 0.6 is added to the
        // withdrawal total.
        assertEquals("0.40", user.get("balance").getAsString());
        assertEquals(0.6, user.get("totalWithdrawAmount").getAsDouble(), 0);
        assertEquals("alipay@example.com", user.get("aliNum").getAsString());

        // back on the quiz, a balance under 1 yuan is read as it is and can be withdrawn whole
        quizScreen.pause().resume();
        withdraw = tapTake(quiz, "0.4");
        assertEquals(" ¥0.4", text(withdraw.getWindow().getDecorView(), R.id.tv_money));
        alipay(withdraw, "0.4");
        assertEquals("0.00", AppTestRunner.backend.user(phone).get("balance").getAsString());
    }

    /** Submits an Alipay withdrawal of this amount on the screen; returns the result screen it opens. */
    private static Activity alipay(TakeMoneyActivity withdraw, String amount) {
        View root = withdraw.getWindow().getDecorView();
        AppDriver.click(root, R.id.ll_sel1);
        AppDriver.type(root, R.id.edit_ali_title, "alipay@example.com");
        AppDriver.type(root, R.id.edit_ali_name, "张三");
        AppDriver.type(root, R.id.edit_money, amount);
        AppDriver.click(root, R.id.tv_commit);
        // The submission is asynchronous; the screen finishes only after the reply, and the next
        // activity it started is the result screen.
        assertTrue(AppDriver.waitFor(withdraw::isFinishing));
        Activity ok = AppDriver.follow(withdraw);
        assertEquals(TakeMoneyOKActivity.class, ok.getClass());
        return ok;
    }

    @Test
    public void recordsListPendingWithdrawalsUnderTheSecondTab() {
        String phone = "13990000012";
        TakeMoneyActivity withdraw = tapTake(openQuizAsVipWithAward(phone).get(), "1.0");
        // A one-element array lets the anonymous callback set a flag that the wait lambda reads.
        boolean[] sent = new boolean[1];
        // the request TakeMoneyActivity sends on the Alipay channel
        CommonInterface.takeMoney("0.3", "alipay@example.com", "张三", new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onMySuccess(BaseModle model) {
                sent[0] = true;
            }
        });
        // The request must succeed before the records screen opens, so that the withdrawal is
        // already listed.
        assertTrue(AppDriver.waitFor(() -> sent[0]));

        AppDriver.click(withdraw.getWindow().getDecorView(), R.id.tv_tight);
        Activity records = AppDriver.follow(withdraw);
        assertEquals(TakeMoneyRecordeActivity.class, records.getClass());
        View root = records.getWindow().getDecorView();
        assertEquals("提现记录", text(root, R.id.title_bar));
        // The first tab shows only its empty placeholder, so the new withdrawal is not listed
        // there.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page(records, 0)).contains("暂无相关记录~")));

        // Tapping the tab title 未通过 must switch the ViewPager to index 1, where the pending
        // withdrawal is listed.
        AppDriver.clickText(root.findViewById(R.id.head_table), "未通过");
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem());
        // The amount is shown with two decimals: 0.3 appears as 0.30.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page(records, 1)).contains("申请提现：0.30 元")));
        List<String> rows = AppDriver.texts(page(records, 1));
        // Exactly one withdrawal row is listed, followed by the end-of-list text.
        assertEquals(1, rows.stream().filter(t -> t.startsWith("申请提现")).count());
        assertTrue(rows.contains("没有更多数据了"));
    }

    /** The list view of the records tab at this index. */
    private static View page(Activity records, int index) {
        ViewPager pager = records.findViewById(R.id.viewPager);
        Fragment fragment = ((com.fenlevia.axtq.adapter.BaseViewPagerAdapter) pager.getAdapter()).getItem(index);
        // Until the fragment has created its view, a detached blank view is returned in place of
        // the list, so the waits that use it keep polling and hit no null.
        return fragment.getView() == null ? new View(records) : fragment.getView().findViewById(R.id.listView);
    }

    /** A VIP with a claimed award (1 yuan) opens the quiz as MainFragment's 趣味答题 button opens it. */
    private static ActivityController<? extends Activity> openQuizAsVipWithAward(String phone) {
        // Order matters: the claim reads the user id saved under sp_user_id and credits only a
        // VIP, so login and VIP come first, and the balance exists before the home screen starts.
        AppDriver.login(phone);
        AppDriver.makeVip(phone);
        claimAward();
        Activity main = AppDriver.startLoggedIn(phone);
        Intent intent = new Intent(main, AskProblemActivity.class);
        intent.putExtra("problemType", 0);
        intent.putExtra("title", "趣味答题");
        main.startActivity(intent);
        // The controller is returned, not just the activity, so a test can pause and resume the
        // quiz.
        return AppDriver.followController(main);
    }

    /** Taps the quiz's 提现 until the user has (re)loaded: TakeMoneyActivity opens with the balance {@code money} as extra "money". */
    private static TakeMoneyActivity tapTake(Activity quiz, String money) {
        View take = quiz.findViewById(R.id.tv_take);
        // Each tap starts an activity. An intent whose money extra is not yet the expected value,
        // for example a stale "1.0" after a 0.6 withdrawal, is taken off the queue so the next
        // poll sees a fresh tap.
        assertTrue(AppDriver.waitFor(() -> {
            take.performClick();
            Intent next = shadowOf(quiz).peekNextStartedActivity();
            if (next != null && !money.equals(next.getStringExtra("money"))) shadowOf(quiz).getNextStartedActivity();
            return next != null && money.equals(next.getStringExtra("money"));
        }));
        // The matched intent is still queued, because peek does not remove it, so follow starts
        // exactly that withdrawal screen.
        return (TakeMoneyActivity) AppDriver.follow(quiz);
    }

    /** The claim request of AwardMoneyFragment's btn_get_money (VIP only): the award goes to the balance. */
    private static void claimAward() {
        boolean[] claimed = new boolean[1];
        CommonInterface.getAwardMoney(MyConfig.getInstance().getString("sp_user_id", ""), new MyModelRequestCallback<AppAwardUserResult>() {
            @Override
            public void onMySuccess(AppAwardUserResult result) {
                claimed[0] = true;
            }
        });
        // The wait makes sure the award is credited before any screen reads the balance.
        assertTrue(AppDriver.waitFor(() -> claimed[0]));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
