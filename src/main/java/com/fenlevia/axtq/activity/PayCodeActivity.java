/*
 * Opens the VIP payment page and drives it with two server calls. initMyView sets the title and
 * starts getPayCode at once; getPayStatus runs only when btnOk is tapped. Both calls show the
 * loading indicator in onStart and hide it in onFinish. Each response handler first checks
 * isFinishing, so a reply that arrives after the page is closing changes nothing.
 */
package com.fenlevia.axtq.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppPayResult;
import com.fenlevia.axtq.modle.AppPayStatus;
import com.fenlevia.axtq.modle.AppPayStatusResult;
import com.fenlevia.axtq.util.EncodingUtils;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.ViewUtils;

import java.util.List;

/**
 * VIP payment page. It asks the server for a payment order and shows the QR code of its pay url;
 * btnOk asks whether the payment went through.
 */
public class PayCodeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.img_qcode)
    ImageView imgQcode;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_pay_code;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        ViewUtils.setTextView(titleBar, "开通会员");
        getPayCode();
    }

    /**
     * Runs once per initMyView. On a usable reply it fills imgQcode and sets tvStatus; otherwise
     * it only shows a toast.
     */
    private void getPayCode() {
        CommonInterface.getPayCode(new MyModelRequestCallback<AppPayResult>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(AppPayResult modle) {
                super.onMySuccess(modle);
                // The activity may be closing by the time the reply comes back; its views are then
                // left alone.
                if (isFinishing())
                    return;
                // A missing model, missing result or empty url all count as failure, so
                // createQRCode is never given an empty string.
                if (modle == null || modle.getResult() == null || TextUtils.isEmpty(modle.getResult().getUrl())) {
                    RDZToast.showToast("获取支付二维码失败");
                    return;
                }
                // The url is encoded as an 800 by 800 pixel bitmap.
                Bitmap bitmap = EncodingUtils.createQRCode(modle.getResult().getUrl(), 800, 800, null);
                imgQcode.setImageBitmap(bitmap);
                ViewUtils.setTextView(tvStatus, "请扫码支付");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is dismissed in onFinish, not in onMySuccess, so it is also hidden after
                // a failed call, unless the page is finishing.
                if (isFinishing())
                    return;
                dismissLoading();
            }
        });
    }

    /**
     * Each btnOk tap sends one status request. A paid result closes the page; any other result
     * leaves it open with tvStatus set to "尚未支付".
     */
    private void getPayStatus() {
        CommonInterface.getPayStatus(new MyModelRequestCallback<AppPayStatusResult>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(AppPayStatusResult modle) {
                super.onMySuccess(modle);
                if (isFinishing())
                    return;
                if (isPaid(modle)) {
                    ViewUtils.setTextView(tvStatus, "已支付");
                    RDZToast.showToast("支付成功");
                    finish();
                } else {
                    ViewUtils.setTextView(tvStatus, "尚未支付");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing())
                    return;
                dismissLoading();
            }
        });
    }

    /**
     * Paid when any of the user's payment records has status 1.
     */
    private boolean isPaid(AppPayStatusResult modle) {
        // A null model, null result or null list gives false, so a malformed reply reads as
        // unpaid, not as an error.
        if (modle == null || modle.getResult() == null)
            return false;
        List<AppPayStatus> records = modle.getResult().getRecords();
        if (records == null)
            return false;
        // Null entries are skipped. For example, records with statuses [0, null entry, 1] return
        // true at the third record; an empty list returns false.
        for (AppPayStatus record : records) {
            if (record != null && record.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bound through the generated ViewBinding, which adds debouncing, so a rapid double tap on
     * btnOk sends only one status request.
     */
    @OnClick({R.id.img_back, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btnOk:
                getPayStatus();
                break;
        }
    }
}
