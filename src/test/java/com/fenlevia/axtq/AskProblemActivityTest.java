/*
 * Drives the quiz screen under Robolectric against the test backend. Each question shown is looked
 * up in the seed file's type-0 questions, and either the matching option or the other of the two
 * is tapped. After each tap the test waits until the speech shadow has recorded one more spoken
 * text, which marks the next question as loaded. One test follows a non-VIP until the gate dialog
 * appears after four answers, and one follows a VIP until its energy runs out. Each checks the
 * screen, the toast, the sound player and the backend's user record, then changes one app
 * configuration value, re-resumes the screen and restores the value in a finally block.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.axtq.activity.AskProblemActivity;
import com.fenlevia.axtq.activity.PayCodeActivity;
import com.fenlevia.axtq.util.SoundPlayUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J19: the quiz of one category, opened as MainFragment's 趣味答题 button opens it. */
@RunWith(AppTestRunner.class)
public class AskProblemActivityTest {

    @Test
    public void nonVipAnswersFourQuestionsThenIsOfferedThePayPage() {
        // The backend runs once per JVM and keeps each user's counters between tests, so each test
        // uses a phone number no other test uses.
        String phone = "13990000001";
        ActivityController<? extends Activity> controller = openQuiz(phone);
        AskProblemActivity quiz = (AskProblemActivity) controller.get();
        assertEquals("趣味答题", text(quiz, R.id.title_bar));
        String question = question(quiz);
        assertTrue(question, answers().containsKey(question));
        // openQuiz fired the speech init, so the question just shown is the first and only text
        // spoken so far.
        assertEquals(question, lastSpoken());
        List<String> options = options(quiz);
        // answer() depends on there being exactly two options, because it reaches the wrong one as
        // 1 - index.
        assertEquals(2, options.size());
        assertTrue(options.contains(answers().get(question)));

        // The first right answer raises both the right count and the total to 1, and the next
        // question is read out.
        answer(quiz, true);
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(SoundPlayUtils.mSoundPlayer).wasResourcePlayed(R.raw.right_tip));
        assertEquals("累计答对:1", text(quiz, R.id.tv_right_num));
        assertEquals("1", text(quiz, R.id.tv_total));
        assertEquals(question(quiz), lastSpoken());

        // A wrong answer raises only the total, from 1 to 2, while the right count stays at 1.
        answer(quiz, false);
        assertEquals("答案错误", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(SoundPlayUtils.mSoundPlayer).wasResourcePlayed(R.raw.error_tip));
        assertEquals("累计答对:1", text(quiz, R.id.tv_right_num));
        assertEquals("2", text(quiz, R.id.tv_total));

        answer(quiz, true);
        answer(quiz, true);
        // The pause gives the last answer's responses time to update the gold figure before it is
        // read.
        AppDriver.settle(800);
        assertEquals("4", text(quiz, R.id.tv_total));
        // After three right answers and one wrong one, the screen and the backend agree on 30 gold
        // and askTotal 3. Energy stays at 100 because a non-VIP pays none.
        assertEquals("30", text(quiz, R.id.tv_gold_num));
        assertEquals(100, Application.jinLi);
        JsonObject user = AppTestRunner.backend.user(phone);
        assertEquals(3, user.get("askTotal").getAsInt());
        assertEquals("30", user.get("goldCoin").getAsString());
        assertEquals("100", user.get("energyValue").getAsString());

        // A fifth tap opens the gate instead of counting an answer, so todayAskNum on the backend
        // stays at 4.
        tapOption(quiz, 0);
        Dialog gate = AppDriver.dialog();
        View gateView = gate.getWindow().getDecorView();
        assertEquals("您尚未开通正式版!", text(gateView, R.id.tv_dialog_content));
        assertEquals("去开通", text(gateView, R.id.send_news_yes_three));
        assertEquals(4, AppTestRunner.backend.user(phone).get("todayAskNum").getAsInt());
        AppDriver.click(gateView, R.id.send_news_yes_three);
        assertFalse(gate.isShowing());
        // The gate's confirm button closes the dialog and starts the pay screen.
        assertEquals(PayCodeActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        // Where the configuration hides the pay button, the gate only says so.
        String shown = AppTestRunner.backend.appConfig("是否显示开通会员按钮", "否");
        try {
            int spokenBefore = spoken().size();
            // Pausing and resuming makes the quiz speak again. Waiting for that new spoken text
            // ensures the screen has reloaded under the changed configuration before the next tap.
            controller.pause().resume();
            assertTrue(AppDriver.waitFor(() -> spoken().size() > spokenBefore));
            tapOption(quiz, 0);
            gateView = AppDriver.dialog().getWindow().getDecorView();
            assertEquals("确定", text(gateView, R.id.send_news_yes_three));
            // With the pay button hidden, the gate has no cancel button, and confirming it starts
            // no activity.
            assertEquals(View.GONE, gateView.findViewById(R.id.send_news_no_three).getVisibility());
            AppDriver.click(gateView, R.id.send_news_yes_three);
            assertFalse(AppDriver.dialog().isShowing());
            assertEquals(null, shadowOf(quiz).getNextStartedActivity());
        } finally {
            // appConfig returned the previous value, and that value is written back even if an
            // assertion failed, because later tests share the backend.
            AppTestRunner.backend.appConfig("是否显示开通会员按钮", shown);
        }
    }

