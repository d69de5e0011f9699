/*
 * Wires TakeMoneyActivity's annotated fields and click handler to views found under a root view,
 * and undoes that wiring in unbind. The constructor assigns each field through
 * Utils.findRequiredView or findRequiredViewAsType and gives each clickable id a
 * DebouncingOnClickListener that forwards the click to target.onClick, which tells them apart by
 * view id. Views that are click targets are also kept in private fields, so unbind can remove
 * their listeners after clearing the activity's fields. unbind may be called only once per
 * instance.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private TakeMoneyActivity target;

  private View tvTightView;

  private View tvWxBandView;

  private View imgBackView;

  private View tvAllView;

  private View tvCommitView;

  private View llSel1View;

  private View llSel2View;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * layout.
   */
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    // tv_tight is both a field and a click target, so it is found once, cast, and the same view
    // gets the listener; the description string is used in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_tight, "field 'tv_tight' and method 'onClick'");
    target.tv_tight = Utils.castView(view, R.id.tv_tight, "field 'tv_tight'", TextView.class);
    tvTightView = view;
    // The debouncing listener ignores rapid repeated taps, so a burst of taps on commit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_band, "field 'tv_wx_band' and method 'onClick'");
    target.tv_wx_band = Utils.castView(view, R.id.tv_wx_band, "field 'tv_wx_band'", TextView.class);
    tvWxBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wx_nam = Utils.findRequiredViewAsType(source, R.id.tv_wx_nam, "field 'tv_wx_nam'", TextView.class);
    target.edit_ali_title = Utils.findRequiredViewAsType(source, R.id.edit_ali_title, "field 'edit_ali_title'", EditText.class);
    target.edit_ali_name = Utils.findRequiredViewAsType(source, R.id.edit_ali_name, "field 'edit_ali_name'", EditText.class);
    target.img_sel1 = Utils.findRequiredViewAsType(source, R.id.img_sel1, "field 'img_sel1'", ImageView.class);
    target.img_sel2 = Utils.findRequiredViewAsType(source, R.id.img_sel2, "field 'img_sel2'", ImageView.class);
    // img_back and the other views bound below have no field in the activity; only their listeners
    // are kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel1, "method 'onClick'");
    llSel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel2, "method 'onClick'");
    llSel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared right after the check, so any later call reaches the exception.
    TakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.tv_tight = null;
    target.tv_money = null;
    target.editMoney = null;
    target.tv_tag = null;
    target.tv_tag2 = null;
    target.tv_wx_band = null;
    target.tv_wx_nam = null;
    target.edit_ali_title = null;
    target.edit_ali_name = null;
    target.img_sel1 = null;
    target.img_sel2 = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // anonymous classes.
    tvTightView.setOnClickListener(null);
    tvTightView = null;
    tvWxBandView.setOnClickListener(null);
    tvWxBandView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSel1View.setOnClickListener(null);
    llSel1View = null;
    llSel2View.setOnClickListener(null);
    llSel2View = null;
  }
}
