package com.fenlevia.axtq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A FrameLayout holding a Tencent X5 WebView (system WebView fallback inside the SDK). JavaScript
 * and DOM storage are on, links open inside the view, and title and progress go to the
 * MyX5WebViewListner.
 */
public class X5WebViewWrapper extends FrameLayout {

    private WebView webView;
    private MyX5WebViewListner listener;

    public X5WebViewWrapper(Context context) {
        super(context);
        init(context);
    }

    public X5WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        webView = new WebView(context);
        addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false: the WebView itself loads the link, inside this view.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (listener != null) {
                    listener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (listener != null) {
                    listener.onProgressChanged(view, progress);
                }
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Goes back in the page history; false when there is no page to go back to.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void setMyX5WebViewListner(MyX5WebViewListner listener) {
        this.listener = listener;
    }

    public interface MyX5WebViewListner {
        void onReceivedTitle(WebView webView, String title);

        void onProgressChanged(WebView webView, int progress);
    }
}
