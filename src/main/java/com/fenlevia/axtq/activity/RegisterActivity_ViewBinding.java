/*
 * Connects RegisterActivity's annotated fields and its click handler to the inflated views. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. Seven views also get a debouncing click listener that forwards to onViewClicked, and
 * those views are kept in private fields. unbind reverses this by clearing the activity's view
 * fields, detaching each listener and dropping the stored references, and it may be called only
 * once.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these holds one clickable view so unbind can remove its listener without looking the
   * view up again.
   */
  private View view2131296631;

  private View view2131296673;

  private View view2131296399;

  private View view2131296637;

  private View view2131296615;

  private View view2131296394;

  private View view2131296674;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.view_top0 = Utils.findRequiredView(source, R.id.view_top0, "field 'view_top0'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'pwd1'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_look1, "field 'iv_login_look1' and method 'onViewClicked'");
    target.iv_login_look1 = Utils.castView(view, R.id.iv_look1, "field 'iv_login_look1'", ImageView.class);
    view2131296673 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look2, "field 'iv_login_look2' and method 'onViewClicked'");
    target.iv_login_look2 = Utils.castView(view, R.id.iv_look2, "field 'iv_login_look2'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", QMUIRoundButton.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCode, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.imgCode, "field 'imgCode'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onViewClicked'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back and btn_register have no field on the activity; only a listener is attached to
    // each.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view2131296399 = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the activity sees null.
    target.view_top0 = null;
    target.viewTop = null;
    target.titleBar = null;
    target.etPhone = null;
    target.pwd1 = null;
    target.etCode = null;
    target.iv_login_look1 = null;
    target.tvAgree = null;
    target.pwd2 = null;
    target.iv_login_look2 = null;
    target.btnCode = null;
    target.imgCode = null;
    target.imgCheck = null;

    // Listeners are removed before the references are dropped, because these fields are this
    // class's only handle on the views.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
