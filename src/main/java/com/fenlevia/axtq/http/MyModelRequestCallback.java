/*
 * Parses a server response string into a model of the subclass's type argument and routes it to
 * hooks. onSuccessBackground logs the text, optionally decodes backslash-u escapes, and parses it
 * with Gson into mActModel. onSuccess then checks that model's status code to call onMySuccess or
 * the error hooks. onError separates no-network failures from other failures.
 */
package com.fenlevia.axtq.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.event.LoginEvent;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.sd.lib.http.callback.StringRequestCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据回调
 */
public class MyModelRequestCallback<T> extends StringRequestCallback {

    private T mActModel;
    private boolean showErrorStatus = false;
    private boolean showNetworkType = true;
    /**
     * Never reassigned, so onNoNetworkStatus always receives -1.
     */
    private int noNetworkStatus = -1;
    /**
     * Also decides which status fields onSuccess checks: errcode and errmsg when true, code and
     * msg when false.
     */
    private boolean isUnicode = false;

    //文本是否是需要unicode转码
    public void setUnicode(boolean unicode) {
        isUnicode = unicode;
    }

    public void setShowErrorStatus(boolean showErrorStatus) {
        this.showErrorStatus = showErrorStatus;
    }

    public void setShowNetworkType(boolean showNetworkType) {
        this.showNetworkType = showNetworkType;
    }

    /**
     * Logs and parses the same text, so with isUnicode the escapes are decoded before Gson sees
     * them.
     */
    @Override
    public void onSuccessBackground() throws Exception {
        super.onSuccessBackground();
        if (isUnicode) {
            MyLog.i("haha", "服务器返回数据：" + unicodeToChinese(getResult()));
        } else {
            MyLog.i("haha", "服务器返回数据：" + getResult());
        }

        Class<T> cls = getModelClass();
        if (isUnicode) {
            mActModel = new Gson().fromJson(unicodeToChinese(getResult()), cls);
        } else {
            mActModel = new Gson().fromJson(getResult(), cls);
        }
    }

    /*
     *    unicode 转码 汉字
     */
    public String unicodeToChinese(String utf8) {
        // Replaces each backslash, u and four hex digits with the char of that code, e.g.
        // backslash u0041 becomes A. The matcher keeps scanning the original input, while replace
        // swaps every copy at once, so later finds of a repeated sequence change nothing.
        Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        Matcher matcher = pattern.matcher(utf8);
        while (matcher.find()) {
            String unicodeStr = matcher.group(1);
            char chinese = (char) Integer.parseInt(unicodeStr, 16);
            utf8 = utf8.replace("\\u" + unicodeStr, String.valueOf(chinese));
        }
        return utf8;
    }

    /**
     * Reads T from the immediate generic superclass of the runtime class. It therefore needs a
     * direct subclass that names a plain class, e.g. new MyModelRequestCallback<AdConfigData>()
     * {}. A type argument such as List<X> is not a Class and fails the cast.
     */
    protected Class<T> getModelClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) type;
        Type[] types = pt.getActualTypeArguments();
        if (types != null && types.length > 0) {
            return (Class<T>) types[0];
        }
        throw new RuntimeException("generic type not found");
    }

    public final T getActModel() {
        return mActModel;
    }

    @Override
    public void onSuccess() {
        T actModel = getActModel();
        if (actModel instanceof BaseModle) {
            BaseModle baseModle = (BaseModle) actModel;
            if (isUnicode) {
                if (baseModle.getErrcode() == 0) {
                    onMySuccess(getActModel());
                } else {
                    if (showErrorStatus) RDZToast.showToastCenter(baseModle.getErrmsg());
                    onMyErrorStatus();
                    onMyErrorStatus(baseModle.getErrcode(), baseModle.getErrmsg());
                }
            } else {
                // Plain responses succeed only on 200. Code 0 matches neither branch and calls no
                // hook, while e.g. 500 calls onMyErrorStatus() and then onMyErrorStatus(500, msg).
                if (baseModle.getCode() == 200) {
                    onMySuccess(getActModel());
                } else if (baseModle.getCode() != 0) {
                    if (showErrorStatus) {
                        // The token_id is cleared only when showErrorStatus is on and a token
                        // exists; otherwise a 401 just reaches the two hooks.
                        if (baseModle.getCode() == 401) {
                            if (!TextUtils.isEmpty(CommonInterface.getToken())) {
                                RDZToast.showToastCenter("签名过期，请重新登录!");
                                MyConfig.getInstance().setString("token_id", "");
                            }
                        } else {
                            RDZToast.showToastCenter(baseModle.getMsg());
                        }
                    }
                    onMyErrorStatus();
                    onMyErrorStatus(baseModle.getCode(), baseModle.getMsg());
                }
            }
        } else {
            // A model that is not a BaseModle, null included, calls no hook; at most it shows this
            // toast.
            if (showErrorStatus) RDZToast.showToast("获取数据失败!");
        }
    }

    public void onMyErrorStatus() {

    }

    public void onMySuccess(T model) {

    }

    public void onMyErrorStatus(int code, String msg) {

    }

    public void onNoNetworkStatus(int code) {

    }


    @Override
    public void onError(Exception e) {
        super.onError(e);
        // Without an Application there is no Context for the network check, so the error calls no
        // hook.
        if (Application.getApplication() == null) return;
        if (!NetUtil.isNetworkAvalible(Application.getApplication())) {
            if (showNetworkType) RDZToast.showToast("无网络!");
            onNoNetworkStatus(noNetworkStatus);
        } else {
            if (showErrorStatus) RDZToast.showToast("获取数据失败,请稍后重试!");
            try {
                // While online, an exception without a message is treated as a signature failure
                // and posts a LoginEvent on the default EventBus.
                if (e.getMessage() == null && NetUtil.isNetworkAvalible(Application.getApplication())) {
                    MyLog.i("请求异常e为null,签名异常");
                    EventBus.getDefault().post(new LoginEvent());
                }
                MyLog.i("请求失败：" + e.getMessage());
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

}
