/*
 * Shows a web page in an X5 web view under a title bar. The caller passes the title and the URL as
 * intent extras under WEB_TITLE and WEB_URL. initMyView applies the title and, when a URL is
 * present, installs the web view listener and loads the page. The showTitle flag is set once from
 * the passed title and decides whether page titles reported later replace the bar text. The back
 * key steps back through web history before leaving, while the back image always finishes the
 * activity.
 */
package com.fenlevia.axtq.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.base.BaseActivity;
import com.fenlevia.axtq.util.MyLog;
import com.fenlevia.axtq.util.ViewUtils;
import com.fenlevia.axtq.widget.BoldTextView;
import com.fenlevia.axtq.widget.X5WebViewWrapper;
import com.tencent.smtt.sdk.WebView;

public class MyWebActivity extends BaseActivity {
    @BindView(R.id.webX5ViewWrapper)
    X5WebViewWrapper webX5ViewWrapper;
    private String title;
    /**
     * Stays true unless the passed title is one of the fixed titles checked in initMyView; while
     * true, each page title received replaces the bar text.
     */
    private boolean showTitle = true;
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.top)
    View viewBar;
    @BindView(R.id.title_bar)
    BoldTextView titleView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private boolean isLoading = false;

    String url = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.act_webview;
    }

    @Override
    public void initMyView() {
        super.initMyView();
        setbar(viewTop);
        title=getIntent().getStringExtra(WEB_TITLE);
        if (!TextUtils.isEmpty(title)){
            ViewUtils.setTextView(titleView,title);
            // For these two titles the passed title stays in the bar instead of being overwritten
            // by the page title.
            if (title.equals("隐私政策")||title.equals("服务协议")){
                showTitle=false;
            }
            // This title blanks the bar text and swaps the back arrow for a close icon; showTitle
            // is false so later page titles do not refill it.
            if (title.equals("客服")){
                showTitle=false;
                ViewUtils.setTextView(titleView,"");
                imgBack.setImageResource(R.drawable.icon_close);
            }
        }
        url=getIntent().getStringExtra(WEB_URL);
        // With a missing or empty URL nothing is loaded and no listener is installed.
        if (!TextUtils.isEmpty(url)) {
            MyLog.i("testDemo", "webview地址：" + url);
            initWebview();
            webX5ViewWrapper.loadUrl(url);
        }


    }

    private void initWebview() {
        initHardwareAccelerate();
        webX5ViewWrapper.setMyX5WebViewListner(new X5WebViewWrapper.MyX5WebViewListner() {
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                if (showTitle) {
                    ViewUtils.setTextView(titleView, pageTitle);

                }
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {

                // Progress of 95 or more counts as loaded, so 96 sets isLoading false and 94 sets
                // it true.
                if (progress >= 95) {
                    isLoading = false;
                } else {
                    isLoading = true;
                }

            }


        });
    }


    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string; a parse failure is swallowed by the catch below,
            // leaving the window flag unset.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                MyWebActivity.this.getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed only when the wrapper reports it moved back in history;
            // otherwise default handling runs.
            if (webX5ViewWrapper.goBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


}
