/*
 * Wires TakeMoneyOKActivity's four view fields and its two click targets, back and confirm, under
 * a root view, and clears them in unbind. Each click target gets a DebouncingOnClickListener
 * forwarding to target.onClick, and the views are kept in private fields so unbind can remove
 * those listeners. unbind works once; a second call throws because target is already null.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class TakeMoneyOKActivity_ViewBinding implements Unbinder {
  private TakeMoneyOKActivity target;

  private View imgBackView;

  private View tvConfirmView;

  /**
   * The decor view is the search root, so the ids must exist somewhere in the activity's window.
   */
  public TakeMoneyOKActivity_ViewBinding(TakeMoneyOKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeMoneyOKActivity_ViewBinding(final TakeMoneyOKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // any of these ids fails at bind time.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeMoneyOKActivity target = this.target;
    // Marks the binding as cleared before nulling the fields, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.tv_pay_type = null;
    target.tv_money = null;

    // Removing the listeners stops the retained views from pointing back at the finished activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
