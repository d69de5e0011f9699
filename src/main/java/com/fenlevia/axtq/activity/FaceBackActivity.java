/*
 * Collects a phone number and a feedback message of up to LIMIT characters, shows a live character
 * count, and posts both through CommonInterface.faceBacke. Submission happens only when both
 * fields are non-blank after trimming. A loading indicator covers the request, and the screen
 * closes after a successful response.
 */
package com.fenlevia.axtq.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.http.CommonInterface;
import com.fenlevia.axtq.http.MyModelRequestCallback;
import com.fenlevia.axtq.modle.BaseModle;
import com.fenlevia.axtq.util.MyTextWatcher;
import com.fenlevia.axtq.util.RDZToast;
import com.fenlevia.axtq.util.ViewUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FaceBackActivity extends BaseActivity {
    /**
     * Intent extra key for an int job id; reading it yields -1 when the extra is absent.
     */
    public static final String FACE_BACK_JOB_ID = "face_back_job_id";
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_msg)
    EditText etMsg;
    @BindView(R.id.btn_submit)
    QMUIRoundButton submitBtn;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private static final int LIMIT = 140;

    private int jobId = -1;


    @Override
    protected int provideContentViewId() {
        return R.layout.act_face_back;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        ViewUtils.setTextView(titleBar, "意见反馈");
        // The callback rebuilds tvNum from the current length on every change, so a 12-character
        // message shows "12/140".
        etMsg.addTextChangedListener(new MyTextWatcher(etMsg, LIMIT, this, new MyTextWatcher.OnTextChangedListener() {
            @Override
            public void textChanged(Editable editable) {
                ViewUtils.setTextView(tvNum, editable.length() + "/" + LIMIT);
            }
        }));
        // jobId stays -1 when there is no intent or the intent has no such extra.
        if (getIntent() != null) {
            jobId = getIntent().getIntExtra(FACE_BACK_JOB_ID, -1);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // Both values are trimmed first, so input made only of spaces counts as empty. The
                // phone number is checked before the message, so only the first missing field is
                // reported.
                String mobile = editMobile.getText().toString().trim();
                String msg = etMsg.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    RDZToast.showToast("请输入你的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    RDZToast.showToast("请输入您的反馈信息!");
                    return;
                }
                submit(msg, mobile);
                break;
        }
    }

    private void submit(String msg, String mobile) {
        CommonInterface.faceBacke(mobile, msg, new MyModelRequestCallback<BaseModle>() {
            // onStart shows the loading indicator and onFinish hides it again, so the two calls
            // bracket the request.
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onMySuccess(BaseModle baseModle) {
                super.onMySuccess(baseModle);
                // The activity may already be closing when the response arrives; this check skips
                // the toast and avoids a second finish in that case.
                if (!isFinishing()) {
                    RDZToast.showToast("提交成功");
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
