/*
 * Runs the invite screen: it shows the user's invite-coin balance, the list of invited friends and
 * a scrolling feed, shares an invite QR code to WeChat, and withdraws the invite coins. On start,
 * initMyView fires two requests. getList fills the friend list. getUserNum fills the tips text and
 * then chains into getRandList, which feeds the scrolling view. Withdrawal runs in order: the
 * click checks the balance, getConfig checks authorization (possibly via a mini-program round trip
 * that onResume resumes), and takeMoney withdraws and refreshes the balance. The payout dialog can
 * then lead to saving a rendered image through the storage-permission flow.
 */
package com.fenlevia.axtq.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.InvterUserAdapter;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.dialog.ImgCodeDialog;
import com.fenlevia.axtq.dialog.ImgLoadDialog;
import com.fenlevia.axtq.dialog.InvteTipsDialog;
import com.fenlevia.axtq.dialog.TakeMoneyOkDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppInterAward;
import com.fenlevia.axtq.modle.InviteAdConfigResult;
import com.fenlevia.axtq.modle.InviteCodeResult;
import com.fenlevia.axtq.modle.InvteListResult;
import com.fenlevia.axtq.modle.InvteRandomResult;
import com.fenlevia.axtq.modle.RandomModle;
import com.fenlevia.axtq.modle.TakeIconConfigResult;
import com.fenlevia.axtq.modle.TakeIconResult;
import com.fenlevia.axtq.modle.UserNewModle;
import com.fenlevia.axtq.util.BigDecimalUtils;
import com.fenlevia.axtq.util.EncodingUtils;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.MyPackageUtil;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.widget.AutoPollInterAdapter;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;
import com.fenlevia.axtq.widget.ScrollSpeedLinearLayoutManger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class InvterActivity extends BaseActivity {

    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.llList)
    LinearLayout llList;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlTips)
    RelativeLayout rlTips;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rv_auto_poll)
    AutoPollRecyclerView rv_auto_poll;
    IWXAPI wxapi;
    /**
     * Set by the ImgLoadDialog callback in toWx and read by saveImg, so it must be assigned before
     * any saveImg call, including the one made from onRequestPermissionsResult.
     */
    private RelativeLayout saveView;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    /**
     * Receives the friend list in getList, which replaces its data on each successful response.
     */
    private InvterUserAdapter invterUserAdapter;
    /**
     * Passed to requestPermissions in toWx and matched in onRequestPermissionsResult to resume
     * saveImg after the user grants storage access.
     */
    private int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 307;
    /**
     * Balance in thousands of coins, parsed from the divided string; only the withdraw click reads
     * it, comparing against 0.3.
     */
    private double iconNum;
    /**
     * Raw coin count, sent as-is to withdrawInvite and refreshed from getUserInfo2 after a
     * withdrawal.
     */
    private int iconsInvter;
    /**
     * Cached invite code; empty until getInvitationCode succeeds, after which the share and QR
     * clicks skip the request.
     */
    private String invitationCode;
    /**
     * Guards setSocrView so the auto-poll list gets its layout manager and adapter and is started
     * only once.
     */
    private boolean setScrView = false;
    /**
     * Instructions text from getUserNum; the tips click does nothing while this is empty.
     */
    private String dialogMsg;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_invter;
    }

    /**
     * Holds the mini-program launch request built in getConfig.
     */
    private WXLaunchMiniProgram.Req req;
    /**
     * Set when getConfig launches the authorization mini program; onResume clears it and calls
     * getConfig again to re-check once the user comes back.
     */
    private boolean isJupm=false;
    /**
     * Counts authorization jumps: 0 allows a launch, and a second unauthorized result resets it to
     * 0 without launching, so one withdraw tap never causes two jumps in a row.
     */
    private int jumpIndex=0;
    @Override
    public void initMyView() {
        super.initMyView();
        iconNum = 0;
        // The API object must be created and registered before sendWx calls sendReq on it.
        wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id),true);
        wxapi.registerApp(getString(R.string.wx_app_id));
        setbar(viewTop);

        iconsInvter = getIntent().getIntExtra("icons", 0);
        // The helper gets the coin count, "1000" and a scale of 2; for example, 1500 coins gives a
        // value of 1.5, which is shown with a "k" suffix and parsed into iconNum for the withdraw
        // threshold.
        String iconBig = BigDecimalUtils.div(iconsInvter + "", "1000", 2, false);
        iconNum = Double.valueOf(iconBig);
        tvMoney.setText(iconBig + "k");

        LinearLayoutManager gManager = new LinearLayoutManager(this);
        gManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(gManager);
        invterUserAdapter = new InvterUserAdapter(this);
        rcv.setAdapter(invterUserAdapter);

        List<AppInterAward> list = new ArrayList<>();
        AppInterAward appInterAward = new AppInterAward();
        appInterAward.setName("李先生");
        appInterAward.setMoney("1.26");
        list.add(appInterAward);
        AppInterAward appInterAward1 = new AppInterAward();
        appInterAward1.setName("赵先生");
        appInterAward1.setMoney("2.67");
        list.add(appInterAward1);
        AppInterAward appInterAward2 = new AppInterAward();
        appInterAward2.setName("刘先生");
        appInterAward2.setMoney("102.67");
        list.add(appInterAward2);

        // The two requests run independently; getRandList is not called here because getUserNum
        // starts it after its own success.
        getList();
        getUserNum();
    }

    /**
     * 获取随机列表
     */
    private void getRandList() {
        // Shows the feed container and hands the list to setSocrView only for a non-empty result;
        // an empty or null list leaves the container as it was.
        CommonInterface.randomList(new MyModelRequestCallback<InvteRandomResult>() {
            @Override
            public void onMySuccess(InvteRandomResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        ll_msg.setVisibility(View.VISIBLE);
                        setSocrView(result.getData());
                    }
                }
            }
        });
    }

    /**
     * Fetches the invite configuration, renders the minimum ad count into HTML tips text with a
     * highlighted reward span, and stores the instructions for the tips dialog.
     */
    private void getUserNum() {
        CommonInterface.inviteNum(new MyModelRequestCallback<InviteAdConfigResult>() {
            @Override
            public void onMySuccess(InviteAdConfigResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    tvTips.setVisibility(View.VISIBLE);
                    String temp = "<font color='#F63545' size='60px'>" + "最高10万贡献（等于10元）" + "</font>";
                    Spanned spanned = Html.fromHtml("好友观看" + result.getData().getMinAdCountForInvite() + "个广告即可激活，激活奖励" + temp + "!激活后还能继续赚贡献！");
                    tvTips.setText(spanned);

                    dialogMsg = result.getData().getInviteInstructions();

                    // Chained here so the scrolling feed loads only after the configuration
                    // request succeeds.
                    getRandList();
                }
            }
        });
    }

    /**
     * 获取列表
     */
    private void getList() {
        CommonInterface.inviteList(new MyModelRequestCallback<InvteListResult>() {
            @Override
            public void onMySuccess(InvteListResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        llList.setVisibility(View.VISIBLE);
                        invterUserAdapter.setNewData(result.getData());
                        tvTotal.setText("我的好友：" + result.getData().size() + "位");
                    } else {
                        tvTotal.setText("我的好友：" + 0 + "位");
                        llList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onMyErrorStatus(int code, String message) {
                super.onMyErrorStatus(code, message);
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    /**
     * An empty or null list hides the feed. A non-empty list shows it and, on the first call only,
     * wires a vertical speed-controlled layout manager and the adapter and starts the auto-scroll.
     * Later calls change only visibility, so newer data does not replace the first list.
     */
    private void setSocrView(List<RandomModle> list) {
        if (list == null || list.size() == 0) {
            ll_msg.setVisibility(View.GONE);
            return;
        } else {
            ll_msg.setVisibility(View.VISIBLE);
        }

        if (setScrView) {
            return;
        }
        setScrView = true;

        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(this);
        layoutManger.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
        rv_auto_poll.setLayoutManager(layoutManger);
        AutoPollInterAdapter autoPollAdapter = new AutoPollInterAdapter(this, list);
        rv_auto_poll.setAdapter(autoPollAdapter);
        rv_auto_poll.start();
    }

    /**
     * 获取邀请码
     */
    private void getInvitationCode(int type) {
        CommonInterface.getInviteCode(new MyModelRequestCallback<InviteCodeResult>() {

            @Override
            public void onStart() {
                super.onStart();
                showMsgLoading("加载中..");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onMySuccess(InviteCodeResult result) {
                super.onMySuccess(result);

                if (!isFinishing()) {
                    // Cached so later share or QR taps reuse it without another request.
                    invitationCode = result.getData().getInviteCode();

                    if (type == 1) {
                        sendWx();
                    } else {
                        new ImgCodeDialog(InvterActivity.this, invitationCode);
                    }

                }
            }
        });
    }

    /**
     * 微信分享
     */
    private void sendWx() {
        String url = "http://app.download.example?userId=" + invitationCode;
        MyLog.i("分享url:" + url);

        Bitmap bitmap = EncodingUtils.createQRCode(url, 800, 800, null);

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled before recycle because recycle frees the source pixels that
        // createScaledBitmap reads.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);

    }

    private static final int THUMB_SIZE = 150;


    /**
     * Appends the current milliseconds so each request gets a distinct transaction id, e.g.
     * "imgshareappdata" plus the current milliseconds; a null type yields the bare milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the encoded bytes.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    @OnClick({R.id.img_back, R.id.llWx, R.id.tvTips2, R.id.llImgCode, R.id.tvTakeMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llWx://微信
                // The installation check comes first, so no invite-code request is made when
                // WeChat is missing.
                if(MyPackageUtil.isWxAppInstalledAndSupported(this)) {
                    if (!TextUtils.isEmpty(invitationCode)) {
                        sendWx();
                    } else {
                        getInvitationCode(1);
                    }
                }else{
                    RDZToast.showToast("请先安装微信客户端!");
                }
                break;
            case R.id.llImgCode://二维码
                if (!TextUtils.isEmpty(invitationCode)) {
                    new ImgCodeDialog(this, invitationCode);
                } else {
                    getInvitationCode(2);
                }
                break;
            case R.id.tvTakeMoney://提取
                // Example: 250 coins gives 0.25, which is below 0.3, so only the brief tip is
                // shown and no request is made; 300 coins gives 0.3 and proceeds to the
                // authorization check.
                if (iconNum < 0.3) {
                    showError();
                } else {
                    getConfig();
                }
                break;
            case R.id.tvTips2://说明
                if(!TextUtils.isEmpty(dialogMsg)) {
                    new InvteTipsDialog(this, dialogMsg);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the withdraw flow after returning from the authorization mini program; clearing
        // the flag first keeps later resumes from re-running it.
        if(isJupm){
            isJupm=false;
            getConfig();
        }
    }

    /**
     * 获取授权信息
     */
    private void getConfig() {
        CommonInterface.getOauthConfig(new MyModelRequestCallback<TakeIconConfigResult>() {

            @Override
            public void onStart() {
                super.onStart();
                showMsgLoading("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onMySuccess(TakeIconConfigResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    if (!result.getData().isAuthorized()) {
                        //授权
                        if(jumpIndex==0) {
                            jumpIndex++;
                            isJupm = true;
                            // Replaces the instance created in initMyView with one built for the
                            // launch request.
                            wxapi = WXAPIFactory.createWXAPI(InvterActivity.this, getString(R.string.wx_app_id));
                            req = new WXLaunchMiniProgram.Req();
                            req.userName = result.getData().getGhId();
                            // The launch path joins the server's path and query with "?", e.g.
                            // "pages/a" and "x=1" become "pages/a?x=1".
                            req.path = result.getData().getPath() + "?" + result.getData().getQuery();
                            MyLog.i("跳转path:" + req.path);
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            if (wxapi.isWXAppInstalled()) {
                                wxapi.sendReq(req);
                            } else {
                                RDZToast.showToast("请安装微信客户端!");
                            }
                        }else{
                            jumpIndex=0;
                        }
                    } else {
                        //已授权
                        takeMoney();
                    }
                }
            }
        });
    }


    /**
     * 提现
     */
    private void takeMoney() {
        CommonInterface.withdrawInvite(iconsInvter, new MyModelRequestCallback<TakeIconResult>() {

            @Override
            public void onStart() {
                super.onStart();
                showMsgLoading("正在提现..");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onMySuccess(TakeIconResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    new TakeMoneyOkDialog(InvterActivity.this, result.getData().getPrice() + "").setOnItemClickListener(new TakeMoneyOkDialog.OnItemClickListener() {
                        @Override
                        public void onLook() {
                            // The dialog's look action passes the returned contact value and link
                            // on to toWx, which chooses between the image dialog and the chat
                            // intent.
                            toWx(result.getData().getLinkQq(), result.getData().getLinkWithdrawUrl());
                        }
                    });

                    // Reuses the same division as initMyView, so the balance display and the
                    // threshold stay consistent after a withdrawal.
                    CommonInterface.getUserInfo2(new MyModelRequestCallback<UserNewModle>() {
                        @Override
                        public void onMySuccess(UserNewModle result) {
                            super.onMySuccess(result);
                            if (!isFinishing()) {
                                iconsInvter = result.getData().getInviteCoin();
                                String iconBig = BigDecimalUtils.div(iconsInvter + "", "1000", 2, false);
                                iconNum = Double.valueOf(iconBig);
                                tvMoney.setText(iconBig + "k");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the tip for 1500 ms. Taps while it is visible are ignored, so repeated taps never
     * stack hide callbacks.
     */
    private void showError() {
        if (rlTips.getVisibility() == View.GONE) {
            rlTips.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        rlTips.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }
    }

    /**
     * A non-empty url wins: the image dialog is shown, and its look callback stores the layout and
     * saves it once write permission is held, requesting it first on API 23+. Only when url is
     * empty is qq used, to open a chat through the mqqwpa scheme; the catch turns a missing
     * handler into a toast.
     */
    private void toWx(String qq, String url) {
        String appId = this.getResources().getString(R.string.wx_app_id);
        if (!TextUtils.isEmpty(url)) {
            ImgLoadDialog imgLoadDialog = new ImgLoadDialog(this, url);
            imgLoadDialog.setOnItemClickListener(new ImgLoadDialog.OnItemClickListener() {
                @Override
                public void onLook(RelativeLayout relativeLayout) {
                    saveView = relativeLayout;

                    // Below API 23 the manifest grant applies at install time, so saving goes
                    // ahead directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                            saveImg();
                        } else {
                            ActivityCompat.requestPermissions(InvterActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                        }
                    } else {
                        saveImg();
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(qq)) {
                try {
                    String url2 = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
                } catch (Exception e) {
                    RDZToast.showToast("请先安装QQ!");
                }
            }

        }
    }

    /**
     * Shows a loading message, then after 1000 ms renders saveView to a bitmap, writes it as a
     * timestamp-named PNG under the public DCIM directory, inserts it into MediaStore and
     * broadcasts a scan so the gallery lists it. The finally block dismisses loading whether the
     * write succeeds or throws.
     */
    private void saveImg() {
        showMsgLoading("保存中...");
        saveView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isFinishing()) {
                    // The drawing-cache settings are switched off again right after rendering;
                    // loadBitmapFromView draws through its own Canvas.
                    saveView.setDrawingCacheEnabled(true);
                    saveView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    saveView.setDrawingCacheBackgroundColor(Color.WHITE);

                    Bitmap drawingCache = loadBitmapFromView(saveView);

                    saveView.setDrawingCacheEnabled(false);

                    if (drawingCache != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        drawingCache.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] byteArray = baos.toByteArray();
                        File targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();


                        if (!targetDir.exists()) {
                            targetDir.mkdirs();
                        }
                        // Millisecond names keep repeated saves from overwriting each other.
                        String name = System.currentTimeMillis() + ".png";
                        File file = new File(targetDir, name);
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(byteArray, 0, byteArray.length);
                            fos.flush();
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            sendBroadcast(intent);//更新图库，使相册中能找到保存的图片

                            if (drawingCache != null) {
                                MyLog.i("图片保存地址：" + file.getAbsolutePath());
                                RDZToast.showToast("保存成功!");
                            }

                        } catch (Exception e) {
                            MyLog.i("保存失败~！");
                            RDZToast.showToast("保存失败!");
                            e.printStackTrace();
                        } finally {
                            dismissLoading();
                        }
                    } else {
                        MyLog.i("bitmap 为空~！");
                    }
                }
            }
        }, 1000);

    }



    /**
     * Draws the view's background, or white when it has none, and then the view itself onto a new
     * ARGB_8888 bitmap of the view's current size. A null view gives null. createBitmap needs a
     * positive width and height, so the view must already be laid out.
     */
    public Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        Drawable background = v.getBackground();
        if (background != null) {
            background.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return screenshot;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImg();
            } else {
                RDZToast.showToast("权限被拒绝");
            }
            return;
        }
    }
}
