package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J4: an invite link that reaches the running splash (ShareTrace wake-up) is kept in Application.codeShare and sent on registration. */
@RunWith(AppTestRunner.class)
public class InviteAttributionTest {

    /** A new user accepts the splash's consent, goes from the login screen to register and registers this phone. */
    private static void registerFromTheSplash(ActivityController<SplashActivity> splash, String phone) {
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.toupdate_btn);
        AppDriver.grantRequested(splash.get());
        assertTrue(AppDriver.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        Activity login = AppDriver.follow(splash.get());
        AppDriver.click(login.getWindow().getDecorView(), R.id.tv_register);
        Activity register = AppDriver.follow(login);
        assertTrue(AppDriver.waitFor(() -> AppDriver.shownCaptcha(register) != null));
        View root = register.getWindow().getDecorView();
        AppDriver.type(root, R.id.et_phone, phone);
        AppDriver.type(root, R.id.et_code, AppDriver.shownCaptcha(register));
        AppDriver.type(root, R.id.et_pwd1, "123456");
        AppDriver.type(root, R.id.et_pwd2, "123456");
        AppDriver.click(root, R.id.btn_register);
        assertTrue(AppDriver.waitFor(() -> AppTestRunner.backend.user(phone) != null));
    }

    @Test
    public void inviteLinkReachingTheSplashIsKeptAndSentOnRegistration() {
        String inviter = "13960000401";
        String invitee = "13960000402";
        AppDriver.register(inviter);
        String code = AppTestRunner.backend.user(inviter).get("inviteCode").getAsString();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("axtq://invite?k=" + code)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = splash.get().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name); // the manifest hands the link to the splash
        splash.newIntent(link); // delivered to the singleTop splash
        assertTrue(AppDriver.waitFor(() -> code.equals(Application.codeShare)));
        registerFromTheSplash(splash, invitee);
        assertEquals(AppTestRunner.backend.user(inviter).get("id").getAsString(), AppTestRunner.backend.user(invitee).get("inviterId").getAsString());
    }

    /** A link or install whose code is empty ("k=") brings no inviter, on the splash, the login and the register screens. */
    @Test
    public void anEmptyInviteCodeKeepsNoInviter() {
        System.setProperty("sharetrace.params", "k=");
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            splash.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("axtq://invite?k=")));
            AppDriver.settle(200);
            assertEquals("", Application.codeShare);
            registerFromTheSplash(splash, "13960000403");
            assertEquals("", AppTestRunner.backend.user("13960000403").get("inviterId").getAsString());
        } finally {
            System.clearProperty("sharetrace.params");
        }
    }
}
