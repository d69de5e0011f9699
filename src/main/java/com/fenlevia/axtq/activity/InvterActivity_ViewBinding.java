/*
 * Connects an InvterActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields. It then looks up five clickable views and routes each of their
 * clicks to the activity's onViewClicked, keeping references to those five views so unbind can
 * detach their listeners. unbind clears every assigned field and listener and may run only once
 * per binding; a second call throws.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;

public class InvterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private InvterActivity target;

  /**
   * The five clickable views are held only so unbind can remove their listeners; the activity gets
   * no fields for them.
   */
  private View imgBackView;

  private View tvTakeMoneyView;

  private View tvTips2View;

  private View llImgCodeView;

  private View llWxView;

  /**
   * Binds against the window's decor view, so ids are searched across the activity window's whole
   * view hierarchy.
   */
  public InvterActivity_ViewBinding(InvterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvterActivity_ViewBinding(final InvterActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description when the id is absent from source,
    // so a layout missing any of these views fails here instead of leaving a null field.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rv_auto_poll = Utils.findRequiredViewAsType(source, R.id.rv_auto_poll, "field 'rv_auto_poll'", AutoPollRecyclerView.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rlTips, "field 'rlTips'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // let through, so a quick double tap reaches onViewClicked once; the clicked view is passed on
    // so one handler can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeMoney, "method 'onViewClicked'");
    tvTakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTips2, "method 'onViewClicked'");
    tvTips2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llImgCode, "method 'onViewClicked'");
    llImgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method reach the
    // activity, while any later unbind call sees null and throws.
    InvterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.rv_auto_poll = null;
    target.ll_msg = null;
    target.tvTips = null;
    target.tvMoney = null;
    target.rcv = null;
    target.rlTips = null;
    target.llList = null;
    target.tvTotal = null;
    target.imgCode = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that point back at the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTakeMoneyView.setOnClickListener(null);
    tvTakeMoneyView = null;
    tvTips2View.setOnClickListener(null);
    tvTips2View = null;
    llImgCodeView.setOnClickListener(null);
    llImgCodeView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
