/*
 * Shows the about screen with a title and the app version, and sends taps on its back button and
 * three rows to other screens. Views and click handling are declared with ButterKnife annotations,
 * which AboutActivity_ViewBinding fills in and connects to onViewClicked.
 */
package com.fenlevia.axtq.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.constants.Constant;
import com.fenlevia.axtq.util.SystemUtil;
import com.fenlevia.axtq.util.ViewUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initMyView() {
        super.initMyView();
        // setbar receives the top spacer view before the title and version texts are filled in.
        setbar(viewTop);

        titleBar.setTextColor(getResources().getColor(R.color.color_262626));
        ViewUtils.setTextView(titleBar, "关于我们");

        ViewUtils.setTextView(tvVersion, SystemUtil.getVersionName());
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.act_about;
    }

    @OnClick({R.id.img_back, R.id.ll_ys, R.id.ll_fw, R.id.rl_yyzz})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the clicked view's id. Back closes the screen. The two web rows open
        // MyWebActivity, passing a title and a Constant URL in the web_title and web_url extras.
        // rl_yyzz opens CompanyImgShowActivty, and any other id does nothing.
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.ll_ys:
                intent = new Intent(this, MyWebActivity.class);
                intent.putExtra("web_title", "隐私政策");
                intent.putExtra("web_url", Constant.USER_YS);
                startActivity(intent);
                break;
            case R.id.ll_fw:
                intent = new Intent(this, MyWebActivity.class);
                intent.putExtra("web_title", "服务协议");
                intent.putExtra("web_url", Constant.USER_FW);
                startActivity(intent);
                break;
            case R.id.rl_yyzz:
                intent = new Intent(this, CompanyImgShowActivty.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
