/*
 * Replaces the process-wide HttpUrl.HOST value and then closes the screen, using either text typed
 * into ed_host or the text already shown in tv_host.
 */
package com.fenlevia.axtq.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.http.HttpUrl;
import com.fenlevia.axtq.util.RDZToast;

public class ChangeActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ed_host)
    EditText ed_host;
    @BindView(R.id.tv_host)
    TextView tv_host;

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_change;
    }

    @OnClick({R.id.img_back, R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn1:
                // Empty input leaves HOST unchanged and keeps the screen open with a prompt. Any
                // non-empty text, even one made only of spaces, is stored exactly as typed.
                if (!TextUtils.isEmpty(ed_host.getText().toString())) {
                    HttpUrl.HOST = ed_host.getText().toString();
                    RDZToast.showToast("设置成功");
                    finish();
                } else {
                    RDZToast.showToast("请输入文本");
                }
                break;
            case R.id.btn2:
                // Unlike btn1, this has no check: whatever tv_host currently displays is stored as
                // HOST.
                HttpUrl.HOST = tv_host.getText().toString();
                RDZToast.showToast("设置成功");
                finish();
                break;
        }
    }
}