    @Test
    public void vipAnswersPastTheDailyLimitUntilEnergyRunsOut() {
        String phone = "13990000002";
        AppDriver.login(phone);
        AppDriver.makeVip(phone);
        ActivityController<? extends Activity> controller = openQuiz(phone);
        AskProblemActivity quiz = (AskProblemActivity) controller.get();
        // A VIP pays 10 energy per answer, so after answer i the energy is 100 - 10 * i. For
        // example, i = 3 leaves 70, and i = 10 leaves 0.
        for (int i = 1; i <= 10; i++) {
            answer(quiz, true);
            assertEquals(100 - 10 * i, Application.jinLi);
        }
        // Ten answers go past the non-VIP limit of four. The backend agrees that energy is 0 and
        // askTotal is 10.
        assertEquals("10", text(quiz, R.id.tv_total));
        JsonObject user = AppTestRunner.backend.user(phone);
        assertEquals("0", user.get("energyValue").getAsString());
        assertEquals(10, user.get("askTotal").getAsInt());

        // The earlier dialog is captured first, so the check below proves the tap opened a new
        // dialog rather than finding an old one.
        Dialog before = AppDriver.dialog();
        tapOption(quiz, 0);
        Dialog gate = AppDriver.dialog();
        assertTrue(gate != before && gate.isShowing());
        assertNotNull(gate.getWindow().getDecorView().findViewById(R.id.view_btm));
        // The blocked tap is not counted, so todayAskNum stays at 10, and the dialog is then
        // closed with its close image.
        assertEquals(10, AppTestRunner.backend.user(phone).get("todayAskNum").getAsInt());
        AppDriver.click(gate.getWindow().getDecorView(), R.id.img_colse);

        // Where the configuration turns the energy feature off, a plain notice says so.
        String energyOn = AppTestRunner.backend.appConfig("是否开启精力值按钮", "否");
        try {
            int spokenBefore = spoken().size();
            controller.pause().resume();
            assertTrue(AppDriver.waitFor(() -> spoken().size() > spokenBefore));
            tapOption(quiz, 0);
            View notice = AppDriver.dialog().getWindow().getDecorView();
            assertEquals("您的精力值不足!\n请联系管理员！", text(notice, R.id.tv_dialog_content));
        } finally {
            AppTestRunner.backend.appConfig("是否开启精力值按钮", energyOn);
        }
    }

    /** A logged-in user; the quiz started with the extras MainFragment's img_btn1 gives. */
    private static ActivityController<? extends Activity> openQuiz(String phone) {
        // The quiz is started from the home screen with problemType 0, which is the category that
        // answers() loads from the seed.
        Activity main = AppDriver.startLoggedIn(phone);
        Intent intent = new Intent(main, AskProblemActivity.class);
        intent.putExtra("problemType", 0);
        intent.putExtra("title", "趣味答题");
        main.startActivity(intent);
        // The controller, rather than just the activity, is returned so tests can pause and resume
        // the quiz.
        ActivityController<? extends Activity> controller = AppDriver.followController(main);
        AskProblemActivity quiz = (AskProblemActivity) controller.get();
        // The question is fetched from the backend, so the test waits until the title holds one of
        // the seed's questions.
        assertTrue(AppDriver.waitFor(() -> answers().containsKey(question(quiz))));
        // Robolectric has no speech engine: answer MyTTS's init as an engine would, then the question is spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(1, spoken().size());
        // Sounds played so far are cleared so that later wasResourcePlayed checks only see the
        // sounds of answers.
        shadowOf(SoundPlayUtils.mSoundPlayer).clearPlayed();
        return controller;
    }

    /** Taps the right (or a wrong) option of the question shown, and waits for the next question to be read out. */
    private static void answer(AskProblemActivity quiz, boolean right) {
        String expected = answers().get(question(quiz));
        List<String> options = options(quiz);
        // indexOf gives the position of the right text among the two rows; for example, 1 here
        // makes the wrong tap use 1 - 1 = 0.
        int index = options.indexOf(expected);
        int spokenBefore = spoken().size();
        tapOption(quiz, right ? index : 1 - index);
        assertTrue(AppDriver.waitFor(() -> spoken().size() > spokenBefore));
    }

    private static void tapOption(AskProblemActivity quiz, int index) {
        RecyclerView list = quiz.findViewById(R.id.rcv_ask);
        // The two option rows are bound asynchronously, so the test waits for them before tapping.
        // The short settle afterwards lets the click's handlers run.
        AppDriver.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(index).performClick();
        AppDriver.settle(100);
    }

    private static List<String> options(AskProblemActivity quiz) {
        RecyclerView list = quiz.findViewById(R.id.rcv_ask);
        AppDriver.waitFor(() -> list.getChildCount() == 2);
        // The texts come back in row order, which is the order tapOption indexes into.
        return AppDriver.texts(list);
    }

    private static String question(AskProblemActivity quiz) {
        return text(quiz, R.id.tv_title);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Until the quiz has created its speech engine there is no instance, and the method
        // returns an empty list.
        return tts == null ? java.util.Collections.emptyList() : shadowOf(tts).getSpokenTextList();
    }

    private static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static Map<String, String> answers;

    /** The seed's 趣味答题 questions: text → right option. */
    private static Map<String, String> answers() {
        // The seed is parsed on first use only and then kept in the static field.
        if (answers == null) {
            try {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/seed.json").toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                answers = new HashMap<>();
                for (JsonElement e : seed.getAsJsonObject("quiz").getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    // Only problemType 0 is kept, matching the category openQuiz opens. Questions
                    // are keyed by their text, as the title shows them.
                    if (q.get("problemType").getAsInt() == 0) {
                        answers.put(q.get("problem").getAsString(), q.get("answer").getAsString());
                    }
                }
            } catch (java.io.IOException e) {
                // A seed file that cannot be read fails the test instead of leaving the map empty.
                throw new AssertionError(e);
            }
        }
        return answers;
    }
}
