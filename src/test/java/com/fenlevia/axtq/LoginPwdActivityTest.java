/*
 * Tests the login screen as a fresh user who has consented. The image captcha appears only on tap
 * and changes on each tap, and the register screen shows one too. Phone, password and captcha open
 * MainActivity and store a token, while a wrong password stores none. The SMS code is never filled
 * in for the user, and its countdown runs on both screens. A WeChat auth response delivered to
 * WXEntryActivity also logs in through the server. The helpers open the screen with img_check
 * tapped, tell a loaded captcha bitmap apart, read the next started screen and read the stored
 * token.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.activity.RegisterActivity;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The login screen (J5, J6, J7), reached from the app's start by a new user who has consented. */
@RunWith(AppTestRunner.class)
public class LoginPwdActivityTest {

    /**
     * startAsNewUser must land on the login screen, or the cast throws. img_check is tapped once
     * so each test starts from the same ticked state.
     */
    private static LoginPwdActivity loginScreen() {
        LoginPwdActivity login = (LoginPwdActivity) AppDriver.startAsNewUser();
        AppDriver.click(login.getWindow().getDecorView(), R.id.img_check);
        return login;
    }

    private static boolean showsImage(View root) {
        // Before the first tap the view holds no BitmapDrawable, so instanceof tells a loaded
        // captcha from the empty state.
        return ((ImageView) root.findViewById(R.id.imgCode)).getDrawable() instanceof BitmapDrawable;
    }

    /** The screen the login screen opens (its class name), once it asks for one. */
    private static String startedScreen(Activity login) {
        AppDriver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the recorded intent, so a second call in the same test
        // sees the next start or null.
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    private static String token() {
        return MyConfig.getInstance().getString("token_id", "");
    }

    @Test
    public void captchaIsShownOnTapOnLoginAtStartOnRegisterAndRefreshedOnTap() {
        LoginPwdActivity login = loginScreen();
        View root = login.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.imgCode).getVisibility());
        // Visible but without a bitmap: no captcha is fetched until the user taps.
        assertFalse(showsImage(root));

        AppDriver.click(root, R.id.imgCode);
        AppDriver.waitFor(() -> showsImage(root));
        String first = AppDriver.shownCaptcha(login);
        assertNotNull(first);
        AppDriver.click(root, R.id.imgCode);
        // A second tap must bring a different code; waitFor polls until the shown one changes.
        AppDriver.waitFor(() -> !first.equals(AppDriver.shownCaptcha(login)));
        assertNotNull(AppDriver.shownCaptcha(login));

        AppDriver.click(root, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) AppDriver.follow(login);
        AppDriver.waitFor(() -> showsImage(register.getWindow().getDecorView()));
        assertNotNull(AppDriver.shownCaptcha(register));
    }

    @Test
    public void loginWithPhonePasswordAndCaptchaOpensMain() {
        AppDriver.register("13930000101");
        LoginPwdActivity login = loginScreen();
        View root = login.getWindow().getDecorView();
        AppDriver.click(root, R.id.imgCode);
        AppDriver.waitFor(() -> AppDriver.shownCaptcha(login) != null);
        AppDriver.type(root, R.id.et_phone, "13930000101");
        AppDriver.type(root, R.id.et_pwd1, "123456");
        AppDriver.type(root, R.id.et_code, AppDriver.shownCaptcha(login));
        AppDriver.click(root, R.id.btnLoginPwd);

        assertEquals(MainActivity.class.getName(), startedScreen(login));
        // A successful login must leave a non-empty token_id in the config.
        assertFalse(token().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() {
        AppDriver.register("13930000102");
        LoginPwdActivity login = loginScreen();
        View root = login.getWindow().getDecorView();
        AppDriver.click(root, R.id.imgCode);
        AppDriver.waitFor(() -> AppDriver.shownCaptcha(login) != null);
        AppDriver.type(root, R.id.et_phone, "13930000102");
        AppDriver.type(root, R.id.et_pwd1, "654321");
        AppDriver.type(root, R.id.et_code, AppDriver.shownCaptcha(login));
        AppDriver.click(root, R.id.btnLoginPwd);

        assertTrue(AppDriver.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no screen and leaves token_id empty.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(token().isEmpty());
    }

    /** The server's answer still carries the code; the user types the one the phone got, and it logs in. */
    @Test
    public void verificationCodeIsTypedFromThePhoneNotFilledInAndCountdownRunsOnLoginAndRegister() {
        AppDriver.register("13930000103");
        LoginPwdActivity login = loginScreen();
        View root = login.getWindow().getDecorView();
        TextView loginCode = root.findViewById(R.id.et_code);
        TextView loginButton = root.findViewById(R.id.btn_code);
        AppDriver.type(root, R.id.et_phone, "13930000103");
        AppDriver.click(root, R.id.btn_code);
        assertTrue(AppDriver.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Empty after the success toast: the app must not copy the code into the field.
        assertEquals("", loginCode.getText().toString());
        String shown = loginButton.getText().toString();
        // While it counts, the button shows digits followed by s and cannot be clicked. Three
        // seconds of main-looper time must change the number.
        assertTrue(shown.matches("\\d+s"));
        assertFalse(loginButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(shown, loginButton.getText().toString());

        AppDriver.click(root, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) AppDriver.follow(login);
        View registerRoot = register.getWindow().getDecorView();
        TextView registerCode = registerRoot.findViewById(R.id.et_code);
        AppDriver.type(registerRoot, R.id.et_phone, "13930000104");
        AppDriver.click(registerRoot, R.id.btn_code);
        assertTrue(AppDriver.waitFor(() -> ((TextView) registerRoot.findViewById(R.id.btn_code)).getText().toString().matches("\\d+s")));
        assertEquals("", registerCode.getText().toString());

        // These views belong to the login screen (root), which still exists under the register
        // screen. The code is read from the backend's record of the SMS sent for login.
        AppDriver.type(root, R.id.et_pwd1, "123456");
        AppDriver.type(root, R.id.et_code, AppTestRunner.backend.smsCode("login", "13930000103"));
        AppDriver.click(root, R.id.btnLoginPwd);
        assertEquals(MainActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void wechatAuthResponseLogsInThroughTheServerAndOpensMain() {
        LoginPwdActivity login = loginScreen();
        // Builds a successful auth response carrying a code and a state string, which the SDK
        // writes into the bundle below.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-13930000105";
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // what WeChat adds around the response, and what the SDK's handleIntent checks
        String content = "weixin://sendresp";
        // The CHECK_SUM value is built from the same content, SDK version and package as the other
        // extras, so all four must change together.
        Intent intent = new Intent(login, WXEntryActivity.class).putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));

        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry activity must finish itself, and the login screen must then start MainActivity
        // with a stored token.
        assertTrue(entry.isFinishing());
        assertEquals(MainActivity.class.getName(), startedScreen(login));
        assertFalse(token().isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginWithoutWechatInstalledAsksToInstallIt() {
        LoginPwdActivity login = loginScreen();
        // btn_login sits in llStatus, which the screen hides (setViewShow(false)); its bound click is performed
        AppDriver.click(login.getWindow().getDecorView(), R.id.btn_login);
        assertEquals("请先安装微信客户端!", ShadowToast.getTextOfLatestToast());
        // No screen is started when WeChat is missing.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
