/*
 * Wires a LoginPwdActivity to its layout: the constructor looks up each view by id and stores it
 * in the activity's fields, and gives eight clickable views a listener that forwards to the
 * activity's onViewClicked. Those eight views are also kept here, because unbind must reach them
 * to detach the listeners after the activity's fields are cleared. Binding and unbinding are a
 * pair: unbind works once per binding, and the activity must not touch its bound fields after it.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as spent.
   */
  private LoginPwdActivity target;

  /**
   * Each of these View fields keeps a clicked view that has no other handle here, so unbind can
   * remove its listener.
   */
  private View imgCodeView;

  private View btnCodeView;

  private View imgCheckView;

  private View imgCheck2View;

  private View ivLook1View;

  private View btnLoginView;

  private View btnLoginPwdView;

  private View tvRegisterView;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // With the window decor view as the root, the activity's content view must already be set, or
    // the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    // Reused for every clickable view in turn; each value is copied to its own field before the
    // next lookup replaces it.
    View view;
    // Required lookups throw when the id is absent or the view is not of the given class, so a
    // layout change fails here rather than later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the imgCode field and its click handler; the quoted text is used only
    // in the error message.
    view = Utils.findRequiredView(source, R.id.imgCode, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.imgCode, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    // DebouncingOnClickListener shares one enabled flag across its instances, so a quick second
    // tap on any of these views is dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", QMUIRoundButton.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onViewClicked'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    imgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check2, "field 'imgCheck2' and method 'onViewClicked'");
    target.imgCheck2 = Utils.castView(view, R.id.img_check2, "field 'imgCheck2'", ImageView.class);
    imgCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.imgLogTop = Utils.findRequiredViewAsType(source, R.id.imgLogTop, "field 'imgLogTop'", ImageView.class);
    target.imgLogTop1 = Utils.findRequiredViewAsType(source, R.id.imgLogTop1, "field 'imgLogTop1'", ImageView.class);
    // Kept as a plain View with no cast, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The message names 'iv_login_look1' while the id is iv_look1; the string only labels the
    // error and does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.iv_look1, "field 'iv_login_look1' and method 'onViewClicked'");
    target.iv_login_look1 = Utils.castView(view, R.id.iv_look1, "field 'iv_login_look1'", ImageView.class);
    ivLook1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'pwd1'", EditText.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    // btn_login, btnLoginPwd and tv_register get only a listener, not an activity field, so their
    // views are reachable only through the fields kept here.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginPwd, "method 'onViewClicked'");
    btnLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target first lets the field be cleared before the activity's views are released.
    LoginPwdActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img_back = null;
    target.etPhone = null;
    target.etCode = null;
    target.imgCode = null;
    target.btnCode = null;
    target.imgCheck = null;
    target.imgCheck2 = null;
    target.tvAgree = null;
    target.imgLogTop = null;
    target.imgLogTop1 = null;
    target.view = null;
    target.viewTop = null;
    target.iv_login_look1 = null;
    target.pwd1 = null;
    target.llStatus = null;

    // The listeners are anonymous classes that hold the activity; removing them drops the views'
    // references to it.
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
    imgCheck2View.setOnClickListener(null);
    imgCheck2View = null;
    ivLook1View.setOnClickListener(null);
    ivLook1View = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginPwdView.setOnClickListener(null);
    btnLoginPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
