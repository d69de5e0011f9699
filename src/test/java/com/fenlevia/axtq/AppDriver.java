package com.fenlevia.axtq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.CaptchaImageModle;
import com.fenlevia.axtq.modle.LoginTokenModle;
import com.fenlevia.axtq.util.MyConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user and as its host would: starts activities, follows the ones they start, waits, reads the screen. */
public final class AppDriver {
    private AppDriver() {
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Starts the launcher as a new user would: the privacy dialog is answered (accept or refuse) and,
     * after accepting, the permissions the splash asks for are granted. Returns the splash.
     */
    public static SplashActivity startFromLauncher(boolean accept) {
        SplashActivity splash = launch(SplashActivity.class);
        click(dialog().getWindow().getDecorView(), accept ? R.id.toupdate_btn : R.id.toupdate_cancel);
        if (accept) grantRequested(splash);
        return splash;
    }

    /** Starts the launcher, accepts, and returns the screen the splash hands on to (after its ad or its 5 s timer). */
    public static Activity startAsNewUser() {
        SplashActivity splash = startFromLauncher(true);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || splash.isFinishing());
        if (shadowOf(splash).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        }
        return follow(splash);
    }

    /**
     * Registers {@code phone} (password 123456) on the backend and logs in, through the app's own
     * requests, and stores the token as the login screen does. Returns the token.
     */
    public static String login(String phone) {
        return login(phone, "");
    }

    /** As login(phone), registering with an inviter's invite code, as a user who came through a shared invite link. */
    public static String login(String phone, String inviteCode) {
        String[] token = new String[1];
        register(phone, inviteCode);
        String code = captcha();
        CommonInterface.toLoginCode(phone, "123456", code, uuid, new MyModelRequestCallback<LoginTokenModle>() {
            @Override
            public void onMySuccess(LoginTokenModle model) {
                token[0] = model.getData().getToken();
            }
        });
        waitFor(() -> token[0] != null);
        MyConfig.getInstance().setString("token_id", token[0]);
        return token[0];
    }

    /**
     * Makes the backend's user with this phone a VIP, by reflection on the server's private users map
     * (test code only: the app and the server offer no way to become VIP without paying).
     */
    public static void makeVip(String phone) {
        try {
            java.lang.reflect.Field usersField = stub.backend.BackendServer.class.getDeclaredField("users");
            usersField.setAccessible(true);
            synchronized (AppTestRunner.backend) {
                for (Object user : ((java.util.Map<?, ?>) usersField.get(AppTestRunner.backend)).values()) {
                    java.lang.reflect.Field phoneField = user.getClass().getDeclaredField("phone");
                    phoneField.setAccessible(true);
                    if (phone.equals(phoneField.get(user))) {
                        java.lang.reflect.Field isVip = user.getClass().getDeclaredField("isVip");
                        isVip.setAccessible(true);
                        isVip.setInt(user, 1);
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no user " + phone);
    }

    /** Registers {@code phone} (password 123456) on the backend through the app's own request; stores no token. */
    public static void register(String phone) {
        register(phone, "");
    }

    private static void register(String phone, String inviteCode) {
        boolean[] registered = new boolean[1];
        CommonInterface.toRegisterCode(phone, "123456", captcha(), uuid, inviteCode, new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onFinish() {
                registered[0] = true;
            }
        });
        waitFor(() -> registered[0]);
    }

    /**
     * The logged-in user watches {@code count} bonus videos to the end, through the app's ad requests
     * (/ad/watch for slot 2, the Kuaishou BONUS slot of the seed, then /ad/receive), as the home tab's red packets do.
     */
    public static void watchAds(int count) {
        for (int i = 0; i < count; i++) {
            String[] record = new String[1];
            CommonInterface.getAdWatch(2, new MyModelRequestCallback<com.fenlevia.axtq.modle.AdWatchModle>() {
                @Override
                public void onMySuccess(com.fenlevia.axtq.modle.AdWatchModle model) {
                    record[0] = model.getData().getRecordId();
                }
            });
            waitFor(() -> record[0] != null);
            boolean[] received = new boolean[1];
            CommonInterface.getAdReceive(record[0], "", "", "0", new MyModelRequestCallback<com.fenlevia.axtq.modle.AdReceiveModle>() {
                @Override
                public void onFinish() {
                    received[0] = true;
                }
            });
            waitFor(() -> received[0]);
        }
    }

    /** The answer of the captcha the screen (login or register) shows now, read through its uuid field; null if none. */
    public static String shownCaptcha(Activity screen) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("uuid");
            field.setAccessible(true);
            String shown = (String) field.get(screen);
            return shown == null ? null : AppTestRunner.backend.captchaCode(shown);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String uuid;

    /** Asks the backend for a captcha as the login screen does, and returns its answer. */
    public static String captcha() {
        uuid = null;
        CommonInterface.getCaptchaImage(new MyModelRequestCallback<CaptchaImageModle>() {
            @Override
            public void onMySuccess(CaptchaImageModle model) {
                uuid = model.getData().getUuid();
            }
        });
        waitFor(() -> uuid != null);
        return AppTestRunner.backend.captchaCode(uuid);
    }

    /** A consented, logged-in user starts the app from the launcher; returns the screen the splash hands on to. */
    public static Activity startLoggedIn(String phone) {
        ActivityController<? extends Activity> next = startLoggedInController(phone);
        return next == null ? null : next.get();
    }

    /** As startLoggedIn, but returns the controller of that screen, so a test can take it through its lifecycle (leave, come back). */
    public static ActivityController<? extends Activity> startLoggedInController(String phone) {
        // A fresh process: Robolectric keeps the app's static activity stack from earlier tests, and MainActivity reads its size.
        com.fenlevia.axtq.util.ActivityCollector.getInstance().finishAllActivity();
        MyConfig.getInstance().setBoolean("isUserCheck", true);
        login(phone);
        SplashActivity splash = launch(SplashActivity.class);
        grantRequested(splash);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return followController(splash);
    }

    /**
     * As startLoggedInController, then the first frame lays the home screen's pages out and the user leaves and comes
     * back. Robolectric's setup() can hand MainActivity the answer to what it asks in onResume (/app/buttonStatus) before
     * its pager has made its pages (a device lays them out first), and MainActivity then drops it; coming back asks again.
     */
    public static ActivityController<? extends Activity> startHome(String phone) {
        ActivityController<? extends Activity> home = startLoggedInController(phone);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        home.pause().resume();
        return home;
    }

    /** Grants what the activity asked for last, as a user tapping "allow" would. */
    public static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} asked for last, as the system would; null when it asked for none. */
    public static Activity follow(Activity from) {
        ActivityController<? extends Activity> next = followController(from);
        return next == null ? null : next.get();
    }

    /** As follow, but returns the started activity's controller (to take it through its lifecycle); null when none was asked for. */
    public static ActivityController<? extends Activity> followController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, giving network and worker threads time, until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            sleep(20);
        }
        return false;
    }

    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first visible TextView under root that shows exactly this text (e.g. a tab title). */
    public static void clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (!texts(child).contains(text)) continue;
                clickText(child, text);
                return;
            }
        }
    }

    /** Types text into the field, as a user would (replacing what it held). */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static void screenshot(View root, File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
