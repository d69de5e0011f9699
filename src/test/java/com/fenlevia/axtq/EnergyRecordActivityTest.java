/*
 * Builds a VIP's energy history by sending two quiz answers straight through the app's request
 * layer. It then opens the energy record screen and reads each of its two tab pages once that page
 * shows the end-of-list footer. The income page must hold the new user's gift of 100. The spending
 * page must hold two answer entries of 10 each, with the remaining balance of 80 listed before 90.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlevia.axtq.activity.EnergyRecordActivity;
import com.fenlevia.axtq.adapter.BaseViewPagerAdapter;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppQustionResult;
import com.fenlevia.axtq.modle.UserModle;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

/** J23: a VIP's energy income and spending, opened as MeFragment's 精力值记录 (tv_jinli_record) opens it. */
@RunWith(AppTestRunner.class)
public class EnergyRecordActivityTest {

    @Test
    public void incomeAndSpendingTabsListTheServersRecords() {
        String phone = "13990000021";
        AppDriver.login(phone);
        AppDriver.makeVip(phone);
        answerOneQuestion();
        // Each answer costs the VIP 10 energy, taking the balance from 100 to 90 and then to 80.
        answerOneQuestion();

        Activity main = AppDriver.startLoggedIn(phone);
        main.startActivity(new Intent(main, EnergyRecordActivity.class));
        Activity records = AppDriver.follow(main);
        assertEquals(EnergyRecordActivity.class, records.getClass());
        View root = records.getWindow().getDecorView();
        assertEquals("精力值记录", ((TextView) root.findViewById(R.id.title_bar)).getText().toString());
        // The footer appears only after the page's request has finished, so its texts are read
        // only after that.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page(records, 0)).contains("没有更多数据了")));
        List<String> income = AppDriver.texts(page(records, 0));
        assertTrue(income.toString(), income.containsAll(Arrays.asList("新用户赠送精力值", "+100", "剩余：100")));

        // Tapping the 支出 label moves the pager to page 1, whose list loads separately.
        AppDriver.clickText(root.findViewById(R.id.head_table), "支出");
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page(records, 1)).contains("没有更多数据了")));
        List<String> spending = AppDriver.texts(page(records, 1));
        assertEquals(2, spending.stream().filter("答题消耗精力值"::equals).count());
        // Remaining 80 comes from the later answer, so that entry is listed before the one showing
        // 90.
        assertTrue(spending.indexOf("剩余：80") < spending.indexOf("剩余：90"));
        assertTrue(spending.contains("-10"));
    }

    /** The quiz's own requests: a question, then an answer (a VIP pays energy for each answer). */
    private static void answerOneQuestion() {
        // Single-element arrays let the anonymous callbacks store results that the waitFor lambdas
        // can then read.
        String[] id = new String[1];
        CommonInterface.getQustion(0, new MyModelRequestCallback<AppQustionResult>() {
            @Override
            public void onMySuccess(AppQustionResult result) {
                id[0] = result.getResult().getId();
            }
        });
        assertTrue(AppDriver.waitFor(() -> id[0] != null));
        boolean[] answered = new boolean[1];
        // The answer text does not need to be right: the test waits only for onFinish, and each
        // answer's energy cost then shows up in the spending records.
        CommonInterface.askQustion(id[0], "?", new MyModelRequestCallback<UserModle>() {
            @Override
            public void onFinish() {
                answered[0] = true;
            }
        });
        assertTrue(AppDriver.waitFor(() -> answered[0]));
    }

    /** The list view of the tab page at this index. */
    private static View page(Activity records, int index) {
        ViewPager pager = records.findViewById(R.id.viewPager);
        Fragment fragment = ((BaseViewPagerAdapter) pager.getAdapter()).getItem(index);
        // Before a page's fragment has a view, this returns a blank View whose texts are empty, so
        // waitFor keeps polling.
        return fragment.getView() == null ? new View(records) : fragment.getView().findViewById(R.id.listView);
    }
}
