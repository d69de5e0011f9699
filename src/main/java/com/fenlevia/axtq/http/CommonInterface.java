/*
 * Builds and sends each backend HTTP call the app makes, one static method per endpoint, with
 * results delivered only through the MyModelRequestCallback passed in. Each method first sets the
 * callback's network-prompt and error-prompt flags, then creates a GET, POST, PUT or delete
 * request. It points the request at a URL constant from HttpUrl or a given URL, fills its params
 * and calls execute with the callback, which receives the parsed model type. Some methods read the
 * stored token or user id from MyConfig at call time. Many pass values through AESUtil.encrypt
 * before they go into the params.
 */
package com.fenlevia.axtq.http;

import android.os.Build;
import android.text.TextUtils;

import com.fenlevia.axtq.modle.AdLookResult;
import com.fenlevia.axtq.modle.AdReceiveModle;
import com.fenlevia.axtq.modle.AdReceivePopuModle;
import com.fenlevia.axtq.modle.AdWatchModle;
import com.fenlevia.axtq.modle.AppAdListModel;
import com.fenlevia.axtq.modle.AppAwardResult;
import com.fenlevia.axtq.modle.AppAwardUserResult;
import com.fenlevia.axtq.modle.AppInfoResult;
import com.fenlevia.axtq.modle.AppPayResult;
import com.fenlevia.axtq.modle.AppPayStatusResult;
import com.fenlevia.axtq.modle.AppQustionResult;
import com.fenlevia.axtq.modle.AppVersionModle;
import com.fenlevia.axtq.modle.AppVideoModle;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.BtnStatusModle;
import com.fenlevia.axtq.modle.CaptchaImageModle;
import com.fenlevia.axtq.modle.EnergyRecordResult;
import com.fenlevia.axtq.modle.HomeImgModle;
import com.fenlevia.axtq.modle.IconPreviewResult;
import com.fenlevia.axtq.modle.InviteAdConfigResult;
import com.fenlevia.axtq.modle.InviteCodeResult;
import com.fenlevia.axtq.modle.InvteListResult;
import com.fenlevia.axtq.modle.InvteRandomResult;
import com.fenlevia.axtq.modle.LoginCodeModle;
import com.fenlevia.axtq.modle.LoginTokenModle;
import com.fenlevia.axtq.modle.PolicyModle;
import com.fenlevia.axtq.modle.RankResult;
import com.fenlevia.axtq.modle.TakeIconConfigResult;
import com.fenlevia.axtq.modle.TakeIconResult;
import com.fenlevia.axtq.modle.TakeRecordResult;
import com.fenlevia.axtq.modle.UserInfoModle;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.modle.UserNewModle;
import com.fenlevia.axtq.modle.WeatherModel;
import com.fenlevia.axtq.modle.WxLoginModle;
import com.fenlevia.axtq.util.AESUtil;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.SystemUtil;
import com.sd.lib.http.IPostRequest;
import com.sd.lib.http.impl.GetRequest;
import com.sd.lib.http.impl.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields; every method is static, so calls share nothing but the MyConfig values each one
 * reads when it runs.
 */
public class CommonInterface {

    /**
     * Reads the stored token under key "token_id", giving an empty string when none is stored;
     * userQuit and userQuit2 send this value encrypted as ban1.
     */
    public static String getToken() {
        return MyConfig.getInstance().getString("token_id", "");
    }

