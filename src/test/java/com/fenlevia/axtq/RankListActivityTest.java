/*
 * Drives the app against the stub backend that lives for the whole JVM to check both ranking
 * boards. The first test gives four users 4, 3, 2 and 1 correct answers, sets up an earner who has
 * an invitee and makes an invite withdrawal, then opens the rankings as another user. Each
 * laid-out row is compared with the first page the server returns for the same request. The second
 * test empties the server's user map, except for one user, and restores the map afterwards. The
 * helpers poll through AppDriver.waitFor and read the backend's private users and seed fields by
 * reflection.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.axtq.activity.RankListActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppQustionResult;
import com.fenlevia.axtq.modle.RankModle;
import com.fenlevia.axtq.modle.RankResult;
import com.fenlevia.axtq.modle.TakeIconResult;
import com.fenlevia.axtq.modle.UserModle;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J39: the rankings (答题榜 and 收益榜), opened from the Me tab. */
@RunWith(AppTestRunner.class)
public class RankListActivityTest {

    @Test
    public void boardsListTheServersRankingWithMedalsOnTheFirstThree() throws Exception {
        String[] answerers = {"13970000021", "13970000022", "13970000023", "13970000024"};
        // Answerer i answers length - i questions, so 0021 answers 4, 0022 answers 3, 0023 answers
        // 2 and 0024 answers 1, which gives the descending order asserted later.
        for (int i = 0; i < answerers.length; i++) {
            AppDriver.login(answerers[i]);
            answerRight(answerers.length - i);
        }
        String earner = "13970000025";
        AppDriver.register(earner);
        // A second user logs in with the earner's invite code before watching ads, so the earner
        // has an invitee behind the withdrawal below.
        AppDriver.login("13970000026", AppTestRunner.backend.user(earner).get("inviteCode").getAsString());
        AppDriver.watchAds(3);
        AppDriver.login(earner);
        AppTestRunner.backend.authorizeWechat(earner, "openid-" + earner);
        // One-element arrays let the anonymous callback set a value that the polling lambda reads,
        // since captured locals must be effectively final; the other helpers use the same pattern.
        boolean[] withdrawn = new boolean[1];
        CommonInterface.withdrawInvite(3000, new MyModelRequestCallback<TakeIconResult>() {
            // Only onFinish is overridden, so the wait ends whether or not the withdrawal
            // succeeds.
            @Override
            public void onFinish() {
                withdrawn[0] = true;
            }
        });
        AppDriver.waitFor(() -> withdrawn[0]);

        RankListActivity ranks = openRankings(AppDriver.startLoggedIn("13970000027"));
        // The expectation is fetched from the server, not built by hand, because users from other
        // tests rank too; assertInOrder checks only the relative order of these names.
        List<RankModle> answers = serverBoard(1);
        assertInOrder(answers, "*******0021", "*******0022", "*******0023", "*******0024");
        RecyclerView answerList = board(ranks, "1");
        assertShows(answerList, answers, "1");
        // At least four rows must be laid out here; the fourth carries no medal and shows its
        // position.
        assertEquals("4", ((TextView) answerList.getChildAt(3).findViewById(R.id.tv_pos)).getText().toString());

        assertEquals(List.of("答题榜", "收益榜"), AppDriver.texts(ranks.findViewById(R.id.head_table)));
        tapEarningsTab(ranks);
        RecyclerView earningList = board(ranks, "2");
        List<RankModle> earnings = serverBoard(2);
        assertInOrder(earnings, "*******0025");
        assertShows(earningList, earnings, "2");
    }

    @Test
    public void emptyBoardsShowTheEmptyView() throws Exception {
        Activity main = AppDriver.startLoggedIn("13970000031");
        // The backend lives for the whole JVM, so other tests' users rank too: the server keeps only this user meanwhile.
        Map<Long, Object> users = serverUsers();
        // The copy and the pruning both run while holding the backend's monitor, so they act as
        // one step for any other code that locks it.
        Map<Long, Object> all;
        synchronized (AppTestRunner.backend) {
            all = new LinkedHashMap<>(users);
            // removeIf on the values view removes entries from the server's own map, so the boards
            // are built from this single user.
            users.values().removeIf(u -> !"13970000031".equals(field(u, "phone")));
        }
        try {
            RankListActivity ranks = openRankings(main);
            tapEarningsTab(ranks);
            // Each board is waited for until loaded; the empty view's text is then the only text
            // under its list.
            assertEquals(List.of("暂无相关数据~"), AppDriver.texts(board(ranks, "1")));
            assertEquals(List.of("暂无相关数据~"), AppDriver.texts(board(ranks, "2")));
        } finally {
            // The map is restored in finally even if an assertion fails; clear and putAll keep the
            // same map instance the server holds.
            synchronized (AppTestRunner.backend) {
                users.clear();
                users.putAll(all);
            }
        }
    }

