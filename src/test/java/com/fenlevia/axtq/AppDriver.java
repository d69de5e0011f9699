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
        String[] token = new String[1];
        boolean[] registered = new boolean[1];
        CommonInterface.toRegisterCode(phone, "123456", captcha(), uuid, "", new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onFinish() {
                registered[0] = true;
            }
        });
        waitFor(() -> registered[0]);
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
        MyConfig.getInstance().setBoolean("isUserCheck", true);
        login(phone);
        SplashActivity splash = launch(SplashActivity.class);
        grantRequested(splash);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash);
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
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
