/*
 * Wires an AskProblemActivity's fields to views in its layout and routes taps on switch1, img_back
 * and tv_take to the activity's onViewClicked. The constructor finds each view once, filling the
 * activity's fields and keeping the three clickable views here. unbind later nulls those fields
 * and detaches the listeners, and it may run only once.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;

public class AskProblemActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AskProblemActivity target;

  /**
   * Holds switch1 so unbind can detach its listener; the next two fields do the same for img_back
   * and tv_take.
   */
  private View view2131298173;

  private View view2131296631;

  private View view2131298331;

  /**
   * Searches the whole window from its decor view, so the content view must already be set before
   * this runs.
   */
  public AskProblemActivity_ViewBinding(AskProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskProblemActivity_ViewBinding(final AskProblemActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException quoting the field or method text when the id
    // is absent, and the typed form also throws on a wrong view class, so a layout change fails
    // here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // switch1 is found once and cast for the field, and that same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.switch1, "field 'switch1' and method 'onViewClicked'");
    target.switch1 = Utils.castView(view, R.id.switch1, "field 'switch1'", ImageView.class);
    view2131298173 = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the current
    // click has been posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.img_btm = Utils.findRequiredViewAsType(source, R.id.img_btm, "field 'img_btm'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.tv_sore = Utils.findRequiredViewAsType(source, R.id.tv_sore, "field 'tv_sore'", TextView.class);
    target.tv_sore2 = Utils.findRequiredViewAsType(source, R.id.tv_sore2, "field 'tv_sore2'", TextView.class);
    target.rcvAsk = Utils.findRequiredViewAsType(source, R.id.rcv_ask, "field 'rcvAsk'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rv_auto_poll = Utils.findRequiredViewAsType(source, R.id.rv_auto_poll, "field 'rv_auto_poll'", AutoPollRecyclerView.class);
    // img_back and tv_take have no activity field; only their listeners are installed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onViewClicked'");
    view2131298331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.switch1 = null;
    target.tv_title = null;
    target.tv_right_num = null;
    target.tv_total = null;
    target.img_btm = null;
    target.tv_level = null;
    target.tv_gold_num = null;
    target.tv_sore = null;
    target.tv_sore2 = null;
    target.rcvAsk = null;
    target.rlLoading = null;
    target.rv_auto_poll = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131298331.setOnClickListener(null);
    view2131298331 = null;
  }
}