    /**
     * Reads the same "token_id" key as getToken and returns true when it is missing or empty,
     * since TextUtils.isEmpty treats both null and "" as empty; the Boolean constants are
     * auto-unboxed to the primitive return type.
     */
    public static boolean isEmptyToken() {
        if (TextUtils.isEmpty(MyConfig.getInstance().getString("token_id", ""))) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * !获取验证码唯一标识uuide
     * @param callback
     */
    public static void getCaptchaImage(final MyModelRequestCallback<CaptchaImageModle> callback) {
        // Per getAppInfo's parameter doc, these two flags control whether the network prompt and
        // the error prompt are shown; here both are on.
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        // A plain GET with no params: only the URL constant decides what is fetched, and the
        // callback parses the reply into CaptchaImageModle.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.captchaImage);
        request.execute(callback);
    }

    /**
     * !获取隐私政策
     * @param callback
     */
    public static void getPolicy(final MyModelRequestCallback<PolicyModle> callback) {
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        // Same shape as getCaptchaImage, with both prompts on, reading the policy URL into
        // PolicyModle.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.policy);
        request.execute(callback);
    }

    /**
     * 获取验证码（登录/注册）
     * @param phone
     * @param type 1登录，其他注册
     * @param callback
     */
    public static void getLoginCode(String phone, int type, final MyModelRequestCallback<LoginCodeModle> callback) {
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest request = new PostRequest();
        // Only type 1 selects the login-code endpoint; any other value, for example 0 or 2, falls
        // through to the register-code endpoint.
        if (type == 1) {
            request.setBaseUrl(HttpUrl.GET_LOGIN_CODE);
        } else {
            request.setBaseUrl(HttpUrl.GET_REGISTER_CODE);
        }
        // The phone number is encrypted with the one-argument form of AESUtil.encrypt before it is
        // sent as "account".
        request.getParams().put("account", AESUtil.encrypt(phone));
        // Marks the params to be sent as a JSON body rather than form fields.
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !用户登录
     *
     * @param phone
     * @param password
     * @param code 验证码
     * @param uuid 唯一识别uuide
     * @param callback
     */
    public static void toLoginCode(String phone, String password, String code, String uuid, final MyModelRequestCallback<LoginTokenModle> callback) {
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.LOGIN_USER);
        // Device details are gathered before the params are filled, because two of the params are
        // built from them.
        String version = SystemUtil.getVersionName();
        MyLog.i("版本："  + version);
        MyLog.i("Android版本："  + Build.VERSION.RELEASE);
        MyLog.i("品牌："  + Build.BRAND);
        MyLog.i("型号："  + Build.MODEL);
        // Appends the Android release to the app version name; for example version name "2.1.0"
        // and release "11" give "2.1.0/11".
        version = version + "/" + Build.VERSION.RELEASE;
        // Joins brand and model with a slash, so brand "A" and model "B" give "A/B".
        String phoneStr = Build.BRAND + "/" + Build.MODEL;

        // Username, password, verification code and uuid go in as given; the uuid is the one
        // returned with the captcha by getCaptchaImage.
        request.getParams().put("username", phone);
        request.getParams().put("password", password);
        request.getParams().put("code", code);
        request.getParams().put("uuid", uuid);
        // The code is sent a second time, encrypted, as ban1, next to the encrypted version string
        // as ban3 and the encrypted device string as ban4.
        request.getParams().put("ban1", AESUtil.encrypt(code));
        request.getParams().put("ban3", AESUtil.encrypt(version));
        request.getParams().put("ban4", AESUtil.encrypt(phoneStr));

        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !用户注册
     * @param phone
     * @param password
     * @param code 验证码
     * @param uuid 验证码唯一标识uuide
     * @param yaoqingCode
     * @param callback
     */
    public static void toRegisterCode(String phone, String password, String code, String uuid, String yaoqingCode, final MyModelRequestCallback<BaseModle> callback) {
        // Builds the same params as toLoginCode against the register URL, adding the invitation
        // code, and parses the reply only as BaseModle.
        callback.setShowErrorStatus(true);
        callback.setShowNetworkType(true);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.REGISTER_USER);
        String version = SystemUtil.getVersionName();
        MyLog.i("版本："  + version);
        MyLog.i("Android版本："  + Build.VERSION.RELEASE);
        MyLog.i("品牌："  + Build.BRAND);
        MyLog.i("型号："  + Build.MODEL);
        // Same version and device strings as in toLoginCode, for example "2.1.0/11" and "A/B".
        version = version + "/" + Build.VERSION.RELEASE;
        String phoneStr = Build.BRAND + "/" + Build.MODEL;

        request.getParams().put("username", phone);
        request.getParams().put("password", password);
        request.getParams().put("code", code);
        request.getParams().put("uuid", uuid);
        // The invitation code is passed as given, unencrypted, next to the plain username and
        // password.
        request.getParams().put("invitationCode", yaoqingCode);
        request.getParams().put("ban1", AESUtil.encrypt(code));
        request.getParams().put("ban3", AESUtil.encrypt(version));
        request.getParams().put("ban4", AESUtil.encrypt(phoneStr));

        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !获取用户信息
     * @param callback
     */
    public static void getUserInfo(final MyModelRequestCallback<UserModle> callback) {
        // Both prompts are off, so this lookup runs without the network or error prompts.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_USER_INFO);
        // The user id comes from the "sp_user_id" setting, with an empty-string default, and is
        // sent encrypted as "id".
        String id = MyConfig.getInstance().getString("sp_user_id", "");
        request.getParams().put("id", AESUtil.encrypt(id));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !获取用户信息
     * @param callback
     */
    public static void getUserInfo2(final MyModelRequestCallback<UserNewModle> callback) {
        // Hits the same GET_USER_INFO URL as getUserInfo, but as a GET with no id param, and
        // parses the reply as UserNewModle instead of UserModle.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_USER_INFO);
        request.execute(callback);
    }

    /**
     * !App活跃度上报
     * @param state
     * @param callback
     */
    public static void senAppAct(int state, final MyModelRequestCallback<BaseModle> callback) {
        // Reports the given state with both prompts off, sending it through a PUT request whose
        // body is JSON.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        PutRequest request = new PutRequest();
        request.setBaseUrl(HttpUrl.APP_ACTIVITY);
        // The int state is put into the params unconverted and unencrypted under "status".
        request.getParams().put("status", state);
        request.setParamsType(IPutRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !按钮显示状态
     * @param callback
     */
    public static void getBtnStatus(final MyModelRequestCallback<BtnStatusModle> callback) {
        // Silent GET whose reply is parsed into BtnStatusModle; it takes no params.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_BTN_STAUTS);
        request.execute(callback);
    }

    //region：开屏广告
    /**
     * !用户观看开屏广告，获取accId
     * @param type
     * @param callback
     */
    public static void getAdWatch(int type, final MyModelRequestCallback<AdWatchModle> callback) {
        // Both prompts are on for the splash-ad watch request.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_AD_WATCH);
        // The int argument is sent as "adId"; its reply, AdWatchModle, carries the accId that
        // getAdReceive and getAdReceiveFail later send as "transid".
        request.getParams().put("adId", type);
        request.execute(callback);
    }

    /**
     * !开屏广告观看失败，删除accId
     * @param callback
     */
    public static void delAdWatch(final MyModelRequestCallback<BaseModle> callback) {
        // Both prompts are off for this delete request, which sends no params.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Uses a delete request with only the URL constant set.
        DelRequest request = new DelRequest();
        request.setBaseUrl(HttpUrl.DEL_AD_WATCH);
        request.execute(callback);
    }

    /**
     * !开屏广告观看成功，上报金币
     * @param advertId
     * @param accId
     * @param videoTime
     * @param ecpm
     * @param callback
     */
    public static void getAdReceive(String advertId, String accId, String videoTime, String ecpm, final MyModelRequestCallback<AdReceiveModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Sends the four strings as given, unencrypted: advertId as "recordId", accId as
        // "transid", videoTime as "videoDuration" and ecpm as "ecpm".
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_AD_RECEIVE);
        request.getParams().put("recordId", advertId);
        request.getParams().put("transid", accId);
        request.getParams().put("videoDuration", videoTime);
        request.getParams().put("ecpm", ecpm);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }
    /**
     * !开屏广告观看，上报失败
     * @param advertId
     * @param accId
     * @param videoTime
     * @param ecpm
     * @param callback
     */
    public static void getAdReceiveFail(String advertId, String accId, String videoTime, String ecpm, final MyModelRequestCallback<AdReceiveModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Same four params and mapping as getAdReceive, sent to the failure URL instead; the reply
        // type is the same AdReceiveModle.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_AD_RECEIVE_FAIL);
        request.getParams().put("recordId", advertId);
        request.getParams().put("transid", accId);
        request.getParams().put("videoDuration", videoTime);
        request.getParams().put("ecpm", ecpm);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }
    //endregion

    /**
     * 老黄历
     * @param month
     * @param callback
     */
    public static void getAlmanac(String month, final MyModelRequestCallback<BaseModle> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // The month string is passed as given under "month", and the reply is read only as
        // BaseModle.
        GetRequest request = new GetRequest();
        request.getParams().put("month", month);
        request.setBaseUrl(HttpUrl.GET_ALMANAC);
        request.execute(callback);
    }

    /**
     * 提现预览
     * @param callback
     */
    public static void withdrawPreview(final MyModelRequestCallback<IconPreviewResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent GET with no params; the reply is parsed into IconPreviewResult.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.WITHDRAW_PREVIEW);
        request.execute(callback);
    }

    /**
     * 退出登录
     * @param callback
     */
    public static void userQuit(final MyModelRequestCallback<BaseModle> callback) {
        // Network prompt on but error prompt off, so a failed logout does not show the error
        // prompt.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(false);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.USER_QUIT);
        // getToken is read at call time, so this must run before any stored token is cleared for
        // the current token to be sent.
        request.getParams().put("ban1",AESUtil.encrypt(getToken()));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !开始游戏-抽红包
     * @param type
     * @param callback
     */
    public static void withdrawInvite(int type, final MyModelRequestCallback<TakeIconResult> callback) {
        // Both prompts on; the int argument is sent unencrypted as "coin" in a JSON body.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);

        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.WITHDRAW_INVITE);
        request.getParams().put("coin", type);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取邀请码
     * @param callback
     */
    public static void getInviteCode(final MyModelRequestCallback<InviteCodeResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.INVITE_CODE);
        request.execute(callback);
    }

    /**
     * !看广告抽红包
     * @param type
     * @param callback
     */
    public static void adWithdrawInvite(int type, final MyModelRequestCallback<TakeIconResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);

        // Same "coin" body as withdrawInvite, sent to the ad-specific URL and parsed into the same
        // TakeIconResult.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.AD_WITHDRAW_INVITE);
        request.getParams().put("coin", type);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !广告观看记录
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void adLookList(int pageIndex, int pageSize, final MyModelRequestCallback<AdLookResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Paged GET with both prompts on.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.AD_LOOK_LIST);
        // This call names its page key "pageNum", while the other paged calls below use "pageNo".
        request.getParams().put("pageNum", pageIndex);
        request.getParams().put("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 随机获取好友
     * @param callback
     */
    public static void randomList(final MyModelRequestCallback<InvteRandomResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent GET with no params, parsed into InvteRandomResult.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.RANDOMLIST);
        request.execute(callback);
    }

    /**
     * 好友列表
     * @param callback
     */
    public static void inviteList(final MyModelRequestCallback<InvteListResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Both prompts on; the reply is parsed into InvteListResult.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.INVITE_LIST);
        request.execute(callback);
    }

    /**
     * 广告后台配置
     * @param callback
     */
    public static void inviteNum(final MyModelRequestCallback<InviteAdConfigResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Despite the method name, this reads the INVITE_CONFIG URL and parses the reply into
        // InviteAdConfigResult.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.INVITE_CONFIG);
        request.execute(callback);
    }

    /**
     * 退出登录2
     * @param callback
     */
    public static void userQuit2(final MyModelRequestCallback<BaseModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(false);
        // Same encrypted-token body and prompt settings as userQuit, sent to the USER_LOGOUT URL
        // instead.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.USER_LOGOUT);
        request.getParams().put("ban1",AESUtil.encrypt(getToken()));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取应用列表
     * @param tag 标志
     * @param isHome 是否显示网络和错误提示
     * @param callback
     */
    public static void getAppInfo(String tag, boolean isHome, final MyModelRequestCallback<AppInfoResult> callback) {
        // The single isHome flag drives both prompts, so callers get either both prompts or
        // neither.
        callback.setShowNetworkType(isHome);
        callback.setShowErrorStatus(isHome);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_APP_INFO);
        // Paging is fixed at the first page with 99 items, and both numbers are encrypted as
        // strings.
        request.getParams().put("pageNo", AESUtil.encrypt("1"));
        request.getParams().put("pageSize", AESUtil.encrypt("99"));
        // A null or empty tag leaves the request untagged; only a non-empty tag is set on it.
        if (!TextUtils.isEmpty(tag)) {
            request.setTag(tag);
        }
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !获取中奖列表
     * @param callback
     */
    public static void getAwardList(final MyModelRequestCallback<AppAwardResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent POST that always asks for page 1 with 30 items, both encrypted as strings.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_AWARD_LIST);
        request.getParams().put("pageNo", AESUtil.encrypt("1"));
        request.getParams().put("pageSize", AESUtil.encrypt("30"));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 用户中奖记录
     * @param id
     * @param callback
     */
    public static void getAwardUserInfo(String id, final MyModelRequestCallback<AppAwardUserResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // The user id is sent as given, unencrypted, under "user_id".
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_AWARD_INFO);
        request.getParams().put("user_id", id);
        request.execute(callback);
    }

    /**
     * 翻倍广告展示次数
     * @param id
     * @param callback
     */
    public static void getAwardMoney(String id, final MyModelRequestCallback<AppAwardUserResult> callback) {
        // Takes the same user_id param and returns the same AppAwardUserResult as
        // getAwardUserInfo, but uses another URL and turns on only the error prompt.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(true);
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_AWARD_MONEY);
        request.getParams().put("user_id", id);
        request.execute(callback);
    }

    /**
     * !排行榜
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void getAppRank(int type, int pageIndex, int pageSize, final MyModelRequestCallback<RankResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Type and paging ints are sent as given under "type", "pageNo" and "pageSize".
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_USER_RANK);
        request.getParams().put("type", type);
        request.getParams().put("pageNo", pageIndex);
        request.getParams().put("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * !用户列表
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void getAppUserList(int pageIndex, int pageSize, final MyModelRequestCallback<RankResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Same paging params as getAppRank without the type, and it parses into the same
        // RankResult.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_USER_LIST);
        request.getParams().put("pageNo", pageIndex);
        request.getParams().put("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * !提现记录
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void takeMoneyRecord(int type, int pageIndex, int pageSize, final MyModelRequestCallback<TakeRecordResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent POST whose three ints are each turned into a string and encrypted.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.TAKE_MONEY_RECORD);
        // Each int becomes its decimal string before encryption, for example type 2 gives "2", and
        // the two-argument encrypt receives that same string twice.
        request.getParams().put("withdrawalType", AESUtil.encrypt(""+type, ""+type));
        request.getParams().put("pageNo", AESUtil.encrypt(""+pageIndex, ""+pageIndex));
        request.getParams().put("pageSize", AESUtil.encrypt(""+pageSize, ""+pageSize));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取支付状态
     * @param callback
     */
    public static void getPayStatus(final MyModelRequestCallback<AppPayStatusResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Both prompts on for this POST, which queries payment status.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_PAY_STATUS);
        // The stored user id is encrypted with one argument, while the fixed paging of page 1 with
        // 10 items uses the two-argument form with the same string twice.
        String userId = MyConfig.getInstance().getString("sp_user_id", "");
        request.getParams().put("userId", AESUtil.encrypt(userId));
        request.getParams().put("pageNo", AESUtil.encrypt("1", "1"));
        request.getParams().put("pageSize", AESUtil.encrypt("10", "10"));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取问题
     * @param type 题目类型
     * @param callback
     */
    public static void getQustion(int type, final MyModelRequestCallback<AppQustionResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Both prompts on for the question request.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_QUSTION);
        // The question type is logged before sending, then sent as its decimal string, encrypted
        // with one argument, under "problemType".
        MyLog.i("请求中..题目类型："  + type);
        request.getParams().put("problemType", AESUtil.encrypt(""+type));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取二维码
     * @param callback
     */
    public static void getPayCode(final MyModelRequestCallback<AppPayResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // POST with both prompts on and no params; the reply is parsed into AppPayResult.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_PAY_CODE);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 提交答案
     * @param qustionId
     * @param answer
     * @param callback
     */
    public static void askQustion(String qustionId, String answer, final MyModelRequestCallback<UserModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(false);
        // Network prompt on, error prompt off; the question id is encrypted with one argument and
        // the answer with two identical arguments.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.ASK_QUSTION);
        request.getParams().put("id", AESUtil.encrypt(qustionId));
        request.getParams().put("correctOptions", AESUtil.encrypt(answer, answer));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     *VIP兑换
     * @param callback
     */
    public static void exchangeMoney( final MyModelRequestCallback<UserModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // The stored user id goes into this GET as given, unencrypted, unlike the encrypted id
        // that getUserInfo sends.
        String userId = MyConfig.getInstance().getString("sp_user_id", "");
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_EXCHANGE_GOLDE);
        request.getParams().put("id", userId);
        request.execute(callback);
    }

    /**
     * 提交提现
     * @param money
     * @param zhifubao
     * @param username
     * @param callback
     */
    public static void takeMoney(String money, String zhifubao, String username, final MyModelRequestCallback<BaseModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Both prompts on; amount, account and real name are each encrypted with the two-argument
        // form, passing the same value twice.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.TAKE_MONEY);
        request.getParams().put("money", AESUtil.encrypt(money, money));
        request.getParams().put("account", AESUtil.encrypt(zhifubao, zhifubao));
        request.getParams().put("realName", AESUtil.encrypt(username, username));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 意见反馈
     * @param phone
     * @param content
     * @param callback
     */
    public static void faceBacke(String phone, String content, final MyModelRequestCallback<BaseModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Builds the same version and device strings as the login calls, for example "2.1.0/11"
        // and "A/B", before the request is created.
        String version = SystemUtil.getVersionName();
        MyLog.i("版本："  + version);
        MyLog.i("Android版本："  + Build.VERSION.RELEASE);
        MyLog.i("品牌："  + Build.BRAND);
        MyLog.i("型号："  + Build.MODEL);
        version = version + "/" + Build.VERSION.RELEASE;
        String phoneStr = Build.BRAND + "/" + Build.MODEL;

        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.FACE_BACKE);
        // Phone and content use two-argument encryption; the version and device strings use the
        // one-argument form as ban3 and ban4.
        request.getParams().put("phone", AESUtil.encrypt(phone, phone));
        request.getParams().put("complaintContent", AESUtil.encrypt(content, content));
        request.getParams().put("ban3", AESUtil.encrypt(version));
        request.getParams().put("ban4", AESUtil.encrypt(phoneStr));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取首页广告轮播图
     * @param callback
     */
    public static void getHomeImg(final MyModelRequestCallback<HomeImgModle> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent POST with no params, parsed into HomeImgModle.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_INDEX_IMG);
        request.execute(callback);
    }

    /**
     * 获取版本号
     * @param callback
     */
    public static void getAppVersion(final MyModelRequestCallback<AppVersionModle> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent POST with no params, parsed into AppVersionModle.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_APP_VERSION);
        request.execute(callback);
    }

    /**
     * 获取视频
     * @param callback
     */
    public static void getAppVideo(final MyModelRequestCallback<AppVideoModle> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent POST with no params, parsed into AppVideoModle.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_APP_VIDEO);
        request.execute(callback);
    }

