/*
 * Shows a consent dialog that cannot be dismissed without a button; its message carries two
 * tappable links that open MyWebActivity with a title and URL extra. initView builds and shows the
 * dialog, wires the check and cancel buttons, and then calls userAgreementMsg to replace the
 * message with the linked text. Both buttons close the dialog before calling their own listener.
 * Each listener is called without a null check, so both setters need to run before the user taps.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.activity.MyWebActivity;
import com.fenlevia.axtq.constants.Constant;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UserPrivacyDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;

    private TextView mTitle;
    private TextView mContent;
    private QMUIRoundButton mCheckButton;
    private QMUIRoundButton mCancelButton;

    private OnCheckClickListener onCheckClickListener;


    private OnCancelClickListener onCancelClickListener;

    public UserPrivacyDialog(Context context) {
        this.mContext = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so one of the two buttons
        // has to be tapped.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_privacy);
        mTitle = window.findViewById(R.id.tv_upversion_title);
        mContent = window.findViewById(R.id.upversion_tv);
        mCheckButton = window.findViewById(R.id.toupdate_btn);
        mCancelButton = window.findViewById(R.id.toupdate_cancel);
        dlg.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mCheckButton.setOnClickListener(view -> {
            hide();
            onCheckClickListener.onClick();
        });
        mCancelButton.setOnClickListener(view -> {
            hide();
            onCancelClickListener.onClick();
        });
        // Runs last so that the message view shows the linked text. A later setContent call
        // replaces it with plain text, and the links stop working.
        userAgreementMsg();
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setContent(String con) {

        if (mContent != null) {
            mContent.setText(con);
        }
    }

    public void setButton(String text) {
        if (mCheckButton != null) {
            mCheckButton.setText(text);
        }
    }

    /**
     * cancel() also dismisses the dialog and runs any cancel listener registered on it.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnCheckClickListener {
        void onClick();
    }

    public interface OnCancelClickListener {
        void onClick();
    }


    public void setTitleSize() {
    }


    public void setTitleColor() {
    }


    public void setBgSize() {
    }

    /**
     * 用户协议文案
     */
    private void userAgreementMsg() {
        // The app name is read from resources and appears twice in the sentence built below.
        String appName = mContent.getResources().getString(R.string.app_name);
        SpannableString spannableString = new SpannableString("感谢您选择使用" + appName + "，在使用我们的服务前，请您阅读《" + appName + "用户协议》和《隐私政策》的全部内容，了解您的个人信息与自主选择的权力。");
        // Each ClickableSpan covers a fixed character range of the built string, from start
        // inclusive to end exclusive: 26 to 36 for the service agreement and 37 to 43 for the
        // privacy policy. SPAN_EXCLUSIVE_INCLUSIVE makes a span stretch over text inserted at its
        // end.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // Opens the in-app web page and passes the page title and the agreement URL from
                // Constant as extras.
                Intent intent = new Intent(mContext, MyWebActivity.class);
                intent.putExtra("web_title","服务协议");
                intent.putExtra("web_url", Constant.USER_FW);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_include_top_bg));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 26, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // Same steps as the agreement link, but with the privacy-policy title and URL.
                Intent intent = new Intent(mContext, MyWebActivity.class);
                intent.putExtra("web_title","隐私政策");
                intent.putExtra("web_url", Constant.USER_YS);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_include_top_bg));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 37, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps a tapped link from showing a coloured background, and
        // LinkMovementMethod is what lets the spans receive taps at all.
        mContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(spannableString);
    }
}
