/*
 * Robolectric tests that run the app against the test backend exposed by AppTestRunner and drive
 * its screens through AppDriver. Three tests start a logged-in user at the Me tab, open a dialog
 * from one of its items and confirm it. They then follow the activity MainActivity starts,
 * checking the token stored in MyConfig and the backend's own state. The other two cover a start
 * with a stale token and a request made while a system proxy is set.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.CaptchaImageModle;
import com.fenlevia.axtq.util.MyConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The session and the Me tab: expiry (J9), profile (J32), log out (J40), delete account (J41), from the app's start. */
@RunWith(AppTestRunner.class)
public class AccountSessionTest {

    private static String token() {
        // Returns an empty string when no token is stored, which is what the logout and delete
        // checks compare against.
        return MyConfig.getInstance().getString("token_id", "");
    }

    /** The Me tab of a logged-in user who started the app. */
    private static Activity meTab(String phone) {
        Activity main = AppDriver.startLoggedIn(phone);
        // Clicking layout3 switches to the Me tab inside MainActivity, so main itself is returned.
        AppDriver.click(main.getWindow().getDecorView(), R.id.layout3);
        return main;
    }

    /** Confirms the dialog the Me tab item opens, and returns the screen MainActivity hands on to. */
    private static Activity confirm(Activity main, int item) {
        AppDriver.click(main.getWindow().getDecorView(), item);
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.send_news_yes_three);
        // Waiting until an activity start is recorded covers any asynchronous work after the
        // confirmation; without it, follow could find no Intent and return null.
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppDriver.follow(main);
    }

    /** The body code the backend answers /user/getInfo with for this token. */
    private static int serverCodeFor(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestRunner.backend.baseUrl() + "api/user/getInfo").openConnection();
        // Asks the backend directly, outside the app, so the answer shows whether the server
        // itself still accepts this token.
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getInputStream()) {
            // Reads the code field of the JSON body rather than the HTTP status; an HTTP error
            // status would make getInputStream throw instead.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    /** While a system proxy is set, a request ends in its error and is not answered by the server. */
    @Test
    public void noRequestGoesThroughAProxy() {
        // These are standard JVM properties that send plain HTTP through this host and port for
        // clients that honour them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "3128");
        try {
            // These flags are set from the callbacks and read by waitFor; an array lets the
            // anonymous class write to them.
            boolean[] answered = new boolean[2]; // success, error
            CommonInterface.getCaptchaImage(new MyModelRequestCallback<CaptchaImageModle>() {
                @Override
                public void onMySuccess(CaptchaImageModle model) {
                    answered[0] = true;
                }

                @Override
                public void onError(Exception e) {
                    answered[1] = true;
                }
            });
            // Some answer must arrive within waitFor's 10 s, and it must then be the error rather
            // than the success.
            assertTrue(AppDriver.waitFor(() -> answered[0] || answered[1]));
            assertFalse(answered[0]);
        } finally {
            // Cleared in finally so that later tests in the same JVM connect directly even when an
            // assertion fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void tokenTheServerNoLongerKnowsIsClearedAtStartAndLoginOpens() {
        // Set as startLoggedInController does, so the splash starts without the privacy dialog
        // that startFromLauncher answers.
        MyConfig.getInstance().setBoolean("isUserCheck", true);
        // A token the backend does not know, stored as if it came from an earlier login.
        MyConfig.getInstance().setString("token_id", "0123456789abcdef0123456789abcdef");
        SplashActivity splash = AppDriver.launch(SplashActivity.class);
        AppDriver.grantRequested(splash);
        AppDriver.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // The splash must hand on to the password login, the stored token must be cleared, and the
        // latest toast must be the expired-signature message.
        assertEquals(LoginPwdActivity.class, AppDriver.follow(splash).getClass());
        assertEquals("", token());
        assertEquals("签名过期，请重新登录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meTabShowsTheProfileFromTheServer() {
        Activity main = meTab("13930000301");
        JsonObject user = AppTestRunner.backend.user("13930000301");
        String id = user.get("id").getAsString();
        TextView idView = main.findViewById(R.id.tv_id);
        // The id view is filled only after the profile request returns, so it is polled before the
        // nickname and the stored sp_user_id are checked.
        assertTrue(AppDriver.waitFor(() -> ("id：" + id).equals(idView.getText().toString())));
        assertEquals(user.get("nickname").getAsString(), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(id, MyConfig.getInstance().getString("sp_user_id", ""));
    }

    @Test
    public void logoutDropsTheTokenAndOpensLogin() throws Exception {
        Activity main = meTab("13930000302");
        // Read before logging out so the server can be asked about this token afterwards.
        String token = token();
        assertEquals(LoginPwdActivity.class, confirm(main, R.id.llOut).getClass());
        assertEquals("", token());
        // A 401 in the body shows that the server dropped the token, not just the app.
        assertEquals(401, serverCodeFor(token));
    }

    @Test
    public void deleteAccountRemovesItOnTheServerAndOpensLogin() {
        Activity main = meTab("13930000303");
        assertEquals(LoginPwdActivity.class, confirm(main, R.id.llExit).getClass());
        assertEquals("", token());
        // backend.user returns null once the phone no longer has an account.
        assertNull(AppTestRunner.backend.user("13930000303"));
    }
}
