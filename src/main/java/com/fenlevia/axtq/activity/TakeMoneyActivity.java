/*
 * Lets the user request a cash withdrawal: the available balance, a preselected amount and saved
 * account details arrive as Intent extras, and the user picks one of two payout types, enters an
 * amount and submits it through CommonInterface. Commit first needs a WeChat open_id saved in
 * MyConfig, then checks the amount against the balance and sends one of two requests depending on
 * payType. Binding goes through UMShareAPI authorization on the WEIXIN platform and then a server
 * bind call, after which setBandView re-reads the stored id and name into the fields and labels.
 * On a successful request either branch opens TakeMoneyOKActivity with the amount and payType and
 * closes this screen.
 */
package com.fenlevia.axtq.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.modle.UserModle;
import com.fenlevia.axtq.util.MyConfig;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.ViewUtils;
import com.fenlevia.axtq.widget.CashierInputFilter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class TakeMoneyActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.tv_tight)
    TextView tv_tight;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_wx_band)
    TextView tv_wx_band;
    @BindView(R.id.tv_wx_nam)
    TextView tv_wx_nam;
    @BindView(R.id.edit_ali_title)
    EditText edit_ali_title;
    @BindView(R.id.edit_ali_name)
    EditText edit_ali_name;
    @BindView(R.id.img_sel1)
    ImageView img_sel1;
    @BindView(R.id.img_sel2)
    ImageView img_sel2;
    private String sel_money;
    /**
     * Available balance exactly as received in the Intent; commit parses it with Double.valueOf,
     * so a null or non-numeric extra throws at that point instead of showing a toast.
     */
    private String money;
    private String num;
    private String name;
    /**
     * Either 1 or 2; set to 2 in initMyView and changed only by the two selector rows, it picks
     * which request commit sends and is forwarded to the result screen.
     */
    private int payType;
    /**
     * Copy of the stored open id, refreshed only by setBandView; while it is empty, commit is
     * refused and the bind label starts authorization.
     */
    private String open_id;
    private String wx_name;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_take_money;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"提现申请");
        tv_tight.setVisibility(View.VISIBLE);
        // All four values come from the launching Intent; the account fields are prefilled only
        // when num is non-empty, and name is copied along with it.
        money = getIntent().getStringExtra("money");
        sel_money = getIntent().getStringExtra("sel_money");
        num = getIntent().getStringExtra("num");
        name = getIntent().getStringExtra("name");
        if(!TextUtils.isEmpty(num)){
            edit_ali_title.setText(num);
            edit_ali_name.setText(name);
        }
        // The balance is shown with a leading space and currency sign, while the unformatted
        // string stays in money for the comparison on commit.
        tv_money.setText(" ¥"+money);
        editMoney.setText(sel_money);
        // The filter is installed after setText, so the preselected amount is not passed through
        // it; text set later, such as by the all button, is.
        InputFilter[] filters = {new CashierInputFilter()};
        editMoney.setFilters(filters);
        if(!TextUtils.isEmpty(sel_money)){
            editMoney.setSelection(sel_money.length());
        }
        // Only the field is set here; the selector icons and labels keep what the layout declares
        // until one of the rows is tapped.
        payType = 2;
        setBandView();
    }
    /**
     * Loads the saved id and name from MyConfig into the fields and updates the labels; it runs at
     * start and again after a successful bind, so the next commit sees the new id.
     */
    private void setBandView(){
        open_id = MyConfig.getInstance().getString("open_id","");
        wx_name = MyConfig.getInstance().getString("wx_name","");
        if(!TextUtils.isEmpty(open_id)){
            tv_wx_nam.setText(wx_name);
            tv_wx_band.setText("已绑定");
        }else {
            tv_wx_band.setText("立即绑定 >");
        }
    }

    @OnClick({R.id.img_back, R.id.tv_commit, R.id.tv_tight, R.id.tv_wx_band, R.id.ll_sel1, R.id.ll_sel2, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills in the full balance string; amount > balance is then false, so commit
                // passes that check.
                editMoney.setText(money);
                break;
            case R.id.ll_sel1:
                payType = 1;
                img_sel1.setImageResource(R.drawable.chosen);
                img_sel2.setImageResource(R.drawable.unchoose);
                tv_tag.setText("提现至支付宝");
                tv_tag2.setText("支付宝账号");
                edit_ali_title.setHint("请输入支付宝账号");
                break;
            case R.id.ll_sel2:
                payType = 2;
                img_sel1.setImageResource(R.drawable.unchoose);
                img_sel2.setImageResource(R.drawable.chosen);
                tv_tag.setText("提现至微信");
                tv_tag2.setText("微信账号");
                edit_ali_title.setHint("请输入微信账号");
                break;
            case R.id.tv_tight:
                startActivity(new Intent(this, TakeMoneyRecordeActivity.class));
                break;
            case R.id.tv_wx_band:
                // Once an id is stored, tapping the label does nothing.
                if(TextUtils.isEmpty(open_id)){
                    bandWx();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                // The binding check runs before the payType branch, so payType 1 also needs a
                // bound id.
                if(TextUtils.isEmpty(open_id)){
                    RDZToast.showToast("请先绑定微信");
                    bandWx();
                    return;
                }
                if (TextUtils.isEmpty(editMoney.getText().toString().trim())) {
                    RDZToast.showToast("请输入提现金额");
                    return;
                }
                // Zero is caught here only in these three spellings; other zero strings go on to
                // the numeric checks below.
                if (editMoney.getText().toString().trim().equals("0") || editMoney.getText().toString().trim().equals("0.0")||editMoney.getText().toString().trim().equals("0.00")) {
                    RDZToast.showToast("金额需大于0元!");
                    return;
                }
                // Both strings are parsed as doubles, e.g. balance "12.50" and amount "20" gives
                // 20 > 12.5, so the toast is shown and nothing is sent.
                double balance = Double.valueOf(money);
                double amount = Double.valueOf(editMoney.getText().toString().trim());
                if(amount > balance){
                    RDZToast.showToast("提现金额不足!");
                    return;
                }
                // payType 1 sends the amount with the account and name fields as typed and applies
                // no minimum or maximum.
                if(payType == 1){
                    CommonInterface.takeMoney(editMoney.getText().toString().trim(), edit_ali_title.getText().toString().trim(), edit_ali_name.getText().toString().trim(),
                            new MyModelRequestCallback<BaseModle>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showMsgLoading("请求中...");
                                }

                                @Override
                                public void onMySuccess(BaseModle response) {
                                    super.onMySuccess(response);
                                    // A response that arrives after the screen is finishing does
                                    // not launch the result screen.
                                    if (!isFinishing()) {
                                        Intent intent = new Intent(TakeMoneyActivity.this, TakeMoneyOKActivity.class);
                                        // The amount is read from the edit box again when the
                                        // response arrives, not from a value saved at submit time.
                                        intent.putExtra("money",editMoney.getText().toString().trim());
                                        intent.putExtra("payType",payType);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dismissLoading();
                                }
                            });

                }else {
                    // Bounds for payType 2 are inclusive: 0.5 is refused, 1 and 500 are accepted,
                    // 500.01 is refused.
                    double CASH= Double.valueOf(editMoney.getText().toString().trim());
                    if(CASH < 1){
                        RDZToast.showToast("最低提现1元！");
                        return;
                    }
                    if(CASH > 500){
                        RDZToast.showToast("提现金额不能大于500！");
                        return;
                    }
                    MyLog.i("提现："+CASH +" ===> "+money);
                    MyLog.i("提现open_id："+open_id);

                    // CASH+"" sends the double's string form, so a typed "5" goes out as "5.0".
                    CommonInterface.getWeiXinTakeMoney(CASH+"", new MyModelRequestCallback<BaseModle>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoading();
                        }

                        @Override
                        public void onMySuccess(BaseModle response) {
                            super.onMySuccess(response);
                            if (!isFinishing()) {
                                Intent intent = new Intent(TakeMoneyActivity.this, TakeMoneyOKActivity.class);
                                intent.putExtra("money",editMoney.getText().toString().trim());
                                intent.putExtra("payType",payType);
                                startActivity(intent);
                                finish();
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
                break;
        }
    }
    /**
     * Requests WEIXIN user info with authorization required; on completion it posts the returned
     * openid and access_token to the server, and on server success it stores the server's id and
     * name and refreshes the labels. Authorization errors are only logged and a cancel is ignored,
     * so the screen stays unbound in both cases.
     */
    private void bandWx(){
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI API = UMShareAPI.get(this);
        API.setShareConfig(config);
        API.getPlatformInfo(TakeMoneyActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Moves to the UI thread before starting the request, whose callbacks show and
                // dismiss the loading dialog and update views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonInterface.getWeiXinBand(data.get("openid"),data.get("access_token"), new MyModelRequestCallback<UserModle>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showLoading();
                            }
                            @Override
                            public void onMySuccess(UserModle response) {
                                super.onMySuccess(response);
                                if(isFinishing())return;
                                if(response!=null){
                                    RDZToast.showToast("微信绑定成功");
                                    // The values saved come from the server response, not from the
                                    // authorization map, so MyConfig holds what the server reports
                                    // as bound.
                                    MyConfig.getInstance().setString("open_id",response.getResult().getOpenId());
                                    MyConfig.getInstance().setString("wx_name",response.getResult().getWxName());
                                    setBandView();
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
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                MyLog.i("授权错误:"+t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }
}
