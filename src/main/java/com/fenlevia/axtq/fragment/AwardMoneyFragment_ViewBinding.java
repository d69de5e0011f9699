/*
 * Connects the fragment to its layout. Each bound field is looked up by id and cast to its
 * declared type. The claim, task and withdraw views get debouncing click listeners that all
 * forward to onViewClicked. The constructor does this once against the inflated root, and unbind
 * nulls the same fields and removes the listeners.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AwardMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private AwardMoneyFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View btnGetMoneyView;
  private View tvGetTaskView;
  private View tvTakeView;

  public AwardMoneyFragment_ViewBinding(final AwardMoneyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw rather than leave the field null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rv_auto_poll = Utils.findRequiredViewAsType(source, R.id.rv_auto_poll, "field 'rv_auto_poll'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_money, "field 'btn_get_money' and method 'onViewClicked'");
    target.btn_get_money = Utils.castView(view, R.id.btn_get_money, "field 'btn_get_money'", QMUIRoundButton.class);
    btnGetMoneyView = view;
    // The debouncing wrapper passes only the first of rapid repeated clicks to onViewClicked, so a
    // double tap sends one claim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_task, "field 'tv_get_task' and method 'onViewClicked'");
    target.tv_get_task = Utils.castView(view, R.id.tv_get_task, "field 'tv_get_task'", TextView.class);
    tvGetTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", ProgressBar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // tv_take has no field in the fragment, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onViewClicked'");
    tvTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AwardMoneyFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.viewTop = null;
    target.rv_auto_poll = null;
    target.btn_get_money = null;
    target.tv_get_task = null;
    target.tv_level = null;
    target.tv_gold_num = null;
    target.tv_right_num = null;
    target.tvProgress = null;
    target.tv_money = null;

    // Listeners are removed so that the views no longer reference the fragment through them.
    btnGetMoneyView.setOnClickListener(null);
    btnGetMoneyView = null;
    tvGetTaskView.setOnClickListener(null);
    tvGetTaskView = null;
    tvTakeView.setOnClickListener(null);
    tvTakeView = null;
  }
}
