/*
 * Walks the pages reached from the Me tab, the consent dialog and the login screen. Agreement and
 * privacy pages open in MyWebActivity with a title that stays fixed and a set URL. About shows the
 * package version and a licence image. The VIP pay screen shows a QR code for a VIP order and
 * stays unpaid. The debug tools screen is declared and opens. The host switch changes HttpUrl.HOST
 * but leaves already-built URLs alone. assertPage unwraps the SDK web view to the system WebView
 * whose shadow reports the loaded URL, and clickLink fires a link span directly.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevia.axtq.activity.ChangeActivity;
import com.fenlevia.axtq.activity.MyWebActivity;
import com.fenlevia.axtq.activity.PayCodeActivity;
import com.fenlevia.axtq.constants.Constant;
import com.fenlevia.axtq.http.HttpUrl;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kwad.devTools.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The pages reached from the Me tab: agreement/privacy pages, About, VIP pay, debug tools, host switch. */
@RunWith(AppTestRunner.class)
public class MeTabPagesTest {

    @Test
    public void termsLinksBeforeLoginOpenTheirPages() {
        SplashActivity splash = AppDriver.launch(SplashActivity.class);
        // The first link in the consent dialog's text opens the service agreement; the second link
        // on the login screen opens the privacy policy.
        clickLink(AppDriver.dialog().findViewById(R.id.upversion_tv), 0);
        assertPage(AppDriver.follow(splash), "服务协议", Constant.USER_FW);

        Activity login = AppDriver.startAsNewUser();
        clickLink(login.findViewById(R.id.tv_agree), 1);
        assertPage(AppDriver.follow(login), "隐私政策", Constant.USER_YS);
    }

    @Test
    public void privacyPageFromMeTabKeepsItsTitleAndBackStepsThroughThePage() throws Exception {
        Activity main = AppDriver.startLoggedIn("13980000001");
        openOnMeTab(main, R.id.llYinsi);
        Activity page = AppDriver.follow(main);
        android.webkit.WebView web = assertPage(page, "隐私政策", Constant.USER_YS);
        // Fetches the page straight from Constant.USER_YS to check that what is served carries the
        // same title the screen shows.
        String served = new String(new URL(Constant.USER_YS).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(served.contains("<title>隐私政策</title>"));

        // The engine reports a page title and records a followed link (ShadowWebView does neither by itself).
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "别的标题");
        // The screen keeps its own title even when the page reports another.
        assertEquals("隐私政策", text(page, R.id.title_bar));
        shadowOf(web).pushEntryToHistory(Constant.USER_YS);
        shadowOf(web).pushEntryToHistory(Constant.USER_FW);

        // With two history entries, the first back goes back inside the web view (one goBack, now
        // on the privacy URL) and keeps the screen open. The second back finishes it.
        pressBack(page);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(Constant.USER_YS, web.getOriginalUrl());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsVersionTermsAndLicence() throws Exception {
        Activity main = AppDriver.startLoggedIn("13980000002");
        openOnMeTab(main, R.id.llAbout);
        Activity about = AppDriver.follow(main);
        View root = about.getWindow().getDecorView();
        // The expected version is read from the package manager, so it follows the package's
        // versionName without edits here.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(version, text(about, R.id.tv_version));

        AppDriver.click(root, R.id.ll_ys);
        assertPage(AppDriver.follow(about), "隐私政策", Constant.USER_YS);
        AppDriver.click(root, R.id.ll_fw);
        assertPage(AppDriver.follow(about), "服务协议", Constant.USER_FW);

        AppDriver.click(root, R.id.rl_yyzz);
        Activity licence = AppDriver.follow(about);
        assertEquals("营业执照", text(licence, R.id.title_bar));
        PhotoView image = licence.findViewById(R.id.img2);
        // The licence image arrives after the screen opens, so the test polls for a drawable.
        assertTrue(AppDriver.waitFor(() -> image.getDrawable() != null));
    }

    @Test
    public void vipPayShowsTheOrderCodeAndStaysUnpaid() throws Exception {
        String phone = "13980000003";
        Activity main = AppDriver.startLoggedIn(phone);
        main.startActivity(new Intent(main, PayCodeActivity.class)); // as "去开通" does
        Activity pay = AppDriver.follow(main);
        ImageView code = pay.findViewById(R.id.img_qcode);
        assertTrue(AppDriver.waitFor(() -> code.getDrawable() != null));
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // Only the prefix is checked because the order id continues after VIP. The assertion
        // message shows the full URL on failure.
        assertTrue(url, url.startsWith(HttpUrl.HOST_WEB + "/pay.html?tradeOrderId=VIP"));

        AppDriver.click(pay.getWindow().getDecorView(), R.id.btnOk);
        // With nothing paid, btnOk leaves the status unpaid, the screen open and isVip at 0.
        assertTrue(AppDriver.waitFor(() -> "尚未支付".equals(text(pay, R.id.tvStatus))));
        assertFalse(pay.isFinishing());
        assertEquals(0, AppTestRunner.backend.user(phone).get("isVip").getAsInt());
    }

    @Test
    public void debugToolsOpenFromMeTab() {
        Activity main = AppDriver.startLoggedIn("13980000004");
        shadowOf(main.getApplication()).checkActivities(true); // an undeclared activity fails to start, as on a device
        openOnMeTab(main, R.id.llTest);
        assertEquals(ToolsActivity.class, AppDriver.follow(main).getClass());
    }

    @Test
    public void hostSwitchChangesTheHostButNotTheApiUrls() {
        Activity main = AppDriver.startLoggedIn("13980000005");
        String host = HttpUrl.HOST;
        try {
            main.startActivity(new Intent(main, ChangeActivity.class)); // nothing in the app opens it
            Activity change = AppDriver.follow(main);
            View root = change.getWindow().getDecorView();
            // An empty host is refused with a toast, and the screen stays open.
            AppDriver.click(root, R.id.btn1);
            assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
            assertFalse(change.isFinishing());

            ((EditText) change.findViewById(R.id.ed_host)).setText(host + "/v2/");
            AppDriver.click(root, R.id.btn1);
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
            assertTrue(change.isFinishing());
            assertEquals(host + "/v2/", HttpUrl.HOST);
            // HOST changes at once, but GET_PAY_CODE keeps the value built from the old host,
            // since the URL constants are not rebuilt.
            assertEquals(host + "/pay/vipPay", HttpUrl.GET_PAY_CODE);
        } finally {
            // HOST is static and read by later tests, so it is restored whether or not the
            // assertions pass.
            HttpUrl.HOST = host;
        }
    }

    private static void openOnMeTab(Activity main, int id) {
        View screen = main.getWindow().getDecorView();
        // Switches to the Me tab (layout3) first, then taps the entry there.
        AppDriver.click(screen, R.id.layout3);
        AppDriver.click(screen, id);
    }

    /** Checks the page screen's title and the URL its web view was asked to load; returns that (system) web view. */
    private static android.webkit.WebView assertPage(Activity page, String title, String url) {
        assertEquals(MyWebActivity.class, page.getClass());
        assertEquals(title, text(page, R.id.title_bar));
        ViewGroup wrapper = page.findViewById(R.id.webX5ViewWrapper);
        // The wrapper's first child is the SDK WebView; getView returns the system WebView inside
        // it, whose Robolectric shadow records loads and history.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) wrapper.getChildAt(0)).getView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /**
     * Fires the index-th ClickableSpan of the text directly; an index past the last link throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void clickLink(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
    }

    private static void pressBack(Activity activity) {
        // Both DOWN and UP are sent because an Activity handles back on the key's up event after
        // tracking the down, so one event alone would not count as a press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
