/*
 * Login screen offering two routes into the app, both gated on the agreement state in checkIndex.
 * The SMS-and-password route requests a code with getCode, which starts a 60-second resend
 * countdown on the code button. It then sends phone, password, code and the captcha uuid through
 * loginCode; on success it stores the token and opens MainActivity. The WeChat route sends an auth
 * request and handles the authorization code in onLoginEvent. loginWx exchanges that code and
 * invitationCode for a token, and getAdMsg loads ad config before MainActivity opens.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.MainActivity;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.constants.Constant;
import com.fenlevia.axtq.event.WXEntryEvent;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.AppAdListModel;
import com.fenlevia.axtq.modle.CaptchaImageModle;
import com.fenlevia.axtq.modle.LoginCodeModle;
import com.fenlevia.axtq.modle.LoginTokenModle;
import com.fenlevia.axtq.modle.WxLoginModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.MyPackageUtil;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.SystemUtil;
import com.fenlevia.axtq.util.UmInitUtils;
import com.fenlevia.axtq.util.ViewUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPwdActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.imgCode)
    ImageView imgCode;

    @BindView(R.id.btn_code)
    QMUIRoundButton btnCode;
    /**
     * Captcha id from the last successful getImgCode response; loginCode sends it alongside the
     * typed code.
     */
    private String uuid;

    private TimeCount time;
    /**
     * Keeps more than one WXEntryEvent from being handled at a time; set when a code is taken and
     * cleared when the WeChat login fails or the ad-config request finishes.
     */
    private boolean hasCode;
    @BindView(R.id.img_check)
    ImageView imgCheck;

    @BindView(R.id.img_check2)
    ImageView imgCheck2;
    /**
     * Starts as Application.codeShare and may be replaced by the install-trace value in
     * getShareMsg; it is sent with the WeChat login.
     */
    private String invitationCode;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.imgLogTop)
    ImageView imgLogTop;
    @BindView(R.id.imgLogTop1)
    ImageView imgLogTop1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * True while the password field shows plain text; initMyView sets it to true, so the first tap
     * on iv_look1 masks the password.
     */
    private boolean isShowPassword1 = false;
    @BindView(R.id.iv_look1)
    ImageView iv_login_look1;
    /**
     * Agreement state: 0 means not accepted, 1 means accepted. Each action that contacts the
     * server returns early with a toast while it is 0.
     */
    private int checkIndex=0;
    @BindView(R.id.et_pwd1)
    EditText pwd1;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar, "登录");
        UmInitUtils.umShareInit(this);
        img_back.setVisibility(View.INVISIBLE);
        time = new TimeCount(60000, 1000);
        // Registration lets onLoginEvent receive the WeChat result; onDestroy undoes it.
        EventBus.getDefault().register(this);


        SpannableString spannableString = new SpannableString("登录即代表同意《用户协议》和《隐私政策》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        // Opens the service agreement page; updateDrawState turns off the default underline so the
        // link is marked only by its color span.
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginPwdActivity.this, MyWebActivity.class);
                intent.putExtra("web_title", "服务协议");
                intent.putExtra("web_url", Constant.USER_FW);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginPwdActivity.this, MyWebActivity.class);
                intent.putExtra("web_title", "隐私政策");
                intent.putExtra("web_url", Constant.USER_YS);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // ranges cover 《用户协议》 and 《隐私政策》
        spannableString.setSpan(privacyClickableSpan, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(privacyClickableSpan1, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan1, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvAgree.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        // This TimeCount replaces the one created above; both count 60 seconds in 1-second ticks.
        time=new TimeCount(60*1000,1000);
        isShowPassword1=true;
        etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        // Hides llStatus and imgLogTop and shows imgLogTop1 and view.
        setViewShow(false);
        // The default code is set before the install trace is queried, so the asynchronous trace
        // result can overwrite it.
        invitationCode = Application.codeShare;
        getShareMsg();
    }


    /**
     * Asks ShareTrace for the parameters attached to this install and takes the text after the
     * first '=' as the invitation code, e.g. "code=AB12" gives "AB12" and "a=b=c" gives "b". With
     * null data, empty params, no '=' or an error, invitationCode keeps its earlier value.
     */
    private void getShareMsg() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                if (appData != null){
                    String paramsData = appData.getParamsData();
                    if (!TextUtils.isEmpty(paramsData)){
                        if (paramsData.contains("=")){
                            // The -1 limit keeps trailing empty strings, so "code=" yields
                            // ["code", ""] and an empty code rather than a one-element array with
                            // no index 1.
                            String[] split = paramsData.split("=", -1);
                            invitationCode = split[1];
                        }
                    }
                }
                MyLog.i("获取分享数据："+appData);
            }

            @Override
            public void onError(int code, String message) {
                MyLog.i( "获取分享数据失败：Get install trace info error. code=" + code + ",msg=" + message);
            }
        });
    }


    /**
     * isClick decides whether the loading dialog shows, so only a user tap gets one. On success
     * the returned uuid is kept and the img string is decoded into a bitmap for imgCode; the
     * isFinishing checks skip UI work once the activity is closing.
     */
    public void getImgCode(final boolean isClick) {
        CommonInterface.getCaptchaImage(new MyModelRequestCallback<CaptchaImageModle>() {

            @Override
            public void onStart() {
                super.onStart();
                if (isClick) {
                    showLoading();
                }
            }

            @Override
            public void onMySuccess(CaptchaImageModle modle) {
                super.onMySuccess(modle);
                if (isFinishing())
                    return;
                uuid = modle.getData().getUuid();
                Bitmap bitmap = SystemUtil.stringToBitmap(modle.getData().getImg());
                imgCode.setImageBitmap(bitmap);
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
     * Each view's visibility is set in both branches, so the result never depends on an earlier
     * call.
     */
    private void setViewShow(boolean isShow){
        if (isShow){
            llStatus.setVisibility(View.VISIBLE);
            imgLogTop.setVisibility(View.VISIBLE);
            imgLogTop1.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }else {
            llStatus.setVisibility(View.GONE);
            imgLogTop.setVisibility(View.GONE);
            imgLogTop1.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_login, R.id.btnLoginPwd, R.id.imgCode, R.id.img_check,R.id.img_check2,
            R.id.tv_register,R.id.btn_code,R.id.iv_look1})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Needs agreement and a non-empty trimmed phone; the countdown starts later, in
            // getCode's success callback.
            case R.id.btn_code:
                if (checkIndex == 0) {
                    RDZToast.showToast("请认真阅读并勾选《用户协议》和《隐私政策》后登陆");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RDZToast.showToastCenter("请输入手机号");
                    return;
                }
                getCode(phone);
                break;
            // Checks run in order: agreement, phone, code, password present, password length; the
            // first failure shows its toast and stops. Length is measured after trim, so 5
            // characters are rejected, 6 and 16 pass, and 17 fails.
            case R.id.btnLoginPwd:
                if (checkIndex == 0) {
                    RDZToast.showToast("请认真阅读并勾选《用户协议》和《隐私政策》后登陆");
                    return;
                }
                String phone1 = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    RDZToast.showToastCenter("请输入手机号!");
                    return;
                }
                String code2 = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code2)) {
                    RDZToast.showToastCenter("请输入验证码!");
                    return;
                }
                String pwdText = pwd1.getText().toString().trim();
                if (TextUtils.isEmpty(pwdText)) {
                    RDZToast.showToastCenter("请输入密码!");
                    return;
                }
                if (pwdText.length()<6||pwdText.length()>16){
                    RDZToast.showToastCenter("请输入6-16位密码!");
                    return;
                }
                loginCode(phone1,pwdText,code2);
                break;
            case R.id.iv_look1:
                // Flips between masked and plain text and swaps the eye icon to match.
                if (isShowPassword1){
                    isShowPassword1=false;
                    iv_login_look1.setImageResource(R.drawable.ic_pwd_close);
                    pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    isShowPassword1=true;
                    iv_login_look1.setImageResource(R.drawable.ic_pwd_open);
                    pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The cursor is placed back at the end of any existing text after the
                // transformation switch.
                String string = pwd1.getText().toString();
                if (!TextUtils.isEmpty(string)){
                    pwd1.setSelection(string.length());
                }
                break;
            // img_check2 is the ticked icon: tapping it clears the agreement and shows the
            // unticked img_check, and img_check below does the reverse.
            case R.id.img_check2:
                checkIndex = 0;
                imgCheck2.setVisibility(View.GONE);
                imgCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.imgCode:

                getImgCode(true);
                break;

            case R.id.img_check:
                checkIndex = 1;
                imgCheck2.setVisibility(View.VISIBLE);
                imgCheck.setVisibility(View.GONE);
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginPwdActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                if (checkIndex == 0) {
                    RDZToast.showToast("请认真阅读并勾选《用户协议》和《隐私政策》后登陆");
                    return;
                }
                // WeChat login needs an installed client that supports the auth request; otherwise
                // the user is only told to install it.
                if (MyPackageUtil.isWxAppInstalledAndSupported(this)) {
                    wxAuthorization();
                } else {
                    RDZToast.showToast("请先安装微信客户端!");
                }
                break;
        }
    }


    /**
     * Sends phone, password, typed code and the captcha uuid; a non-null response goes to loginOk,
     * and onFinish dismisses the loading dialog shown in onStart.
     */
    private void loginCode(String mobile, String password, String verCode) {
        CommonInterface.toLoginCode(mobile, password, verCode, uuid, new MyModelRequestCallback<LoginTokenModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(LoginTokenModle modle) {
                super.onMySuccess(modle);

                if (modle != null)
                    loginOk(modle);

            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();

            }
        });
    }


    /**
     * Requests an SMS code with type 1. The 60-second countdown starts only when the response
     * carries a result and the activity is still open; otherwise a failure toast shows.
     */
    private void getCode(String mobile) {
        CommonInterface.getLoginCode(mobile, 1, new MyModelRequestCallback<LoginCodeModle>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(LoginCodeModle modle) {
                super.onMySuccess(modle);
                if (!isFinishing() && modle != null && modle.getResult() != null) {
                    RDZToast.showToast("验证码发送成功");
                    time.start();

                } else {
                    RDZToast.showToast("验证码发送失败!");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a WeChat auth request with scope snsapi_userinfo through the shared
     * Application.iwxapi. The reply does not come back here; the code handled in onLoginEvent
     * arrives in a WXEntryEvent.
     */
    private void wxAuthorization() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Application.iwxapi.sendReq(req);
    }


    /**
     * Runs on the main thread. While hasCode is true, further events are ignored, so a repeated
     * delivery does not start a second login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(WXEntryEvent result) {
        if (!hasCode) {
            hasCode = true;
            loginWx(result.getCode());
        }
    }

    /**
     * Exchanges the WeChat code and invitationCode for a token, stores it under token_id and goes
     * on to getAdMsg. On an error status or an exception, hasCode is cleared so the user can try
     * again.
     */
    private void loginWx(String code) {
        MyLog.i("授权返回code：");
        CommonInterface.getWeiXinLogin2(code, invitationCode, new MyModelRequestCallback<WxLoginModle>() {
            @Override
            public void onMySuccess(WxLoginModle modle) {
                super.onMySuccess(modle);
                if (isFinishing())
                    return;

                if (modle == null)
                    return;

                MyConfig.getInstance().setString("token_id", modle.getData().getToken());
                getAdMsg(modle.getData().getToken());
            }

            @Override
            public void onMyErrorStatus(int status, String msg) {
                super.onMyErrorStatus(status, msg);
                if (isFinishing())
                    return;
                dismissLoading();
                hasCode = false;
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (isFinishing())
                    return;
                dismissLoading();
                hasCode = false;
            }
        });

    }

    /**
     * The ad list is saved to Application only when it has at least one entry, but any successful
     * response, empty or not, proceeds to MainActivity. onFinish clears hasCode.
     */
    private void getAdMsg(String token) {
        CommonInterface.getAdConfig(true, new MyModelRequestCallback<AppAdListModel>() {
            @Override
            public void onMySuccess(AppAdListModel model) {
                super.onMySuccess(model);
                if (isFinishing()) return;
                if (model != null && model.getData() != null &&
                        model.getData().size() > 0) {
                    Application.setAdConfig(model);
                }
                RDZToast.showToast("登录成功");
                startActivity(new Intent(LoginPwdActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) return;
                dismissLoading();
                hasCode = false;
            }
        });
    }

    /**
     * Stores the token under the same token_id key the WeChat route uses, then replaces this
     * screen with MainActivity.
     */
    private void loginOk(LoginTokenModle modle) {
        RDZToast.showToast("登录成功");
        MyConfig.getInstance().setString("token_id", modle.getData().getToken());
        startActivity(new Intent(LoginPwdActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating btnCode after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (time != null)
            time.cancel();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.act_login_pwd;
    }

    /**
     * Drives the resend countdown on btnCode. Each tick disables the button and shows whole
     * seconds left, e.g. 42300 ms shows "42s" because integer division drops the fraction;
     * onFinish re-enables the button with the resend label.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnCode.setClickable(false);
            btnCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            btnCode.setText("重新获取");
            btnCode.setClickable(true);
        }
    }
}
