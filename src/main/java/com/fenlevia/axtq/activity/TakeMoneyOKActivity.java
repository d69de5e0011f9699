/*
 * Confirmation screen after a withdrawal request: it shows the amount and a payout label taken
 * from the Intent, and both the back and confirm buttons close it.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.util.ViewUtils;

public class TakeMoneyOKActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private String money;
    private int payType;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_take_money_ok;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar,"提现申请");
        money = getIntent().getStringExtra("money");
        // Defaults to 1 when the extra is missing; any value other than 1 shows the second label.
        payType = getIntent().getIntExtra("payType",1);
        tv_pay_type.setText(payType==1?"支付宝":"微信");
        tv_money.setText(money+"元");
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Falls through, so both buttons finish the screen.
            case R.id.img_back:
            case R.id.tv_confirm:
                finish();
                break;
        }
    }
}
