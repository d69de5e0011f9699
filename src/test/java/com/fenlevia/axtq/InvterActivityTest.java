/*
 * Checks the invite screen against the test backend. Users who log in with the inviter's code and
 * watch ads produce the contribution balance and the friend list the screen shows. The share QR
 * code, the WeChat share and the instructions dialog are checked next. Withdrawal is then refused
 * when the balance is zero or WeChat is not authorised, and succeeds once the backend records an
 * authorisation. openInvite reaches the screen from the Me tab, decode reads QR bitmaps with
 * ZXing, and seed reads the backend's configuration so expected texts come from the server's own
 * data.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.axtq.activity.InvterActivity;
import com.fenlevia.axtq.util.MyConfig;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** J29 invite friends and J30 withdraw the invite contribution, from the Me tab's invite button. */
@RunWith(AppTestRunner.class)
public class InvterActivityTest {

    @Test
    public void showsInvitedFriendsAndSharesTheInviteLink() throws Exception {
        String inviter = "13970000001";
        AppDriver.register(inviter);
        String code = AppTestRunner.backend.user(inviter).get("inviteCode").getAsString();
        // Two invitees join with the inviter's code, but only the first watches three ads. The
        // list below shows 3.00k for the first and 0.00k for the second.
        AppDriver.login("13970000002", code);
        AppDriver.watchAds(3);
        AppDriver.login("13970000003", code);

        InvterActivity invite = openInvite(AppDriver.startLoggedIn(inviter));
        View screen = invite.getWindow().getDecorView();
        // The balance is shown in k units: the 3000 inviteCoin checked in the withdrawal test is
        // displayed as 3.00k.
        assertEquals("3.00k", text(screen, R.id.tvMoney));
        assertEquals("好友观看3个广告即可激活，激活奖励最高10万贡献（等于10元）!激活后还能继续赚贡献！", text(screen, R.id.tvTips));
        assertEquals("我的好友：2位", text(screen, R.id.tvTotal));
        assertEquals(Arrays.asList("第1位", "3.00k", "第2位", "0.00k"), AppDriver.texts(invite.findViewById(R.id.rcv)));

        AppDriver.click(screen, R.id.llImgCode);
        AppDriver.waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.imgCode) != null);
        ImageView qr = AppDriver.dialog().findViewById(R.id.imgCode);
        // The QR bitmap is decoded back to text. This checks the encoded link, the download
        // address with the inviter's code as userId, rather than pixels.
        assertEquals("http://app.download.example?userId=" + code, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), R.id.imgColse);

        AppDriver.click(screen, R.id.llWx);
        // No WeChat client is installed under Robolectric, so sharing stops at the install prompt.
        assertEquals("请先安装微信客户端!", ShadowToast.getTextOfLatestToast());

        AppDriver.click(screen, R.id.tvTips2);
        // The expected instructions are read from the seed, so editing the seed's text does not
        // break this check.
        assertEquals(seed().getAsJsonObject("invite").get("inviteInstructions").getAsString(),
                text(AppDriver.dialog().getWindow().getDecorView(), R.id.tvTips));
    }

    @Test
    public void withdrawsTheContributionOnlyWhenEnoughAndAuthorised() throws Exception {
        String inviter = "13970000011";
        Activity main = AppDriver.startLoggedIn(inviter);
        // The inviter's token is saved here because logging in the invitee below replaces token_id
        // in the shared config. It is put back before the invite screen is reopened.
        String inviterToken = MyConfig.getInstance().getString("token_id", "");
        InvterActivity empty = openInvite(main);
        assertEquals("0.00k", text(empty.getWindow().getDecorView(), R.id.tvMoney));
        // With a 0.00k balance, the withdraw tap only shows the rlTips banner. The banner must be
        // gone after the 1.5 s idle, and totalWithdrawAmount stays 0.
        AppDriver.click(empty.getWindow().getDecorView(), R.id.tvTakeMoney);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rlTips).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, empty.findViewById(R.id.rlTips).getVisibility());
        assertEquals(0, AppTestRunner.backend.user(inviter).get("totalWithdrawAmount").getAsDouble(), 0);
        empty.finish();

        AppDriver.login("13970000012", AppTestRunner.backend.user(inviter).get("inviteCode").getAsString());
        AppDriver.watchAds(3);
        MyConfig.getInstance().setString("token_id", inviterToken);
        // Switches to the first tab and back to the Me tab before reopening, so openInvite waits
        // on a Me tab shown after the token was restored.
        AppDriver.click(main.getWindow().getDecorView(), R.id.layout1);
        AppDriver.click(main.getWindow().getDecorView(), R.id.layout3);
        AppDriver.settle(500);
        InvterActivity invite = openInvite(main);
        View screen = invite.getWindow().getDecorView();
        assertEquals("3.00k", text(screen, R.id.tvMoney));
        AppDriver.click(screen, R.id.tvTakeMoney);
        AppDriver.settle(500);
        assertEquals("请安装微信客户端!", ShadowToast.getTextOfLatestToast());
        // Without WeChat the withdrawal is refused with the install toast, and all 3000 coins stay
        // on the server.
        assertEquals(3000, AppTestRunner.backend.user(inviter).get("inviteCoin").getAsInt());

        // Once the backend holds an openid for the inviter, the same tap must succeed.
        AppTestRunner.backend.authorizeWechat(inviter, "openid-13970000011");
        AppDriver.click(screen, R.id.tvTakeMoney);
        AppDriver.waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.tv_money) != null);
        Dialog done = AppDriver.dialog();
        // 3000 coins pay out as 0.3 yuan, so 10000 coins make one yuan. The balance then drops to
        // 0.00k and totalWithdrawAmount rises by 0.3.
        assertEquals("0.3元", text(done.getWindow().getDecorView(), R.id.tv_money));
        AppDriver.waitFor(() -> "0.00k".equals(text(screen, R.id.tvMoney)));
        JsonObject user = AppTestRunner.backend.user(inviter);
        assertEquals(0, user.get("inviteCoin").getAsInt());
        assertEquals(0.3, user.get("totalWithdrawAmount").getAsDouble(), 0);

        AppDriver.click(done.getWindow().getDecorView(), R.id.btnOk);
        // btnOk opens a further dialog whose imgCode first holds the app icon and is later
        // replaced by the loaded contact QR image.
        ImageView contact = AppDriver.dialog().findViewById(R.id.imgCode);
        Drawable placeholder = contact.getDrawable(); // the app icon, until the image has come
        assertTrue(AppDriver.waitFor(() -> contact.getDrawable() != placeholder));
        assertEquals(seed().getAsJsonObject("withdraw").get("contactText").getAsString(),
                decode(((BitmapDrawable) contact.getDrawable()).getBitmap()));
        // A long press asks for a permission. Granting it lets the save go ahead, and the 1 s idle
        // gives it time to write into DCIM.
        contact.performLongClick();
        AppDriver.grantRequested(invite);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The PNG is written; the gallery insert after it (MediaStore.insertImage) fails under Robolectric, whose
        // ImageDecoder cannot read files, so the "保存成功!" toast that follows it is not reached here.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertNotNull(saved);
        // Exactly one file must be there, so a leftover or second saved file fails this check.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        invite.finish();
        InvterActivity again = openInvite(main);
        // The reopened screen carries a ticker of past withdrawals; its first row must show the
        // masked phone and the 0.30 from the withdrawal above.
        RecyclerView ticker = again.findViewById(R.id.rv_auto_poll);
        AppDriver.waitFor(() -> ticker.getChildCount() > 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_msg).getVisibility());
        assertEquals(Arrays.asList("139****0011  已使用好友贡献兑换", "0.30元"), AppDriver.texts(ticker.getChildAt(0)));
        // After 4 s of main-looper time, the auto-polling list must have scrolled past its first
        // item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(((LinearLayoutManager) ticker.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /** Opens the Me tab of the main screen and taps its invite button once the server has shown it. */
    private static InvterActivity openInvite(Activity main) {
        View decor = main.getWindow().getDecorView();
        AppDriver.click(decor, R.id.layout3);
        // Waits for both the invite button and the user id, so the tap lands only after the
        // server's answer has filled the Me tab.
        AppDriver.waitFor(() -> decor.findViewById(R.id.imgFriend).getVisibility() == View.VISIBLE
                && text(decor, R.id.tv_id).length() > 0);
        AppDriver.click(decor, R.id.imgFriend);
        InvterActivity invite = (InvterActivity) AppDriver.follow(main);
        // Returns only once tvTips has text, which is the signal that the invite screen's data has
        // arrived.
        AppDriver.waitFor(() -> text(invite.getWindow().getDecorView(), R.id.tvTips).length() > 0);
        return invite;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels into the luminance source ZXing reads. QRCodeReader
        // throws if no code is found, which fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The backend's configuration (stubs/seed.json as loaded), read as its operator would. */
    private static JsonObject seed() throws ReflectiveOperationException {
        // seed is a private field of BackendServer, so it is read by reflection; renaming that
        // field breaks this at run time, not at compile time.
        java.lang.reflect.Field field = stub.backend.BackendServer.class.getDeclaredField("seed");
        field.setAccessible(true);
        return (JsonObject) field.get(AppTestRunner.backend);
    }
}
