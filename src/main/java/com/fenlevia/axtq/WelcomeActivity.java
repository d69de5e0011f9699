/*
 * Shows a welcome screen that waits for privacy consent, then after a short delay opens either the
 * password login screen or the main screen, depending on whether a token is stored. initMyData
 * chooses the path from the persisted isUserCheck flag, and next does the delayed routing.
 */
package com.fenlevia.axtq;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fenlevia.axtq.activity.LoginPwdActivity;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.dialog.UserPrivacyDialog;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.util.MyConfig;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.act_welcome;
    }

    @Override
    public void initMyData() {
        if (MyConfig.getInstance().getBoolean("isUserCheck", false)) {
            // Consent was already given, so routing happens after 1500 ms.
            next(1500);
        } else {
            UserPrivacyDialog userPrivacyDialog = new UserPrivacyDialog(this);

            userPrivacyDialog.setOnCancelClickListener(new UserPrivacyDialog.OnCancelClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            userPrivacyDialog.setOnCheckClickListener(new UserPrivacyDialog.OnCheckClickListener() {
                @Override
                public void onClick() {
                    MyConfig.getInstance().setBoolean("isUserCheck", true);
                    //初始化其他sdk
                    Application.getApplication().initOtherSdk();
                    // Right after consent is accepted, routing waits only 500 ms.
                    next(500);

                }
            });
        }

    }

    /**
     * 延迟 times 毫秒后，跳转到需要进入的页面
     */
    private void next(int times) {
        // Posts to the calling thread's looper. Both branches finish this activity so it does not
        // stay on the back stack.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            // 判断是否已登录
            if (CommonInterface.isEmptyToken()) {
                Intent intent = new Intent(this, LoginPwdActivity.class);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }, times);
    }
}