    /**
     * 用户能量兑换记录
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void getAppEnergyRecord(int type, int pageIndex, int pageSize, final MyModelRequestCallback<EnergyRecordResult> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // Silent POST for the energy exchange records, in pages.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_ENERGY_RECORD);
        // The stored user id is encrypted with one argument, while type and paging are turned into
        // strings and passed twice to the two-argument form, as in takeMoneyRecord.
        String userId = MyConfig.getInstance().getString("sp_user_id", "");
        request.getParams().put("userId", AESUtil.encrypt(userId));
        request.getParams().put("type", AESUtil.encrypt(""+type, ""+type));
        request.getParams().put("pageNo", AESUtil.encrypt(""+pageIndex, ""+pageIndex));
        request.getParams().put("pageSize", AESUtil.encrypt(""+pageSize, ""+pageSize));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 微信登录
     * @param code
     * @param callback
     */
    public static void getWeiXinLogin(String code, final MyModelRequestCallback<UserInfoModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Collects the version name and device fields for the login body, logging each one.
        String version = SystemUtil.getVersionName();
        MyLog.i("版本："  + version);
        MyLog.i("Android版本："  + Build.VERSION.RELEASE);
        MyLog.i("品牌："  + Build.BRAND);
        MyLog.i("型号："  + Build.MODEL);
        // Combines them as the login calls do, for example "2.1.0/11" and "A/B", but under local
        // names versionStr and phone.
        String versionStr = version + "/" + Build.VERSION.RELEASE;
        String phone = Build.BRAND + "/" + Build.MODEL;
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_WEIXIN_LOGIN_NEW);
        // The login code uses two-argument encryption; the version and device strings go as ban3
        // and ban4 with one-argument encryption.
        request.getParams().put("code", AESUtil.encrypt(code, code));
        request.getParams().put("ban3", AESUtil.encrypt(versionStr));
        request.getParams().put("ban4", AESUtil.encrypt(phone));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 微信登录（带邀请码）
     * @param code
     * @param shareId
     * @param callback
     */
    public static void getWeiXinLogin2(String code, String shareId, final MyModelRequestCallback<WxLoginModle> callback) {
        // Targets the same GET_WEIXIN_LOGIN_NEW URL as getWeiXinLogin, and parses the reply into
        // WxLoginModle.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        String version = SystemUtil.getVersionName();
        MyLog.i("版本："  + version);
        MyLog.i("Android版本："  + Build.VERSION.RELEASE);
        MyLog.i("品牌："  + Build.BRAND);
        MyLog.i("型号："  + Build.MODEL);
        // Here the device details are only logged; the body carries just the code and the
        // invitation code, both unencrypted.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_WEIXIN_LOGIN_NEW);
        request.getParams().put("code", code);
        request.getParams().put("invitationCode", shareId);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 重要
     * 绑定微信授权
     * @param openId
     * @param accesToken
     * @param callback
     */
    public static void getWeiXinBand(String openId, String accesToken, final MyModelRequestCallback<UserModle> callback) {
        // Both prompts on; the stored user id, the openId and the access token are each encrypted
        // with the two-argument form, passing the same value twice.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_BAND_WX);
        String id = MyConfig.getInstance().getString("sp_user_id", "");
        request.getParams().put("id", AESUtil.encrypt(id, id));
        request.getParams().put("openId", AESUtil.encrypt(openId, openId));
        request.getParams().put("accessToken", AESUtil.encrypt(accesToken, accesToken));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * !积分=》金币兑换
     * @param jfCount
     * @param callback
     */
    public static void getWeiXinTakeMoney(String jfCount, final MyModelRequestCallback<BaseModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // Sends the given amount, encrypted with the two-argument form, as "money" in a JSON body.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_WX_TAKE_MONEY);
        request.getParams().put("money", AESUtil.encrypt(jfCount, jfCount));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 登录时积分 获取金币
     * @param callback
     */
    public static void getLoginMoney(final MyModelRequestCallback<BaseModle> callback) {
        // Silent call to the same GET_WX_TAKE_MONEY URL as getWeiXinTakeMoney.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_WX_TAKE_MONEY);
        // The amount is fixed at "0.3", and the extra ban1 field is fixed at "auto"; both use
        // two-argument encryption.
        request.getParams().put("money", AESUtil.encrypt("0.3", "0.3"));
        request.getParams().put("ban1", AESUtil.encrypt("auto", "auto"));
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }

    /**
     * 获取天气
     * @param url 天气接口地址
     * @param callback
     */
    public static void getTianQi(String url, final MyModelRequestCallback<WeatherModel> callback) {
        // The caller supplies the full URL rather than an HttpUrl constant.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // The only method in this class that turns on setUnicode on its callback.
        callback.setUnicode(true);
        GetRequest request = new GetRequest();
        request.setBaseUrl(url);
        request.execute(callback);
    }

    /**
     * 获取广告配置
     * @param showErrorStatus 是否显示错误提示
     * @param callback
     */
    public static void getAdConfig(boolean showErrorStatus, final MyModelRequestCallback<AppAdListModel> callback) {
        callback.setShowNetworkType(true);
        // The network prompt is always on. Only the error prompt follows showErrorStatus.
        callback.setShowErrorStatus(showErrorStatus);
        // GET with no params; the reply is parsed into AppAdListModel.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_AD_CONFIG);
        request.execute(callback);
    }

    /**
     * 获取兑换配置
     * @param callback
     */
    public static void getOauthConfig(final MyModelRequestCallback<TakeIconConfigResult> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // GET with both prompts on; the reply is parsed into TakeIconConfigResult.
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.oauthConfig);
        request.execute(callback);
    }

    /**
     * 获取城市
     * @param callback
     */
    public static void getCityDetail(final MyModelRequestCallback<BaseModle> callback) {
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        // parentId is fixed at 0, so every call asks for the same level of entries under the
        // GET_CITY_CODE URL.
        GetRequest request = new GetRequest();
        request.getParams().put("parentId", 0);
        request.setBaseUrl(HttpUrl.GET_CITY_CODE);
        request.execute(callback);
    }

    /**
     * 微信批量转账下单
     * @param configResult
     * @param callback
     */
    public static void getJfMoney(TakeIconConfigResult configResult, final MyModelRequestCallback<BaseModle> callback) {
        // Silent POST that builds a nested payload from a detail list, a main map and an outer
        // params map, then sends it to a literal URL.
        callback.setShowNetworkType(false);
        callback.setShowErrorStatus(false);
        PostRequest request = new PostRequest();
        request.setBaseUrl("http://test.example:9020/api/wx/wxorderBatchPay");
        request.getParams().put("comKey", "comKey");
        // The timestamp is the current wall-clock time in milliseconds at the moment the request
        // is built.
        request.getParams().put("timestamp", System.currentTimeMillis());

        Map<String, Object> mainMap = new HashMap<>();
        //总批次
        mainMap.put("batch_no", "batch_no");
        mainMap.put("order_time", "order_time");
        mainMap.put("merchant_id", "merchant_id");
        mainMap.put("appid", "appid");
        mainMap.put("batch_name", "batch_name");
        mainMap.put("batch_remark", "batch_remark");
        mainMap.put("total_amount", "total_amount");
        mainMap.put("total_num", "total_num");

        // Holds one detail entry; more entries would be added to this list before it is
        // serialized.
        List<Map<String, Object>> details = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("openid", "openid");
        map.put("order_id", "order_id");
        map.put("transfer_amount", "transfer_amount");
        map.put("transfer_remark", "transfer_remark");
        map.put("user_name", "user_name");
        map.put("device_id", "device_id");
        map.put("device_type", "device_type");
        map.put("address", "address");
        map.put("address_time", "address_time");
        details.add(map);

        //detail数据放入map
        JSONArray jsonArray = new JSONArray(details);
        // The details end up as a string value inside the main map, so the server receives them as
        // a JSON string nested in JSON, not as a nested array.
        mainMap.put("details", jsonArray.toString());
        // The main map is serialized in turn and sent as a single "dataMap" string next to comKey
        // and timestamp.
        JSONObject jsonObject = new JSONObject(mainMap);
        request.getParams().put("dataMap", jsonObject.toString());
        request.execute(callback);
    }

    //region：插屏广告
    public static void getAdChaPingWatch(int type, final MyModelRequestCallback<AdWatchModle> callback) {
        // Same shape as getAdWatch, with the int sent as "adId" and both prompts on, but aimed at
        // the GET_AD_CHA_WATCH URL.
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        GetRequest request = new GetRequest();
        request.setBaseUrl(HttpUrl.GET_AD_CHA_WATCH);
        request.getParams().put("adId", type);
        request.execute(callback);
    }

    /**
     * !弹窗广告观看成功，上报金币
     * @param advertId
     * @param callback
     */
    public static void getAdReceiveByPoPu(String advertId, final MyModelRequestCallback<AdReceivePopuModle> callback) {
        callback.setShowNetworkType(true);
        callback.setShowErrorStatus(true);
        // The given id string is sent as given, unencrypted, as "adId" in a JSON body, and the
        // reply is parsed into AdReceivePopuModle.
        PostRequest request = new PostRequest();
        request.setBaseUrl(HttpUrl.GET_AD_RECEIVE_POPU);
        request.getParams().put("adId", advertId);
        request.setParamsType(IPostRequest.ParamsType.Json);
        request.execute(callback);
    }
    //endregion

}