    /** The logged-in user answers {@code count} questions right, through the quiz's own requests. */
    private static void answerRight(int count) throws Exception {
        // Maps each seeded question id to its answer, so whichever question the server serves can
        // be answered correctly.
        Map<String, String> answerOf = new LinkedHashMap<>();
        for (JsonElement e : seed().getAsJsonObject("quiz").getAsJsonArray("questions")) {
            answerOf.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("answer").getAsString());
        }
        for (int i = 0; i < count; i++) {
            String[] id = new String[1];
            CommonInterface.getQustion(0, new MyModelRequestCallback<AppQustionResult>() {
                @Override
                public void onMySuccess(AppQustionResult result) {
                    id[0] = result.getResult().getId();
                }
            });
            AppDriver.waitFor(() -> id[0] != null);
            boolean[] answered = new boolean[1];
            // Submits the seeded answer for the served id and waits only for success before asking
            // for the next question.
            CommonInterface.askQustion(id[0], answerOf.get(id[0]), new MyModelRequestCallback<UserModle>() {
                @Override
                public void onMySuccess(UserModle result) {
                    answered[0] = true;
                }
            });
            AppDriver.waitFor(() -> answered[0]);
        }
    }

    private static RankListActivity openRankings(Activity main) {
        View decor = main.getWindow().getDecorView();
        // Taps the tab that holds the rankings entry, then the entry itself; follow returns the
        // activity that main started.
        AppDriver.click(decor, R.id.layout3);
        AppDriver.click(decor, R.id.llFriend);
        return (RankListActivity) AppDriver.follow(main);
    }

    private static void tapEarningsTab(RankListActivity ranks) {
        // The first child of head_table holds the tab views; index 1 is the second tab, the one
        // asserted above as 收益榜.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ranks.findViewById(R.id.head_table)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        AppDriver.settle(100);
    }

    /** The list of the board of this type, once its first page has loaded. */
    private static RecyclerView board(RankListActivity ranks, String type) {
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitFor(() -> {
            // A board counts as ready when its fragment's "type" argument matches and its loading
            // view is GONE. Every fragment in the manager must carry arguments, or getArguments()
            // returns null and this throws.
            for (Fragment f : ranks.getSupportFragmentManager().getFragments()) {
                if (type.equals(f.getArguments().getString("type")) && f.getView() != null
                        && f.getView().findViewById(R.id.rl_loading).getVisibility() == View.GONE) {
                    list[0] = f.getView().findViewById(R.id.listView);
                }
            }
            return list[0] != null;
        });
        // Fails with a clear message if the wait ended without a matching board.
        assertNotNull(list[0]);
        return list[0];
    }

    /** The board as the app asks the server for it (first page of 20). */
    private static List<RankModle> serverBoard(int type) {
        List<RankModle> rows = new ArrayList<>();
        boolean[] done = new boolean[1];
        // Asks for page 1 with 20 rows. Because onFinish also ends the wait, a failed request
        // returns an empty list.
        CommonInterface.getAppRank(type, 1, 20, new MyModelRequestCallback<RankResult>() {
            @Override
            public void onMySuccess(RankResult result) {
                rows.addAll(result.getResult().getRecords());
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        AppDriver.waitFor(() -> done[0]);
        return rows;
    }

    /** The board names appear in this order (as the adapter shows 11-character names). */
    private static void assertInOrder(List<RankModle> board, String... names) {
        List<String> shown = new ArrayList<>();
        for (RankModle row : board) {
            shown.add(shownName(row));
        }
        int last = -1;
        for (String name : names) {
            // indexOf gives -1 for a missing name, which can never exceed last (starting at -1),
            // so missing names fail. Each name must come strictly after the previous one. For
            // example, with shown [A, x, B] and names A, B, A is at 0 (greater than -1) and B is
            // at 2 (greater than 0).
            int at = shown.indexOf(name);
            assertTrue(name + " in " + shown, at > last);
            last = at;
        }
    }

    /** Each laid-out row shows the server's row at that place: medal or number, name, score. */
    private static void assertShows(RecyclerView list, List<RankModle> board, String type) {
        int[] medals = {R.drawable.jinpai, R.drawable.yinpai, R.drawable.tongpai};
        // Only rows that are both laid out and returned by the server are compared, because a
        // RecyclerView lays out only the visible children; at least one row is required.
        int rows = Math.min(list.getChildCount(), board.size());
        assertTrue(rows > 0);
        for (int i = 0; i < rows; i++) {
            View row = list.getChildAt(i);
            RankModle expected = board.get(i);
            assertEquals(shownName(expected), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // Board "1" shows askTotal followed by 题; any other type shows 领取, getAwardTotal and
            // then 元.
            assertEquals(type.equals("1") ? expected.getAskTotal() + "题" : "领取" + expected.getGetAwardTotal() + "元",
                    ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
            ImageView medal = row.findViewById(R.id.img_rank);
            // Rows 0 to 2 must show the gold, silver and bronze drawables in that order, matched
            // by the resource id Robolectric records for each drawable. Later rows hide the medal
            // and show the 1-based position, so index 3 shows "4".
            if (i < 3) {
                assertEquals(View.VISIBLE, medal.getVisibility());
                assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
            } else {
                assertEquals(View.GONE, medal.getVisibility());
                assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tv_pos)).getText().toString());
            }
        }
    }

    /** Phone-length (11-character) names are shown masked as "***" and their last eight characters. */
    private static String shownName(RankModle row) {
        String name = row.getNikename();
        // An 11-character name keeps its last eight characters after "***", so "abcdefghijk"
        // becomes "***defghijk"; names of any other length pass through unchanged.
        return name.length() == 11 ? "***" + name.substring(3) : name;
    }

    @SuppressWarnings("unchecked")
    private static Map<Long, Object> serverUsers() throws ReflectiveOperationException {
        // Returns the map object held in the server's field rather than a copy, so changes made
        // through it reach the server.
        Field users = stub.backend.BackendServer.class.getDeclaredField("users");
        users.setAccessible(true);
        return (Map<Long, Object>) users.get(AppTestRunner.backend);
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures in an AssertionError so the helper can be called inside
            // lambdas without a checked exception.
            throw new AssertionError(e);
        }
    }

    private static JsonObject seed() throws ReflectiveOperationException {
        // The seed JSON held by the backend supplies the quiz answers used by answerRight.
        Field seed = stub.backend.BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (JsonObject) seed.get(AppTestRunner.backend);
    }
}
