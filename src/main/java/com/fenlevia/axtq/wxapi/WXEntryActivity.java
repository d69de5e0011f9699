/*
 * Receives WeChat's result Intents. Both the first Intent and a re-delivered one go to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp passes on only a
 * SendAuth result with ERR_OK, posting its code as a WXEntryEvent on the default EventBus. It
 * closes the screen whatever the outcome, and requests coming from WeChat are ignored.
 */
package com.fenlevia.axtq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.event.WXEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat callback screen, started by WeChat with its result. A successful login authorisation is
 * posted as a WXEntryEvent carrying the OAuth code; every result closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the wx_app_id string resource, and false turns off the SDK's
        // signature check.
        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_app_id), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the Intent being handled when this activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXEntryEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
