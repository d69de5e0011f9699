/*
 * Looks up each view field of UserMoneyActivity in a root view and hooks the back image and the
 * withdraw button to its onViewClicked; unbind reverses this. The one-argument constructor uses
 * the activity's decor view as the root. The activity's switch on the clicked id tells the two
 * buttons apart.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class UserMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private UserMoneyActivity target;

  private View view7f090177;

  private View view7f0907ce;

  public UserMoneyActivity_ViewBinding(UserMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMoneyActivity_ViewBinding(final UserMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view, naming the field or method in
    // the message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvTotalBtm = Utils.findRequiredViewAsType(source, R.id.tvTotalBtm, "field 'tvTotalBtm'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tvIcon, "field 'tvIcon'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvMoneyTop = Utils.findRequiredViewAsType(source, R.id.tvMoneyTop, "field 'tvMoneyTop'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090177 = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeMoney, "method 'onViewClicked'");
    view7f0907ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserMoneyActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.rcv = null;
    target.tvTotalBtm = null;
    target.tvIcon = null;
    target.tvEmpty = null;
    target.tvMoneyTop = null;
    target.tvTips = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f0907ce.setOnClickListener(null);
    view7f0907ce = null;
  }
}
