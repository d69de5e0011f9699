/*
 * Shows a QR code inside a share panel and lets the user save that panel as a PNG in the public
 * DCIM folder. A tap on the save button first passes a debounce check, then on Android M and later
 * a storage permission check; when the permission is missing, the answer comes back through
 * onRequestPermissionsResult, which starts the same save. saveImg waits one second on the panel's
 * message queue, renders the panel with loadBitmapFromView, writes the PNG bytes to a file,
 * registers the file with the media store and broadcasts a scan request. The loading message shown
 * at the start of the save is closed in the finally block around the file write.
 */
package com.fenlevia.axtq.fragment;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseFragment;
import com.fenlevia.axtq.util.DurationBlocker;
import com.fenlevia.axtq.util.EncodingUtils;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class InviteFragment extends BaseFragment {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * both places must use this same constant or a granted result never reaches saveImg.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 305;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_qcode)
    ImageView img_qcode;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    /**
     * Shared by every press of the save button; whenever block() returns true the click is dropped
     * before any permission check or save starts.
     */
    private DurationBlocker blocker = new DurationBlocker(500L);

    @Override
    protected int provideContentViewId() {
        return R.layout.frag_invite;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mActivity.setbar(viewTop);
        ViewUtils.setTextView(titleBar,"分享二维码");
        // Hides the back arrow and the progress bar so only the title shows in the top bar.
        img_back.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);

        // Builds the QR bitmap once per view creation at 800 by 800 pixels, so a recreated view
        // encodes it again.
        Bitmap qrcodeBitmap = EncodingUtils.createQRCode("https://www.pgyer.com/3BLd", 800, 800, null);
        img_qcode.setImageBitmap(qrcodeBitmap);
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if(blocker.block())
                    return;
                // Runtime permissions exist only from Android M (API 23); older versions grant the
                // storage permission at install time, so the save runs directly.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveImg();
                    } else {
                        // Requesting through the fragment rather than the activity delivers the
                        // answer to this fragment's onRequestPermissionsResult, which calls
                        // saveImg on a grant.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                    }
                }
                else{
                    saveImg();
                }
                break;
        }
    }

    private void saveImg() {
        showMsgLoading("保存中...");
        // The capture runs one second later on the panel's message queue, after the loading
        // message is on screen; the runnable executes on the main thread, so the file write below
        // happens there too.
        rlShare.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the one-second wait, and
                // getActivity() is needed below for the content resolver and the broadcast, so the
                // run stops here when it is null.
                if(getActivity()==null)
                    return;
                //把整个布局转为图片bitmap对象
                rlShare.setDrawingCacheEnabled(true);
                // setDrawingCacheEnabled(true)之后
                // 必须使用非0的int值setDrawingCacheQuality(int)来设置绘制质量,默认值为0。
                rlShare.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                rlShare.setDrawingCacheBackgroundColor(Color.WHITE);
                // The bitmap comes from drawing the panel onto a fresh canvas; for a panel laid
                // out at 800 by 800 pixels, ARGB_8888 takes 800 × 800 × 4 = 2,560,000 bytes.
                Bitmap shareImgBitmap = loadBitmapFromView(rlShare);
                rlShare.setDrawingCacheEnabled(false);
                if (shareImgBitmap != null) {
                    // 转换图片
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 is ignored; the whole image is
                    // compressed into memory before the file is opened.
                    shareImgBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // 读取bitmap图片的二进制编码数据
                    final byte[] buffer = baos.toByteArray();
                    // 目录不存在，则创建目录
                    final File parentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
                    // If mkdirs fails, opening the stream below throws, and the catch block
                    // reports the failure to the user.
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // 将图片保存到SD卡的图片目录中，并以当前系统时间作为图片名
                    String time = System.currentTimeMillis() + ".png";
                    // The name is the current millisecond clock value plus .png, and the same
                    // string is passed as the gallery title when the image is inserted below.
                    File imgFile = new File(parentFile, time);

                    // A failure here, such as missing permission or unmounted storage, lands in
                    // the catch block, which tells the user.
                    try (FileOutputStream fos = new FileOutputStream(imgFile)) {
                        fos.write(buffer, 0, buffer.length);
                        fos.flush();
                        //保存完后更新图库
                        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), imgFile.getAbsolutePath(), time, null);
                        // insertImage stores its own copy of the image through the content
                        // resolver; the scan broadcast also asks the media scanner to index the
                        // file written at imgFile.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(imgFile);
                        intent.setData(uri);
                        getActivity().sendBroadcast(intent);
                        if (shareImgBitmap != null) {
                            MyLog.i("图片保存地址：" + imgFile.getAbsolutePath());
                            RDZToast.showToast("保存成功!");
                        }
                    } catch (Exception e) {
                        MyLog.i("保存失败~！");
                        RDZToast.showToast("保存失败!");
                        e.printStackTrace();
                    } finally {
                        // Runs after both success and failure, so the loading message from the
                        // start of saveImg is closed once the write has been attempted.
                        dismissLoading();
                    }
                } else {
                    MyLog.i("bitmap 为空~！");
                }
            }
        },1000L);
    }

    /**
     * @param view 从View中截取图片
     */
    public Bitmap loadBitmapFromView(View view) {
        // Returns null only for a null view; saveImg checks for that before compressing.
        if (null == view)
            return null;
        // 1.1 加载大小
        int width = view.getWidth();
        // The view must already be laid out, because a width or height of 0 makes
        // Bitmap.createBitmap throw an IllegalArgumentException.
        int height = view.getHeight();
        // 2.创建一个Bitmap
        // 参数1:图片的宽度,参数2:图片的高度,参数3:图片的质量
        Bitmap destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 3. 创建Canvas画布 参数bitmap表示将内容绘制到指定的位图上
        Canvas canvas = new Canvas(destBitmap);
        // 4.绘制背景颜色 没有背景时使用白色
        Drawable bgDrawable = view.getBackground();
        // The background is painted first and view.draw paints over it; with no background
        // drawable the canvas is filled white, so the saved PNG has no transparent pixels.
        if (null != bgDrawable) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // 5.draw essential parts 将view转换为bitmap
        view.draw(canvas);

        return destBitmap;
    }

    @Override
    protected void onLazyLoadOnce() {
        // Adds nothing to the base class behaviour; the QR code is set up in initView.
        super.onLazyLoadOnce();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_WRITE_EXTERNAL_STORAGE:
                // An empty grantResults array means the request was cancelled and is handled like
                // a denial; only the first entry is checked because exactly one permission was
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImg();
                } else {
                    RDZToast.showToast("权限被拒绝");
                }
                break;
        }
    }
}
