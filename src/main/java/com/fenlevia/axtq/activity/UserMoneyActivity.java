/*
 * Shows the user's ad-coin earnings with a paged history list, and drives a withdrawal flow.
 * initMyView reads the coin count and withdrawn total from intent extras, then requests the
 * exchange preview through getRate and the first history page through getLookList. A withdraw tap
 * checks the converted amount against the minimum, then getConfig asks whether the account is
 * authorized. If it is not, a mini program is launched once and onResume re-checks on return; if
 * it is, takeMoney withdraws, reloads the list and counters, and offers a QR image to save or a QQ
 * chat. The QR view is kept in a field so the permission callback can finish the save.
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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.adapter.UserMoneyAdapter;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.dialog.ImgLoadDialog;
import com.fenlevia.axtq.dialog.MoneyErrorDialog;
import com.fenlevia.axtq.dialog.TakeMoneyOkDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AdLookResult;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.IconPreviewResult;
import com.fenlevia.axtq.modle.TakeIconConfigResult;
import com.fenlevia.axtq.modle.TakeIconResult;
import com.fenlevia.axtq.modle.UserNewModle;
import com.fenlevia.axtq.util.BigDecimalUtils;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.ViewUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class UserMoneyActivity extends BaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private UserMoneyAdapter rankListAdapter;
    /**
     * Coin count used both for display and for the withdrawal request; starts from the intent
     * extra and is replaced by getNumData after a withdrawal.
     */
    private int adIcon;
    private double takeTotal;
    /**
     * Next page to request; advanced only after a full page, and reset to 1 to reload from the
     * top.
     */
    private int pageNum=1;
    private int pageSize=20;

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;

    @BindView(R.id.tvTotalBtm)
    TextView tvTotalBtm;
    @BindView(R.id.tvIcon)
    TextView tvIcon;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvMoneyTop)
    TextView tvMoneyTop;
    @BindView(R.id.tvTips)
    TextView tvTips;
    private IWXAPI api;
    private WXLaunchMiniProgram.Req req;
    /**
     * Root of the QR dialog's content, kept so saveImg can still reach it when it runs later from
     * onRequestPermissionsResult.
     */
    private RelativeLayout saveView;
    /****
     * 写外部存储权限的请求码
     */
    private int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 306;
    /**
     * Minimum withdrawal from the preview response; while it is still 0 the withdraw tap
     * substitutes 0.3.
     */
    private double minPrice;
    /**
     * Set when a mini program launch was attempted, so the next onResume calls getConfig again to
     * see whether authorization happened.
     */
    private boolean isJupm = false;
    /**
     * Counts automatic launches in the current attempt: 0 allows one launch, and 1 means the
     * re-check after returning still found the account unauthorized, which resets it to 0 without
     * launching again.
     */
    private int jumpIndex = 0;

    @Override
    public void initMyView() {
        super.initMyView();
        takeTotal=getIntent().getDoubleExtra("takeTotal",0);
        adIcon=getIntent().getIntExtra("adIcon",0);
        setbar(viewTop);
        titleBar.setTextColor(getResources().getColor(R.color.color_262626));
        ViewUtils.setTextView(titleBar,"我的收益");
        rcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rankListAdapter=new UserMoneyAdapter(this);
        rcv.setAdapter(rankListAdapter);
        rankListAdapter.setEnableLoadMore(true);
        // Scrolling to the end requests pageNum, which onMySuccess has already advanced after the
        // last full page.
        rankListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLookList();
            }
        }, rcv);
        tvTotalBtm.setText(takeTotal+"元");
        tvIcon.setText(adIcon+"");
        // Both requests start here independently; each callback checks isFinishing before touching
        // views.
        getRate();
        getLookList();
    }

    private void getLookList() {
        CommonInterface.adLookList(pageNum,pageSize,new MyModelRequestCallback<AdLookResult>(){

            @Override
            public void onMySuccess(AdLookResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // When rows arrive, the first page replaces the adapter data and re-enables
                    // load more, and later pages are appended.
                    if (result.getRows()!=null&&result.getRows().size()>0){
                        rcv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                        if (pageNum==1){
                            rankListAdapter.setEnableLoadMore(true);
                            rankListAdapter.setNewData(result.getRows());
                        }else{
                            rankListAdapter.loadMoreComplete();
                            rankListAdapter.addData(result.getRows());
                        }
                        // A full page means more may exist. With pageSize 20 and 45 rows in total,
                        // two pages of 20 advance pageNum to 3, and the third page of 5 ends load
                        // more.
                        if (result.getRows().size()==pageSize){
                            pageNum++;
                        }else {
                            rankListAdapter.loadMoreEnd(false);

                        }
                    }else if (pageNum==1){
                        // No rows on the first page shows the empty text; no rows on a later page
                        // just ends load more.
                        tvEmpty.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                    }else {
                        rankListAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // A failed later page keeps the loaded rows and shows the failure in the footer.
                if (!isFinishing() && pageNum > 1) {
                    rankListAdapter.loadMoreFail();
                }
            }
        });
    }


    private void getRate() {
        CommonInterface.withdrawPreview(new MyModelRequestCallback<IconPreviewResult>(){

            @Override
            public void onMySuccess(IconPreviewResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // The amount is adIcon divided by the coin exchange ratio through
                    // BigDecimalUtils.div, so 1500 coins at a ratio of 10000 give 0.15. The
                    // division uses the local adIcon field, while tvIcon shows the coin count from
                    // this response.
                    String money= BigDecimalUtils.div(adIcon+"",result.getData().getCoinExchangeRatio()+"",2,false);
                    minPrice = result.getData().getMinWithdrawAmount();
                    tvIcon.setText(result.getData().getAdCoin()+"");
                    tvMoneyTop.setText(money);
                    tvTips.setText(result.getData().getWithdrawInstructions());
                }
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.act_user_money;
    }


    @OnClick({R.id.img_back, R.id.tvTakeMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvTakeMoney:
                // The amount is read back from the text getRate wrote; empty text makes the tap do
                // nothing.
                String moneyText = tvMoneyTop.getText().toString().trim();
                if (!TextUtils.isEmpty(moneyText)) {
                    double money = Double.valueOf(moneyText);
                    // A 0 means no minimum was supplied. With the 0.3 fallback, an amount of 0.25
                    // opens MoneyErrorDialog and 0.30 proceeds to getConfig.
                    if (minPrice == 0) {
                        minPrice = 0.3;
                    }
                    if (money < minPrice) {
                        new MoneyErrorDialog(this, minPrice);
                    } else {
                        getConfig();
                    }

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from the mini program; the flag is cleared first so later resumes
        // do not repeat the check.
        if (isJupm) {
            isJupm = false;
            getConfig();
        }
    }

    /**
     * 获取微信授权信息
     */
    private void getConfig() {
        CommonInterface.getOauthConfig(new MyModelRequestCallback<TakeIconConfigResult>() {
            @Override
            public void onStart() {
                super.onStart();
                showMsgLoading("");

            }

            @Override
            public void onMySuccess(TakeIconConfigResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // When the account is unauthorized, the first time launches the mini program
                    // named by ghId at path plus query, so path p and query q give p?q. On the
                    // re-check from onResume jumpIndex is 1, and it is reset instead.
                    if (!result.getData().isAuthorized()) {
                        if (jumpIndex == 0) {
                            jumpIndex++;
                            // isJupm is set before knowing whether WeChat is installed, so the
                            // next onResume re-queries the config in either case.
                            isJupm = true;
                            api = WXAPIFactory.createWXAPI(UserMoneyActivity.this, getString(R.string.wx_app_id));
                            req = new WXLaunchMiniProgram.Req();
                            req.userName = result.getData().getGhId();
                            req.path = result.getData().getPath() + "?" + result.getData().getQuery();
                            MyLog.i("跳转path:" + req.path);
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            if (api.isWXAppInstalled()) {
                                api.sendReq(req);

                            } else {
                                RDZToast.showToast("请安装微信客户端!");
                            }
                        } else {
                            jumpIndex = 0;
                        }


                    } else {
                        takeMoney();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }

            }

        });
    }



    /**
     * Posts the config result through getJfMoney, showing the loading indicator from onStart until
     * onFinish.
     */
    private void toJfWx(TakeIconConfigResult result) {
        CommonInterface.getJfMoney(result, new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showMsgLoading("");
            }

            @Override
            public void onMySuccess(BaseModle modle) {
                super.onMySuccess(modle);
                if (!isFinishing()) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });
    }


    /**
     * 提现
     */
    private void takeMoney() {
        // Withdraws the local adIcon count. The response carries the price shown in the success
        // dialog, plus the QQ number and QR link used afterwards.
        CommonInterface.adWithdrawInvite(adIcon,new MyModelRequestCallback<TakeIconResult>(){
            @Override
            public void onStart() {
                super.onStart();
                showMsgLoading("正在提现..");


            }

            @Override
            public void onMySuccess(TakeIconResult result) {
                super.onMySuccess(result);
                if (!isFinishing()) {
                    // Resetting to 1 makes getLookList replace the list rather than append to it.
                    // getNumData then refreshes the counters and, through getRate, the convertible
                    // amount.
                    pageNum=1;
                    getLookList();
                    getNumData();
                    new TakeMoneyOkDialog(UserMoneyActivity.this, result.getData().getPrice() + "").setOnItemClickListener(new TakeMoneyOkDialog.OnItemClickListener() {
                        @Override
                        public void onLook() {
                            // The result is captured by the listener, so the tap uses this
                            // withdrawal's QQ number and QR link.
                            toWx(result.getData().getLinkQq(), result.getData().getLinkWithdrawUrl());


                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoading();
                }

            }
        });
    }


    /***
     *  有二维码地址时展示二维码，否则跳转QQ会话
     */
    private void toWx(String qq, String url) {
        String appId = getResources().getString(R.string.wx_app_id); // 填应用AppId
        // A QR link takes precedence, and the QQ number is used only when the link is empty; with
        // both empty nothing happens.
        if (!TextUtils.isEmpty(url)) {//二维码
            new ImgLoadDialog(this, url).setOnItemClickListener(new ImgLoadDialog.OnItemClickListener() {
                @Override
                public void onLook(RelativeLayout saveView) {
                    UserMoneyActivity.this.saveView = saveView;
                    // Below Android 6.0 the storage permission is granted at install time, so the
                    // image is saved directly. Otherwise a missing grant is requested, and
                    // onRequestPermissionsResult resumes the save.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            saveImg();
                        } else {
                            ActivityCompat.requestPermissions(UserMoneyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                        }
                    } else {
                        saveImg();
                    }
                }
            });


        } else if (!TextUtils.isEmpty(qq)) {
            // Opens a QQ chat with that number through its URI scheme; if no app handles it,
            // startActivity throws and the toast asks the user to install QQ.
            String qqChatUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqChatUrl));
                startActivity(intent);
            } catch (Exception e) {
                RDZToast.showToast("请先安装QQ!");
            }
        }

    }


    /**
     * Refreshes the coin count and withdrawn total from the user info, then calls getRate after
     * the new adIcon is set so the amount is recomputed from it.
     */
    public void getNumData() {
        CommonInterface.getUserInfo2(new MyModelRequestCallback<UserNewModle>() {
                                         @Override
                                         public void onMySuccess(UserNewModle modle) {
                                             super.onMySuccess(modle);
                                             if (!isFinishing()) {
                                                 adIcon = modle.getData().getAdCoin();

                                                 takeTotal = modle.getData().getTotalWithdrawAmount();
                                                 tvTotalBtm.setText(takeTotal + "元");
                                                 tvIcon.setText(adIcon + "");
                                                 getRate();
                                             }
                                         }


                                     }
        );
    }



    /**
     * 保存二维码
     */
    private void saveImg() {
        showMsgLoading("保存中...");
        // The capture runs one second later on the view's message queue; the isFinishing check
        // skips it if the activity closed in the meantime.
        saveView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                saveView.setDrawingCacheEnabled(true);
                saveView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                saveView.setDrawingCacheBackgroundColor(Color.WHITE);
                // Draws the view into a new bitmap; the drawing cache settings around it are
                // switched off again right after.
                Bitmap bitmap = loadBitmapFromView(saveView);
                saveView.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 100 does not change the bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                    byte[] result = output.toByteArray();
                    File targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();// 目录不存在时先创建
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    // A millisecond timestamp names the file, so successive saves get distinct
                    // names unless two fall in the same millisecond.
                    String name = System.currentTimeMillis() + ".png";
                    File file = new File(targetDir, name);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(result, 0, result.length);
                        fileOutputStream.flush();
                        // 其次把文件插入到系统图库
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        if (bitmap != null) {
                            MyLog.i("图片保存地址：" + file.getAbsolutePath());
                            RDZToast.showToast("保存成功!");
                        }
                    } catch (Exception e) {
                        MyLog.i("保存失败~！");
                        RDZToast.showToast("保存失败!");
                        e.printStackTrace();
                    } finally {
                        // Closes the loading dialog opened at the start of saveImg, whether
                        // writing succeeded or threw.
                        dismissLoading();
                    }

                } else {
                    MyLog.i("bitmap 为空~！");
                }
            }
        }, 1000);


    }

    public Bitmap loadBitmapFromView(View v) {
        if (null == v) {
            return null;
        }
        // The view needs a nonzero width and height, since Bitmap.createBitmap throws for zero.
        // Its background, or white when there is none, is painted first, and then the view draws
        // itself on top.
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        Drawable background = v.getBackground();
        if (null != background) {
            background.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return screenshot;
    }

    /**
     * 权限申请结果的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made from toWx is handled here. Granting it saves the stored
        // saveView, and denying it shows a toast.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImg();
            } else {
                RDZToast.showToast("权限被拒绝");
            }
        }

    }




}
