/*
 * Covers registration from the login screen. registerScreen reaches the register screen as a new
 * user and waits until a captcha is displayed; fill then types the phone, the same password twice
 * and a code. The first test registers an inviter and passes its invite code through the
 * sharetrace.params system property as "k=" plus the code. It then registers with the displayed
 * captcha and checks the inviterId the server stored. The second test checks that an empty code is
 * refused on the spot and a wrong one after a reply, with no user created.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.activity.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Registering (J8) from the login screen a consented new user reaches from the app's start. */
@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

    private static RegisterActivity registerScreen() {
        LoginPwdActivity login = (LoginPwdActivity) AppDriver.startAsNewUser();
        AppDriver.click(login.getWindow().getDecorView(), R.id.tv_register);
        RegisterActivity register = (RegisterActivity) AppDriver.follow(login);
        // The captcha is fetched asynchronously, and fill needs its text before anything is typed.
        AppDriver.waitFor(() -> AppDriver.shownCaptcha(register) != null);
        return register;
    }

    private static void fill(View root, String phone, String code) {
        AppDriver.type(root, R.id.et_phone, phone);
        AppDriver.type(root, R.id.et_pwd1, "123456");
        AppDriver.type(root, R.id.et_pwd2, "123456");
        AppDriver.type(root, R.id.et_code, code);
    }

    @Test
    public void registerWithPhonePasswordCaptchaAndInviteCode() {
        AppDriver.register("13930000201");
        JsonObject inviter = AppTestRunner.backend.user("13930000201");
        // The property is cleared in finally so other tests do not pick up this invite.
        System.setProperty("sharetrace.params", "k=" + inviter.get("inviteCode").getAsString());
        try {
            RegisterActivity register = registerScreen();
            fill(register.getWindow().getDecorView(), "13930000202", AppDriver.shownCaptcha(register));
            AppDriver.click(register.getWindow().getDecorView(), R.id.btn_register);
            // A successful registration closes the screen, so the test waits for it to finish
            // before reading the toast.
            AppDriver.waitFor(register::isFinishing);
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("sharetrace.params");
        }
        // Runs after the property is cleared; the server links the new user to the inviter by id.
        assertEquals(inviter.get("id").getAsString(), AppTestRunner.backend.user("13930000202").get("inviterId").getAsString());
    }

    @Test
    public void emptyCodeAndWrongCaptchaAreRefused() {
        RegisterActivity register = registerScreen();
        View root = register.getWindow().getDecorView();
        fill(root, "13930000203", "");
        AppDriver.click(root, R.id.btn_register);
        // Checked straight away with no wait, so the empty code is rejected before any request is
        // made.
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());

        // Picks a code that is sure to differ from the displayed captcha: "1111" when the captcha
        // is "0000", otherwise "0000".
        String wrong = "0000".equals(AppDriver.shownCaptcha(register)) ? "1111" : "0000";
        AppDriver.type(root, R.id.et_code, wrong);
        AppDriver.click(root, R.id.btn_register);
        // Unlike the empty-code toast, this one arrives asynchronously, so the test polls for it.
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        // A null user means the refused attempt created nothing on the server.
        assertNull(AppTestRunner.backend.user("13930000203"));
    }
}
