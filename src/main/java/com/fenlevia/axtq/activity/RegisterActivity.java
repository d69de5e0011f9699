/*
 * Drives account sign-up: a phone number, an SMS code, a password typed twice and an agreement
 * checkbox are checked locally. They are then sent in one registration request, together with the
 * uuid of the latest captcha image and an invitation code. initMyView builds the tappable
 * agreement text, preselects the checkbox, loads the first captcha image without a spinner and
 * gathers the invitation code. onViewClicked routes each bound tap, getCode and getRegister make
 * the network calls, and the nested countdown locks the SMS button for a minute after a code is
 * sent. The countdown is cancelled in onDestroy.
 */
package com.fenlevia.axtq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.constants.Constant;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.CaptchaImageModle;
import com.fenlevia.axtq.modle.LoginCodeModle;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.SystemUtil;
import com.fenlevia.axtq.util.ViewUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.view_top0)
    View view_top0;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd1)
    EditText pwd1;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_look1)
    ImageView iv_login_look1;

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.et_pwd2)
    EditText pwd2;
    @BindView(R.id.iv_look2)
    ImageView iv_login_look2;
    @BindView(R.id.btn_code)
    QMUIRoundButton btnCode;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.img_check)
    ImageView imgCheck;

    /**
     * Track whether each password field currently shows plain text; the two eye icons flip them
     * independently of each other.
     */
    private boolean isShowPassword1 = false, isShowPassword2 = false;

    /**
     * Created once in initMyView and started only after an SMS code is sent successfully; the same
     * timer is reused for every resend.
     */
    private TimeCount time;
    /**
     * 1 means the agreement box is ticked and 0 means it is not; registration is refused while it
     * is 0, and initMyView starts it at 1.
     */
    private int checkIndex=0;
    /**
     * Captcha id from the most recent image loaded by getImgCode; it stays null until the first
     * image arrives, is replaced on every refresh, and getRegister sends whatever value is
     * current.
     */
    private String uuid;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(view_top0);
        ViewUtils.setTextView(titleBar, "注册账号");
        // The span offsets below index this exact 20-character string: 7 to 13 covers the six
        // characters of the first bracketed title, 14 to 20 covers the second, and the joining
        // character at index 13 stays plain. Changing the wording means recomputing these offsets.
        SpannableString ss = new SpannableString("我已阅读并同意《服务协议》及《隐私政策》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));

        // Opens the service agreement in the in-app web page; updateDrawState turns off the
        // default underline, so only the colour span marks the link.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, MyWebActivity.class);
                intent.putExtra("web_title", "服务协议");
                intent.putExtra("web_url", Constant.USER_FW);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Same as the span above, but it opens the privacy policy page.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, MyWebActivity.class);
                intent.putExtra("web_title", "隐私政策");
                intent.putExtra("web_url", Constant.USER_YS);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgree.setText(ss);
        //设置一个属性才能使点击生效
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // 60 seconds in total, ticking once a second.
        time = new TimeCount(60000, 1000);

        checkIndex=1;
        imgCheck.setSelected(true);

        // The first load passes false so no loading dialog covers the screen on entry; later taps
        // on the image pass true.
        getImgCode(false);
        invitationCode = Application.codeShare; // the invite code kept from a wake-up link, as LoginPwdActivity reads it
        getShareMsg();

    }

    /**
     * Starts from Application.codeShare and may be overwritten by the install trace callback;
     * getRegister reads whatever value is held when the user taps register.
     */
    private String invitationCode;
    /**
     * Asks the install-trace SDK for the parameters carried into this install and keeps the value
     * of a key=value pair as the invitation code. The callback is asynchronous and may run after
     * initMyView has returned.
     */
    private void getShareMsg() {
        ShareTrace.getInstallTrace(
                new ShareTraceInstallListener() {
                    @Override
                    public void onInstall(AppData data) {
                        if (data != null) {
                            String paramsData = data.getParamsData();
                            if (!TextUtils.isEmpty(paramsData) && paramsData.contains("=")) {//paramsData 分享传递的数据字符串形式
                                // The contains check guarantees at least two parts, so split[1]
                                // exists: "code=AB12" gives "AB12", "code=" gives an empty string
                                // thanks to limit -1, and "a=b=c" gives "b".
                                String[] split = paramsData.split("=", -1);
                                invitationCode = split[1];
                            }
                        }
                        MyLog.i("获取分享数据：" + data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyLog.i("获取分享数据失败：" + "Get install trace info error." + " code=" + code + ",msg=" + msg);
                    }
                });
    }

    /**
     * Fetches a new captcha image; isClick shows the loading dialog only for refreshes the user
     * triggers. On success the image string is turned into a bitmap and its uuid is stored for the
     * next registration.
     */
    public void getImgCode(boolean isClick) {
        CommonInterface.getCaptchaImage(new MyModelRequestCallback<CaptchaImageModle>() {
            @Override
            public void onStart() {
                super.onStart();
                if(isClick)
                showLoading();
            }

            @Override
            public void onMySuccess(CaptchaImageModle modle) {
                super.onMySuccess(modle);
                // Skips view updates if the activity began closing while the request was in
                // flight.
                if (isFinishing()) return;
                uuid=modle.getData().getUuid();
                Bitmap bitmap = SystemUtil.stringToBitmap(modle.getData().getImg());
                imgCode.setImageBitmap(bitmap);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * One entry point for every tap wired in the binding class, dispatched on the view id.
     */
    @OnClick({R.id.btn_code, R.id.btn_register, R.id.iv_look1, R.id.iv_look2, R.id.img_back,R.id.imgCode, R.id.img_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Only checks that a number was typed; no format check is made here.
            case R.id.btn_code:
                String phoneCode = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    RDZToast.showToastCenter("请输入手机号");
                    return;
                }
                getCode(phoneCode);
                break;
            // Checks run in order and stop at the first failure with a toast: agreement ticked,
            // phone, code, password present and 6 to 16 characters after trimming, confirmation
            // present and identical. For example, the 5-character password "abc12" stops at the
            // length check before the confirmation is read.
            case R.id.btn_register:
                if(checkIndex==0){
                    RDZToast.showToast("请认真阅读并勾选《用户协议》和《隐私政策》后登陆");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RDZToast.showToastCenter("请输入手机号!");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    RDZToast.showToastCenter("请输入验证码!");
                    return;
                }
                String pwdRegister = pwd1.getText().toString().trim();
                if (TextUtils.isEmpty(pwdRegister)) {
                    RDZToast.showToastCenter("请输入密码!");
                    return;
                }
                if (pwdRegister.length() < 6 || pwdRegister.length() > 16) {
                    RDZToast.showToastCenter("请输入6-16位密码!");
                    return;
                }
                String pwdRegister2 = pwd2.getText().toString().trim();
                if (TextUtils.isEmpty(pwdRegister2)) {
                    RDZToast.showToastCenter("请再次输入密码!");
                    return;
                }
                if (!pwdRegister.equals(pwdRegister2)) {
                    RDZToast.showToastCenter("两次输入的密码不一致!");
                    return;
                }

                getRegister(phone, pwdRegister, code);
                break;
            // Flips the agreement state and keeps the image's selected look in step with
            // checkIndex.
            case R.id.img_check:
                if(checkIndex==0){
                    checkIndex=1;
                    imgCheck.setSelected(true);
                }else{
                    checkIndex=0;
                    imgCheck.setSelected(false);
                }
                break;

            // HideReturnsTransformationMethod shows the text plainly and
            // PasswordTransformationMethod masks it; the icon is swapped to match.
            case R.id.iv_look1:

                if (isShowPassword1) {
                    isShowPassword1 = false;
                    iv_login_look1.setImageResource(R.drawable.ic_pwd_close);
                    pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    isShowPassword1 = true;
                    iv_login_look1.setImageResource(R.drawable.ic_pwd_open);
                    pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation resets the cursor, so it is put back at the end of
                // any typed text.
                String pwd1A = pwd1.getText().toString();
                if (!TextUtils.isEmpty(pwd1A)) {
                    pwd1.setSelection(pwd1A.length());
                }
                break;
            // Same toggle for the confirmation field, using its own flag.
            case R.id.iv_look2:
                if (isShowPassword2) {
                    isShowPassword2 = false;
                    iv_login_look2.setImageResource(R.drawable.ic_pwd_close);
                    pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    isShowPassword2 = true;
                    iv_login_look2.setImageResource(R.drawable.ic_pwd_open);
                    pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                String pwd2A = pwd2.getText().toString();
                if (!TextUtils.isEmpty(pwd2A)) {
                    pwd2.setSelection(pwd2A.length());
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // Tapping the captcha image requests a fresh one, which replaces both the image and
            // the uuid.
            case R.id.imgCode:
                getImgCode(true);
                break;
        }
    }


    /**
     * Sends the registration with the current uuid and invitationCode; on a non-null response it
     * toasts success and closes this screen.
     */
    private void getRegister( String phone, String pwdRegister, String code) {

        CommonInterface.toRegisterCode(phone, pwdRegister, code, uuid, invitationCode, new MyModelRequestCallback<BaseModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(BaseModle modle) {
                super.onMySuccess(modle);
                // A null model ends without a message; the loading dialog is still dismissed in
                // onFinish.
                if (isFinishing()||modle==null) return;

                RDZToast.showToastCenter("注册成功");
                finish();


            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * Requests an SMS code for the number; the countdown starts only when the response carries a
     * result, so a failed send leaves the button usable.
     */
    private void getCode(String mobile) {
        CommonInterface.getLoginCode(mobile, 2, new MyModelRequestCallback<LoginCodeModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(LoginCodeModle modle) {
                super.onMySuccess(modle);
                if (isFinishing() || modle == null || modle.getResult() == null) {
                    RDZToast.showToast("验证码发送失败!");
                    return;
                }


                RDZToast.showToast("验证码发送成功");
                time.start();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });

    }


    /**
     * Disables the code button while counting and shows the whole seconds left. Integer division
     * means 59,400 ms left shows "59s". When it ends, the button is re-enabled with retry text.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnCode.setText("重新获取");
            btnCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnCode.setClickable(false);
            btnCode.setText(millisUntilFinished / 1000 + "s");
        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the button once the activity is gone.
        if (time != null)
            time.cancel();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        // Layout resource for this screen; every id bound in the binding class must exist in it,
        // or binding throws.
        return R.layout.act_register;
    }
}
