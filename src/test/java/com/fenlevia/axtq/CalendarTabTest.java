/*
 * Tests the calendar tab by opening it for a fresh logged-in user and comparing the panel's texts
 * with what the lunar calendar library computes for a date. Dates are chosen relative to today and
 * reached in three ways: synthesised taps on the month grid, the title's date picker, or a swipe
 * sent through the window. The almanac is fetched from the almanac server, so checks on uncached
 * months wait until the panel matches. One test stops that server to show the panel keeping its
 * previous day, then starts a new one on the same port for the tests that follow.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenlevia.axtq.fragment.CalendarFragment;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.time.LocalDate;

import stub.almanac.AlmanacServer;

/** J18: the calendar tab shows the almanac of the picked day, read from the almanac page (stub.almanac). */
@RunWith(AppTestRunner.class)
public class CalendarTabTest {
    private final LocalDate today = LocalDate.now();

    @Test
    public void openingTheTabShowsTodaysAlmanac() {
        View tab = openTab("13950000001");
        assertTrue(AppDriver.waitFor(() -> shows(tab, today)));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_to_day).getVisibility());
    }

    @Test
    public void pickingAnotherDayAndMonthShowsTheirAlmanac() {
        View tab = openTab("13950000002");
        assertTrue(AppDriver.waitFor(() -> shows(tab, today)));

        // The test picks day 15, or day 16 when today is the 15th, so the tap always lands on
        // another day that exists in the current month.
        LocalDate sameMonth = today.withDayOfMonth(today.getDayOfMonth() == 15 ? 16 : 15);
        tapDay(tab, sameMonth);
        assertTrue(shows(tab, sameMonth)); // the month is cached: shown at once
        // The title uses year, month and day without zero padding, for example 2024年3月15日.
        assertEquals(sameMonth.getYear() + "年" + sameMonth.getMonthValue() + "月" + sameMonth.getDayOfMonth() + "日",
                text(tab, R.id.tv_top_day));
        // The today button only appears while a day other than today is shown.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_to_day).getVisibility());

        // A month three months ahead is not cached yet, and day 20 exists in every month; its
        // almanac must be fetched, so the test waits.
        LocalDate otherMonth = today.plusMonths(3).withDayOfMonth(20);
        pickDate(tab, otherMonth);
        assertTrue(AppDriver.waitFor(() -> shows(tab, otherMonth)));
    }

    @Test
    public void todayButtonGoesBackToToday() {
        View tab = openTab("13950000003");
        assertTrue(AppDriver.waitFor(() -> shows(tab, today)));
        tapDay(tab, today.withDayOfMonth(today.getDayOfMonth() == 15 ? 16 : 15));

        AppDriver.click(tab, R.id.tv_to_day);
        assertTrue(shows(tab, today));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_to_day).getVisibility());
    }

    @Test
    public void aPageThatCannotBeFetchedLeavesThePanelAsItWas() {
        View tab = openTab("13950000004");
        assertTrue(AppDriver.waitFor(() -> shows(tab, today)));
        // The port is saved so a new server can be bound to the same address afterwards.
        int port = AppTestRunner.almanac.port();
        AppTestRunner.almanac.stop();
        try {
            // Two months ahead is not cached, so showing it needs a fetch, and with the server
            // stopped that fetch cannot succeed.
            LocalDate otherMonth = today.plusMonths(2).withDayOfMonth(10);
            pickDate(tab, otherMonth);
            AppDriver.settle(1500);
            // The title moves to the picked date, but the panel still shows today's almanac, and
            // the today button stays hidden.
            assertEquals(otherMonth.getYear() + "年" + otherMonth.getMonthValue() + "月10日", text(tab, R.id.tv_top_day));
            assertTrue(shows(tab, today));
            assertEquals(View.GONE, tab.findViewById(R.id.tv_to_day).getVisibility());
        } finally {
            // The static field is replaced so that later tests, and their stop and port calls,
            // reach the new server.
            AppTestRunner.almanac = AlmanacServer.start(port);
        }
    }

    @Test
    public void swipingTheGridLeftShowsTheNextMonthAndKeepsTheTab() {
        View tab = openTab("13950000005");
        assertTrue(AppDriver.waitFor(() -> shows(tab, today)));
        View grid = tab.findViewById(R.id.calendarView);
        View window = tab.getRootView();
        ViewPager pager = window.findViewById(R.id.qviewpager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab's smooth scroll ends,
        pager.computeScroll(); // and a frame (Robolectric draws none) puts the calendar page on screen
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        // The touch row is the grid's vertical middle, in window coordinates, because the events
        // are sent to the window.
        float y = at[1] + grid.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 8; i++) { // from 90% to 10% of the grid's width, through the window as a finger would
            // Nine events are sent: a down at i = 0, moves for i = 1 to 7, and an up at i = 8.
            // They are 10 ms apart, and x runs from 0.9 of the width down to 0.1 (0.9 - 0.1 * 8).
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = at[0] + grid.getWidth() * (0.9f - 0.1f * i);
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action, x, y, 0));
        }
        AppDriver.settle(50);

        LocalDate next = today.plusMonths(1).withDayOfMonth(1);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月1日", text(tab, R.id.tv_top_day));
        // The outer pager stays on page 1, so the swipe changed the grid's month rather than the
        // app's tab.
        assertEquals(1, pager.getCurrentItem());
    }

    /** A logged-in user starts the app and taps the calendar tab; returns the tab's view. */
    private static View openTab(String phone) {
        Activity main = AppDriver.startLoggedIn(phone);
        assertEquals(MainActivity.class, main.getClass());
        // layout2 is the calendar tab's button. The tab's view is found through the activity's
        // fragments rather than by id.
        AppDriver.click(main.getWindow().getDecorView(), R.id.layout2);
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarFragment) return fragment.getView();
        }
        throw new AssertionError("no calendar tab");
    }

    /** The panel shows that day's lunar date, 干支, 宜 and 忌. */
    private static boolean shows(View tab, LocalDate date) {
        // The expected texts come from the same lunar library for that date. An empty 宜 or 忌 list
        // is shown as 无, and list items are joined by spaces.
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
        return text(tab, R.id.tv_month_day2).equals("农历：" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese())
                && text(tab, R.id.tvNl).contains(lunar.getDayInGanZhi() + "日")
                && text(tab, R.id.tvOK).equals(lunar.getDayYi().isEmpty() ? "无" : String.join(" ", lunar.getDayYi()))
                && text(tab, R.id.tvError).equals(lunar.getDayJi().isEmpty() ? "无" : String.join(" ", lunar.getDayJi()));
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Taps a day of the shown month in the calendar grid (week starts on Monday, below a 32 dp week-name row). */
    private static void tapDay(View tab, LocalDate date) {
        View grid = tab.findViewById(R.id.calendarView);
        // The cell index is the 1st's weekday offset (Monday gives 0) plus day - 1. For a month
        // starting on a Wednesday (offset 2), day 15 is cell 16, which is column 2 in row 2.
        int cell = date.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + date.getDayOfMonth() - 1;
        // The 32 dp week-name row is converted to pixels so that the six rows of cells are
        // measured below it.
        float weekBar = 32 * grid.getResources().getDisplayMetrics().density;
        float x = grid.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = weekBar + (grid.getHeight() - weekBar) / 6f * (cell / 7 + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the grid handles
        // itself.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(50);
    }

    /** Opens the date picker from the title and sets the date there. */
    private static void pickDate(View tab, LocalDate date) {
        AppDriver.click(tab, R.id.tv_top_day);
        DatePickerDialog dialog = (DatePickerDialog) AppDriver.dialog();
        // DatePickerDialog counts months from 0, so LocalDate's month value is reduced by 1.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(50);
    }
}
