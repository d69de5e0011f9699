/*
 * Binds FaceBackActivity's title, input, submit-button and counter fields from its layout, and
 * routes btn_submit and img_back clicks to onViewClicked. The constructor must run before the
 * activity touches those fields. unbind clears them and both listeners exactly once.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FaceBackActivity_ViewBinding implements Unbinder {
  private FaceBackActivity target;

  /**
   * Holds btn_submit, the one view that is both an activity field and a click source; the next
   * field holds img_back.
   */
  private View view2131296401;

  private View view2131296631;

  public FaceBackActivity_ViewBinding(FaceBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceBackActivity_ViewBinding(final FaceBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'etMsg'", EditText.class);
    // The view is found once, cast to QMUIRoundButton for submitBtn, and that same instance
    // receives the listener, so the field and the clickable view cannot diverge.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", QMUIRoundButton.class);
    view2131296401 = view;
    // ButterKnife's debounced listener ignores clicks until the current one has been posted back
    // to the main thread, so a second tap that lands before that post runs does not submit again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceBackActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.editMobile = null;
    target.etMsg = null;
    target.submitBtn = null;
    target.tvNum = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
